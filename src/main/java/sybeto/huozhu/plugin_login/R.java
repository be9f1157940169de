package sybeto.huozhu.plugin_login;

public final class R {
  public static final class styleable {
  }
  public static final class id {
      public static final int btn_login = 1929510912;
      public static final int btn_register_comfirm = 1929510913;
      public static final int btn_reset_comfirm = 1929510914;
      public static final int clear_phone = 1929510915;
      public static final int divider_1 = 1929510916;
      public static final int divider_2 = 1929510917;
      public static final int divider_3 = 1929510918;
      public static final int divider_4 = 1929510919;
      public static final int divider_5 = 1929510920;
      public static final int divider_6 = 1929510921;
      public static final int ev_login_code = 1929510922;
      public static final int ev_login_phone = 1929510923;
      public static final int ev_login_pwd = 1929510924;
      public static final int ev_register_code = 1929510925;
      public static final int ev_register_phone = 1929510926;
      public static final int ev_register_pwd = 1929510927;
      public static final int ev_register_set_company = 1929510928;
      public static final int ev_reset_pwd_code = 1929510929;
      public static final int ev_reset_pwd_confirm = 1929510930;
      public static final int ev_reset_pwd_phone = 1929510931;
      public static final int ev_reset_pwd_set = 1929510932;
      public static final int iv_register_city_name_choose = 1929510933;
      public static final int login_banner = 1929510934;
      public static final int login_container = 1929510935;
      public static final int login_corners = 1929510936;
      public static final int login_forgetpwd = 1929510937;
      public static final int login_tabLayout = 1929510938;
      public static final int login_type = 1929510939;
      public static final int mWebView = 1929510940;
      public static final int progressBar = 1929510941;
      public static final int register_agreement = 1929510942;
      public static final int reset_core_title = 1929510943;
      public static final int reset_title = 1929510944;
      public static final int textView1 = 1929510945;
      public static final int tv_login_code_title = 1929510946;
      public static final int tv_login_getcode = 1929510947;
      public static final int tv_login_phone_title = 1929510948;
      public static final int tv_login_pwd_title = 1929510949;
      public static final int tv_login_show_pwd = 1929510950;
      public static final int tv_register_city_name_choose = 1929510951;
      public static final int tv_register_city_name_title = 1929510952;
      public static final int tv_register_code_title = 1929510953;
      public static final int tv_register_ep_name_title = 1929510954;
      public static final int tv_register_getcode = 1929510955;
      public static final int tv_register_phone_title = 1929510956;
      public static final int tv_register_pwd_title = 1929510957;
      public static final int tv_reset_pwd_code_title = 1929510958;
      public static final int tv_reset_pwd_confirm_title = 1929510959;
      public static final int tv_reset_pwd_getcode = 1929510960;
      public static final int tv_reset_pwd_phone_title = 1929510961;
      public static final int tv_reset_pwd_set_title = 1929510962;
      public static final int view = 1929510963;
      public static final int wx_yijian = 1929510964;
  }
  public static final class style {
      public static final int plugin_login_AppTheme = 1929641984;
  }
  public static final class drawable {
      public static final int plugin_login_color_tab = 1929445376;
      public static final int plugin_login_corners_bg = 1929445377;
      public static final int plugin_login_jianbian_btn = 1929445378;
  }
  public static final class layout {
      public static final int plugin_login_activity_agreement = 1929576448;
      public static final int plugin_login_activity_forget_pwd = 1929576449;
      public static final int plugin_login_activity_main = 1929576450;
      public static final int plugin_login_fragment_login = 1929576451;
      public static final int plugin_login_fragment_register = 1929576452;
  }
}
