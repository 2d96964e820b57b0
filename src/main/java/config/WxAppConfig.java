package config;

/**
 * Channel names of the app's versions (the one equal to "qmjxbzhi" is live) and the WeChat app id.
 */
public class WxAppConfig {
    public static final String APP_ID = "wx5a8c1d2e3f4b6071";

    public static final String channel1 = "main";
    public static final String channel2 = "qmjxbzhi";
    public static final String channel3 = "qmjx";
    public static final String channel4 = "colorful";
    public static final String channel5 = "taotao";

    public static final String CHANNEL_MAIN = "main";
    public static final String CHANNEL_QMXX = "qmjxbzhi";
    public static final String CHANNEL_QMJX = "qmjx";
    public static final String CHANNEL_COLORFUL = "colorful";
    public static final String CHANNEL_TAOTAO = "taotao";

    public static final String userAgreementUrl = "https://agreement.example/user.html";
    public static final String privacyPolicyUrl = "https://agreement.example/privacy.html";
}
