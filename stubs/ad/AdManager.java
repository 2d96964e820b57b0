package ad;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import listener.AdLoadListener;
import m4.RewardAdListener;
import m4.SplashAdListener;

/**
 * Stand-in for the ad service, which is not rebuilt here. No ad is ever available: a call with a
 * listener reports "no ad" to it at once, so the flow after the ad goes on; banner, interstitial
 * and popup calls show nothing. Each call's name is kept in calls, in order.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final List<String> calls = new ArrayList<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void initAds(Activity activity) {
        calls.add("initAds");
    }

    public void showBanner(Activity activity, ViewGroup container) {
        calls.add("showBanner");
    }

    public void showInterstitialAd(Activity activity) {
        calls.add("showInterstitialAd");
    }

    public void show(Activity activity) {
        calls.add("show");
    }

    public void showAd(Activity activity, boolean a, boolean b) {
        calls.add("showAd");
    }

    public void showRewardAd(Activity activity, boolean a, boolean b, RewardAdListener listener) {
        calls.add("showRewardAd");
        listener.onAdError();
    }

    public void showSplashAd(Activity activity, ViewGroup container, SplashAdListener listener) {
        calls.add("showSplashAd");
        listener.onAdError();
    }

    public void loadNativeAds(Activity activity, int count, AdLoadListener listener) {
        calls.add("loadNativeAds");
        listener.onAdUnavailable();
    }
}
