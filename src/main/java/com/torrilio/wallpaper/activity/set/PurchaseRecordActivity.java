/*
 * Purchase history list that loads pay notes through PurchaseRecordPresenter and lets the user
 * start a refund for qualifying entries. The last loaded PayNotesBean is kept so the refund screen
 * can receive its reason list along with the tapped item. EventBus is registered in initView and
 * released in onDestroy. It delivers UpdateRecordEvent to clear and reload the list, and
 * ToHomeEvent to close the screen.
 */
package com.torrilio.wallpaper.activity.set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.adapter.PurchaseRecordAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.bean.PayNotesBean;
import com.torrilio.wallpaper.bean.PayNotesBeanItem;
import com.torrilio.wallpaper.databinding.ActivityPurchaseRecordBinding;

import contract.PurchaseRecordContract;

import presenter.PurchaseRecordPresenter;

import java.io.Serializable;

import org.greenrobot.eventbus.ThreadMode;

import event.ToHomeEvent;
import event.UpdateRecordEvent;

public class PurchaseRecordActivity extends BaseActivity<PurchaseRecordPresenter, ActivityPurchaseRecordBinding>
        implements PurchaseRecordContract.View {
    public PurchaseRecordAdapter adapter;
    /**
     * Most recent result from showPayNotes; read when a refund is started so its reason list can
     * be passed on.
     */
    public PayNotesBean payNotes;
    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);


        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        binding.btnBack.setOnClickListener(this::goBack);
        adapter = new PurchaseRecordAdapter();
        binding.rvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecords.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        presenter.loadPayNotes(this);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                PayNotesBeanItem item = adapter.getData().get(i);
                // Only a tap on the status view of an entry with status 1 and refund flag 2 opens
                // ApplyRefundActivity; other entries and other child views do nothing.
                if (view.getId() == R.id.tvStatus){
                    if (item.getStatus() == 1 && item.getRefundFlag() == 2){
                        Intent intent = new Intent(PurchaseRecordActivity.this, ApplyRefundActivity.class);
                        intent.putExtra("PayNotes", item);
                        // The reason list is cast to Serializable so it can travel as an intent
                        // extra.
                        intent.putExtra("ReasonList", (Serializable)payNotes.getReasonList());
                        startActivity(intent);
                    }
                }
            }
        });
    }


    private void goBack(View view){
        finish();
    }

    @Override
    public PurchaseRecordPresenter createPresenter() {
        return new PurchaseRecordPresenter(this);
    }

    @Override
    public void showPayNotes(PayNotesBean payNotes) {
        this.payNotes = payNotes;
        // A bean with a list replaces the adapter contents. A null or empty list shows the empty
        // view, while a null bean hides it.
        if (payNotes != null){
            if (payNotes.getData() != null) adapter.setList(payNotes.getData());
            if (payNotes.getData() == null || payNotes.getData() != null && payNotes.getData().size() == 0)
                binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecordEvent(UpdateRecordEvent event) {
        // Clearing before the reload empties the list at once instead of showing old records until
        // the new ones arrive.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.loadPayNotes(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHomeEvent(ToHomeEvent event) {
        finish();
    }
}
