/*
 * Checks the input rules and helpers that the login screens use: the mobile and password patterns
 * at their edges, MD5 output, and how AesCallBack reports failures. A server refusal reaches
 * onError with the server's msg, and a refused connection reaches onError with a non-null message.
 * Both cases are toasted by the base class and never count as a success. Robolectric supplies the
 * application context and records toasts.
 */
package sybeto.huozhu.plugin_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static sybeto.huozhu.plugin_login.Support.waitFor;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.StringUtils;

/** The rules the screens rest on: number and password rules, MD5, and AesCallBack's failures. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void mobileNumberAndPasswordRules() {
        assertTrue(StringUtils.isMobileNumber("13912345678"));
        assertTrue(StringUtils.isMobileNumber("19912345678"));
        // The failures are, in order: a second digit below 3, ten digits, twelve digits, a letter,
        // the empty string and null.
        for (String wrong : new String[] {"12912345678", "1391234567", "139123456789", "1391234567a", "", null}) {
            assertFalse(wrong, StringUtils.isMobileNumber(wrong));
        }
        assertTrue(StringUtils.isPassword("abc123"));
        // Exactly 20 characters is the upper bound that still passes.
        assertTrue(StringUtils.isPassword("A1r4J2o8K4t5Q9q5Q4v0"));
        // The failures are, in order: five characters, 21 characters, letters only, digits only,
        // an underscore, non-ASCII letters and null.
        for (String wrong : new String[] {"ab123", "A1r4J2o8K4t5Q9q5Q4v0k", "abcdef", "123456", "abc_123", "密码abc123", null}) {
            assertFalse(wrong, StringUtils.isPassword(wrong));
        }
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A space counts as content, because isEmpty does no trimming.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void md5IsLowercaseHexOfTheUtf8Bytes() {
        assertEquals("e99a18c428cb38d5f260853678922e03", MD5Utils.encode("abc123"));
        // Multibyte input checks that the hash covers the UTF-8 bytes.
        assertEquals("a8105204604a0b11e916f3879aae3b0b", MD5Utils.encode("密码"));
        // This expected digest begins with zero bytes, which checks that each byte keeps its two
        // padded digits.
        assertEquals("00000fe1006c8ce47a15e096f1e3de66", MD5Utils.encode("pw443"));
    }

    @Test
    public void aesCallBackToastsRefusalsAndNetworkFailures() throws IOException {
        Support.backend();
        List<String> outcomes = new ArrayList<>();
        AesCallBack<LoginResponseModel> callback = new AesCallBack<LoginResponseModel>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(Response<LoginResponseModel> response) {
                outcomes.add("success");
            }

            @Override
            public void onError(Response<LoginResponseModel> response) {
                // Calling super keeps the base toast, which is asserted below next to the recorded
                // message.
                super.onError(response);
                outcomes.add(response.getException().getMessage());
            }
        };
        // This number has not been registered, so the answer has a code other than 200.
        // convertResponse throws with msg, and onError receives that message.
        OkGo.<LoginResponseModel>post(LoginApi.login).params("mobile", "13100000001").params("type", "1").execute(callback);
        // The callback runs asynchronously, so the test waits until an outcome has been recorded.
        waitFor(() -> !outcomes.isEmpty());
        assertEquals(List.of("用户不存在"), outcomes);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());

        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so the next request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        outcomes.clear();
        OkGo.<LoginResponseModel>post("http://localhost:" + closedPort + "/login").execute(callback);
        waitFor(() -> !outcomes.isEmpty());
        // The exact text comes from the network layer, so only its presence and its toast are
        // checked.
        assertNotNull(outcomes.get(0));
        assertFalse(outcomes.contains("success"));
        assertEquals(outcomes.get(0), ShadowToast.getTextOfLatestToast());
    }
}
