package m4;

/** Listener of the ad stand-in's splash ad (see ad.AdManager). */
public interface SplashAdListener {
    void onAdDismiss();

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdError();
}
