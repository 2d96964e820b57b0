/*
 * Holds the bind-phone screen's back button, bind button and two phone fields, each found once by
 * id in the constructor.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;

/**
 * Binding for layout activity_bind_phone: the views BindPhoneActivity uses.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView btnBind;
    public final EditText etPhone;
    public final EditText etRePhone;

    public ActivityBindPhoneBinding(View root) {
        // Passing no component and a field count of zero means nothing is observed and the binding
        // only keeps view references; findViewById returns null for any id the layout lacks.
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivBack);
        btnBind = root.findViewById(R.id.btnBind);
        etPhone = root.findViewById(R.id.etPhone);
        etRePhone = root.findViewById(R.id.etRePhone);
    }
}
