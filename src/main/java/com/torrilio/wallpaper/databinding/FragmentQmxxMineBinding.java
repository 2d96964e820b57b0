/*
 * Finds the mine page's views once, from a root that is already inflated: four text rows and the
 * text that shows the user id.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding of layout fragment_qmxx_mine: the views its screen reads, found by id.
 */
public class FragmentQmxxMineBinding extends ViewDataBinding {
    public final TextView settingView;
    public final TextView likeView;
    public final TextView aboutView;
    public final TextView feedbackView;
    public final TextView userIdText;

    /**
     * Every lookup searches the given root. A view missing from it leaves its field null, so a
     * caller that sets listeners needs a layout holding every id.
     */
    public FragmentQmxxMineBinding(View root) {
        super(null, root, 0);
        settingView = root.findViewById(R.id.settingView);
        likeView = root.findViewById(R.id.likeView);
        aboutView = root.findViewById(R.id.aboutView);
        feedbackView = root.findViewById(R.id.feedbackView);
        userIdText = root.findViewById(R.id.userIdText);
    }
}
