package utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast. The two int arguments of the callers are not used. */
public class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String msg, int a, int b) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
