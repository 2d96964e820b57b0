/*
 * Hands an activity to ImmersionBar to set dark or light status-bar text, through one stateless
 * instance that is created eagerly.
 */
package n5;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Sets the status bar font colour through ImmersionBar. */
public class StatusUtils {
    private static final StatusUtils INSTANCE = new StatusUtils();

    public static StatusUtils getInstance() {
        return INSTANCE;
    }

    /**
     * True asks for dark text; init() then applies the setting to this activity's window.
     */
    public void update(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }
}
