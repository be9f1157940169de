/*
 * Binds PluginLoginForgetPwdActivity's view fields and its confirm-button click to a layout, and
 * releases them again in unbind. The one-argument constructor uses the window's decor view as the
 * root. Each id is looked up under source and must be present with the expected type. The button
 * view is kept so its listener can be detached later.
 */
package sybeto.huozhu.plugin_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PluginLoginForgetPwdActivity_ViewBinding implements Unbinder {
  private PluginLoginForgetPwdActivity target;

  /**
   * Holds the confirm button only so that unbind can remove its click listener.
   */
  private View view1929510914;

  @UiThread
  public PluginLoginForgetPwdActivity_ViewBinding(PluginLoginForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PluginLoginForgetPwdActivity_ViewBinding(final PluginLoginForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.tvResetPwdGetcode = Utils.findRequiredViewAsType(source, R.id.tv_reset_pwd_getcode, "field 'tvResetPwdGetcode'", TextView.class);
    target.evResetPwdSet = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_set, "field 'evResetPwdSet'", EditText.class);
    target.evResetPwdConfirm = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_confirm, "field 'evResetPwdConfirm'", EditText.class);
    target.evResetPwdPhone = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_phone, "field 'evResetPwdPhone'", EditText.class);
    target.evResetPwdCode = Utils.findRequiredViewAsType(source, R.id.ev_reset_pwd_code, "field 'evResetPwdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_comfirm, "method 'onViewClicked'");
    view1929510914 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops extra clicks that
    // arrive before the first is handled, and then go to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PluginLoginForgetPwdActivity target = this.target;
    // unbind can succeed only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResetPwdGetcode = null;
    target.evResetPwdSet = null;
    target.evResetPwdConfirm = null;
    target.evResetPwdPhone = null;
    target.evResetPwdCode = null;

    // Clearing the listener drops the reference to the activity held by the anonymous click
    // handler.
    view1929510914.setOnClickListener(null);
    view1929510914 = null;
  }
}
