package util;

/** The current network type, kept by SansNetWorkStateReceiver. */
public class NetworkStatus {
    public static String type;
}
