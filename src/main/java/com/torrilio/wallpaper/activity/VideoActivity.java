/*
 * Plays the video whose address arrives in the "url" extra, looping and muted, and ties the player
 * to the activity lifecycle: it resumes in onResume, pauses in onPause and is released in
 * onDestroy.
 */
package com.torrilio.wallpaper.activity;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityVideoBinding;

import mvp.BasePresenter;

public class VideoActivity extends BaseActivity<BasePresenter, ActivityVideoBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.videoView.setLooping(true);
        binding.videoView.setUrl(getIntent().getStringExtra("url"));
        binding.videoView.start();
        // Muting comes after start, so the player is already running when the sound is turned off.
        binding.videoView.setMute(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    public void initData() {
    }
}
