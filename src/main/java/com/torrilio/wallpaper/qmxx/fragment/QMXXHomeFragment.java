/*
 * Loads the category list through CategoryPresenter when the view is built, then turns it into a
 * tab strip over a pager that holds one QmxxChildFragment wallpaper grid per category. initView
 * creates the title and fragment lists and the title adapter before sending the request, because
 * showCategories, the presenter's callback, writes straight into them. Every child page gets the
 * fixed type 2 together with its category's id.
 */
package com.torrilio.wallpaper.qmxx.fragment;

import androidx.fragment.app.Fragment;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.HomePagerAdapter;
import com.torrilio.wallpaper.base.BaseFragment;
import com.torrilio.wallpaper.bean.CategoryBean;
import com.torrilio.wallpaper.databinding.FragmentQmxxHomeBinding;
import com.torrilio.wallpaper.qmxx.adapter.QmxxHomeTitleAdapter;

import presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

import tablayout.OnTabSelectListener;

public class QMXXHomeFragment extends BaseFragment<CategoryPresenter, FragmentQmxxHomeBinding> implements contract.CategoryContract.View {
    public HomePagerAdapter pagerAdapter;
    public QmxxHomeTitleAdapter titleAdapter;
    public List<String> titles;
    public List<Fragment> fragments;
    /**
     * Passed unchanged to each child page as its type filter; QMXXStaticFragment builds the same
     * pager with 1 here.
     */
    public int type = 2;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titleAdapter = new QmxxHomeTitleAdapter();
        // The answer comes back through showCategories, which builds the whole pager.
        presenter.getCategories(getActivity());
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qmxx_home;
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void showCategories(CategoryBean categoryResult) {
        // Clearing first stops a repeated callback from appending a second set of pages; the null
        // checks only matter if this runs before initView has created the lists.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        // An absent or empty category list leaves the pager as it was, with the lists now empty.
        if (categoryResult != null && categoryResult.getCateList() != null && categoryResult.getCateList().size() > 0) {
            // The first category is marked checked to match the pager, which opens on item 0.
            categoryResult.getCateList().get(0).setChecked(true);
            titleAdapter.setList(categoryResult.getCateList());
            titleAdapter.notifyDataSetChanged();
            // Titles and fragments are added in the same order, so index i of both lists is the
            // same category; three categories give three pages.
            for (int i = 0; i < categoryResult.getCateList().size(); i++) {
                titles.add(categoryResult.getCateList().get(i).getName());
                fragments.add(QmxxChildFragment.newInstance(type, categoryResult.getCateList().get(i).getcId()));
            }
            // A new adapter is built on each callback, using the child fragment manager so the
            // pages belong to this fragment.
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so nearby tabs are
            // not rebuilt and reloaded when revisited.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.tabLayout.setViewPager(binding.viewPager);
            // Both callbacks are empty; tab changes move the pager through setViewPager alone.
            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int i) {

                }

                @Override
                public void onTabReselect(int i) {

                }
            });
            binding.viewPager.setCurrentItem(0);
        }
    }
}
