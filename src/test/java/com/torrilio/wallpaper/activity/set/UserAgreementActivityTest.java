/*
 * Opens the agreement screen with an app_agreement extra and checks what each value loads. Value 1
 * gives the user-agreement title and page, 2 the privacy title and page, and 3 loads no url. The
 * light theme is pinned on the first screen through its root background and black title text. Only
 * local intents and the web view's last loaded url are read, so no test server is involved.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    /**
     * The type travels as the app_agreement int extra on an intent built against the application
     * context.
     */
    private static UserAgreementActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class);
        return Robolectric.buildActivity(UserAgreementActivity.class, intent.putExtra("app_agreement", type)).setup().get();
    }

    @Test
    public void eachTypeLoadsItsPageInTheLightTheme() {
        UserAgreementActivity user = open(1);
        assertEquals("用户协议", user.binding.tvTitle.getText().toString());
        assertEquals(0xFFF6F6F6, ((ColorDrawable) user.binding.rootLayout.getBackground()).getColor());
        assertEquals(Color.BLACK, user.binding.tvTitle.getCurrentTextColor());
        assertEquals("https://agreement.example/user.html", shadowOf(user.binding.webView).getLastLoadedUrl());

        UserAgreementActivity privacy = open(2);
        assertEquals("隐私政策", privacy.binding.tvTitle.getText().toString());
        assertEquals("https://agreement.example/privacy.html", shadowOf(privacy.binding.webView).getLastLoadedUrl());

        // Type 3 matches neither page, so the web view is left without any loaded url.
        assertNull(shadowOf(open(3).binding.webView).getLastLoadedUrl());
    }
}
