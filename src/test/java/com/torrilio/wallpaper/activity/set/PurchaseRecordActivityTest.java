/*
 * Covers the purchase-record list, which the server fills with three orders. Only the first order,
 * paid with no refund asked for, opens the refund form when its status label is tapped. That form
 * receives the order and a reason list. The second test clears the server's orders and posts
 * UpdateRecordEvent, expecting a reload that shows the empty view. It then posts ToHomeEvent and
 * expects the activity to finish. Each test destroys its controller so the activity stops
 * receiving posts from the default bus.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.PayNotesBeanItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import event.ToHomeEvent;
import event.UpdateRecordEvent;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordActivityTest extends ServerTestBase {

    /** Taps the status label of the row at the position, as a user would. */
    private static void tapStatus(RecyclerView list, int position) {
        // RecyclerView binds no rows until measured and laid out, so the view holder lookup below
        // would return null; a fixed 1080 by 1920 size gives room for the rows the tests tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvStatus).performClick();
    }

    @Test
    public void listsTheOrdersAndOnlyAPaidRefundableOneOpensTheRefundForm() {
        ActivityController<PurchaseRecordActivity> controller = Robolectric.buildActivity(PurchaseRecordActivity.class).setup();
        PurchaseRecordActivity activity = controller.get();
        await(() -> activity.adapter.getData().size() == 3);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        tapStatus(activity.binding.rvRecords, 0);
        // getNextStartedActivity removes the intent it returns, so each later call sees only newer
        // starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyRefundActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("QM202401050001", ((PayNotesBeanItem) intent.getSerializableExtra("PayNotes")).getOrderNo());
        // The form is handed the reason list along with the order; four entries are expected.
        assertEquals(4, ((List<?>) intent.getSerializableExtra("ReasonList")).size());

        tapStatus(activity.binding.rvRecords, 1); // paid, refund already asked for
        tapStatus(activity.binding.rvRecords, 2); // unpaid
        // Null here proves neither of the last two taps started anything, since the first tap's
        // intent was already taken.
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.destroy();
    }

    @Test
    public void anUpdateReloadsFromTheServerAndToHomeClosesTheList() {
        ActivityController<PurchaseRecordActivity> controller = Robolectric.buildActivity(PurchaseRecordActivity.class).setup();
        PurchaseRecordActivity activity = controller.get();
        await(() -> activity.adapter.getData().size() == 3);

        server.clearOrders(userId());
        // The event makes the activity fetch again, so the cleared server state shows up as an
        // empty list.
        EventBus.getDefault().post(new UpdateRecordEvent());
        await(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(activity.adapter.getData().isEmpty());

        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new ToHomeEvent());
        // No wait here: the finish must happen within the post call itself.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
