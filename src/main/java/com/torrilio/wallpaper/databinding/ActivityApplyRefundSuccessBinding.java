package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_apply_refund_success, the views ApplyRefundSuccessActivity uses:
 * a back, b page, c title bar, d icon, e title, h headline, g notice, f button.
 */
public class ActivityApplyRefundSuccessBinding extends ViewDataBinding {
    public final ImageView a;
    public final LinearLayout b;
    public final RelativeLayout c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;

    public ActivityApplyRefundSuccessBinding(View root) {
        super(null, root, 0);
        a = root.findViewById(R.id.a);
        b = root.findViewById(R.id.b);
        c = root.findViewById(R.id.c);
        d = root.findViewById(R.id.d);
        e = root.findViewById(R.id.e);
        f = root.findViewById(R.id.f);
        g = root.findViewById(R.id.g);
        h = root.findViewById(R.id.h);
    }
}
