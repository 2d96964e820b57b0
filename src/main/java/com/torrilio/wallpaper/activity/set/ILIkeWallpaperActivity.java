/*
 * Paged two-column grid of the user's liked wallpapers, with native ads mixed into the rows.
 * initView themes the screen by channel, sets up the grid and load-more, and requests page 1.
 * loadWallpapers sends the signed pageNo and pageSize to ILikePresenter, whose result arrives in
 * onWallpapersLoaded. That callback fills the adapter through AdapterFiller, then asks AdManager
 * for three native ads and fills again with ad items interleaved. A FavoriteEvent resets to page 1
 * and reloads, and the EventBus registration made in initView is released in onDestroy.
 */
package com.torrilio.wallpaper.activity.set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.bean.NewWallpaperBean;
import com.torrilio.wallpaper.bean.WallpaperItem;
import com.torrilio.wallpaper.databinding.ActivityILikeWallpaperBinding;
import com.torrilio.wallpaper.qmxx.adapter.QmxxLikeAdapter;

import contract.ILikeContract;

import preview.PreviewLauncher;

import presenter.ILikePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.AdManager;

import listener.AdLoadListener;

import org.greenrobot.eventbus.ThreadMode;

import config.AppConfig;

import utils.CommonParams;
import utils.SignUtils;

import paging.AdapterFiller;

import event.FavoriteEvent;

public class ILIkeWallpaperActivity extends BaseActivity<ILikePresenter, ActivityILikeWallpaperBinding> implements ILikeContract.View {
    /**
     * Shared by the grid, the load-more listener and onWallpapersLoaded; every channel branch
     * below assigns a QmxxLikeAdapter.
     */
    public BaseMultiItemQuickAdapter adapter;
    /**
     * One-based page counter. Load-more increments it and a FavoriteEvent resets it to 1, and the
     * ad callbacks read it again to decide how to fill.
     */
    public int pageNo = 1;
    public int pageSize = 12;

    @Override
    public ILikePresenter createPresenter() {
        return new ILikePresenter(this);
    }

    @Override
    public void initData() {
        AdManager.getInstance().initAds(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_i_like_wallpaper;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        if ("qmjxbzhi".equals(AppConfig.channelA) || "qmjxbzhi".equals(AppConfig.channelC)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_212121).fitsSystemWindows(true).init();
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_212121));
            binding.ivBack.setImageResource(R.drawable.ic_image_return);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.white));
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.color_111111));
            adapter = new QmxxLikeAdapter();
        } else if ("qmjxbzhi".equals(AppConfig.channelB)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_f6f6f6).fitsSystemWindows(true).statusBarDarkFont(true).init();
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
            binding.ivBack.setImageResource(R.drawable.ic_image_return_black);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            adapter = new QmxxLikeAdapter();
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.color_f6f6f6).fitsSystemWindows(true).statusBarDarkFont(true).init();
            binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.color_f6f6f6));
            binding.ivBack.setImageResource(R.drawable.ic_image_return_black);
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            adapter = new QmxxLikeAdapter();
        }
        Log.e("ILIKE", "" + (adapter != null));
        binding.ivBack.setOnClickListener(this::goBack);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // View type 1 takes both of the two columns, so such an item sits alone on its row; every
        // other type takes one column, two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = adapter.getItemViewType(position);
                if (type != 1) {
                    return 1;
                }
                return 2;
            }
        });
        binding.rvWallpapers.setLayoutManager(layoutManager);
        binding.rvWallpapers.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so loadWallpapers asks for the
                // page after the last one requested.
                pageNo++;
                loadWallpapers();
            }
        });
        loadWallpapers();
    }


    private void goBack(View view){
        finish();
    }

    /**
     * Passes the whole data list, ad items included, together with the tapped position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PreviewLauncher.getInstance().preview(this, this.adapter.getData(), position);
    }

    public final void loadWallpapers(){
        Map<String, Object> params = CommonParams.getInstance().buildParams(this);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("sign", SignUtils.sign(params));
        presenter.fetchLikes(params);
    }

    @Override
    public void onWallpapersLoaded(NewWallpaperBean bean) {
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else if (pageNo == 1){
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        if (bean != null && bean.getList() != null && bean.getList().size() > 0){
            // Page 1 is filled right away without ads so the grid is not blank while native ads
            // load; the ad callbacks below fill it again.
            if (pageNo == 1){
                AdapterFiller.fill(adapter, bean.getList(), true, pageSize, pageNo);
            }

            AdManager.getInstance().loadNativeAds(this, 3, new AdLoadListener() {
                @Override
                public void onAdLoaded(List<TTNativeExpressAd> ads) {
                    List<WallpaperItem> wallpaperItemList = new ArrayList<>();
                    int pos = 0;
                    // Insert an ad item after every second wallpaper while ads remain
                    for (int i=0;i<bean.getList().size();i++) {
                        wallpaperItemList.add(bean.getList().get(i));
                        // With 5 wallpapers and 3 ads, odd indices 1 and 3 each take an ad, giving
                        // W W A W W A W, and the third ad goes unused. With fewer ads than odd
                        // indices, the later pairs get none.
                        if (i % 2 == 1 && ads.size() > pos) {
                            WallpaperItem wallpaperItem = new WallpaperItem(1);
                            wallpaperItem.setExpressAd(ads.get(pos));
                            wallpaperItemList.add(wallpaperItem);
                            pos++;
                        }
                    }
                    AdapterFiller.fill(adapter, wallpaperItemList, true, pageSize, pageNo);
                }

                @Override
                public void onAdUnavailable() {
                    // Page 1 was already filled without ads above, so only later pages need the
                    // plain list here; otherwise a later page would never reach the adapter when
                    // ads are unavailable.
                    if (pageNo != 1){
                        AdapterFiller.fill(adapter, bean.getList(), true, pageSize, pageNo);
                    }
                }
            });
        } else {
            // An empty or null page ends load-more so the listener stops firing.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favoriteEvent(FavoriteEvent event) {
        pageNo = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        loadWallpapers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
