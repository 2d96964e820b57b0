/*
 * Hosts the main screen: four fragments in a ViewPager with swiping turned off, switched by a
 * bottom RadioGroup, with an interstitial ad the first time each tab is selected. Startup runs in
 * order: initView builds the pages and checks the home tab, initData waits 700 ms and requests a
 * reward ad, and that ad's close or error callback opens a one-time agreement dialog unless
 * agreement was stored earlier. While registered on EventBus, the activity turns a "home_ad"
 * AdEvent, posted by HotSplashActivity, into an interstitial ad. Back must be pressed twice within
 * two seconds to exit.
 */
package com.torrilio.wallpaper;

import a5.MainView;
import a5.MainViewModel;

import ad.AdManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.torrilio.wallpaper.activity.set.UserAgreementActivity;
import com.torrilio.wallpaper.adapter.MainFragmentAdapter;
import com.torrilio.wallpaper.base.BaseActivity;
import com.torrilio.wallpaper.databinding.ActivityMainBinding;
import com.torrilio.wallpaper.fragment.CategoryFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXHomeFragment;
import com.torrilio.wallpaper.qmxx.fragment.QMXXStaticFragment;
import com.torrilio.wallpaper.qmxx.fragment.QmxxMineFragment;
import com.torrilio.wallpaper.twmanager.utils.common.ThreadUtils;

import i4.Constants;

import java.util.ArrayList;
import java.util.List;

import m4.RewardAdListener;

import n5.StatusUtils;

import o4.AdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import helper.DialogManager;
import p5.LogUtils;
import util.SpUtils;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements MainView.MainTabListener {


    @Override
    public MainViewModel createPresenter() {
        return new MainViewModel(this);
    }


    /**
     * Paints the status bar, the root layout and the tab bar in dark colours; the root uses
     * #212121 and the tab bar the darker #111111.
     */
    @SuppressLint("ResourceAsColor")
    public final void applyStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_212121).fitsSystemWindows(true).init();
        binding.layoutRoot.setBackgroundColor(Color.parseColor("#212121"));
        binding.rgMain.setBackgroundColor(Color.parseColor("#111111"));
    }

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 puts the first
     * press outside the two-second window every time.
     */
    public long lastBackPressTime = 0;
    /**
     * Set on the first call to showAgreement, so the dialog logic runs at most once per activity
     * instance even if more than one ad callback reaches it.
     */
    public boolean agreementShown = false;


    /**
     * Requests a reward ad and moves on to the agreement dialog when the ad closes, or 1.5 s after
     * it fails; the other callbacks do nothing.
     */
    public final void showSplashAd() {
        AdManager.getInstance().showRewardAd(this, false, true, new RewardAdListener() {
            @Override
            public void onAdClose() {
                showAgreement();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdError() {
                ThreadUtils.postDelayed(() -> {
                    showAgreement();
                }, 1500);
            }


            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    /**
     * Marks itself done before it reads the stored agreementagreed flag, so later calls do nothing
     * even if the first call found the flag already true. When the flag is false it builds a
     * centred dialog that touching outside or pressing any key cannot close, adds two tappable
     * links to its text and wires both buttons.
     */
    public final void showAgreement() {
        if (!agreementShown) {
            agreementShown = true;
            if(!SpUtils.getBoolean("agreementagreed", false)) {
                final Dialog dialog = DialogManager.getInstance().createDialog(this, R.layout.dialog_agreement, 0.9f, 0, Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(false);
                TextView tvAgree = dialog.findViewById(R.id.but_agreement);
                View viewAgree = dialog.findViewById(R.id.llcAgree);
                View viewDisagree = dialog.findViewById(R.id.tvDisagree);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        //监听android返回键 不能取消此对话框
                        return true;
                    }
                });

                // The link ranges are fixed character offsets into this string resource: indices 5
                // to 10 become the user agreement link and 12 to 17 the privacy link, with index
                // 11 left plain. Editing or translating the text moves the words out from under
                // them, and a string shorter than 18 characters makes setSpan throw
                // IndexOutOfBoundsException.
                SpannableString spannable = new SpannableString(getResources().getString(R.string.agreement_dialog_context4));
                // Opens UserAgreementActivity with app_agreement set to 1; the privacy span below
                // passes 2 to the same screen.
                ClickableSpan userAgreementSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(MainActivity.this, UserAgreementActivity.class);
                        intent.putExtra("app_agreement", 1);
                        startActivity(intent);
                    }

                    // Draws the link in color_26acfe with no underline; the privacy span repeats
                    // this so both links look the same.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(MainActivity.this.getResources().getColor(R.color.color_26acfe));
                        ds.setUnderlineText(false);

                    }
                };
                ClickableSpan privacyPolicySpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(MainActivity.this, UserAgreementActivity.class);
                        intent.putExtra("app_agreement", 2);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);

                        ds.setColor(MainActivity.this.getResources().getColor(R.color.color_26acfe));
                        ds.setUnderlineText(false);


                    }
                };
                spannable.setSpan(userAgreementSpan, 5,
                        11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(privacyPolicySpan, 12,
                        18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAgree.setText(spannable);
                //通告文本内部如果有可点击的spannable文本就需要打开此设定
                tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

                // Only agreeing stores the flag, so a user who disagrees sees the dialog again the
                // next time this activity starts. Both buttons close the dialog and then show an
                // ad.
                viewAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.putBoolean("agreementagreed", true);
                        dialog.dismiss();
                        AdManager.getInstance().showAd(MainActivity.this, false, true);

                    }
                });
                viewDisagree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       dialog.dismiss();
                        AdManager.getInstance().showAd(MainActivity.this, false, true);

                    }
                });
                StatusUtils.getInstance().update(this, true);
            }
        }

    }

    /**
     * Pairs with the register call at the start of initView, so the destroyed activity stops
     * receiving AdEvents.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is always consumed, so the default back handling never runs. Example: a press at 10000
     * ms shows the toast and stores that time; a press at 11500 ms is 1500 ms later, under 2000,
     * so the cached list is cleared and the activity finishes. A press at 12500 ms would instead
     * be 2500 ms later and would only show the toast again. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime < 2000) {
                //如果在两秒钟内连续按两次返回键，则退出应用程序
                SpUtils.put(Constants.NET_CACHE_LIST, null);
                finish();
            } else {
                Toast.makeText(this, "再点击一次退出" + this.getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread. Only the "home_ad" message shows an interstitial and any other
     * message is ignored; a null message would make the string switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultMsg(AdEvent event) {
        switch (event.getMessage()) {
            case "home_ad":
                runOnUiThread(() -> AdManager.getInstance().showInterstitialAd(this));
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Adapter over the fragments list; the list order sets the page indices 0 to 3 that the tab
     * handlers select.
     */
    public MainFragmentAdapter adapter;
    public List<Fragment> fragments;
    /**
     * One flag per tab, recording whether that tab's first-visit interstitial has been shown;
     * every tab handler below shares them and none resets them.
     */
    public boolean homeTabChecked = false, classifyTabChecked = false, seniorTabChecked = false, mineTabChecked = false;

    /**
     * The change listener is attached before rbHome is checked, so that check already runs
     * onTabChecked, which selects page 0 and shows the first interstitial. An offscreen limit of 3
     * keeps all four pages alive once they are created.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        applyStatusBar();
        fragments = new ArrayList<>();
        QMXXHomeFragment homeFragment = new QMXXHomeFragment();
        CategoryFragment classifyFragment = new CategoryFragment();
        QMXXStaticFragment seniorFragment = new QMXXStaticFragment();
        QmxxMineFragment mineFragment = new QmxxMineFragment();
        fragments.add(homeFragment);
        fragments.add(classifyFragment);
        fragments.add(seniorFragment);
        fragments.add(mineFragment);

        binding.rgMain.setVisibility(View.VISIBLE);
        binding.rgMain.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        //禁止ViewPager滑动
        binding.viewPager.setScroll(false);
        adapter = new MainFragmentAdapter(fragments, getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        binding.rbHome.setChecked(true);
        //设置预加载
        binding.viewPager.setOffscreenPageLimit(3);
    }


    /**
     * The reward ad, and through it the agreement dialog, starts 700 ms after initData rather than
     * at once.
     */
    @Override
    public void initData() {
        ThreadUtils.postDelayed(() -> {
            showSplashAd();
        }, 700);
        StatusUtils.getInstance().update(this,true);
    }

    /**
     * Maps each of the four radio ids to pages 0 to 3 and shows an interstitial only the first
     * time that tab is selected. Example: Home at startup shows one, then Category shows one, then
     * Home again shows none.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rbHome:
                LogUtils.debug("vvvvvv", "首页-------------->");
                binding.viewPager.setCurrentItem(0);
                if (!homeTabChecked) {
                    homeTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbClassify:
                LogUtils.debug("vvvvvv", "分类-------------->");
                binding.viewPager.setCurrentItem(1);
                if (!classifyTabChecked) {
                    classifyTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }

                break;
            case R.id.rbSenior:
                LogUtils.debug("vvvvvv", "精选-------------->");
                binding.viewPager.setCurrentItem(2);
                if (!seniorTabChecked) {
                    seniorTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbMine:
                LogUtils.debug("vvvvvv", "我的-------------->");
                binding.viewPager.setCurrentItem(3);
                if (!mineTabChecked) {
                    mineTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Same pattern for a three-button bar with pages 0, 1 and 2. Page 1 shares classifyTabChecked,
     * and page 2 uses mineTabChecked, the flag that onTabChecked ties to page 3.
     */
    private void handleTaotaoCheck(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHomeTaotao:
                binding.viewPager.setCurrentItem(0);
                if (!homeTabChecked) {
                    homeTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbStaticTaotao:
                binding.viewPager.setCurrentItem(1);
                if (!classifyTabChecked) {
                    classifyTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbMineTaotao:
                binding.viewPager.setCurrentItem(2);
                if (!mineTabChecked) {
                    mineTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same three-page mapping and flags as handleTaotaoCheck, keyed on the Colorful radio ids.
     */
    private void handleColorfulCheck(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHomeColorful:
                binding.viewPager.setCurrentItem(0);
                if (!homeTabChecked) {
                    homeTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbStaticColorful:
                binding.viewPager.setCurrentItem(1);
                if (!classifyTabChecked) {
                    classifyTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbMineColorful:
                binding.viewPager.setCurrentItem(2);
                if (!mineTabChecked) {
                    mineTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping again, for the Qmjx radio ids.
     */
    private void handleQmjxCheck(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHomeQmjx:
                binding.viewPager.setCurrentItem(0);
                if (!homeTabChecked) {
                    homeTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbStaticQmjx:
                binding.viewPager.setCurrentItem(1);
                if (!classifyTabChecked) {
                    classifyTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbMineQmjx:
                binding.viewPager.setCurrentItem(2);
                if (!mineTabChecked) {
                    mineTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping again, for the Qmxx radio ids.
     */
    private void handleQmxxCheck(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbHomeQmxx:
                binding.viewPager.setCurrentItem(0);
                if (!homeTabChecked) {
                    homeTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbStaticQmxx:
                binding.viewPager.setCurrentItem(1);
                if (!classifyTabChecked) {
                    classifyTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            case R.id.rbMineQmxx:
                binding.viewPager.setCurrentItem(2);
                if (!mineTabChecked) {
                    mineTabChecked = true;
                    AdManager.getInstance().showInterstitialAd(this);
                }
                break;
            default:
                break;
        }
    }

}
