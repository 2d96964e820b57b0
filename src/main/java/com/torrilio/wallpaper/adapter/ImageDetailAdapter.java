package com.torrilio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;

/**
 * One full-width page per url: the page's number and the url as text on a coloured block. The url
 * is only shown, never loaded.
 */
public class ImageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final int[] COLORS = {0xFF335DFD, 0xFF00B060, 0xFFF92855, 0xFFFF9140, 0xFF26ACFE};

    public ImageDetailAdapter() {
        super(R.layout.item_detail_page);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tvPage, (position + 1) + "\n" + url);
        holder.setBackgroundColor(R.id.tvPage, COLORS[position % COLORS.length]);
    }
}
