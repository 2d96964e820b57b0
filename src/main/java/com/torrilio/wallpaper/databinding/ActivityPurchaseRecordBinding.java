/*
 * Keeps the back button, the records RecyclerView and the empty-state text of
 * activity_purchase_record, each found once by id in the constructor.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_purchase_record: the views PurchaseRecordActivity uses.
 */
public class ActivityPurchaseRecordBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final RecyclerView rvRecords;
    public final TextView emptyView;

    public ActivityPurchaseRecordBinding(View root) {
        // With a zero field count nothing is observed and only view references are held; a missing
        // id leaves its field null.
        super(null, root, 0);
        btnBack = root.findViewById(R.id.btnBack);
        rvRecords = root.findViewById(R.id.rvRecords);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
