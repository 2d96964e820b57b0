package com.torrilio.wallpaper.qmxx.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.WallpaperItem;

/**
 * Liked wallpapers: item type 0 is a wallpaper cell, type 1 an ad slot (an empty frame, as no ad
 * is ever loaded); pages load more at the end.
 */
public class QmxxLikeAdapter extends BaseMultiItemQuickAdapter<WallpaperItem, BaseViewHolder> implements LoadMoreModule {

    public QmxxLikeAdapter() {
        super();
        addItemType(0, R.layout.item_qmxx_bz);
        addItemType(1, R.layout.item_qmxx_like_ad);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WallpaperItem item) {
        if (item.getItemType() == 0) {
            QmxxBzAdapter.bindCell(holder, item);
        }
    }
}
