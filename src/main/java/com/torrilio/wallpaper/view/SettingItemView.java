/*
 * Builds a row in code, without inflating a layout: a title that fills the width and a grey ">"
 * arrow at the right end. Only android:text is read from the XML.
 */
package com.torrilio.wallpaper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: a title on the left (the layout's android:text) and an arrow on the right.
 */
public class SettingItemView extends LinearLayout {
    private final TextView title;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Only the one attribute is requested, so index 0 is android:text. The TypedArray is
        // recycled only after it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        // Width 0 with weight 1 lets the title take all the space the arrow leaves, which pushes
        // the arrow to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only the title changes colour; the arrow keeps its grey.
     */
    public void setLeftTitleColor(int color) {
        title.setTextColor(color);
    }
}
