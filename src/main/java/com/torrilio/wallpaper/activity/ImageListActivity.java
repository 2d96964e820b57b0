/*
 * Shows a titled screen with two tabs over a ViewPager, each tab a QmxxChildFragment built with
 * type 1 or 2 and the same category id. The title and id come from the "title" and "cId" extras of
 * the launching Intent. A missing extra leaves the title empty and passes a null id to both
 * fragments. Ads are initialised in initData.
 */
package com.torrilio.wallpaper.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.HomePagerAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityImageListBinding;
import com.torrilio.wallpaper.qmxx.fragment.QmxxChildFragment;

import java.util.ArrayList;
import java.util.List;

import ad.AdManager;

import mvp.BasePresenter;

public class ImageListActivity extends BaseActivity<BasePresenter, ActivityImageListBinding> {
    public HomePagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    public List<String> titles;
    public String categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.color_212121)
                .fitsSystemWindows(true).init();
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        categoryId = getIntent().getStringExtra("cId");
        titles = new ArrayList<>();
        titles.add("静态");
        titles.add("动态");
        fragments = new ArrayList<>();
        // Fragment order must match the titles list: index 0 is type 1 under the first label, and
        // index 1 is type 2 under the second.
        fragments.add(QmxxChildFragment.newInstance(1, categoryId));
        fragments.add(QmxxChildFragment.newInstance(2, categoryId));
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new tablayout.OnTabSelectListener() {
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
    public void initData() {
        AdManager.getInstance().initAds(this);
    }

    //OnBackClick
    private void onBackClicked(View view) {
        finish();
    }
}
