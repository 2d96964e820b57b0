package com.torrilio.wallpaperjava.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaperjava.R;

/**
 * Binding of layout item_vip_tile, one VIP plan tile of activity_tip: the tile itself (the include
 * root, which takes the include's id) and its two badges.
 */
public class ItemVipTileBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView badge;
    public final TextView extraBadge;

    public ItemVipTileBinding(View root) {
        super(null, root, 0);
        container = (FrameLayout) root;
        badge = root.findViewById(R.id.badge);
        extraBadge = root.findViewById(R.id.extraBadge);
    }
}
