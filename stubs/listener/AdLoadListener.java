package listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** Listener of the ad stand-in's native ads (see ad.AdManager). */
public interface AdLoadListener {
    void onAdLoaded(List<TTNativeExpressAd> ads);

    void onAdUnavailable();
}
