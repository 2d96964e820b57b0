package com.torrilio.wallpaperjava.activity;

import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import ad.AdManager;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaperjava.R;
import com.torrilio.wallpaper.adapter.HomePagerAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityImageListBinding;
import com.torrilio.wallpaper.qmxx.fragment.QmxxChildFragment;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import tablayout.OnTabSelectListener;

/**
 * Shows one category's wallpapers in two tabs, each a WallpaperListFragment built with the same
 * category id from the intent.
 */
public class ImageListActivity extends BaseActivity<BasePresenter, ActivityImageListBinding> {

    public List<String> titles;
    public List<Fragment> fragments;
    public HomePagerAdapter pagerAdapter;
    public String categoryId;
    public boolean resumed;
    public CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_212121)
                .fitsSystemWindows(true)
                .init();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // If the "cId" extra is absent this is null, and both fragments receive null.
        categoryId = getIntent().getStringExtra("cId");

        titles = new ArrayList<>();
        titles.add("静态");
        titles.add("动态");
        fragments = new ArrayList<>();
        // Types 1 and 2 follow the order of titles, so the tab labels and fragments must be added
        // in the same order.
        fragments.add(QmxxChildFragment.newInstance(1, categoryId));
        fragments.add(QmxxChildFragment.newInstance(2, categoryId));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive when the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(2);

        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing does not stop the timer; this flag only makes its ticks skip the ad call.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // Counts down 30 s, ticking about every 3 s. Each tick while resumed calls AdManager.show,
        // and onFinish restarts the countdown, so it repeats until onDestroy cancels it.
        timer = new CountDownTimer(30 * 1000, 3 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (resumed) {
                    AdManager.getInstance().show(ImageListActivity.this);
                }
            }

            @Override
            public void onFinish() {
                timer.start();
            }
        };
        timer.start();
    }

}
