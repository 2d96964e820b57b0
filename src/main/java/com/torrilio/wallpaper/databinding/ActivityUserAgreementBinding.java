/*
 * Keeps activity_user_agreement's root, back button, title text and WebView, each found once by id
 * into a final field.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_user_agreement: the views UserAgreementActivity uses.
 */
public class ActivityUserAgreementBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final WebView webView;

    public ActivityUserAgreementBinding(View root) {
        // With a zero field count the binding only holds views; DataBinderMapperImpl maps
        // activity_user_agreement to this class through this constructor.
        super(null, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        btnBack = root.findViewById(R.id.btnBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }
}
