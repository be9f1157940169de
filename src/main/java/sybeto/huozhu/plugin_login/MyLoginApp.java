/*
 * Application subclass that adds nothing to BaseApplication.
 */
package sybeto.huozhu.plugin_login;

import sybeto.huozhu.core.BaseApplication;

public class MyLoginApp extends BaseApplication {

}
