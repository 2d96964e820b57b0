/*
 * Keeps the back button, title, ViewPager and SlidingTabLayout of layout activity_image_list, each
 * looked up once by id and held in a final field.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrilio.wallpaper.R;

import tablayout.SlidingTabLayout;

/**
 * Binding of layout activity_image_list: the views its screen reads, found by id.
 */
public class ActivityImageListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ViewPager viewPager;
    public final SlidingTabLayout tabLayout;

    public ActivityImageListBinding(View root) {
        // Passes no component and a zero field count to ViewDataBinding, so nothing is observed
        // and only the view references are kept.
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
    }
}
