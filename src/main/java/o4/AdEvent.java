package o4;

/** An ad step finished; the message names it (e.g. "home_ad"). */
public class AdEvent {
    private final String message;

    public AdEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
