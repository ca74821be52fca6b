/*
 * Builds the login form as a white card inside a shaded container, with account and password rows,
 * a login button and three links, and makes that container the page's root view. onViewClicked
 * switches on the same numbers the constructor sets as view tags: the links hide the keyboard and
 * push a forgot-password, bind-phone or register page through ViewManager, while the login button
 * validates input, shows a loading message and starts a LoginThread. The panel shares state with
 * LoginThread and LoginResultHandler: they read account, password, passwordInput, initialPassword
 * and preferences, and LoginThread writes loginResult for the handler to read.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.config.AppConfig;
import com.veltevio.sdk.widget.ColorChangeTouchListener;
import com.veltevio.sdk.widget.LengthLimitWatcher;
import com.veltevio.sdk.widget.PressStateTouchListener;

public final class LoginPanel extends BasePage {
    /**
     * Account text captured when login is clicked; LoginThread compares it with the saved name and
     * LoginResultHandler stores it in the session on success.
     */
    String account;
    /**
     * Package-private so LoginThread can reread the field and tell whether the placeholder was
     * left unchanged.
     */
    EditText passwordInput;
    /**
     * Password text captured at click time; LoginThread sends it when it does not reuse the stored
     * password.
     */
    String password;
    /**
     * Field initializers run right after the super constructor call, so this uses activity as the
     * base class left it; mode 0 is private mode. USER_NAME and PASS_WORD are read here and in
     * LoginThread, and LoginResultHandler clears PASS_WORD on code 204.
     */
    SharedPreferences preferences = activity.getSharedPreferences("GPUSER", 0);
    private EditText accountInput;
    /**
     * Assigned on the LoginThread worker before it posts LoginResultHandler, which reads its code
     * and message.
     */
    LoginResult loginResult;
    /**
     * Snapshot of the password field after construction; LoginThread reuses the stored password
     * only while the field still equals it.
     */
    String initialPassword;

    public LoginPanel(final Activity activity) {
        super(activity);
        final RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final RelativeLayout darkSection = new RelativeLayout(activity);
        darkSection.setLayoutParams(wrapParams);
        darkSection.setGravity(Gravity.CENTER);
        darkSection.setBackgroundColor(UiColors.shadeColor);
        final LinearLayout formLayout = new LinearLayout(activity);
        // Each size is a design value times scale, truncated to int; for example 295 with scale
        // 1.5 gives a 442 by 442 pixel card.
        formLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (295.0f * scale), (int) (295.0f * scale)));
        formLayout.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_white.9.png", activity));
        formLayout.setOrientation(LinearLayout.VERTICAL);
        formLayout.setPadding((int) (26.0f * scale), (int) (15.0f * scale), (int) (26.0f * scale), (int) (10.0f * scale));
        darkSection.addView(formLayout);
        // Touching the shaded container hides the soft keyboard.
        darkSection.setOnTouchListener(new PanelTouchListener(this));
        final RelativeLayout logoRow = new RelativeLayout(activity);
        logoRow.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (45.0f * scale)));
        logoRow.setGravity(Gravity.CENTER_VERTICAL);
        final ImageView logoImage = new ImageView(activity);
        final RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams((int) (130.0f * scale), (int) (40.0f * scale));
        logoParams.setMargins(0, 0, 0, (int) (5.0f * scale));
        logoImage.setBackgroundDrawable(SdkUtils.getAssetDrawable("icon_logo.png", activity));
        logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoImage.setLayoutParams(logoParams);
        logoRow.addView(logoImage, logoParams);
        formLayout.addView(logoRow);
        final LinearLayout accountRow = new LinearLayout(activity);
        // The password row reuses this same params object, so changing it changes both rows.
        final LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (35.0f * scale));
        rowParams.setMargins(0, (int) (10.0f * scale), 0, 0);
        accountRow.setLayoutParams(rowParams);
        accountRow.setOrientation(LinearLayout.HORIZONTAL);
        accountRow.setGravity(Gravity.CENTER_VERTICAL);
        accountRow.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", activity));
        final TextView accountLabel = new TextView(activity);
        // Shared by both labels, giving each 15 design units of margin on either side.
        final LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.setMargins((int) (15.0f * scale), 0, (int) (15.0f * scale), 0);
        accountLabel.setLayoutParams(labelParams);
        accountLabel.setText("账号");
        // 30 / 1.8 is 16.67, truncated to text size 16.
        accountLabel.setTextSize((int) (30 / 1.8));
        accountLabel.setTextColor(UiColors.textColor);
        final ImageView separator = new ImageView(activity);
        separator.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (20.0f * scale)));
        separator.setBackgroundColor(UiColors.lightGrayColor);
        accountInput = new EditText(activity);
        // Zero width with weight 1 lets the field take whatever width the label and separator
        // leave.
        final LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        inputParams.weight = 1.0f;
        inputParams.setMargins((int) (15.0f * scale), 0, 0, 0);
        inputParams.gravity = Gravity.CENTER_VERTICAL;
        accountInput.setLayoutParams(inputParams);
        accountInput.setPadding(0, 0, 0, 0);
        accountInput.setBackgroundColor(16777215);
        // 36 / 2.25 is exactly 16, the same size as the label.
        accountInput.setTextSize((int) (36.0f / 2.25));
        accountInput.setTextColor(UiColors.textColor);
        accountInput.setHint("请输入蓝鲸号/手机");
        accountInput.setGravity(Gravity.CENTER_VERTICAL);
        // The limit of 20 is also the longest account onViewClicked accepts.
        accountInput.addTextChangedListener(new LengthLimitWatcher(accountInput, 20));
        accountInput.setSingleLine();
        accountRow.addView(accountLabel);
        accountRow.addView(separator);
        accountRow.addView(accountInput, inputParams);
        final LinearLayout passwordRow = new LinearLayout(activity);
        passwordRow.setLayoutParams(rowParams);
        passwordRow.setOrientation(LinearLayout.HORIZONTAL);
        passwordRow.setGravity(Gravity.CENTER_VERTICAL);
        passwordRow.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", activity));
        final TextView passwordLabel = new TextView(activity);
        passwordLabel.setLayoutParams(labelParams);
        passwordLabel.setText("密码");
        passwordLabel.setTextSize((int) (30 / 1.8));
        passwordLabel.setTextColor(UiColors.textColor);
        final ImageView passwordSeparator = new ImageView(activity);
        passwordSeparator.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (20.0f * scale)));
        passwordSeparator.setBackgroundColor(UiColors.lightGrayColor);
        passwordInput = new EditText(activity);
        // This is the same params object as the account field's, so both fields share width,
        // margin and gravity.
        passwordInput.setLayoutParams(inputParams);
        passwordInput.setPadding(0, 0, 0, 0);
        passwordInput.setBackgroundColor(16777215);
        passwordInput.setTextSize((int) (36.0f / 2.25));
        passwordInput.setTextColor(UiColors.textColor);
        passwordInput.setHint("请输入密码");
        // The password variation makes the field mask its characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setGravity(Gravity.CENTER_VERTICAL);
        // The limit of 16 is also the longest password onViewClicked accepts.
        passwordInput.addTextChangedListener(new LengthLimitWatcher(passwordInput, 16));
        passwordRow.addView(passwordLabel);
        passwordRow.addView(passwordSeparator);
        passwordRow.addView(passwordInput, inputParams);
        formLayout.addView(accountRow);
        formLayout.addView(passwordRow);
        final LinearLayout.LayoutParams loginBtnParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (40.0f * scale));
        final TextView loginButton = new TextView(activity);
        loginBtnParams.setMargins(0, (int) (15.0f * scale), 0, 0);
        loginButton.setLayoutParams(loginBtnParams);
        loginButton.setText("登录");
        loginButton.setTextSize((int) (36.0f / 2.25));
        loginButton.setTextColor(UiColors.whiteColor);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_bind_phone.9.png", activity));
        // Tag 5 is the login case in onViewClicked.
        loginButton.setTag(5);
        loginButton.setOnClickListener(clickListener);
        loginButton.setOnTouchListener(new PressStateTouchListener(activity, loginButton,
                "bg_bind_phone.9.png", "bg_bind_phone_press.9.png", true));
        formLayout.addView(loginButton);
        final LinearLayout linkRow = new LinearLayout(activity);
        final LinearLayout.LayoutParams linkRowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (50.0f * scale));
        linkRowParams.setMargins(0, (int) (30.0f * scale), 0, 0);
        linkRow.setGravity(Gravity.CENTER);
        linkRow.setLayoutParams(linkRowParams);
        linkRow.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final TextView quickRegister = new TextView(activity);
        linkParams.setMargins(0, 0, (int) (10.0f * scale), 0);
        quickRegister.setLayoutParams(linkParams);
        quickRegister.setText("一键注册");
        // 23 / 1.8 is 12.78, truncated to text size 12; the other two links use the same size.
        quickRegister.setTextSize((int) (23 / 1.8));
        quickRegister.setTextColor(UiColors.accentBlueColor);
        quickRegister.setGravity(Gravity.CENTER);
        quickRegister.setBackgroundColor(16777215);
        // Tag 4 is the register case in onViewClicked.
        quickRegister.setTag(4);
        quickRegister.setOnClickListener(clickListener);
        quickRegister.setOnTouchListener(new ColorChangeTouchListener(quickRegister, UiColors.accentBlueColor, UiColors.textColor));
        quickRegister.setPadding(0, (int) (10.0f * scale), 0, (int) (10.0f * scale));
        final LinearLayout.LayoutParams phoneLinkParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final TextView bindPhone = new TextView(activity);
        phoneLinkParams.setMargins((int) (10.0f * scale), 0, (int) (10.0f * scale), 0);
        bindPhone.setLayoutParams(phoneLinkParams);
        bindPhone.setText("绑定手机号");
        bindPhone.setTextSize((int) (23 / 1.8));
        bindPhone.setTextColor(UiColors.grayColor);
        bindPhone.setGravity(Gravity.CENTER);
        bindPhone.setBackgroundColor(16777215);
        // Tag 3 is the bind-phone case in onViewClicked.
        bindPhone.setTag(3);
        bindPhone.setOnClickListener(clickListener);
        bindPhone.setOnTouchListener(new ColorChangeTouchListener(bindPhone, UiColors.grayColor, UiColors.textColor));
        bindPhone.setPadding(0, (int) (10.0f * scale), 0, (int) (10.0f * scale));
        final LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forgotParams.setMargins((int) (10.0f * scale), 0, 0, 0);
        final TextView forgotPasswordLink = new TextView(activity);
        forgotPasswordLink.setLayoutParams(forgotParams);
        forgotPasswordLink.setText("忘记密码?");
        forgotPasswordLink.setTextColor(UiColors.grayColor);
        forgotPasswordLink.setTextSize((int) (23 / 1.8));
        // Tag 2 is the forgot-password case in onViewClicked.
        forgotPasswordLink.setTag(2);
        forgotPasswordLink.setOnClickListener(clickListener);
        forgotPasswordLink.setBackgroundColor(16777215);
        forgotPasswordLink.setOnTouchListener(new ColorChangeTouchListener(forgotPasswordLink, UiColors.grayColor, UiColors.textColor));
        forgotPasswordLink.setPadding(0, (int) (10.0f * scale), 0, (int) (10.0f * scale));
        // Two vertical rules, 1 pixel wide and 25 design units tall, separate the three links.
        final ImageView divider1 = new ImageView(activity);
        divider1.setBackgroundColor(UiColors.lightGrayColor);
        divider1.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (25.0f * scale)));
        final ImageView divider2 = new ImageView(activity);
        divider2.setBackgroundColor(UiColors.lightGrayColor);
        divider2.setLayoutParams(new LinearLayout.LayoutParams(1, (int) (25.0f * scale)));
        linkRow.addView(quickRegister);
        linkRow.addView(divider1);
        linkRow.addView(bindPhone);
        linkRow.addView(divider2);
        linkRow.addView(forgotPasswordLink);
        formLayout.addView(linkRow);
        // Prefills the saved account name, or leaves the field blank when none is stored.
        accountInput.setText(preferences.getString("USER_NAME", ""));
        // With a saved login, show a placeholder instead of the stored password
        if (!preferences.getString("USER_NAME", "").equals("") && !preferences.getString("PASS_WORD", "").equals("")) {
            passwordInput.setText("abcabcabc");
        }
        // Holds the placeholder when a saved login exists and the field's blank starting text
        // otherwise.
        initialPassword = passwordInput.getText().toString();
        contentView = darkSection;
    }

    /**
     * Nothing is refreshed on show; the saved account is filled in only once, in the constructor.
     */
    @Override
    public final void onShow() {
    }

    @Override
    protected final void onViewClicked(final int viewId) {
        switch (viewId) {
            case 2:
                // The keyboard is hidden before the next page is pushed over this one.
                SdkUtils.hideKeyboard(activity);
                final ForgotPasswordPage forgotPasswordPage = new ForgotPasswordPage(activity);
                ViewManager.getInstance(activity).pushView(forgotPasswordPage);
                break;

            case 3:
                SdkUtils.hideKeyboard(activity);
                final BindPhonePage bindPhonePage = new BindPhonePage(activity);
                ViewManager.getInstance(activity).pushView(bindPhonePage);
                break;

            case 4:
                SdkUtils.hideKeyboard(activity);
                final RegisterPage registerPage = new RegisterPage(activity);
                ViewManager.getInstance(activity).pushView(registerPage);
                break;

            case 5:
                // With no app id, login stops here with a toast, before the keyboard is hidden or
                // any field is read.
                if (AppConfig.getAppId() == null || AppConfig.getAppId().length() == 0) {
                    SdkUtils.showToast(activity, "初始化失败，无法登录，请确认APPID和APPKEY是否填错");
                    break;
                }
                SdkUtils.hideKeyboard(activity);
                // Copied into fields because LoginThread and LoginResultHandler read them later,
                // off this call.
                account = accountInput.getText().toString();
                password = passwordInput.getText().toString();
                // Blank input is judged on trimmed text, so a field holding only spaces counts as
                // empty.
                if (!account.trim().equals("") && account != null && !password.trim().equals("") && password != null) {
                    // Length bounds use the untrimmed text: for example a 21-character account or
                    // a 17-character password is rejected here.
                    if (account.length() > 20 || password.length() > 16) {
                        SdkUtils.showToast(activity, "账号或密码有误，请重新填写");
                    } else if (account.length() < 6 || password.length() < 6) {
                        SdkUtils.showToast(activity, "账号或密码有误，请重新填写");
                    } else {
                        // The loading message stays up until LoginThread calls hideLoading after
                        // the login call returns.
                        showLoading("登录中..");
                        new LoginThread(this).start();
                    }
                } else {
                    SdkUtils.showToast(activity, "账号或密码不能为空");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Nothing is saved or released when the page is hidden.
     */
    @Override
    public final void onHide() {
    }
}
