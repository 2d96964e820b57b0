/*
 * Builds plain TextView tabs with fixed padding and grey or near-black text, drawing no indicator
 * or underline and ignoring the tl_ attributes that FlycoTabLayout reads from XML.
 */
package tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout, which the registry does not serve: one title per
 * pager page from getPageTitle; a tap selects that page and tells the listener, the current page's
 * title is drawn bold and dark.
 */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> selectTab(position));
            addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(pager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void selectTab(int position) {
        if (viewPager.getCurrentItem() == position) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        viewPager.setCurrentItem(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void updateTabs(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == current ? Color.parseColor("#111111") : Color.parseColor("#888888"));
            tab.getPaint().setFakeBoldText(i == current);
        }
    }
}
