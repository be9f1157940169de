// Stand-in for the app's server behind LoginApi: a small in-memory HTTP server (the JDK's
// com.sun.net.httpserver) on loopback that does the real work of each endpoint and answers
// in the app's wire format (Base64 of AES-enciphered JSON, see sybeto.huozhu.core.net.Api).
package sybeto.huozhu.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sybeto.huozhu.core.net.Api;

public class BackendServer {

    private static final String MOBILE = "1[3-9]\\d{9}";

    private static final String AGREEMENT = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><title>用户服务协议</title></head>
            <body>
            <h1>用户服务协议</h1>
            <p>欢迎使用货主端服务。注册或登录即表示您已阅读并同意本协议。</p>
            <p>您应提供真实、准确的手机号和企业信息，并妥善保管账号和密码。</p>
            <p>我们仅为提供服务而使用您的信息，不会向无关第三方披露。</p>
            </body></html>
            """;

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /**
     * Codes and accounts live only in these maps, and userCount starts again at zero, so
     * everything is lost when the process ends. The real server keeps its accounts beyond one run.
     */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> users = new HashMap<>();
    private int userCount;

    private BackendServer(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running; use -Dapi.base.url=http://localhost:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * This is a local Java method outside the HTTP interface. It returns the pending code for a
     * number, or null when none is pending.
     */
    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if (name.equals("protocolOwner")) {
            send(exchange, "text/html; charset=utf-8", AGREEMENT.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        JSONObject answer = switch (name) {
            case "getIdentify" -> getIdentify(form.getOrDefault("mobile", ""));
            case "register" -> register(form);
            case "login" -> login(form);
            case "forgetPassword" -> forgetPassword(form);
            case "quicklyLogin" -> quicklyLogin(form.getOrDefault("accessToken", ""));
            default -> refuse("接口不存在");
        };
        send(exchange, "text/plain; charset=utf-8", encrypt(answer.toJSONString()));
    }

    private JSONObject getIdentify(String mobile) {
        if (!mobile.matches(MOBILE)) {
            return refuse("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // The code is only printed to standard output, where a person or a test can read it
        // (codeFor returns it too). The real server sends it to the phone by SMS.
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code);
        return answer(200, "验证码已发送", new JSONArray());
    }

    private JSONObject register(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        if (form.getOrDefault("company", "").isEmpty() || form.getOrDefault("city_code", "").isEmpty()) {
            return refuse("参数不完整");
        }
        if (users.containsKey(mobile)) {
            return refuse("该手机号已注册");
        }
        // Map.remove(key, value) consumes the code only when it is the current one.
        if (!codes.remove(mobile, form.get("identify"))) {
            return refuse("验证码错误");
        }
        int id = ++userCount;
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(id));
        user.put("mobile", mobile);
        user.put("password", form.getOrDefault("password", ""));
        user.put("company", form.get("company"));
        user.put("city_code", form.get("city_code"));
        user.put("role", "1");
        user.put("ent_id", String.valueOf(1000 + id));
        user.put("type", "1");
        users.put(mobile, user);
        return answer(200, "注册成功", new JSONArray());
    }

    private JSONObject login(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        JSONObject user = users.get(mobile);
        if (user == null) {
            return refuse("用户不存在");
        }
        if ("2".equals(form.get("type"))) {
            if (!codes.remove(mobile, form.get("identify"))) {
                return refuse("验证码错误");
            }
        } else if (!user.getString("password").equals(form.get("password"))) {
            return refuse("密码错误");
        }
        return loggedIn(user);
    }

    private JSONObject forgetPassword(Map<String, String> form) {
        String mobile = form.getOrDefault("mobile", "");
        JSONObject user = users.get(mobile);
        if (user == null) {
            return refuse("用户不存在");
        }
        if (!codes.remove(mobile, form.get("identify"))) {
            return refuse("验证码错误");
        }
        user.put("password", form.getOrDefault("password", ""));
        return answer(200, "密码修改成功", new JSONArray());
    }

    private JSONObject quicklyLogin(String accessToken) {
        String mobile;
        try {
            // The access token is decoded as the Base64 of a phone number, the form that the stub
            // PhoneNumberAuthHelper builds in getLoginToken. The real server passes the carrier's
            // token to the carrier to get the number.
            mobile = new String(Base64.getDecoder().decode(accessToken), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return refuse("授权失败");
        }
        if (!mobile.matches(MOBILE)) {
            return refuse("授权失败");
        }
        JSONObject user = users.get(mobile);
        return user == null ? refuse("用户不存在") : loggedIn(user);
    }

    private JSONObject loggedIn(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("id", user.getString("id"));
        data.put("token", UUID.randomUUID().toString().replace("-", ""));
        for (String key : new String[] {"mobile", "role", "ent_id", "type"}) {
            data.put(key, user.getString(key));
        }
        data.put("is_password", user.getString("password").isEmpty() ? "0" : "1");
        return answer(200, "登录成功", data);
    }

    private static JSONObject refuse(String msg) {
        return answer(400, msg, new JSONArray());
    }

    private static JSONObject answer(int code, String msg, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    private static byte[] encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(Api.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
