package m4;

/** Listener of the ad stand-in's reward ad (see ad.AdManager). */
public interface RewardAdListener {
    void onAdClose();

    void onAdShow();

    void onAdClick();

    void onAdError();

    void onVideoComplete();

    void onRewardVerify();

    void onSkippedVideo();
}
