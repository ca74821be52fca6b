/*
 * Base of the SDK's pages. Subclasses build their views with createForm or createBox plus addField
 * and addButton, and one shared click listener turns a view's Integer tag into onViewClicked. The
 * message dialogs and the loading spinner live in the dialog and loading fields and are changed
 * only inside runOnUiThread runnables; each new one dismisses the one before it. request runs a
 * call on a fresh thread behind the spinner and hands the answer back on the UI thread. showResult
 * sets the static resultCode and then finishes the activity.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.widget.PressStateTouchListener;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * One page of GPMainActivity: its content view, its click and back hooks, and its dialogs. The
 * dialog methods may be called from any thread; they run on the UI thread.
 */
public abstract class BasePage {
    /** What GPMainActivity reports when it ends; -1 while nothing was set. */
    static int resultCode = -1;

    protected final Activity activity;
    /**
     * scale and density hold the same factor. Sizes below are dp values times scale, so 15 on a
     * screen with density 2.0 gives 30 pixels.
     */
    protected final float scale;
    protected final float density;
    /**
     * Width in pixels, read once at construction because the field is final.
     */
    protected final int screenWidth;
    /**
     * Null until createBox, directly or through createForm, sets it.
     */
    protected View contentView;
    /**
     * openDialog replaces it and dismissDialog dismisses it, but neither clears the field.
     */
    protected Dialog dialog;
    private ProgressDialog loading;

    /** Hands the clicked view's Integer tag to onViewClicked. */
    protected final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Views whose tag is null or not an Integer are ignored, so they need their own
            // listener.
            if (view.getTag() instanceof Integer) {
                onViewClicked((Integer) view.getTag());
            }
        }
    };

    public BasePage(Activity activity) {
        this.activity = activity;
        scale = activity.getResources().getDisplayMetrics().density;
        density = scale;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setResultCode(int code) {
        resultCode = code;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onResume() {
    }

    protected void onViewClicked(int tag) {
    }

    /** Undoes an orientation the page forced. */
    public void restoreOrientation() {
    }

    public void onBackPressed() {
        // Default back action; a subclass overrides this to act on back itself.
        ViewManager.getInstance(activity).popView();
    }

    public void destroy() {
        // When called off the UI thread these dismissals are only posted, so they may run after
        // destroy returns.
        dismissDialog();
        hideLoading();
        restoreOrientation();
    }

    public void showLoading(final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs inline here because this is already the UI thread, so a repeated
                // showLoading never leaves an earlier spinner showing.
                hideLoading();
                loading = new ProgressDialog(activity);
                loading.setMessage(msg);
                // Back cannot close it, so each showLoading needs a matching hideLoading; request
                // pairs the two.
                loading.setCancelable(false);
                loading.show();
            }
        });
    }

    public void hideLoading() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes repeated hides harmless.
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
            }
        });
    }

    public void showError(String msg) {
        showMessage(msg);
    }

    public void showMessage(String msg) {
        // The OK button only closes the dialog, and the page stays.
        showMessage(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    public void showMessage(String msg, View.OnClickListener listener) {
        // openDialog tags this single button -1.
        openDialog(null, msg, new String[] {"确定"}, listener);
    }

    /** Two buttons, tagged -1 (ok) and -2 (cancel), both going to the listener. */
    public void showConfirmDialog(String title, String msg, String okText, String cancelText, View.OnClickListener listener) {
        openDialog(title, msg, new String[] {okText, cancelText}, listener);
    }

    /** Its button ends the activity with the given result code. */
    public void showResult(String msg, final int code) {
        showMessage(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // The code is stored before finish so that it is in place when the activity ends.
                setResultCode(code);
                activity.finish();
            }
        });
    }

    /** A coin purchase the server did not complete: blacklisted (1), failed (2), a repeated order (3), else unreachable. */
    protected final void showPurchaseRefusal(int status) {
        // Statuses 1 and 3 end the activity with that status as the result code. Status 2 keeps
        // the page open. Any other status, for example 5, ends it with code 1000.
        switch (status) {
            case 1:
                showResult("该账号已被加入黑名单", 1);
                break;
            case 2:
                showError("购买失败");
                break;
            case 3:
                showResult("订单重复了，请重新购买", 3);
                break;
            default:
                showResult("服务器或网络连接有误，请检查您的网络", 1000);
                break;
        }
    }

    public void dismissDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reference is kept, so a later openDialog dismisses it again before replacing
                // it.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openDialog(final String title, final String msg, final String[] buttons, final View.OnClickListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces an open dialog instead of stacking a second one.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Only a button tap can close it, so each listener passed in has to dismiss it
                // itself, as showMessage's default does.
                dialog.setCancelable(false);
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setBackgroundColor(UiColors.whiteColor);
                int pad = (int) (15 * scale);
                box.setPadding(pad, pad, pad, pad);
                if (title != null) {
                    box.addView(text(title, UiColors.textColor, 18));
                }
                box.addView(text(msg, UiColors.textColor, 16));
                LinearLayout row = new LinearLayout(activity);
                row.setGravity(Gravity.END);
                for (int i = 0; i < buttons.length; i++) {
                    TextView button = text(buttons[i], UiColors.blueColor, 16);
                    // Tags count down from -1: the first button gets -1 and the second -2, which
                    // lets one listener tell them apart.
                    button.setTag(-1 - i);
                    button.setOnClickListener(listener);
                    row.addView(button);
                }
                box.addView(row);
                dialog.setContentView(box);
                dialog.show();
            }
        });
    }

    /**
     * Runs a server call off the UI thread behind the loading dialog, then hands its answer to done
     * on the UI thread.
     */
    protected void request(String loadingMsg, final Supplier<LoginResult> call, final Consumer<LoginResult> done) {
        // The spinner is shown first so that it covers the page while the call runs.
        showLoading(loadingMsg);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // call.get runs on the worker thread, where blocking network calls such as
                // PayManager's are allowed.
                final LoginResult result = call.get();
                // Both runnables are posted to the UI thread in this order, so the spinner is gone
                // before done runs.
                hideLoading();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        done.accept(result);
                    }
                });
            }
        }).start();
    }

    /** A white form with a title and a back button (tag 1) on a shaded screen, as the content view. */
    protected LinearLayout createForm(String title) {
        // createBox installs the shaded root as contentView, so each createForm call replaces the
        // earlier content view.
        LinearLayout form = createBox(10);
        RelativeLayout titleBar = new RelativeLayout(activity);
        TextView back = text("", UiColors.textColor, 16);
        back.setBackgroundDrawable(SdkUtils.getAssetDrawable("icon_back.png", activity));
        // Tag 1 reaches onViewClicked. The base does nothing with it, so each subclass decides
        // what this back button does.
        back.setTag(1);
        back.setOnClickListener(clickListener);
        back.setOnTouchListener(new PressStateTouchListener(activity, back, "icon_back.png", "icon_back_press.png"));
        // A 40 by 30 dp tap area at the bar's left edge; the title is centred on the whole bar on
        // its own.
        titleBar.addView(back, new RelativeLayout.LayoutParams((int) (40 * scale), (int) (30 * scale)));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(text(title, UiColors.textColor, 18), titleParams);
        form.addView(titleBar);
        return form;
    }

    /** A white box with this top padding, centred on a shaded screen that becomes the content view. */
    protected LinearLayout createBox(int topPadding) {
        RelativeLayout root = new RelativeLayout(activity);
        // Centres the white box both ways on the shaded screen.
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(UiColors.shadeColor);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_white.9.png", activity));
        // The sides get 26 dp and the bottom 15 dp. Only the top is the caller's choice, and
        // createForm passes 10.
        box.setPadding((int) (26 * scale), (int) (topPadding * scale), (int) (26 * scale), (int) (15 * scale));
        // Fixed at 295 dp wide, which is 885 pixels at density 3.0; the height grows with the
        // content.
        root.addView(box, new RelativeLayout.LayoutParams((int) (295 * scale), LayoutParams.WRAP_CONTENT));
        contentView = root;
        return box;
    }

    protected EditText addField(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine();
        field.setTextColor(UiColors.textColor);
        field.setTextSize(16);
        field.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", activity));
        // Each field spans the box width at 40 dp high, with 10 dp above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * scale));
        params.setMargins(0, (int) (10 * scale), 0, 0);
        form.addView(field, params);
        return field;
    }

    protected TextView addButton(LinearLayout form, String label, int tag) {
        TextView button = text(label, UiColors.whiteColor, 16);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_bind_phone.9.png", activity));
        button.setTag(tag);
        button.setOnClickListener(clickListener);
        button.setOnTouchListener(new PressStateTouchListener(activity, button,
                "bg_bind_phone.9.png", "bg_bind_phone_press.9.png", true));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * scale));
        // Buttons get 15 dp above them, against 10 dp for fields.
        params.setMargins(0, (int) (15 * scale), 0, 0);
        form.addView(button, params);
        return button;
    }

    private TextView text(String value, int color, int size) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        // The size is in sp, the default unit of setTextSize.
        view.setTextSize(size);
        // 10 dp at the sides and 8 dp above and below. This also enlarges the tap area of dialog
        // buttons built with text.
        view.setPadding((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), (int) (8 * scale));
        return view;
    }
}
