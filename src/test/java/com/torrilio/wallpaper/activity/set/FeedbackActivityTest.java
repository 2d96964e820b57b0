/*
 * Exercises the feedback form's checks in order: blank content, then blank contact, then a contact
 * that is not 11 digits. Each is refused by a toast, with nothing stored on the server and the
 * screen still open. A padded valid number then goes through. The stored record must hold the
 * content, the trimmed contact and the current user id, and the screen finishes after the success
 * toast.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ServerTestBase {

    @Test
    public void badInputIsRefusedLocallyAndGoodInputReachesTheServer() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);

        // Three spaces count as empty, so content is checked after trimming.
        activity.binding.etContent.setText("   ");
        activity.binding.etContact.setText("13800138000");
        activity.binding.btnSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        activity.binding.etContent.setText("画面太暗");
        // The counter shows content length over 500; the four-character text gives 4/500.
        assertEquals("4/500", activity.binding.tvCount.getText().toString());
        // A single space is refused like an empty contact.
        activity.binding.etContact.setText(" ");
        activity.binding.btnSubmit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        activity.binding.etContact.setText("1380013800");
        activity.binding.btnSubmit.performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks().isEmpty());
        assertFalse(activity.isFinishing());

        // Spaces around the number are accepted and stripped; the server receives the bare 11
        // digits.
        activity.binding.etContact.setText(" 13800138000 ");
        activity.binding.btnSubmit.performClick();
        // Submission is asynchronous, so the server's record is read only after the screen
        // finishes.
        await(activity::isFinishing);
        Map<String, String> sent = server.feedbacks().get(0);
        assertEquals("画面太暗", sent.get("content"));
        assertEquals("13800138000", sent.get("contact"));
        assertEquals(userId(), sent.get("userId"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
