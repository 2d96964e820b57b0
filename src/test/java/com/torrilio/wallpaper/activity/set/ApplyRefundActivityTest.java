/*
 * Fills in ApplyRefundActivity for one order and submits it to the test server. The first test
 * checks that each missing field is toasted in turn. It then checks that the request reaches the
 * server with the chosen reason and marks the order, and that the screen toasts, posts one
 * UpdateRecordEvent, finishes and opens ApplyRefundSuccessActivity. The second test submits an
 * order the server refuses and checks that nothing is stored or posted. It then copies the service
 * contact.
 */
package com.torrilio.wallpaper.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torrilio.wallpaper.bean.PayNotesBeanItem;
import com.torrilio.wallpaper.bean.ReasonBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import event.UpdateRecordEvent;
import support.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class ApplyRefundActivityTest extends ServerTestBase {
    /**
     * UpdateRecordEvents posted on the default EventBus while a test runs.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * Registering before each test and unregistering after keeps this instance off the shared
     * default bus between tests.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onUpdateRecord(UpdateRecordEvent event) {
        posted.add(event);
    }

    /** The form for the order, started as the record list starts it, with the server's reasons. */
    private static ApplyRefundActivity open(String orderNo) {
        Gson gson = new Gson();
        // Gson's fromJson reads this loose JSON with unquoted names and single quotes; the order
        // starts with refundFlag 2.
        PayNotesBeanItem order = gson.fromJson("{orderNo:'" + orderNo + "',amount:'28.00',status:1,refundFlag:2}", PayNotesBeanItem.class);
        ArrayList<ReasonBean> reasons = new ArrayList<>(Arrays.asList(
                gson.fromJson("[{text:'不想用了',value:'1'},{text:'误操作购买',value:'2'}]", ReasonBean[].class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class)
                .putExtra("PayNotes", order).putExtra("ReasonList", reasons);
        return Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
    }

    /** Opens the reason row's popup and taps the reason at the position. */
    private static void pickReason(ApplyRefundActivity activity, int position) {
        activity.binding.m.performClick();
        assertTrue(activity.reasonPopup.isShowing());
        // Idling lets the popup's list lay out, so findViewHolderForAdapterPosition returns a
        // holder rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.reasonPopup.getContentView();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void checksEachFieldThenSendsTheSignedRefundAndOpensTheSuccessPage() {
        ApplyRefundActivity activity = open("QM202401050001");
        assertEquals("QM202401050001", activity.binding.l.getText().toString());
        assertEquals("￥28.00", activity.binding.i.getText().toString());

        // With every field empty, submitting toasts the first missing field. Filling the fields
        // one at a time moves the toast on to the next check, so the checks run in a fixed order.
        activity.binding.n.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        activity.binding.b.setText("张三");
        activity.binding.n.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        activity.binding.c.setText("13800138000");
        activity.binding.n.performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        // Position 1 carries the value 2. Choosing it shows its text in the row and closes the
        // popup.
        pickReason(activity, 1);
        assertEquals("误操作购买", activity.binding.m.getText().toString());
        assertFalse(activity.reasonPopup.isShowing());
        activity.binding.n.performClick();
        // The submit completes later; the activity finishing shows that the server has answered.
        await(activity::isFinishing);

        assertEquals(1, server.refunds().size());
        Map<String, String> refund = server.refunds().get(0);
        // The server's record must hold, in this order: the user id, the order number, the name,
        // the phone, the reason's value and an empty last value.
        assertEquals(Arrays.asList(userId(), "QM202401050001", "张三", "13800138000", "2", ""),
                new ArrayList<>(refund.values()));
        // The server's stored copy of the order now has refundFlag 1.
        assertEquals(1, server.orders(userId()).get(0).get("refundFlag"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, posted.size());
        assertEquals(ApplyRefundSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedRefundIsToastedAndTheContactPhraseCopiesTheServiceContact() {
        // The test server refuses this order number. The result is one toast, the screen stays
        // open, and neither a refund nor an event is recorded.
        ApplyRefundActivity activity = open("QM000");
        activity.binding.b.setText("张三");
        activity.binding.c.setText("13800138000");
        pickReason(activity, 0);
        activity.binding.n.performClick();
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.refunds().isEmpty() && posted.isEmpty());

        // The copy ends with a second toast. Waiting for the toast count to reach 2 ensures the
        // clipboard is set before it is read.
        activity.binding.k.performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制在剪切板", ShadowToast.getTextOfLatestToast());
    }
}
