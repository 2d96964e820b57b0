/*
 * Holds the feedback screen's views: the ad container, the back button, the input area with its
 * content field and counter, the contact field and the submit button, each looked up once when the
 * binding is built.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_feed_back: the views FeedbackActivity uses.
 */
public class ActivityFeedBackBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView btnBack;
    public final LinearLayout llInputArea;
    public final EditText etContent;
    public final TextView tvCount;
    public final EditText etContact;
    public final TextView btnSubmit;

    /**
     * DataBinderMapperImpl turns layout activity_feed_back into ActivityFeedBackBinding by
     * capitalising each underscore part and calls this one-View constructor by reflection, so the
     * class name and signature must stay as they are.
     */
    public ActivityFeedBackBinding(View root) {
        super(null, root, 0);
        adContainer = root.findViewById(R.id.adContainer);
        btnBack = root.findViewById(R.id.btnBack);
        llInputArea = root.findViewById(R.id.llInputArea);
        etContent = root.findViewById(R.id.etContent);
        tvCount = root.findViewById(R.id.tvCount);
        etContact = root.findViewById(R.id.etContact);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }
}
