package i4;

/** Shared storage keys. */
public class Constants {
    /** The cached network list, cleared when the user leaves the main screen. */
    public static final String NET_CACHE_LIST = "net_cache_list";
}
