package a5;

/** The tab screen's view. */
public interface MainView {
    interface MainTabListener {
    }
}
