/*
 * Both public methods build the same request in send, which adds the event fields to the common
 * params. Nothing is returned or reported back.
 */
package report;

import com.torrilio.wallpaperjava.main.WallpaperApp;

import java.util.Map;

import net.HttpClient;
import utils.CommonParams;

/**
 * Sends usage events to the server ("event/report") with the common params. Fire and forget: the
 * answer is not used.
 */
public class EventReporter {

    public static void report(String event, String param1, String param2) {
        // No cost is passed, so the request carries no "cost" key at all.
        send(event, param1, param2, null);
    }

    public static void reportDuration(String event, String param1, String param2, String cost) {
        send(event, param1, param2, cost);
    }

    private static void send(String event, String param1, String param2, String cost) {
        // The application context is used, so reporting needs no activity.
        Map<String, Object> params = CommonParams.getInstance().buildParams(WallpaperApp.getContext());
        params.put("event", event);
        params.put("param1", param1);
        params.put("param2", param2);
        // Only duration reports include a cost.
        if (cost != null) {
            params.put("cost", cost);
        }
        // Both callbacks are empty, so failed reports are dropped without retry or notice.
        HttpClient.post("event/report", params, null, new HttpClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data, String msg) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
