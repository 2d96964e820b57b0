package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_apply_refund, the views ApplyRefundActivity uses: a back, b name,
 * c phone, d remark, e remark area, h reason row, i amount, k contact service, l order number,
 * m reason, n submit.
 */
public class ActivityApplyRefundBinding extends ViewDataBinding {
    public final ImageView a;
    public final EditText b;
    public final EditText c;
    public final EditText d;
    public final LinearLayout e;
    public final LinearLayout h;
    public final TextView i;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;

    public ActivityApplyRefundBinding(View root) {
        super(null, root, 0);
        a = root.findViewById(R.id.a);
        b = root.findViewById(R.id.b);
        c = root.findViewById(R.id.c);
        d = root.findViewById(R.id.d);
        e = root.findViewById(R.id.e);
        h = root.findViewById(R.id.h);
        i = root.findViewById(R.id.i);
        k = root.findViewById(R.id.k);
        l = root.findViewById(R.id.l);
        m = root.findViewById(R.id.m);
        n = root.findViewById(R.id.n);
    }
}
