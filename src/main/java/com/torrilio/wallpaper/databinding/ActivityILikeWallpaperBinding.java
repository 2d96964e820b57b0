/*
 * Holds layout activity_i_like_wallpaper's root, the title bar with its back button and title, the
 * wallpaper RecyclerView and an empty-state text, each found once by id in the constructor.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;

/**
 * Binding of layout activity_i_like_wallpaper: the views its screen reads, found by id.
 */
public class ActivityILikeWallpaperBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RelativeLayout titleBar;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView rvWallpapers;
    public final TextView emptyView;

    public ActivityILikeWallpaperBinding(View root) {
        // DataBinderMapperImpl maps activity_i_like_wallpaper to Activity, I, Like and Wallpaper
        // plus Binding, which is this class, and calls this constructor by reflection; a view
        // missing from the layout leaves its field null.
        super(null, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        titleBar = root.findViewById(R.id.titleBar);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvWallpapers = root.findViewById(R.id.rvWallpapers);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
