package com.torrilio.wallpaper.qmxx.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.WallpaperItem;

/**
 * Wallpaper grid of the qmxx pages: each cell is the wallpaper's name on a coloured block; pages
 * load more at the end.
 */
public class QmxxBzAdapter extends BaseQuickAdapter<WallpaperItem, BaseViewHolder> implements LoadMoreModule {
    /** Block colours, taken in turn by position. */
    static final int[] COLORS = {0xFF4D66F5, 0xFF00B060, 0xFFFF9140, 0xFFF92855, 0xFF335DFD, 0xFF26ACFE};

    public QmxxBzAdapter() {
        super(R.layout.item_qmxx_bz);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WallpaperItem item) {
        bindCell(holder, item);
    }

    /** Fills a wallpaper cell (item_qmxx_bz); also used by QmxxLikeAdapter. */
    static void bindCell(BaseViewHolder holder, WallpaperItem item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setBackgroundColor(R.id.tvName, COLORS[holder.getLayoutPosition() % COLORS.length]);
    }
}
