/*
 * Each onCreateView inflates the layout without attaching it, makes a new presenter and clears the
 * initialized flag. Pages that are not lazy run init from onViewCreated, and lazy ones wait for
 * onResume. init runs initView and initListener at most once per view, and onDestroyView detaches
 * the presenter.
 */
package com.torrilio.wallpaper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import mvp.BasePresenter;

/**
 * Binds the layout and creates the presenter; initView and initListener run once, when the view
 * is made, or on the first resume when the page loads lazily.
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment {
    public P presenter;
    public B binding;
    /**
     * Reset for each new view, so a page whose view is destroyed and rebuilt, as in a pager, is
     * set up again on the new binding.
     */
    private boolean initialized;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract boolean isLazyLoad();

    public abstract P createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = createPresenter();
        initialized = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLazyLoad()) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For pages that are not lazy the flag is already set and this does nothing; for lazy ones
        // the first resume after the view is made does the setup.
        init();
    }

    private void init() {
        if (!initialized) {
            initialized = true;
            initView();
            initListener();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
