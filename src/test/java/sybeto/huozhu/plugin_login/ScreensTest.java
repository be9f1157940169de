/*
 * Drives the real login plug-in screens under Robolectric, with one test per behaviour. Each test
 * launches the main login activity, types and taps through the Support helpers, advances the main
 * looper with idle, and waits for asynchronous answers with waitFor or waitForAnswers. Codes
 * issued and users registered within a test are read back through backend(). Several steps idle
 * 1100 ms before a raw performClick so that the one-second repeat-tap guard lets the click
 * through, while tap() serves ordinary taps.
 */
package sybeto.huozhu.plugin_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sybeto.huozhu.plugin_login.Support.*;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Locale;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the plug-in does, through the real screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The class name of the activity that a successful login starts; tests compare it with the
     * component of the next started intent.
     */
    private static final String HOST_MAIN = "sybeto.huozhu.ep.MainActivity";

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Runs before every test so each test starts from the same shared state.
        reset();
    }

    @Test
    public void openShowsCodeLoginAndClearsWebData() {
        // A cookie is set before launch, so the null value read afterwards shows that opening the
        // screen clears WebView cookies.
        CookieManager.getInstance().setCookie("http://localhost/", "session=1");
        PluginLoginMainActivity activity = launch();
        idle(2000);
        assertNull(CookieManager.getInstance().getCookie("http://localhost/"));
        assertEquals("登录", ((TextView) tab(activity, 0)).getText().toString());
        assertEquals("注册", ((TextView) tab(activity, 1)).getText().toString());
        assertTrue(tab(activity, 0).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ev_login_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ev_login_pwd).getVisibility());
        // The mode switch is labelled with the mode it leads to, here password login.
        assertEquals("密码登录", text(activity, R.id.login_type));
        // The silent one-tap attempt failed (no phone permission) without a word.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsRebuildPagesFromTheTypedPhone() {
        PluginLoginMainActivity activity = launch();
        type(activity, R.id.ev_login_phone, "13400000002");
        // The clear button appears only once the phone field has text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear_phone).getVisibility());
        // The page is captured before the tab switch, so the test can check that the replaced page
        // has left the event bus.
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
        tap(tab(activity, 1));
        // A page that a tab switch replaced has left the event bus.
        assertFalse(EventBus.getDefault().isRegistered(login));
        // The register page is rebuilt with the phone typed on the login page.
        assertEquals("13400000002", text(activity, R.id.ev_register_phone));
        tap(activity, R.id.clear_phone);
        // Clearing empties the field and hides the button again.
        assertEquals("", text(activity, R.id.ev_register_phone));
        assertEquals(View.GONE, activity.findViewById(R.id.clear_phone).getVisibility());
        type(activity, R.id.ev_register_phone, "13400000012");
        Fragment register = activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
        tap(tab(activity, 0));
        assertFalse(EventBus.getDefault().isRegistered(register));
        assertEquals("13400000012", text(activity, R.id.ev_login_phone));
    }

    @Test
    public void smsCodeCountdownIsSharedBlocksResendAndEnds() throws InterruptedException {
        String phone = "13500000003";
        PluginLoginMainActivity activity = launch();
        // Ten digits are rejected before any request is made.
        type(activity, R.id.ev_login_phone, "1350000000");
        assertEquals("请输入正确的手机号", toast(activity, R.id.tv_login_getcode));
        type(activity, R.id.ev_login_phone, phone);
        assertEquals("验证码已发送", toast(activity, R.id.tv_login_getcode));
        // Reads the code that the backend issued for this phone, so it can be compared after the
        // resend attempt.
        String code = backend().codeFor(phone);
        idle(1000);
        // The countdown starts at 60, so one second later it reads 59S.
        assertEquals("59S", text(activity, R.id.tv_login_getcode));
        tap(tab(activity, 1));
        // The register page shows the same running countdown because it is shared through
        // TimeCountDownUtil.
        assertTrue(text(activity, R.id.tv_register_getcode).matches("5\\dS"));
        int shown = ShadowToast.shownToastCount();
        tap(activity, R.id.tv_register_getcode);
        // The real sleep gives a resend request time to arrive before the toast count and the code
        // are checked.
        Thread.sleep(500);
        idle(0);
        assertEquals(shown, ShadowToast.shownToastCount());
        // An unchanged code proves that no new code was issued during the countdown.
        assertEquals(code, backend().codeFor(phone));
        // After a full minute the label is restored and the shared countdown reports that it has
        // stopped.
        idle(60_000);
        assertEquals("获取验证码", text(activity, R.id.tv_register_getcode));
        assertFalse(TimeCountDownUtil.getInstance().isCountDowning());
    }

    @Test
    public void smsCodeLoginSavesTheUserAndOpensTheHost() {
        String phone = "13600000004";
        // Registers the user and returns the main screen on the login tab.
        PluginLoginMainActivity activity = registerUser(phone, "abc123");
        type(activity, R.id.ev_login_phone, "1360000000");
        // Each field is checked in order: the phone first, then the code.
        assertEquals("请输入正确的手机号", toast(activity, R.id.btn_login));
        type(activity, R.id.ev_login_phone, phone);
        assertEquals("请输入验证码", toast(activity, R.id.btn_login));
        enterCode(activity, R.id.tv_login_getcode, R.id.ev_login_code, phone);
        tap(activity, R.id.btn_login);
        // The login answer arrives asynchronously, and finishing the activity marks success.
        waitFor(activity::isFinishing);
        assertEquals(HOST_MAIN, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The server's success message is not toasted on this path.
        assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The same "config" file that SharedPreferencesUtil writes.
        SharedPreferences config = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        assertEquals(phone, config.getString("mobile", null));
        for (String key : new String[] {"id", "token", "role", "ent_id", "type", "is_password"}) {
            assertFalse(key, config.getString(key, "").isEmpty());
        }
    }

    @Test
    public void passwordLoginSwitchesModeAndTogglesTheEye() {
        PluginLoginMainActivity activity = registerUser("13300000005", "abc123");
        // Switching to password mode relabels the switch with the code mode it now leads to.
        tap(activity, R.id.login_type);
        assertEquals("验证码登录", text(activity, R.id.login_type));
        // A repeat tap within a second is dropped by AntiShake.
        activity.findViewById(R.id.login_type).performClick();
        idle(0);
        assertEquals("验证码登录", text(activity, R.id.login_type));
        assertEquals(View.GONE, activity.findViewById(R.id.ev_login_code).getVisibility());
        EditText password = activity.findViewById(R.id.ev_login_pwd);
        assertEquals(View.VISIBLE, password.getVisibility());
        ImageView eye = activity.findViewById(R.id.tv_login_show_pwd);
        // Each tap toggles both the eye icon and whether the password is shown as plain text.
        tap(eye);
        assertEquals(R.drawable.plugin_login_pwd_shown, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(eye);
        assertEquals(R.drawable.plugin_login_pwd_hidden, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The empty password is caught before any request is sent.
        assertEquals("请输入密码", toast(activity, R.id.btn_login));
        type(activity, R.id.ev_login_pwd, "abc123");
        // Leaving for the register page before the answer comes keeps the user there.
        idle(1100);
        // Both clicks happen with no idle in between, so the tab switch comes before the login
        // answer.
        activity.findViewById(R.id.btn_login).performClick();
        tab(activity, 1).performClick();
        // Lets every pending answer arrive before the activity's state is checked.
        waitForAnswers();
        assertFalse(activity.isFinishing());
        tap(tab(activity, 0));
        // The rebuilt login page starts in code mode again, so the mode is switched before typing
        // the password.
        tap(activity, R.id.login_type);
        type(activity, R.id.ev_login_pwd, "abc123");
        tap(activity, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertEquals(HOST_MAIN, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneTapLogsInSilentlyOnOpenAndToastsFailuresOnlyOnTap() {
        String phone = "13200000006";
        registerUser(phone, "abc123");
        Application application = RuntimeEnvironment.getApplication();
        // Robolectric's active network is a connected mobile one.
        ShadowTelephonyManager sim = shadowOf(application.getSystemService(TelephonyManager.class));
        // The SIM reports this number, so one-tap login resolves to the registered user.
        sim.setLine1Number(phone);
        // Without the phone permission a tap asks for it, and logs in once the user allows it.
        PluginLoginMainActivity asked = launch();
        // Idling past one second lets the raw click get through the repeat-tap guard.
        idle(1100);
        asked.findViewById(R.id.wx_yijian).performClick();
        // Granting the permissions answers the pending request, and the login then completes.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        waitFor(asked::isFinishing);
        // With permission granted, the silent one-tap attempt made on open logs in without any
        // tap.
        PluginLoginMainActivity activity = launch();
        waitFor(activity::isFinishing);
        assertEquals(HOST_MAIN, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("mobile", null));
        // Leaving for the register page before the one-tap answer comes keeps the user there.
        sim.setLine1Number(null);
        PluginLoginMainActivity left = launch();
        sim.setLine1Number(phone);
        idle(1100);
        left.findViewById(R.id.wx_yijian).performClick();
        tab(left, 1).performClick();
        waitForAnswers();
        assertFalse(left.isFinishing());

        sim.setLine1Number(null);
        int shown = ShadowToast.shownToastCount();
        PluginLoginMainActivity noSim = launch();
        idle(1000);
        // Without a SIM, the silent attempt on open adds no toast.
        assertEquals(shown, ShadowToast.shownToastCount());
        // A tap without a SIM toasts the error code together with its message.
        assertEquals("-10005SIM 卡无法检测，请检查 SIM 卡后重试", toast(noSim, R.id.wx_yijian));
        shadowOf(noSim.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With Wi-Fi active, the network message replaces the SIM one.
        assertEquals("请开启移动网络后重试", toast(noSim, R.id.wx_yijian));
    }

    @Test
    public void registerReturnsToTheLoginTabWithThePhone() {
        PluginLoginMainActivity activity = registerUser("13700000007", "abc123");
        assertTrue(tab(activity, 0).isSelected());
        // After registering, the login tab is selected with the registered phone filled in.
        assertEquals("13700000007", text(activity, R.id.ev_login_phone));
        // Leaving for the login page before the answer comes: the user is registered, no crash.
        PluginLoginMainActivity left = launch();
        fillRegisterForm(left, "13700000027", "abc123");
        idle(1100);
        left.findViewById(R.id.btn_register_comfirm).performClick();
        tab(left, 0).performClick();
        // Registration still completes while the login tab is shown, and its success toast
        // appears.
        waitForAnswers();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tab(left, 0).isSelected());
    }

    @Test
    public void registerChecksEachFieldAndPicksACity() {
        PluginLoginMainActivity activity = launch();
        tap(tab(activity, 1));
        // Each confirm tap reports the first field that fails, in this order: phone, code,
        // company, city, password.
        int confirm = R.id.btn_register_comfirm;
        type(activity, R.id.ev_register_phone, "1370000001");
        assertEquals("请输入正确的手机号", toast(activity, confirm));
        type(activity, R.id.ev_register_phone, "13700000017");
        assertEquals("请输入验证码", toast(activity, confirm));
        type(activity, R.id.ev_register_code, "123456");
        assertEquals("请输入企业名称", toast(activity, confirm));
        type(activity, R.id.ev_register_set_company, "测试物流");
        assertEquals("请选择城市名称", toast(activity, confirm));
        // Returns the picker's column of entries, with the located entry at child 0.
        ViewGroup cities = openCityPicker(activity);
        // With no location fix the first entry is the relocate prompt.
        assertEquals("定位失败，点击重新定位", ((TextView) cities.getChildAt(0)).getText().toString());
        // Picking a listed city fills the register form's city field.
        tapText(cities, "北京");
        assertEquals("北京", text(activity, R.id.tv_register_city_name_choose));
        type(activity, R.id.ev_register_pwd, "abcdef");
        // Letters only fail the password rule even though the length is enough.
        assertEquals("请设置6-20数字字母混合密码", toast(activity, confirm));
    }

    @Test
    @Config(shadows = ScreensTest.ChengduGeocoder.class)
    public void cityPickerOffersTheLocatedCityFirst() {
        // A GPS fix is simulated before launch so the located city is available by the time the
        // picker opens.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.06);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        PluginLoginMainActivity activity = launch();
        tap(tab(activity, 1));
        ViewGroup cities = openCityPicker(activity);
        // The geocoder answers 成都市, and the entry shows 成都 without the trailing 市.
        assertEquals("成都", ((TextView) cities.getChildAt(0)).getText().toString());
        // Tapping the located entry picks it at position 0 and fills the form's city field.
        tap(cities.getChildAt(0));
        assertEquals("成都", text(activity, R.id.tv_register_city_name_choose));
    }

    /** The device's geocoding service, answering 成都市 for any place. */
    @Implements(Geocoder.class)
    public static class ChengduGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and the result limit are ignored, and exactly one address is
            // returned.
            Address address = new Address(Locale.CHINA);
            address.setLocality("成都市");
            address.setPostalCode("510100");
            return List.of(address);
        }
    }

    @Test
    public void agreementLinkShowsTheOwnerProtocol() {
        PluginLoginMainActivity activity = launch();
        tap(tab(activity, 1));
        tap(activity, R.id.register_agreement);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginLoginAgreementActivity.class.getName(), intent.getComponent().getClassName());
        // The agreement screen is built from the intent the link started, so any extras it carries
        // are used.
        Activity agreement = Robolectric.buildActivity(PluginLoginAgreementActivity.class, intent).setup().get();
        WebView webView = agreement.findViewById(R.id.mWebView);
        assertEquals(LoginApi.URL_PROTOCOL_OWNER, shadowOf(webView).getLastLoadedUrl());
        ProgressBar progressBar = agreement.findViewById(R.id.progressBar);
        // Progress callbacks are driven directly through the shadow's chrome client.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
    }

    @Test
    public void forgotPasswordResetsItAndHandsThePhoneBack() {
        String phone = "13900000009";
        PluginLoginMainActivity main = registerUser(phone, "abc123");
        tap(main, R.id.login_forgetpwd);
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity forget = Robolectric.buildActivity(PluginLoginForgetPwdActivity.class, intent).setup().get();
        int confirm = R.id.btn_reset_comfirm;
        // With the phone field empty, asking for a code is rejected first.
        assertEquals("请输入正确的手机号", toast(forget, R.id.tv_reset_pwd_getcode));
        type(forget, R.id.ev_reset_pwd_phone, phone);
        assertEquals("请输入验证码", toast(forget, confirm));
        enterCode(forget, R.id.tv_reset_pwd_getcode, R.id.ev_reset_pwd_code, phone);
        idle(1000);
        // This page runs its own countdown: it reads 59S while the shared TimeCountDownUtil
        // reports none.
        assertEquals("59S", text(forget, R.id.tv_reset_pwd_getcode));
        assertFalse(TimeCountDownUtil.getInstance().isCountDowning());
        type(forget, R.id.ev_reset_pwd_set, "new12");
        // Five characters fail the length rule.
        assertEquals("密码由6-20字母和数字组成", toast(forget, confirm));
        type(forget, R.id.ev_reset_pwd_set, "new123");
        type(forget, R.id.ev_reset_pwd_confirm, "new124");
        assertEquals("两次密码不一致，请检查", toast(forget, confirm));
        type(forget, R.id.ev_reset_pwd_confirm, "new123");
        // The main screen's phone is cleared so that its value afterwards can only have come from
        // the reset screen.
        type(main, R.id.ev_login_phone, "");
        assertEquals("密码修改成功", toast(forget, confirm));
        assertTrue(forget.isFinishing());
        // A successful reset hands the phone back to the login field.
        assertEquals(phone, text(main, R.id.ev_login_phone));
        tap(main, R.id.login_type);
        // The new password logs in, which shows that the reset reached the backend.
        type(main, R.id.ev_login_pwd, "new123");
        tap(main, R.id.btn_login);
        waitFor(main::isFinishing);
    }
}
