/*
 * Subclasses supply the layout id and the presenter; onCreate sets the bound content view first
 * and then creates the presenter, so initView and initData can use both. refresh runs on each
 * onResume, the first time right after initData, and the presenter is detached in onDestroy.
 */
package com.torrilio.wallpaper.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mvp.BasePresenter;

/**
 * Binds the layout, creates the presenter, then runs initView and initData once; refresh runs on
 * every resume.
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Stays null if createPresenter returns null, which is why onDestroy checks it.
     */
    public P presenter;
    public B binding;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract P createPresenter();

    public void initData() {
    }

    public void refresh() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle's extras are copied into the intent with putExtras, so the started activity reads
     * them from its intent.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
