/*
 * Sets up a two-column category grid and starts the presenter's request as soon as the view
 * exists. The grid is filled when the presenter calls back showCategories, and each tap reads the
 * tapped item from the adapter's current list.
 */
package com.torrilio.wallpaper.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.activity.ImageListActivity;
import com.torrilio.wallpaper.adapter.CategoryAdapter;
import com.torrilio.wallpaper.base.BaseFragment;
import com.torrilio.wallpaper.bean.CategoryBean;
import com.torrilio.wallpaper.databinding.FragmentCategoryBinding;

import contract.CategoryContract;

import presenter.CategoryPresenter;

/**
 * The category tab: a grid of the server's categories; a tap opens that category's wallpapers
 * (ImageListActivity with the "cId" and "title" extras).
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter, FragmentCategoryBinding> implements CategoryContract.View {
    /**
     * Made in initView, so it is null until initView has run.
     */
    public CategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        adapter = new CategoryAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so showCategories always has an
        // adapter to fill.
        presenter.getCategories(getActivity());
    }

    @Override
    public void initListener() {
        // initListener needs initView to have run first, since it registers on the adapter made
        // there. The position indexes the adapter's data as it is at the moment of the tap.
        adapter.setOnItemClickListener((a, view, position) -> {
            CategoryBean.CateItem item = adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ImageListActivity.class);
            intent.putExtra("cId", item.getcId());
            intent.putExtra("title", item.getName());
            startActivity(intent);
        });
    }

    /**
     * A null result, or one with no list, leaves the grid unchanged. Otherwise setList replaces
     * every item with the new list.
     */
    @Override
    public void showCategories(CategoryBean categoryBean) {
        if (categoryBean != null && categoryBean.getCateList() != null) {
            adapter.setList(categoryBean.getCateList());
        }
    }
}
