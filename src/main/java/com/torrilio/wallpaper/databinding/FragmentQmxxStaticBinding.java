/*
 * Looks up the same pager and tab strip pair as the home binding, but from a fragment_qmxx_static
 * root. Each is found once, when the binding is built.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrilio.wallpaper.R;

import tablayout.SlidingTabLayout;

/**
 * Binding of layout fragment_qmxx_static: the views its screen reads, found by id.
 */
public class FragmentQmxxStaticBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final SlidingTabLayout tabLayout;

    /**
     * An id that is missing from the layout leaves its field null.
     */
    public FragmentQmxxStaticBinding(View root) {
        super(null, root, 0);
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
    }
}
