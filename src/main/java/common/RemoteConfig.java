package common;

/** Switches the server sets through ConfigLoader. */
public class RemoteConfig {
    public static int popSwitch;
    public static int checkMode;
}
