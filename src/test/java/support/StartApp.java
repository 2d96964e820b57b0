package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrilio.wallpaper.qmxx.fragment.QMXXHomeFragment;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaperjava.main.MainActivity;
import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (outside surefire's default includes, so `mvn test` skips it): the app on the
 * stand-in server from its launcher, through the consent dialog to the main screen and the paywall
 * on top, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        print(splash);
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("  dialog: " + texts(consent.getWindow().getDecorView()) + " -> tap 同意");
        consent.findViewById(R.id.llcAgree).performClick();
        clock(1000);
        await(() -> server.user(userId()) != null);
        System.out.println("  1 s later, user loaded: " + server.user(userId()));
        System.out.println("  shows: " + texts(splash.getWindow().getDecorView()));
        clock(15000);
        Intent tip = shadowOf(splash).getNextStartedActivity();
        Intent main = shadowOf(splash).getNextStartedActivity();
        System.out.println("  15 s later: opens " + main.getComponent().getShortClassName() + " (splash_start_time "
                + main.getLongExtra("splash_start_time", 0) + "), then " + tip.getComponent().getShortClassName()
                + " on top; splash finishing: " + splash.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        await(() -> ((QMXXHomeFragment) home.adapter.getItem(0)).pagerAdapter != null);
        clock(1000);
        System.out.println("== " + home.getClass().getName());
        List<String> tabs = texts(home.binding.rgQmxx);
        System.out.println("  bottom tabs: " + tabs + ", button: " + home.binding.tvCustomerService.getText());
        for (int i = 0; i < home.adapter.getCount(); i++) {
            System.out.println("  page " + tabs.get(i) + (i == home.binding.viewPager.getCurrentItem() ? " (current)" : "")
                    + ": " + texts(home.adapter.getItem(i).getView()));
        }

        TipActivity paywall = Robolectric.buildActivity(TipActivity.class, tip).setup().get();
        await(() -> paywall.selectedVip != null);
        print(paywall);
        System.out.println("  (on top of MainActivity) plan to pay: " + paywall.selectedVip.getName()
                + " " + paywall.selectedVip.getPrice());
    }

    private static void clock(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + "\n  shows: " + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the visible text views under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
