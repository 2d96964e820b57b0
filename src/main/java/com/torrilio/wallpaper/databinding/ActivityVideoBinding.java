package com.torrilio.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrilio.wallpaper.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for layout activity_video: the player both VideoActivity versions use.
 */
public class ActivityVideoBinding extends ViewDataBinding {
    public final VideoView videoView;

    public ActivityVideoBinding(View root) {
        super(null, root, 0);
        videoView = root.findViewById(R.id.videoView);
    }
}
