package tracking;

import config.ConfigLoader;

/** Start-up data: loads the remote configuration. */
public class DataInitializer {

    public static void init() {
        ConfigLoader.load();
    }
}
