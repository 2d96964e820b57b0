package contract;

import com.torrilio.wallpaper.bean.PayNotesBean;

/** The user's orders and the refund reasons. */
public interface PurchaseRecordContract {
    interface View {
        void showPayNotes(PayNotesBean payNotes);
    }
}
