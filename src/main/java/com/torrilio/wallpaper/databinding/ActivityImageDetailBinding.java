/*
 * Keeps the back button and the page RecyclerView of layout activity_image_detail, each found once
 * by id; a missing id leaves its field null.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_image_detail: the views ImageDetailActivity uses.
 */
public class ActivityImageDetailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    public ActivityImageDetailBinding(View root) {
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
