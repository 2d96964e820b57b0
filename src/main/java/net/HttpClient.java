/*
 * Runs every server call as a JSON POST on a background pool and delivers the outcome on the main
 * looper, so callbacks may touch views directly. post serializes the params, request does the
 * blocking connection work, and post then checks the reply's code and decodes data into the
 * caller's Type. Each call opens and closes its own connection. The executor, handler and Gson
 * instance are the only state shared between calls.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.AppConfig;

/**
 * The app's one HTTP client. Posts the params as JSON to AppConfig.baseUrl + path on a background
 * thread; the server answers {"code":200,"msg":...,"data":...}. The answer is handed to the
 * callback on the main thread: the data as the given type on code 200, else the message.
 */
public final class HttpClient {
    /**
     * A cached pool gives each concurrent call a thread, reusing idle ones, so one slow request
     * does not hold up the others.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever worker finished.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        void onSuccess(T data, String msg);

        void onFailure(String msg);
    }

    private HttpClient() {
    }

    public static <T> void post(String path, Map<String, Object> params, Type type, Callback<T> callback) {
        // The map is serialized on the caller's thread before queuing, so changes to it after this
        // call do not reach the body.
        String body = GSON.toJson(params);
        EXECUTOR.execute(() -> {
            T data = null;
            String msg;
            boolean ok = false;
            try {
                // Any failure here, such as no connection, a non-JSON body, or a reply with no
                // "code" (get returns null and getAsInt throws), falls into the catch below.
                JsonObject reply = JsonParser.parseString(request(path, body)).getAsJsonObject();
                // The message is read before the code check, so a non-200 reply still passes the
                // server's own text to onFailure.
                msg = reply.has("msg") ? reply.get("msg").getAsString() : "";
                if (reply.get("code").getAsInt() == 200) {
                    ok = true;
                    // Callers that pass a null type only get null data; onSuccess then carries
                    // just the message.
                    data = reply.has("data") && type != null ? GSON.fromJson(reply.get("data"), type) : null;
                }
            } catch (Exception e) {
                // Every exception, including JSON and decode errors, ends up with this one fixed
                // message.
                msg = "网络异常";
            }
            // The lambda can only capture effectively final values, hence these copies.
            final boolean success = ok;
            final T result = data;
            final String message = msg;
            MAIN.post(() -> {
                if (success) {
                    callback.onSuccess(result, message);
                } else {
                    callback.onFailure(message);
                }
            });
        });
    }

    private static String request(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
        // Past 5 s to connect or 10 s between reads the call throws and reports the fixed message.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws here on a 4xx or 5xx status, so those also become the fixed
        // failure message.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            // Runs after the body is read or on a throw, releasing the connection either way.
            connection.disconnect();
        }
    }
}
