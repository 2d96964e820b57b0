/*
 * Builds the same category tab strip and pager as QMXXHomeFragment, but each child grid is created
 * with type 1, and a different layout is inflated. initView prepares the lists and title adapter,
 * then asks CategoryPresenter for the categories. The presenter answers through showCategories,
 * which clears the old pages, creates one QmxxChildFragment per category with that category's id,
 * and binds the tab layout to the pager.
 */
package com.torrilio.wallpaper.qmxx.fragment;

import androidx.fragment.app.Fragment;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.HomePagerAdapter;
import com.torrilio.wallpaper.base.BaseFragment;
import com.torrilio.wallpaper.bean.CategoryBean;
import com.torrilio.wallpaper.databinding.FragmentQmxxStaticBinding;
import com.torrilio.wallpaper.qmxx.adapter.QmxxHomeTitleAdapter;

import presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

import tablayout.OnTabSelectListener;

public class QMXXStaticFragment extends BaseFragment<CategoryPresenter, FragmentQmxxStaticBinding> implements contract.CategoryContract.View {
    public HomePagerAdapter pagerAdapter;
    public QmxxHomeTitleAdapter titleAdapter;
    public List<String> titles;
    public List<Fragment> fragments;
    /**
     * The type every child page sends with its wallpaper requests.
     */
    public int type = 1;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titleAdapter = new QmxxHomeTitleAdapter();
        // Must run after the lists exist, since the callback fills them.
        presenter.getCategories(getActivity());
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qmxx_static;
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void showCategories(CategoryBean categoryResult) {
        // Clearing avoids doubled pages if the categories arrive more than once.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        // With no categories nothing is bound, and the pager keeps any earlier adapter.
        if (categoryResult != null && categoryResult.getCateList() != null && categoryResult.getCateList().size() > 0) {
            categoryResult.getCateList().get(0).setChecked(true);
            titleAdapter.setList(categoryResult.getCateList());
            titleAdapter.notifyDataSetChanged();
            // Both lists grow together, so the tab title at index i names the page at index i.
            for (int i = 0; i < categoryResult.getCateList().size(); i++) {
                titles.add(categoryResult.getCateList().get(i).getName());
                fragments.add(QmxxChildFragment.newInstance(type, categoryResult.getCateList().get(i).getcId()));
            }
            // Child fragment manager ties the page fragments to this fragment's lifecycle.
            pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
            binding.viewPager.setAdapter(pagerAdapter);
            // Three neighbouring pages on each side stay in memory, trading memory for not
            // refetching their grids.
            binding.viewPager.setOffscreenPageLimit(3);
            // Bound after the pager has its adapter, so the tab strip sees the pages built above.
            binding.tabLayout.setViewPager(binding.viewPager);
            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int i) {

                }

                @Override
                public void onTabReselect(int i) {

                }
            });
            // Always resets to the first category after a reload.
            binding.viewPager.setCurrentItem(0);
        }
    }
}
