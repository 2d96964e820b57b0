/*
 * Shows a list of URL strings as horizontal pages: a LinearLayoutManager lays items side by side
 * and a PagerSnapHelper settles each fling on one item. initView fills the snap helper, layout
 * manager and adapter fields first, because setupScrollListener and loadVideoUrls both read them.
 * While the list scrolls, each visible child is squeezed vertically by how far it sits from the
 * list's start padding. When scrolling stops, the snapped child goes to onSnapped. Tapping the
 * item under the screen midpoint shows a toast, and tapping any other item scrolls to it.
 */
package com.torrilio.wallpaper.activity;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.ImageDetailAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityImageDetailBinding;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.ScreenUtil;

import mvp.BasePresenter;

public class ImageDetailActivity extends BaseActivity<BasePresenter, ActivityImageDetailBinding> {
    /**
     * These bound the vertical scale set in onScrolled: a child aligned with the start padding
     * keeps 1, and one shifted by a full width or more shrinks to 0.8.
     */
    public static final float MIN_SCALE = 0.8f;
    public static final float MAX_SCALE = 1f;
    public int position;
    public List<String> videoUrls;//数据集合
    public ImageDetailAdapter adapter;
    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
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
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has an OnFlingListener, so any existing one is cleared first.
        binding.recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.recyclerView);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ImageDetailAdapter();
        binding.recyclerView.setAdapter(adapter);
        setupScrollListener();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // findPositionAt gives the adapter position of the child under the screen
                // midpoint, or -1 if there is none, so only the page currently in the middle
                // matches; tapping a partly visible neighbour scrolls it into place instead.
                if (i == findPositionAt(ScreenUtil.getScreenWidth(ImageDetailActivity.this) / 2, ScreenUtil.getScreenHeight(ImageDetailActivity.this) / 2)) {
                    Toast.makeText(ImageDetailActivity.this, "点击了position", Toast.LENGTH_SHORT).show();
                } else {
                    binding.recyclerView.smoothScrollToPosition(i);
                }
            }
        });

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
                    // Runs only once scrolling has fully stopped and the snap has settled;
                    // findSnapView returns the child the snap helper treats as the current page.
                    View view = snapHelper.findSnapView(layoutManager);
                    int position = recyclerView.getChildAdapterPosition(view);
                    onSnapped(position, view); // visible in viewpager to do something
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = recyclerView.getChildCount();
                int centerPosition = findPositionAt(ScreenUtil.getScreenWidth(ImageDetailActivity.this) / 2, ScreenUtil.getScreenHeight(ImageDetailActivity.this) / 2);

                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    // The offset is measured in child widths: for a 1000 px child whose left edge
                    // is 500 px past the start padding, leftOffset is 0.5, so scaleY = 1 - 0.2 *
                    // 0.5 = 0.9; Math.min caps the offset at 1, so the scale never drops below
                    // MIN_SCALE.
                    float leftOffset = Math.abs(child.getLeft() - recyclerView.getPaddingStart()) * 1F / child.getWidth();
                    float scale = Math.min(MAX_SCALE, leftOffset);
                    child.setScaleY(MAX_SCALE - ((MAX_SCALE - MIN_SCALE) * scale));
                    //子报的高度可以不一样 不一样的话暂时好像没处理
                }
            }
        });
    }

    /**
     * 通过坐标查找条目位置
     *
     * @param x 坐标
     * @param y 坐标
     * @return position
     */
    public int findPositionAt(int x, int y) {
        // findChildViewUnder works in the RecyclerView's own coordinates and returns null when no
        // child covers the point.
        View view = binding.recyclerView.findChildViewUnder(x, y);
        if (view != null) {
            RecyclerView.ViewHolder viewHolder = binding.recyclerView.getChildViewHolder(view);
            if (viewHolder != null) {
                // getAdapterPosition can itself return -1 (RecyclerView.NO_POSITION) while an
                // adapter update is pending, so callers get -1 in both cases.
                return viewHolder.getAdapterPosition();
            }
        }
        return -1;
    }

    /**
     * 页面选中时回调
     *
     * @param position
     */
    public final void onSnapped(int position, View view) {

    }


    //--------------------------------------------模拟数据-------------------------------------------

    public final void loadVideoUrls() {
        // 添加您的视频URL
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/5b0f95033a99448991843eacb723d5b9.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/e79b2367225a4342a6f293b139139d30.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/77384cafc7254751859959940e33cd61.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/b6742a010fc94db9a6be50baef17bf05.mp4");
        videoUrls.add("http://203.0.113.37:8092/toolvf/20230415/665c7f6fef2142e98bdb80320efb1cd9.mp4");
        // Hands the five entries to the adapter and then marks the whole data set as changed so
        // every bound item is redrawn.
        adapter.setList(videoUrls);
        adapter.notifyDataSetChanged();
    }

    //OnBackClick
    private void onBackClicked(View view) {
        finish();
    }
}
