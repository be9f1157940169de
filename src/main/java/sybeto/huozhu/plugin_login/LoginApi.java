/*
 * URL constants for login, each one Api.BaseUrl joined with a path name; interface fields are
 * implicitly public static final whether or not the modifiers are written.
 */
package sybeto.huozhu.plugin_login;

import sybeto.huozhu.core.net.Api;

public interface LoginApi {

    /**
     **********************************业务功能相关*****************************************
     */

    String getIdentify = Api.BaseUrl + "getIdentify";
    String login = Api.BaseUrl + "login";

    public static final String register = Api.BaseUrl + "register";//注册
    public static final String forgetPassword = Api.BaseUrl + "forgetPassword";//忘记密码
    String URL_PROTOCOL_OWNER = Api.BaseUrl + "protocolOwner";

    //一键登录
     String quicklyLogin = Api.BaseUrl + "quicklyLogin";//一键登录
}
