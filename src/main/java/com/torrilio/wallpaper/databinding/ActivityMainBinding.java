/*
 * Keeps activity_main's root, the NoScrollViewPager, rgMain and four other RadioGroups, the home
 * RadioButton and the customer-service text, each found once by id.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.view.NoScrollViewPager;

/**
 * Binding of layout activity_main: the views its screen reads, found by id.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout layoutRoot;
    public final NoScrollViewPager viewPager;
    public final RadioGroup rgMain;
    public final RadioGroup rgQmxx;
    public final RadioGroup rgQmjx;
    public final RadioGroup rgColorful;
    public final RadioGroup rgTaotao;
    public final RadioButton rbHome;
    public final TextView tvCustomerService;

    public ActivityMainBinding(View root) {
        // DataBinderMapperImpl reaches this class from layout activity_main, with activity and
        // main capitalised and Binding appended, and invokes this constructor with the root view;
        // any id absent from the inflated layout leaves its field null.
        super(null, root, 0);
        layoutRoot = root.findViewById(R.id.layoutRoot);
        viewPager = root.findViewById(R.id.viewPager);
        rgMain = root.findViewById(R.id.rgMain);
        rgQmxx = root.findViewById(R.id.rgQmxx);
        rgQmjx = root.findViewById(R.id.rgQmjx);
        rgColorful = root.findViewById(R.id.rgColorful);
        rgTaotao = root.findViewById(R.id.rgTaotao);
        rbHome = root.findViewById(R.id.rbHome);
        tvCustomerService = root.findViewById(R.id.tvCustomerService);
    }
}
