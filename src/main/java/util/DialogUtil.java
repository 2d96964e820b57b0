package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.torrilio.wallpaperjava.R;

import helper.DialogManager;

/**
 * The main screen's two prompts: asking to bind a phone, and showing a customer-service contact
 * with its action (copy, or open QQ for type 1).
 */
public class DialogUtil {
    private static final DialogUtil INSTANCE = new DialogUtil();

    public static DialogUtil getInstance() {
        return INSTANCE;
    }

    /** Confirm and cancel each dismiss the dialog and run their runnable. */
    public void showBindPhoneDialog(Activity activity, Runnable onConfirm, Runnable onCancel) {
        final Dialog dialog = DialogManager.getInstance().createDialog(activity, R.layout.dialog_bind_phone, 0.8f, 0, Gravity.CENTER);
        dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.run();
        });
    }

    /** Shows val; the button ("打开QQ" for type 1, else "复制") dismisses and runs onAction. */
    public void showCustomerServiceDialog(Activity activity, String val, int type, boolean cancelable, Runnable onAction) {
        final Dialog dialog = DialogManager.getInstance().createDialog(activity, R.layout.dialog_customer_service, 0.8f, 0, Gravity.CENTER);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tvCsValue)).setText((type == 1 ? "客服QQ：" : "客服：") + val);
        TextView action = dialog.findViewById(R.id.tvCsAction);
        action.setText(type == 1 ? "打开QQ" : "复制");
        action.setOnClickListener(v -> {
            dialog.dismiss();
            onAction.run();
        });
        dialog.findViewById(R.id.tvCsClose).setOnClickListener(v -> dialog.dismiss());
    }
}
