package h4;

/** The warm-start splash screen. */
public interface HotSplashContract {
    interface HotSplashView {
    }
}
