/*
 * Concrete binding for a layout rooted in a FrameLayout, where two layouts pulled in by include
 * tags become nested bindings. mapBindings fills 48 slots: slots 0 to 2 are containers found by
 * their binding tags, 3 and 4 hold the nested bindings, and 5 to 47 come from the id table. A
 * change reported through onFieldChange for either nested binding sets its own dirty bit here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * children, keeping all three bindings in step.
 */
package com.torrilio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 48 to match the bindings array. Each setIncludes call gives the slot of the parent
        // view, the include's tag, the slot that receives the nested binding, and its layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Example: include_main_bottom_yz sits inside slot 1 (contentLayout), and its binding
        // lands in slot 4, which is passed to the parent as includeMainBottom.
        sIncludes.setIncludes(1, 
            new String[] {"include_main_bottom_yz"},
            new int[] {4},
            new int[] {R.layout.include_main_bottom_yz});
        // main_list_item_yz sits inside slot 2, and its binding takes slot 3. These slot numbers
        // and the casts below must agree, or an entry would be cast to the wrong type.
        sIncludes.setIncludes(2, 
            new String[] {"main_list_item_yz"},
            new int[] {3},
            new int[] {R.layout.main_list_item_yz});
        // Ids take slots 5 to 47, since slots 0 to 4 are already used by the tagged containers and
        // the two nested bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_weather_image, 5);
        sViewsWithIds.put(R.id.main_item_city, 6);
        sViewsWithIds.put(R.id.add_city, 7);
        sViewsWithIds.put(R.id.main_item_reporttime, 8);
        sViewsWithIds.put(R.id.btn_airpot_item, 9);
        sViewsWithIds.put(R.id.btn_sos_item, 10);
        sViewsWithIds.put(R.id.ll_day_weather, 11);
        sViewsWithIds.put(R.id.main_item_temperature, 12);
        sViewsWithIds.put(R.id.main_item_weather, 13);
        sViewsWithIds.put(R.id.main_item_daytemp, 14);
        sViewsWithIds.put(R.id.main_item_windpower, 15);
        sViewsWithIds.put(R.id.main_item_windpower_two, 16);
        sViewsWithIds.put(R.id.main_item_humidity, 17);
        sViewsWithIds.put(R.id.adContainer, 18);
        sViewsWithIds.put(R.id.rv_hourly, 19);
        sViewsWithIds.put(R.id.main_center_day1, 20);
        sViewsWithIds.put(R.id.main_today_txt1, 21);
        sViewsWithIds.put(R.id.main_today_month1, 22);
        sViewsWithIds.put(R.id.main_today_icon1, 23);
        sViewsWithIds.put(R.id.main_today_txt2, 24);
        sViewsWithIds.put(R.id.main_today_month2, 25);
        sViewsWithIds.put(R.id.main_today_icon2, 26);
        sViewsWithIds.put(R.id.main_today_txt3, 27);
        sViewsWithIds.put(R.id.main_today_month3, 28);
        sViewsWithIds.put(R.id.main_today_icon3, 29);
        sViewsWithIds.put(R.id.main_today_txt4, 30);
        sViewsWithIds.put(R.id.main_today_month4, 31);
        sViewsWithIds.put(R.id.main_today_icon4, 32);
        sViewsWithIds.put(R.id.main_today_txt5, 33);
        sViewsWithIds.put(R.id.main_today_month5, 34);
        sViewsWithIds.put(R.id.main_today_icon5, 35);
        sViewsWithIds.put(R.id.main_today_txt6, 36);
        sViewsWithIds.put(R.id.main_today_month6, 37);
        sViewsWithIds.put(R.id.main_today_icon6, 38);
        sViewsWithIds.put(R.id.main_today_txt7, 39);
        sViewsWithIds.put(R.id.main_today_month7, 40);
        sViewsWithIds.put(R.id.main_today_icon7, 41);
        sViewsWithIds.put(R.id.line_chart, 42);
        sViewsWithIds.put(R.id.line_chart_1, 43);
        sViewsWithIds.put(R.id.btn_airpot_more, 44);
        sViewsWithIds.put(R.id.rpb_aqi_1, 45);
        sViewsWithIds.put(R.id.rpb_aqi_2, 46);
        sViewsWithIds.put(R.id.rpb_aqi_3, 47);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Slot 1, the container holding the include_main_bottom_yz include.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the include table so that mapBindings can build the nested bindings for the
        // included views in slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    public FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching ids 0 and 1, which onFieldChange maps to
        // includeMainBottom and mainListItem. Custom views such as LineChart, LineChartBlue and
        // RoundProgressBar are cast from their slots, so each of those ids must name that class in
        // the layout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torrilio.wallpaper.weather.LineChart) bindings[42]
            , (com.torrilio.wallpaper.weather.LineChartBlue) bindings[43]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torrilio.wallpaper.databinding.IncludeMainBottomYzBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.torrilio.wallpaper.databinding.MainListItemYzBinding) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[5]
            , (com.torrilio.wallpaper.weather.RoundProgressBar) bindings[45]
            , (com.torrilio.wallpaper.weather.RoundProgressBar) bindings[46]
            , (com.torrilio.wallpaper.weather.RoundProgressBar) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Clears the binding tag that mapBindings used to locate this container.
        this.mainListLayout.setTag(null);
        // Marks each nested binding as contained in this one, so a rebind requested by a child is
        // passed up to this parent instead of being scheduled on its own.
        setContainedBinding(this.includeMainBottom);
        setContainedBinding(this.mainListItem);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. The children are invalidated explicitly as well,
                // since they are rebound only when executeBindings reaches them.
                mDirtyFlags = 0x4L;
        }
        mainListItem.invalidateAll();
        includeMainBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first and then each child, so pending work in either child
        // keeps the whole tree pending even when mDirtyFlags is 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainListItem.hasPendingBindings()) {
            return true;
        }
        if (includeMainBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Ignores every id and value and returns true; nothing reaches the nested bindings
            // through this method.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom include and 1 is the list include; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMainBottom((com.torrilio.wallpaper.databinding.IncludeMainBottomYzBinding) object, fieldId);
            case 1 :
                return onChangeMainListItem((com.torrilio.wallpaper.databinding.MainListItemYzBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeMainBottom(com.torrilio.wallpaper.databinding.IncludeMainBottomYzBinding IncludeMainBottom, int fieldId) {
        // Only fieldId 0 counts as a change. For example, with mDirtyFlags at 0 it becomes 0x1,
        // and hasPendingBindings then returns true. Other field ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMainListItem(com.torrilio.wallpaper.databinding.MainListItemYzBinding MainListItem, int fieldId) {
        // Same rule as for the bottom include, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so lifecycle-aware work in them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mainListItem.setLifecycleOwner(lifecycleOwner);
        includeMainBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all three bits before delegating. executeBindingsOn then makes each child run
            // its own pass, mainListItem first and includeMainBottom second.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainListItem);
        executeBindingsOn(includeMainBottom);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMainBottom
        flag 1 (0x2L): mainListItem
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
