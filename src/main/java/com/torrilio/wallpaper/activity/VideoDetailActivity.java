/*
 * Pages horizontally through a list of video URL strings, one item at a time, using the same
 * snap-and-scale setup as ImageDetailActivity but with a VideoDetailAdapter. initView creates the
 * snap helper, layout manager and adapter in fields, then attaches the scroll listener and loads
 * the data, both of which depend on those fields. Item clicks and snap events go to onItemClicked
 * and onSnapped, which have empty bodies, so scrolling only changes how the children are scaled.
 */
package com.torrilio.wallpaper.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.VideoDetailAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityVideoDetailBinding;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

public class VideoDetailActivity extends BaseActivity<BasePresenter, ActivityVideoDetailBinding> {
    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1f;
    public int position;
    public List<String> videoUrls;//数据集合
    public VideoDetailAdapter adapter;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        binding.ivBack.setOnClickListener(this::onBackClicked);

        videoUrls = new ArrayList<>();

        snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, so that listener is cleared before attaching.
        binding.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recyclerView);
        layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoDetailAdapter();
        binding.recyclerView.setAdapter(adapter);
        setupScrollListener();
        // onItemClicked is static, so the handler cannot reach this activity's fields; it receives
        // only the adapter, the clicked view and the adapter position.
        adapter.setOnItemClickListener(VideoDetailActivity::onItemClicked);

        loadVideoUrls();
    }

    @Override
    public void initData() {

    }

    public final void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reached only when the list comes to rest, so onSnapped sees the settled page
                    // rather than each frame in between.
                    View view = snapHelper.findSnapView(layoutManager);
                    int position = recyclerView.getChildAdapterPosition(view);
                    onSnapped(position, view); // visible in viewpager to do something
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = recyclerView.getChildCount();

                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    // For a 1000 px wide child whose left edge sits 250 px from the start padding,
                    // the offset is 0.25, so scaleY = 1 - 0.2 * 0.25 = 0.95; offsets of a full
                    // width or more are capped and give 0.8.
                    float leftOffset = Math.abs(child.getLeft() - recyclerView.getPaddingStart()) * 1F / child.getWidth();
                    float scale = Math.min(MAX_SCALE, leftOffset);
                    child.setScaleY(MAX_SCALE - ((MAX_SCALE - MIN_SCALE) * scale));
                    //子报的高度可以不一样 不一样的话暂时好像没处理
                }
            }
        });
    }
    public static void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    /**
     * Hook for the page the snap helper settled on; position is the adapter position of that view.
     */
    public void onSnapped(int position, View view) {

    }

    //--------------------------------------------模拟数据-------------------------------------------

    public final void loadVideoUrls() {
        // 添加您的视频URL
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/5b0f95033a99448991843eacb723d5b9.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/e79b2367225a4342a6f293b139139d30.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/77384cafc7254751859959940e33cd61.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/b6742a010fc94db9a6be50baef17bf05.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/665c7f6fef2142e98bdb80320efb1cd9.mp4");
        // Hands the five URL strings to the adapter and then redraws all items.
        adapter.setList(videoUrls);
        adapter.notifyDataSetChanged();
    }

    //OnBackClick
    private void onBackClicked(View view) {
        finish();
    }
}
