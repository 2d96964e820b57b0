/*
 * Keeps the back button, the display-settings, feedback, user-agreement and privacy rows, and a
 * FrameLayout container of activity_setting, each looked up once by id into a final field.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_setting: the views both SettingActivity versions use.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llDisplaySettings;
    public final LinearLayout llFeedback;
    public final LinearLayout llUserAgreement;
    public final LinearLayout llPrivacyPolicy;
    public final FrameLayout flContainer;

    public ActivitySettingBinding(View root) {
        // DataBinderMapperImpl maps activity_setting to this class and calls this constructor by
        // reflection with the root view, so the class name and its one-View signature must stay as
        // they are.
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        llDisplaySettings = root.findViewById(R.id.llDisplaySettings);
        llFeedback = root.findViewById(R.id.llFeedback);
        llUserAgreement = root.findViewById(R.id.llUserAgreement);
        llPrivacyPolicy = root.findViewById(R.id.llPrivacyPolicy);
        flContainer = root.findViewById(R.id.flContainer);
    }
}
