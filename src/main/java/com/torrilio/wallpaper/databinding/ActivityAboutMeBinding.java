package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.view.SettingItemView;

/**
 * Binding for layout activity_about_me, the views AboutMeActivity uses: a ad container, b back,
 * j version, k user-agreement row, g privacy row.
 */
public class ActivityAboutMeBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final ImageView b;
    public final SettingItemView g;
    public final TextView j;
    public final SettingItemView k;

    public ActivityAboutMeBinding(View root) {
        super(null, root, 0);
        a = root.findViewById(R.id.a);
        b = root.findViewById(R.id.b);
        g = root.findViewById(R.id.g);
        j = root.findViewById(R.id.j);
        k = root.findViewById(R.id.k);
    }
}
