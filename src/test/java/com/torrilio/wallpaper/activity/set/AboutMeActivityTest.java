/*
 * Checks the version text on AboutMeActivity and that its two agreement entries open
 * UserAgreementActivity with app_agreement 1 and 2.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutMeActivityTest {

    @Test
    public void showsTheVersionAndOpensBothAgreementPages() {
        AboutMeActivity activity = Robolectric.setupActivity(AboutMeActivity.class);
        // The exact version string is compared, so any version change must update this value.
        assertEquals("V5.0.0.1.0.0", activity.binding.j.getText().toString());

        activity.binding.k.performClick();
        // getNextStartedActivity hands out each started intent once, in order, so each click is
        // checked on its own.
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(1, user.getIntExtra("app_agreement", 0));
        activity.binding.g.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(2, privacy.getIntExtra("app_agreement", 0));
    }
}
