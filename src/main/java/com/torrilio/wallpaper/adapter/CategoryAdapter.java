/*
 * Fills item_category rows from CategoryBean.CateItem entries: tvName gets the item's name and a
 * background colour picked from a fixed palette by the row's layout position.
 */
package com.torrilio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.CategoryBean;

/**
 * The category grid: each category's name on a coloured block.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryBean.CateItem, BaseViewHolder> {
    private static final int[] COLORS = {0xFF335DFD, 0xFFF92855, 0xFF00B060, 0xFFFF9140, 0xFF4D66F5, 0xFF26ACFE};

    public CategoryAdapter() {
        super(R.layout.item_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CategoryBean.CateItem item) {
        holder.setText(R.id.tvName, item.getName());
        // The colour follows the row, not the item: position 7 gives 7 % 6 = 1, the second colour,
        // so a category that moves to another row changes colour.
        holder.setBackgroundColor(R.id.tvName, COLORS[holder.getLayoutPosition() % COLORS.length]);
    }
}
