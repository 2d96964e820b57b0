/*
 * Runs the first-launch agreement step. showAdThen asks AdManager for a reward ad, and when that
 * ad closes or fails it calls launch. launch shows a dialog that cannot be cancelled, and its
 * agreement text carries two links to UserAgreementActivity. Each of the two buttons dismisses the
 * dialog before it runs the caller's onContinue or onFinish. A single instance serves every
 * caller, and it holds no fields, so calls share no state.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrilio.wallpaper.activity.set.UserAgreementActivity;
import com.torrilio.wallpaperjava.R;

import ad.AdManager;
import helper.DialogManager;
import m4.RewardAdListener;

/**
 * The first-launch consent on the splash screen: the agreement dialog, agree goes on, disagree
 * finishes.
 */
public class SplashRouter {
    /**
     * Built once when the class loads and handed to every caller. Because the class has no fields,
     * sharing it across activities carries nothing from one call to the next.
     */
    private static final SplashRouter INSTANCE = new SplashRouter();

    public static SplashRouter getInstance() {
        return INSTANCE;
    }

    /** Shows the agreement dialog; agree runs onContinue, disagree runs onFinish. */
    public void launch(final Activity activity, final Runnable onContinue, final Runnable onFinish) {
        // Every findViewById below depends on this layout holding but_agreement, llcAgree and
        // tvDisagree; if one is missing, the lookup returns null and the next call on it throws.
        final Dialog dialog = DialogManager.getInstance().createDialog(activity, R.layout.dialog_agreement, 0.9f, 0, Gravity.CENTER);
        // Neither back nor a tap outside closes the dialog, so it ends through one of its buttons
        // and one of the two callbacks runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Every key, back included, is consumed: only the two buttons leave the dialog.
        dialog.setOnKeyListener((d, keyCode, event) -> true);

        TextView tvAgree = dialog.findViewById(R.id.but_agreement);
        SpannableString spannable = new SpannableString(activity.getResources().getString(R.string.agreement_dialog_context4));
        // The links cover characters 5 to 10 and 12 to 17 (end indexes exclusive). setSpan throws
        // IndexOutOfBoundsException if the string is shorter than 18 characters.
        spannable.setSpan(new AgreementSpan(activity, 1), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AgreementSpan(activity, 2), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgree.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so the
        // links would never open.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog is dismissed first, so it is already closed by the time the callback runs.
        dialog.findViewById(R.id.llcAgree).setOnClickListener(v -> {
            dialog.dismiss();
            onContinue.run();
        });
        dialog.findViewById(R.id.tvDisagree).setOnClickListener(v -> {
            dialog.dismiss();
            onFinish.run();
        });
    }

    /** Asks for the reward ad first; the consent follows when it closes or fails (once). */
    public void showAdThen(final Activity activity, final Runnable onContinue, final Runnable onFinish) {
        // Only onAdClose and onAdError lead on to the consent dialog; the other callbacks do
        // nothing.
        AdManager.getInstance().showRewardAd(activity, false, true, new RewardAdListener() {
            // This guard belongs to this one listener. If both onAdClose and onAdError arrive, or
            // one arrives twice, the dialog is still launched only once.
            private boolean shown = false;

            private void showConsent() {
                if (!shown) {
                    shown = true;
                    launch(activity, onContinue, onFinish);
                }
            }

            @Override
            public void onAdClose() {
                showConsent();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdError() {
                showConsent();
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

    /** A link in the agreement text opening UserAgreementActivity (1 user agreement, 2 privacy). */
    private static class AgreementSpan extends ClickableSpan {
        /**
         * Used both to start the agreement page and to read the link colour.
         */
        private final Activity activity;
        /**
         * Sent as the app_agreement extra: 1 for the first link and 2 for the second.
         */
        private final int type;

        AgreementSpan(Activity activity, int type) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Each tap starts a new UserAgreementActivity, carrying this span's type.
            Intent intent = new Intent(activity, UserAgreementActivity.class);
            intent.putExtra("app_agreement", type);
            activity.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The call to super sets the link colour and the underline, and both are then
            // overridden. Links therefore show in color_26acfe with no underline.
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.color_26acfe));
            ds.setUnderlineText(false);
        }
    }
}
