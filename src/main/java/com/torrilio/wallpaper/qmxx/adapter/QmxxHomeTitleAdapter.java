/*
 * Shows each category of the qmxx home pages as one title row, reading the item's checked flag on
 * every bind so the chosen title is bold.
 */
package com.torrilio.wallpaper.qmxx.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.bean.CategoryBean;

/**
 * Category titles of the qmxx home pages: the name, bold when checked.
 */
public class QmxxHomeTitleAdapter extends BaseQuickAdapter<CategoryBean.CateItem, BaseViewHolder> {

    public QmxxHomeTitleAdapter() {
        super(R.layout.item_qmxx_home_title);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CategoryBean.CateItem item) {
        TextView name = holder.getView(R.id.tvName);
        name.setText(item.getName());
        // The typeface is set in both cases because rows are recycled: a reused row that was bold
        // must be set back to the normal face.
        name.setTypeface(item.isChecked() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
