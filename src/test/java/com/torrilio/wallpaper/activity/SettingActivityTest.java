/*
 * Taps each row of SettingActivity and checks which screen it starts. A quick second tap on the
 * same row must be ignored. It also checks the exact sequence of AdManager calls through setup and
 * one pause and resume.
 */
package com.torrilio.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.torrilio.wallpaper.activity.set.FeedbackActivity;
import com.torrilio.wallpaper.activity.set.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import ad.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * AdManager is a shared instance. Without clearing, its log would still hold calls from
     * earlier tests and break the exact list below.
     */
    @Before
    public void clearAds() {
        AdManager.getInstance().calls.clear();
    }

    @Test
    public void rowsOpenTheirScreensOnceASecondAndTheBannerFollowsResume() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);

        activity.binding.llDisplaySettings.performClick();
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadow.getNextStartedActivity().getAction());
        activity.binding.llDisplaySettings.performClick();
        // The looper clock does not move between the two taps, so the second tap falls inside the
        // 1 s window.
        assertNull("a second tap within 1 s opens nothing", shadow.getNextStartedActivity());

        // A different row still opens right afterwards, so the first row's tap does not block it.
        activity.binding.llFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.binding.llUserAgreement.performClick();
        Intent agreement = shadow.getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement row and the privacy row open the same page, with app_agreement 1 and 2.
        assertEquals(1, agreement.getIntExtra("app_agreement", 0));
        activity.binding.llPrivacyPolicy.performClick();
        assertEquals(2, shadow.getNextStartedActivity().getIntExtra("app_agreement", 0));

        controller.pause().resume();
        // The whole log is compared in order, so any extra or missing call during setup or resume
        // fails the test.
        assertEquals(Arrays.asList("showBanner", "initAds", "showBanner", "showBanner"), AdManager.getInstance().calls);
    }
}
