/*
 * Clicks each row of the settings screen and checks the intent it starts. Display settings is
 * matched by action and feedback by class. The agreement screen gets app_agreement 1 for the user
 * agreement and 2 for privacy. Each getNextStartedActivity call consumes one intent, so the checks
 * follow the click order.
 */
package com.torrilio.wallpaperjava.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.torrilio.wallpaper.activity.set.FeedbackActivity;
import com.torrilio.wallpaper.activity.set.UserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenDisplaySettingsFeedbackAndBothAgreementPages() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        activity.binding.llDisplaySettings.performClick();
        // Display settings is reached through the system action, not a component name.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadow.getNextStartedActivity().getAction());
        activity.binding.llFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.binding.llUserAgreement.performClick();
        Intent agreement = shadow.getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("app_agreement", 0));
        activity.binding.llPrivacyPolicy.performClick();
        // The 0 default makes a missing extra fail the check.
        assertEquals(2, shadow.getNextStartedActivity().getIntExtra("app_agreement", 0));
    }
}
