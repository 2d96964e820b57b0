/*
 * One shared instance builds each dialog in order: no title, then the content layout, then show.
 * Only after that are the window's background, size and gravity set.
 */
package helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes and shows a dialog from a layout, sized as a share of the screen (0 = wrap content) and
 * placed by gravity.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public Dialog createDialog(Context context, int layoutId, float widthRatio, float heightRatio, int gravity) {
        Dialog dialog = new Dialog(context);
        // This comes before setContentView because Android does not allow window features to be
        // requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The layouts draw their own (rounded) background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a widthRatio of 0.8 on a screen 1080 pixels wide gives 864. A ratio of
            // 0 or below gives wrap content instead.
            params.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
        // The dialog comes back already showing, so the caller only has to dismiss it.
        return dialog;
    }
}
