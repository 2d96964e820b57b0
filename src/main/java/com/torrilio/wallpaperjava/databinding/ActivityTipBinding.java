/*
 * Finds the back arrow, then wraps each of the seven included tile roots in its own
 * ItemVipTileBinding. Every tile's frame and its two badges are then reached through the same
 * three fields.
 */
package com.torrilio.wallpaperjava.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaperjava.R;

/**
 * Binding of layout activity_tip: the back arrow and the seven included plan tiles.
 */
public class ActivityTipBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ItemVipTileBinding vipOne;
    public final ItemVipTileBinding vipTwo;
    public final ItemVipTileBinding vipThree;
    public final ItemVipTileBinding vipFour;
    public final ItemVipTileBinding vipFive;
    public final ItemVipTileBinding vipSix;
    public final ItemVipTileBinding vipSeven;

    public ActivityTipBinding(View root) {
        super(null, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        // Each include id names the root view of a tile, and ItemVipTileBinding casts that root to
        // FrameLayout. The tile's constructor therefore needs that id to be present in
        // activity_tip and to sit on a FrameLayout.
        vipOne = new ItemVipTileBinding(root.findViewById(R.id.fl_one_vip));
        vipTwo = new ItemVipTileBinding(root.findViewById(R.id.fl_two_vip));
        vipThree = new ItemVipTileBinding(root.findViewById(R.id.fl_three_vip));
        vipFour = new ItemVipTileBinding(root.findViewById(R.id.fl_four_vip));
        vipFive = new ItemVipTileBinding(root.findViewById(R.id.fl_five_vip));
        vipSix = new ItemVipTileBinding(root.findViewById(R.id.fl_six_vip));
        vipSeven = new ItemVipTileBinding(root.findViewById(R.id.fl_seven_vip));
    }
}
