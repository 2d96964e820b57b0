package config;

/**
 * Build and remote settings. Exactly one flavour is live: the fields that equal "qmjxbzhi".
 * adFlag, vipType and mode are the server's and are set by ConfigLoader.
 */
public class AppConfig {
    public static final String channelA = "main";
    public static final String channelB = "qmjxbzhi";
    public static final String channelC = "taotao";
    public static final String channelD = "qmjx";
    public static final String channelE = "colorful";
    public static final String channelF = "colorful2";
    public static final String appFlavor = "qmjxbzhi";

    /** The backend's address; it points at this machine. */
    public static String baseUrl = "http://127.0.0.1:8090/";

    public static int adFlag;
    public static int vipType;
    public static int mode;
    public static String cachedData;
}
