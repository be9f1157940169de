/*
 * Binds the login activity's tab layout from its window's view tree and clears it again on unbind;
 * the one-argument constructor searches the activity's decor view, while the two-argument form
 * searches any root view it is given.
 */
package sybeto.huozhu.plugin_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang.widget.JTabLayout;

public class PluginLoginMainActivity_ViewBinding implements Unbinder {
  private PluginLoginMainActivity target;

  @UiThread
  public PluginLoginMainActivity_ViewBinding(PluginLoginMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PluginLoginMainActivity_ViewBinding(PluginLoginMainActivity target, View source) {
    this.target = target;

    target.loginTabLayout = Utils.findRequiredViewAsType(source, R.id.login_tabLayout, "field 'loginTabLayout'", JTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PluginLoginMainActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginTabLayout = null;
  }
}
