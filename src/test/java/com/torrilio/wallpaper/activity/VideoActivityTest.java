/*
 * Runs both VideoActivity classes with a url extra and checks the shadow MediaPlayer. Each screen
 * must load that url, loop and be muted. It must play only while resumed and be idle after
 * destroy.
 */
package com.torrilio.wallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.torrilio.wallpaper.databinding.ActivityVideoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void bothScreensPlayTheUrlExtraLoopingAndMutedWhileShown() {
        // The url is never fetched. Registering media info for it lets ShadowMediaPlayer prepare
        // it with a 5000 ms length and no prepare delay.
        String url = "http://127.0.0.1:9/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                VideoActivity.class, com.torrilio.wallpaperjava.activity.VideoActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
            ActivityController<? extends Activity> screenController = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = screenController.get();
            // Both screens are read through a private field named binding, so each must keep that
            // name and use ActivityVideoBinding.
            VideoView video = ((ActivityVideoBinding) ReflectionHelpers.getField(activity, "binding")).videoView;
            // The VideoView keeps its player wrapper in mMediaPlayer, and the wrapper keeps the
            // platform MediaPlayer under the same name. Both fields are reached by reflection, so
            // renaming either breaks the test.
            MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(video, "mMediaPlayer"), "mMediaPlayer");
            assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
            assertTrue(player.isLooping());
            assertTrue(video.isMute());
            // Muting must set the platform player's volume to 0, not just a flag on the view.
            assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

            // Playback starts once the queued prepare work has run on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player.isPlaying());
            screenController.pause();
            assertFalse(player.isPlaying());
            screenController.resume();
            assertTrue(player.isPlaying());
            screenController.pause().stop().destroy();
            // Tearing the screen down must return the view to STATE_IDLE.
            assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
        }
    }
}
