/*
 * Keeps activity_splash's seventeen views: the ad container, progressBar, five colour-named
 * SplashProgressBars, five channel layouts and their five dot texts, each looked up once by id
 * into a final field.
 */
package com.torrilio.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.view.SplashProgressBar;

/**
 * Binding for layout activity_splash, the views HotSplashActivity and SplashActivity use: the ad
 * container, the hot-start bar, and one logo block (name, bar, dots) per channel.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final SplashProgressBar progressBar;
    public final SplashProgressBar progressRed;
    public final SplashProgressBar progressGreen;
    public final SplashProgressBar progressBlue;
    public final SplashProgressBar progressOrange;
    public final SplashProgressBar progressCoral;
    /**
     * The channel layouts, their dots and the colour bars are separate fields, and nothing in this
     * class pairs a channel with a colour.
     */
    public final LinearLayout layoutChannel1;
    public final LinearLayout layoutChannel2;
    public final LinearLayout layoutChannel3;
    public final LinearLayout layoutChannel4;
    public final LinearLayout layoutChannel5;
    public final TextView tvDotsChannel1;
    public final TextView tvDotsChannel2;
    public final TextView tvDotsChannel3;
    public final TextView tvDotsChannel4;
    public final TextView tvDotsChannel5;

    public ActivitySplashBinding(View root) {
        // ViewDataBinding gets no component and a zero field count, so nothing is observed;
        // DataBinderMapperImpl reaches this class from activity_splash (Activity plus Splash plus
        // Binding) and calls this one-View constructor by reflection.
        super(null, root, 0);
        // findViewById returns null for an id the layout lacks, so the field for any view the
        // inflated layout does not have stays null.
        adContainer = root.findViewById(R.id.adContainer);
        progressBar = root.findViewById(R.id.progressBar);
        progressRed = root.findViewById(R.id.progressRed);
        progressGreen = root.findViewById(R.id.progressGreen);
        progressBlue = root.findViewById(R.id.progressBlue);
        progressOrange = root.findViewById(R.id.progressOrange);
        progressCoral = root.findViewById(R.id.progressCoral);
        layoutChannel1 = root.findViewById(R.id.layoutChannel1);
        layoutChannel2 = root.findViewById(R.id.layoutChannel2);
        layoutChannel3 = root.findViewById(R.id.layoutChannel3);
        layoutChannel4 = root.findViewById(R.id.layoutChannel4);
        layoutChannel5 = root.findViewById(R.id.layoutChannel5);
        tvDotsChannel1 = root.findViewById(R.id.tvDotsChannel1);
        tvDotsChannel2 = root.findViewById(R.id.tvDotsChannel2);
        tvDotsChannel3 = root.findViewById(R.id.tvDotsChannel3);
        tvDotsChannel4 = root.findViewById(R.id.tvDotsChannel4);
        tvDotsChannel5 = root.findViewById(R.id.tvDotsChannel5);
    }
}
