/*
 * Looks up three views of the uninstall-retain screen once, from a root that is already inflated:
 * a frame, a text and a linear content container.
 */
package com.torrilio.wallpaperjava.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaperjava.R;

/**
 * Binding of layout activity_uninstall_retain: the views its screen reads, found by id.
 */
public class ActivityUninstallRetainBinding extends ViewDataBinding {
    public final FrameLayout flYfq;
    public final TextView tvXz;
    public final LinearLayout llContent;

    /**
     * Any id that is missing from the layout leaves its field null.
     */
    public ActivityUninstallRetainBinding(View root) {
        super(null, root, 0);
        flYfq = root.findViewById(R.id.fl_yfq);
        tvXz = root.findViewById(R.id.tv_xz);
        llContent = root.findViewById(R.id.ll_content);
    }
}
