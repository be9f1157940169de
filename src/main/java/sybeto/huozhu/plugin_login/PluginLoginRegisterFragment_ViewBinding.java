/*
 * Wires the registration fragment's views: each field is looked up by id in the given root and
 * cast to its declared type, and the four clickable views also get a DebouncingOnClickListener
 * that forwards to onViewClicked. Those four views are kept in their own fields so unbind can
 * detach their listeners after the fragment's view fields are cleared. A lookup fails with an
 * exception that names the field when a required view is missing or has the wrong type.
 */
package sybeto.huozhu.plugin_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PluginLoginRegisterFragment_ViewBinding implements Unbinder {
  private PluginLoginRegisterFragment target;

  /**
   * Views that carry click listeners, kept so that unbind can remove those listeners.
   */
  private View view1929510942;

  private View view1929510955;

  private View view1929510913;

  private View view1929510951;

  @UiThread
  public PluginLoginRegisterFragment_ViewBinding(final PluginLoginRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split here because the same view serves both a field and a
    // click method, and the description string names both.
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'onViewClicked'");
    target.registerAgreement = Utils.castView(view, R.id.register_agreement, "field 'registerAgreement'", TextView.class);
    view1929510942 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, on top of the fragment's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's initView later replaces this listener with its own on the same view.
    view = Utils.findRequiredView(source, R.id.tv_register_getcode, "field 'tvRegisterGetcode' and method 'onViewClicked'");
    target.tvRegisterGetcode = Utils.castView(view, R.id.tv_register_getcode, "field 'tvRegisterGetcode'", TextView.class);
    view1929510955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ev_register_phone, "field 'evRegisterPhone'", EditText.class);
    target.evRegisterCode = Utils.findRequiredViewAsType(source, R.id.ev_register_code, "field 'evRegisterCode'", EditText.class);
    target.evRegisterSetCompany = Utils.findRequiredViewAsType(source, R.id.ev_register_set_company, "field 'evRegisterSetCompany'", EditText.class);
    target.evRegisterPwd = Utils.findRequiredViewAsType(source, R.id.ev_register_pwd, "field 'evRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_comfirm, "field 'btnRegisterConfirm' and method 'onViewClicked'");
    target.btnRegisterConfirm = Utils.castView(view, R.id.btn_register_comfirm, "field 'btnRegisterConfirm'", Button.class);
    view1929510913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_city_name_choose, "field 'tvRegisterCityNameChoose' and method 'onViewClicked'");
    target.tvRegisterCityNameChoose = Utils.castView(view, R.id.tv_register_city_name_choose, "field 'tvRegisterCityNameChoose'", TextView.class);
    view1929510951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PluginLoginRegisterFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerAgreement = null;
    target.tvRegisterGetcode = null;
    target.evRegisterPhone = null;
    target.evRegisterCode = null;
    target.evRegisterSetCompany = null;
    target.evRegisterPwd = null;
    target.btnRegisterConfirm = null;
    target.tvRegisterCityNameChoose = null;
    target.clearPhone = null;

    // Removing the listeners drops the references they hold to target.
    view1929510942.setOnClickListener(null);
    view1929510942 = null;
    view1929510955.setOnClickListener(null);
    view1929510955 = null;
    view1929510913.setOnClickListener(null);
    view1929510913 = null;
    view1929510951.setOnClickListener(null);
    view1929510951 = null;
  }
}
