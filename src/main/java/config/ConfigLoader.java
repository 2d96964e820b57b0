package config;

import com.google.gson.JsonObject;
import com.torrilio.wallpaperjava.main.WallpaperApp;

import common.MmkvUtil;
import common.RemoteConfig;
import net.HttpClient;
import util.SpUtils;
import utils.CommonParams;

/**
 * Loads the remote switches from the server ("config"). When the answer arrives it sets
 * RemoteConfig, AppConfig and the stored "vipPayShow", and keeps the JSON text in SpUtils
 * "remote_config".
 */
public class ConfigLoader {

    /** Starts the request and returns the configuration stored by the last one (null if none). */
    public static String load() {
        String cached = SpUtils.getString("remote_config", null);
        HttpClient.post("config", CommonParams.getInstance().buildParams(WallpaperApp.getContext()), JsonObject.class,
                new HttpClient.Callback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data, String msg) {
                        if (data != null) {
                            apply(data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
        return cached;
    }

    private static void apply(JsonObject data) {
        RemoteConfig.popSwitch = intOf(data, "popSwitch");
        RemoteConfig.checkMode = intOf(data, "checkMode");
        AppConfig.adFlag = intOf(data, "adFlag");
        AppConfig.vipType = intOf(data, "vipType");
        AppConfig.mode = intOf(data, "mode");
        MmkvUtil.putInt("vipPayShow", intOf(data, "vipPayShow"));
        SpUtils.putString("remote_config", data.toString());
    }

    private static int intOf(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsInt() : 0;
    }
}
