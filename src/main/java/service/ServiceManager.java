/*
 * Fetches the app's contact list through UserManager, picks one contact by type preference, copies
 * its value, shows a toast, and passes the value to the caller. The class holds no state beyond
 * its single instance.
 */
package service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.torrilio.wallpaperjava.bean.AppCsBean;

import java.util.List;

import manager.UserManager;
import utils.ResultCallback;
import utils.ToastHelper;

/**
 * Customer service: copies the preferred contact (type 3, else 2, else 1) to the clipboard and
 * says so.
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void contactService(Activity activity, ResultCallback<String> callback) {
        // All the work happens in this callback, after UserManager answers.
        UserManager.getInstance().getAppCsList(activity, list -> {
            // Type 3 wins; e.g. with entries of types 1 and 2, the type-2 value is copied.
            AppCsBean contact = find(list, 3);
            if (contact == null) {
                contact = find(list, 2);
            }
            if (contact == null) {
                contact = find(list, 1);
            }
            if (contact == null) {
                // With no match of types 3, 2 or 1, no copy or toast happens and callback is never
                // called.
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("customer_service", contact.getVal()));
            ToastHelper.getInstance().show(activity, "已复制在剪切板", 0, 0);
            // Called only after the copy and the toast.
            callback.onResult(contact.getVal());
        });
    }

    /**
     * Returns the first entry of that type in list order; a null list or no match gives null.
     */
    private static AppCsBean find(List<AppCsBean> list, int type) {
        if (list != null) {
            for (AppCsBean bean : list) {
                if (bean.getType() == type) {
                    return bean;
                }
            }
        }
        return null;
    }
}
