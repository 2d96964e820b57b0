/*
 * Shows one category's wallpapers in a three-column grid, fetched from the server twelve at a
 * time. newInstance stores the type and category id in the arguments; initView reads them back,
 * sets up the adapter and sends the first request, and each load-more event raises pageNo and
 * requests again. requestData builds the common parameter map, adds paging and filter fields,
 * signs it and hands it to WallpaperPresenter, whose answer arrives in showWallpapers. A tap opens
 * the preview over everything loaded so far.
 */
package com.torrilio.wallpaper.qmxx.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.base.BaseFragment;
import com.torrilio.wallpaper.bean.NewWallpaperBean;
import com.torrilio.wallpaper.databinding.FragmentQmxxChildBinding;
import com.torrilio.wallpaper.qmxx.adapter.QmxxBzAdapter;

import config.AppConfig;

import paging.AdapterFiller;

import preview.PreviewLauncher;

import presenter.WallpaperPresenter;

import java.util.Map;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import utils.CommonParams;
import utils.SignUtils;

public class QmxxChildFragment extends BaseFragment<WallpaperPresenter, FragmentQmxxChildBinding> implements contract.WallpaperContract.View {
    /**
     * Both are read from the arguments in initView, so they hold nothing useful before that.
     */
    public int type;
    public String cId;
    public View emptyView;
    public LottieAnimationView loadingView;
    /**
     * pageNo counts from 1 and only rises; pageSize goes to the server and to AdapterFiller.
     */
    public int pageNo = 1, pageSize = 12;
    public QmxxBzAdapter adapter;


    /**
     * Uses the field adapter rather than the parameter, passing its whole loaded list and the
     * tapped index so the preview can move across all loaded items.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        PreviewLauncher.getInstance().preview(getActivity(), adapter.getData(), position);
    }

    /**
     * Arguments are kept by Android when it recreates the fragment, which constructor fields would
     * not be.
     */
    public static QmxxChildFragment newInstance(int type, String cId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("cId", cId);
        QmxxChildFragment fragment = new QmxxChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Only this flavor gets the light grey background; others keep the layout's own.
        if ("qmjxbzhi".equals(AppConfig.appFlavor)) {
            binding.rootLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
        // getArguments is non-null only when the fragment was made through newInstance.
        type = getArguments().getInt("type");
        cId = getArguments().getString("cId");
        adapter = new QmxxBzAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.recyclerView.setAdapter(adapter);
        // The first page is requested with pageNo 1 before load-more is turned on.
        requestData();
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so after page 1 the next scroll to the end asks
                // for pageNo 2.
                pageNo++;
                requestData();
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qmxx_child;
    }

    public final void requestData() {
        Map<String, Object> params = CommonParams.getInstance().buildParams(getActivity());

        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("cId", cId);
        // The signature is computed last, over every entry already in the map; anything put after
        // this line would not be covered by it.
        params.put("sign", SignUtils.sign(params));

        presenter.getWallpapers(params);
    }

    @Override
    public WallpaperPresenter createPresenter() {
        return new WallpaperPresenter(this);
    }

    @Override
    public void showWallpapers(NewWallpaperBean newWallpaperBean) {
        // newWallpaperBean is dereferenced with no check, so the presenter must not pass null; a
        // null list is passed through with false as the third argument.
        AdapterFiller.fill(adapter, newWallpaperBean.getList(), newWallpaperBean.getList() != null, pageSize, pageNo);
    }
}
