/*
 * Concrete binding for activity_time_line_yz that only locates views: it declares no variables and
 * observes no fields, so a binding pass has nothing to compute. The static id table maps each view
 * id to a slot in the array filled by mapBindings. The second constructor reads those slots and
 * hands the views, cast to their types, to the abstract parent in its parameter order. The
 * dirty-flag methods follow the ViewDataBinding protocol: construction calls invalidateAll, which
 * sets a flag and requests a rebind, and executeBindings just clears it.
 */
package com.torrilio.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

public class ActivityTimeLineYzBindingImpl extends ActivityTimeLineYzBinding {

    /**
     * Null, meaning there are no include tags to turn into nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices. The slots run from 1 to 60 without gaps,
        // which matches the 61-slot array requested in the first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_a, 1);
        sViewsWithIds.put(R.id.main_item_city, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.line_today_level, 5);
        sViewsWithIds.put(R.id.line_today_content, 6);
        sViewsWithIds.put(R.id.line_today_time, 7);
        sViewsWithIds.put(R.id.line_today_icon, 8);
        sViewsWithIds.put(R.id.line_center1, 9);
        sViewsWithIds.put(R.id.line_center2, 10);
        sViewsWithIds.put(R.id.line_center3, 11);
        sViewsWithIds.put(R.id.line_center4, 12);
        sViewsWithIds.put(R.id.adContainer, 13);
        sViewsWithIds.put(R.id.line_item_txt2, 14);
        sViewsWithIds.put(R.id.main_today_txt1, 15);
        sViewsWithIds.put(R.id.main_today_img1, 16);
        sViewsWithIds.put(R.id.main_today_value1, 17);
        sViewsWithIds.put(R.id.main_today_txt2, 18);
        sViewsWithIds.put(R.id.main_today_img2, 19);
        sViewsWithIds.put(R.id.main_today_value2, 20);
        sViewsWithIds.put(R.id.main_today_txt3, 21);
        sViewsWithIds.put(R.id.main_today_img3, 22);
        sViewsWithIds.put(R.id.main_today_value3, 23);
        sViewsWithIds.put(R.id.main_today_txt4, 24);
        sViewsWithIds.put(R.id.main_today_img4, 25);
        sViewsWithIds.put(R.id.main_today_value4, 26);
        sViewsWithIds.put(R.id.main_today_txt5, 27);
        sViewsWithIds.put(R.id.main_today_img5, 28);
        sViewsWithIds.put(R.id.main_today_value5, 29);
        sViewsWithIds.put(R.id.main_today_txt6, 30);
        sViewsWithIds.put(R.id.main_today_img6, 31);
        sViewsWithIds.put(R.id.main_today_value6, 32);
        sViewsWithIds.put(R.id.main_today_txt7, 33);
        sViewsWithIds.put(R.id.main_today_img7, 34);
        sViewsWithIds.put(R.id.main_today_value7, 35);
        sViewsWithIds.put(R.id.line_chart, 36);
        sViewsWithIds.put(R.id.main_center1_level, 37);
        sViewsWithIds.put(R.id.main_center2_level, 38);
        sViewsWithIds.put(R.id.main_center3_level, 39);
        sViewsWithIds.put(R.id.main_center4_level, 40);
        sViewsWithIds.put(R.id.main_center5_level, 41);
        sViewsWithIds.put(R.id.main_center6_level, 42);
        sViewsWithIds.put(R.id.main_center7_level, 43);
        sViewsWithIds.put(R.id.line_item_txt3, 44);
        sViewsWithIds.put(R.id.main_bottom_item1, 45);
        sViewsWithIds.put(R.id.bottom_item1, 46);
        sViewsWithIds.put(R.id.main_bottom_item2, 47);
        sViewsWithIds.put(R.id.bottom_item2, 48);
        sViewsWithIds.put(R.id.main_bottom_item3, 49);
        sViewsWithIds.put(R.id.bottom_item3, 50);
        sViewsWithIds.put(R.id.main_bottom_item4, 51);
        sViewsWithIds.put(R.id.bottom_item4, 52);
        sViewsWithIds.put(R.id.main_bottom_item5, 53);
        sViewsWithIds.put(R.id.bottom_item5, 54);
        sViewsWithIds.put(R.id.main_bottom_item6, 55);
        sViewsWithIds.put(R.id.bottom_item6, 56);
        sViewsWithIds.put(R.id.main_bottom_item7, 57);
        sViewsWithIds.put(R.id.bottom_item7, 58);
        sViewsWithIds.put(R.id.main_bottom_item8, 59);
        sViewsWithIds.put(R.id.bottom_item8, 60);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root and stores each view it finds, through this id table
     * or a binding tag, into 61 slots. Slot 0 is not in the table and holds the root LinearLayout.
     */
    public ActivityTimeLineYzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public ActivityTimeLineYzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed, then the slots in the parent's
        // parameter order. For example, slot 13, which the table gives to adContainer, becomes the
        // first view argument. A slot holding a view of another class makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.torrilio.wallpaper.weather.LineChart) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so looking the binding up from that view, for example with
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Sets the invalidate-all flag, so a binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x1 is the only flag, and hasPendingBindings
                // reports true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. Further requests made while one is
        // already pending add no second pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used by the writers. Because mDirtyFlags starts with all bits
        // set, this returns true straight after construction.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Keeps no variables: any id and value are ignored, and every call returns true.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were declared in the constructor, so this always reports that nothing
        // changed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. No view property is set here, so whatever these
        // views display has to be set through the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
