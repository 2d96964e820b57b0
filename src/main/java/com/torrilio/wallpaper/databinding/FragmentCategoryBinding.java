package com.torrilio.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;

/**
 * Binding of layout fragment_category: the views its screen reads, found by id.
 */
public class FragmentCategoryBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentCategoryBinding(View root) {
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
