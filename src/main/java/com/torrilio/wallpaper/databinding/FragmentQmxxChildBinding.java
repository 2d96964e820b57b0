/*
 * Looks up the child page's frame and list once, from a root that is already inflated; callers
 * then read the final fields instead of searching the view tree again.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;

/**
 * Binding of layout fragment_qmxx_child: the views its screen reads, found by id.
 */
public class FragmentQmxxChildBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * A field is left null when the root holds no view with that id.
     */
    public FragmentQmxxChildBinding(View root) {
        super(null, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
