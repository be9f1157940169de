package sybeto.huozhu.plugin_login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import sybeto.huozhu.backend.BackendServer;
import sybeto.huozhu.core.utils.click.AntiShake;

/** What the tests share: one backend stand-in per JVM, and driving the screens like a user. */
final class Support {

    /**
     * Shared by every test in the JVM and set on first use.
     */
    private static BackendServer backend;

    /** Starts the backend once and points the app at it before Api is first read. */
    static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            // Set only on the first call, with the port the server reports.
            System.setProperty("api.base.url", "http://localhost:" + backend.port() + "/");
        }
        return backend;
    }

    /** Resets the static state that outlives a test: the two countdowns and AntiShake's taps. */
    static void reset() throws ReflectiveOperationException {
        // Also starts the backend if no test has done so yet.
        backend();
        TimeCountDownUtil.currentTime = TimeCountDownUtil.Time;
        TimeCountDownUtil.singleTime = TimeCountDownUtil.Time;
        // lastTimes is private static; it is cleared so a tap from an earlier test is not taken as
        // a repeat.
        Field lastTimes = AntiShake.class.getDeclaredField("lastTimes");
        lastTimes.setAccessible(true);
        ((Map<?, ?>) lastTimes.get(null)).clear();
    }

    static PluginLoginMainActivity launch() {
        return Robolectric.buildActivity(PluginLoginMainActivity.class).setup().get();
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits on the real clock for the app's HTTP answers, running the main looper meanwhile. */
    static void waitFor(BooleanSupplier done) {
        // At most 200 polls 50 ms apart, about 10 s of real time, before failing with "timed out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs what the HTTP threads posted to the main looper, which done may depend on.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs what is queued, waits on the real clock until no HTTP call runs, then delivers the answers. */
    static void waitForAnswers() {
        // The first idle lets queued work start its calls; the last delivers the answers posted to
        // the main looper.
        shadowOf(getMainLooper()).idle();
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps once the one-second guards against double taps have passed. */
    static void tap(View view) {
        // Advances the looper clock 1.1 s, past the 1 s guard.
        idle(1100);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps and returns the toast that follows. */
    static String toast(Activity activity, int id) {
        // Counted before the tap so that an older toast cannot end the wait.
        int shown = ShadowToast.shownToastCount();
        tap(activity, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static View tab(Activity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.login_tabLayout)).getChildAt(position);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asks for an SMS code with the button and types the code the backend sent. */
    static void enterCode(Activity activity, int button, int field, String phone) {
        assertEquals("验证码已发送", toast(activity, button));
        // The phone must already have asked for a code, or the backend has none to give.
        type(activity, field, backend().codeFor(phone));
    }

    /** Taps the city field of the register page and gives the picker's list of cities. */
    static ViewGroup openCityPicker(PluginLoginMainActivity activity) {
        tap(activity, R.id.tv_register_city_name_choose);
        idle(300);
        // The picker is a child fragment, tagged CityPicker, of the fragment in login_container;
        // its first view is the list.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.login_container).getChildFragmentManager().findFragmentByTag("CityPicker");
        return (ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0);
    }

    static void tapText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must be a TextView; the match is exact, and no match fails the test.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Registers through the register page; the screen is back on the login tab. */
    static PluginLoginMainActivity registerUser(String phone, String password) {
        PluginLoginMainActivity activity = launch();
        fillRegisterForm(activity, phone, password);
        assertEquals("注册成功", toast(activity, R.id.btn_register_comfirm));
        return activity;
    }

    /** Opens the register tab and fills each field, with the SMS code the backend sent. */
    static void fillRegisterForm(PluginLoginMainActivity activity, String phone, String password) {
        // Tab 1 is the register tab.
        tap(tab(activity, 1));
        type(activity, R.id.ev_register_phone, phone);
        enterCode(activity, R.id.tv_register_getcode, R.id.ev_register_code, phone);
        type(activity, R.id.ev_register_set_company, "测试物流");
        tapText(openCityPicker(activity), "北京");
        type(activity, R.id.ev_register_pwd, password);
    }
}
