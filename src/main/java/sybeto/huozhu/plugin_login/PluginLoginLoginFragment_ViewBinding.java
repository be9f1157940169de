/*
 * Connects the @BindView fields of PluginLoginLoginFragment to views found by id in the inflated
 * layout. It routes clicks on the show-password icon, the mode label, the forgot-password link and
 * the login button to onViewClicked through DebouncingOnClickListener. Those four clicked views
 * are kept in their own fields so that unbind can detach their listeners. unbind then nulls every
 * bound field on the fragment and may run only once.
 */
package sybeto.huozhu.plugin_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PluginLoginLoginFragment_ViewBinding implements Unbinder {
  private PluginLoginLoginFragment target;

  private View view1929510950;

  private View view1929510939;

  private View view1929510937;

  private View view1929510912;

  @UiThread
  public PluginLoginLoginFragment_ViewBinding(final PluginLoginLoginFragment target, View source) {
    // The target is kept until unbind so that unbind can clear the fields it set.
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type, naming the field in the message.
    target.evLoginPhone = Utils.findRequiredViewAsType(source, R.id.ev_login_phone, "field 'evLoginPhone'", EditText.class);
    target.evLoginCode = Utils.findRequiredViewAsType(source, R.id.ev_login_code, "field 'evLoginCode'", EditText.class);
    target.tvLoginGetcode = Utils.findRequiredViewAsType(source, R.id.tv_login_getcode, "field 'tvLoginGetcode'", TextView.class);
    target.evLoginPwd = Utils.findRequiredViewAsType(source, R.id.ev_login_pwd, "field 'evLoginPwd'", EditText.class);
    // Views that are both fields and click targets are found once, cast for the field, and kept so
    // the listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_login_show_pwd, "field 'tvLoginShowPwd' and method 'onViewClicked'");
    target.tvLoginShowPwd = Utils.castView(view, R.id.tv_login_show_pwd, "field 'tvLoginShowPwd'", ImageView.class);
    view1929510950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type, "field 'loginType' and method 'onViewClicked'");
    target.loginType = Utils.castView(view, R.id.login_type, "field 'loginType'", TextView.class);
    view1929510939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpwd, "field 'loginForgetpwd' and method 'onViewClicked'");
    target.loginForgetpwd = Utils.castView(view, R.id.login_forgetpwd, "field 'loginForgetpwd'", TextView.class);
    view1929510937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    target.wx_yijian = Utils.findRequiredViewAsType(source, R.id.wx_yijian, "field 'wx_yijian'", ImageView.class);
    // The login button has a click handler but no field, so only its view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view1929510912 = view;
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
    PluginLoginLoginFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evLoginPhone = null;
    target.evLoginCode = null;
    target.tvLoginGetcode = null;
    target.evLoginPwd = null;
    target.tvLoginShowPwd = null;
    target.loginType = null;
    target.loginForgetpwd = null;
    target.clearPhone = null;
    target.wx_yijian = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // fragment.
    view1929510950.setOnClickListener(null);
    view1929510950 = null;
    view1929510939.setOnClickListener(null);
    view1929510939 = null;
    view1929510937.setOnClickListener(null);
    view1929510937 = null;
    view1929510912.setOnClickListener(null);
    view1929510912 = null;
  }
}
