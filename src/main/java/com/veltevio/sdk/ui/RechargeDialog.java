/*
 * Builds a portrait card-recharge form on top of ChargeView. The constructor reads pay-way
 * identifiers from CardCache, turns them into display names for an AmountPicker, and lays out a
 * title bar, the picker, account and password rows, a note and a submit button. Every view built
 * entirely in code is sized by the inherited scale factor. Clicks arrive through the inherited
 * clickListener as Integer tags: tag 1 pops the view, and tag 2 validates the form before it calls
 * setCardInfo and startQuery. The constructor forces portrait orientation, and restoreOrientation
 * puts back the activity's saved orientation.
 */
package com.veltevio.sdk.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltevio.sdk.core.common.util.SdkUtils;
import com.veltevio.sdk.widget.AmountPicker;
import com.veltevio.sdk.widget.PressStateTouchListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class RechargeDialog extends ChargeView
{
  /**
   * Shows payWayNames. Its selectedIndex is read on submit to pick the name that is mapped back to
   * a pay type.
   */
  private AmountPicker payWayPicker;
  private EditText accountField;
  private EditText passwordField;
  /**
   * Display names in the order CardCache gives them, so picker index n refers to the n-th cached
   * pay way.
   */
  private ArrayList payWayNames = new ArrayList();

  /**
   * The int argument selects the card source: 4 uses CardCache.chargeCards, and any other value
   * uses CardCache.gameCards. It is also passed to ChargeView.
   */
  public RechargeDialog(Activity activity,int i)
  {
    super(activity,i);
    for (Iterator iterator = (i == 4 ? CardCache.chargeCards : CardCache.gameCards).iterator(); iterator.hasNext(); )
    {
      String payWay = (String)iterator.next();
      // Each raw identifier is converted once here. Submit converts the chosen name back with
      // SdkUtils.getPayType, so both lookups must agree.
      this.payWayNames.add(SdkUtils.getPayWayName(payWay));
    }
    LinearLayout rootLayout = new LinearLayout(activity);
    LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.setLayoutParams(rootParams);
    rootLayout.setBackgroundColor(UiColors.whiteColor);
    RelativeLayout titleBar = new RelativeLayout(activity);
    // Sizes are given in design units and multiplied by scale. For example, a 55-unit bar at scale
    // 2.0 is 110 px high.
    RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(55.0F * this.scale));
    titleBar.setLayoutParams(titleBarParams);
    titleBar.setGravity(Gravity.CENTER_VERTICAL);
    titleBar.setBackgroundColor(UiColors.darkTextColor);
    LinearLayout backButton = new LinearLayout(activity);
    RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams((int)(48.0F * this.scale), (int)(48.0F * this.scale));
    backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
    backButton.setLayoutParams(backButtonParams);
    // Tag 1 makes onViewClicked treat a click here as "go back". The icon gets the same tag, so
    // tapping either one gives the same result.
    backButton.setTag(Integer.valueOf(1));
    backButton.setOnClickListener(this.clickListener);
    backButton.setGravity(Gravity.CENTER);
    ImageView backIcon = new ImageView(activity);
    RelativeLayout.LayoutParams backIconParams = new RelativeLayout.LayoutParams((int)(12.0F * this.scale), (int)(20.0F * this.scale));
    backIcon.setLayoutParams(backIconParams);
    backIcon.setBackgroundDrawable(SdkUtils.getAssetDrawable("", activity));
    backIcon.setOnClickListener(this.clickListener);
    // Both the container and the icon get a press-state listener bound to the icon. A touch
    // anywhere in the 48-unit square swaps the same icon image.
    backButton.setOnTouchListener(new PressStateTouchListener(activity, backIcon, "icon_back.png", "icon_back_press.png"));
    backIcon.setTag(Integer.valueOf(1));
    backIcon.setOnTouchListener(new PressStateTouchListener(activity, backIcon, "icon_back.png", "icon_back_press.png"));
    backButton.addView(backIcon);
    titleBar.addView(backButton, backButtonParams);
    TextView titleView = new TextView(activity);
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    titleView.setLayoutParams(titleParams);
    titleView.setText("");
    // setTextSize(float) takes sp. 34 / 1.8 is 18.88, which the cast truncates to 18 sp. The other
    // labels follow the same formula, for example 30 / 1.8 gives 16.
    titleView.setTextSize((int)(34 / 1.8D));
    titleView.setTextColor(UiColors.whiteColor);
    titleBar.addView(titleView, titleParams);
    rootLayout.addView(titleBar);
    TextView payWayLabel = new TextView(activity);
    LinearLayout.LayoutParams payWayLabelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    payWayLabelParams.setMargins((int)(15.0F * this.scale), (int)(15.0F * this.scale), 0, 0);
    payWayLabel.setText("");
    payWayLabel.setTextSize((int)(30 / 1.8D));
    payWayLabel.setTextColor(UiColors.textColor);
    payWayLabel.setLayoutParams(payWayLabelParams);
    rootLayout.addView(payWayLabel);
    // The float scale is cast to int before it reaches the picker, so a scale of 1.5 arrives as 1.
    this.payWayPicker = new AmountPicker(activity, this.payWayNames, (int)this.scale);
    this.payWayPicker.columns = 4;
    this.payWayPicker.spacing = ((int)(10.0F * this.scale));
    this.payWayPicker.itemHeight = ((int)(60.0F * this.scale));
    // The picker width is the screen width minus 15 units of margin on each side. At scale 1.5 on
    // a 1080 px screen, that is 1080 - 45 = 1035.
    this.payWayPicker.totalWidth = (this.screenWidth - (int)(30.0F * this.scale));
    this.payWayPicker.build();
    this.payWayPicker.setGravity(Gravity.CENTER_HORIZONTAL);
    LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    pickerParams.setMargins((int)(15.0F * this.scale), (int)(10.0F * this.scale), 0, (int)(0.0F * this.scale));
    this.payWayPicker.setLayoutParams(pickerParams);
    rootLayout.addView(this.payWayPicker);
    LinearLayout accountRow = new LinearLayout(activity);
    // This single LayoutParams object is reused by passwordRow, so changing it resizes both rows.
    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(55.0F * this.scale));
    rowParams.setMargins((int)(15.0F * this.scale), (int)(10.0F * this.scale), (int)(15.0F * this.scale), 0);
    accountRow.setLayoutParams(rowParams);
    accountRow.setOrientation(LinearLayout.HORIZONTAL);
    accountRow.setGravity(Gravity.CENTER_VERTICAL);
    accountRow.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", activity));
    TextView accountLabel = new TextView(activity);
    // labelParams is shared with passwordLabel.
    LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    labelParams.setMargins((int)(15.0F * this.scale), 0, (int)(15.0F * this.scale), 0);
    accountLabel.setLayoutParams(labelParams);
    accountLabel.setText("");
    accountLabel.setTextSize((int)(30 / 1.8D));
    accountLabel.setTextColor(UiColors.textColor);
    ImageView accountDivider = new ImageView(activity);
    LinearLayout.LayoutParams accountDividerParams = new LinearLayout.LayoutParams((int)(1.0F * this.scale), (int)(30.0F * this.scale));
    accountDivider.setLayoutParams(accountDividerParams);
    accountDivider.setBackgroundColor(UiColors.lightGrayColor);
    this.accountField = new EditText(activity);
    // Zero width with weight 1 lets the field take whatever width is left after the label and
    // divider. The password field reuses these same params.
    LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
    fieldParams.weight = 1.0F;
    fieldParams.setMargins((int)(15.0F * this.scale), 0, 0, 0);
    this.accountField.setLayoutParams(fieldParams);
    this.accountField.setTextSize((int)(30 / 1.8D));
    this.accountField.setHint("");
    this.accountField.setTextColor(UiColors.textColor);
    // 0xFFFFFF has a zero alpha byte, so the field is transparent and the row's nine-patch
    // background shows through.
    this.accountField.setBackgroundColor(0xFFFFFF);
    this.accountField.setGravity(Gravity.CENTER_VERTICAL);
    this.accountField.setSingleLine();
    this.accountField.setPadding(0, 0, 0, 0);
    accountRow.addView(accountLabel);
    accountRow.addView(accountDivider);
    accountRow.addView(this.accountField, fieldParams);
    LinearLayout passwordRow = new LinearLayout(activity);
    passwordRow.setLayoutParams(rowParams);
    passwordRow.setOrientation(LinearLayout.HORIZONTAL);
    passwordRow.setGravity(Gravity.CENTER_VERTICAL);
    passwordRow.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_way.9.png", activity));
    TextView passwordLabel = new TextView(activity);
    passwordLabel.setLayoutParams(labelParams);
    passwordLabel.setText("");
    passwordLabel.setTextSize((int)(30 / 1.8D));
    passwordLabel.setTextColor(UiColors.textColor);
    this.passwordField = new EditText(activity);
    this.passwordField.setLayoutParams(fieldParams);
    this.passwordField.setTextSize((int)(30 / 1.8D));
    this.passwordField.setHint("");
    this.passwordField.setTextColor(UiColors.textColor);
    this.passwordField.setBackgroundColor(0xFFFFFF);
    this.passwordField.setGravity(Gravity.CENTER_VERTICAL);
    this.passwordField.setSingleLine();
    this.passwordField.setPadding(0, 0, 0, 0);
    ImageView passwordDivider = new ImageView(activity);
    LinearLayout.LayoutParams passwordDividerParams = new LinearLayout.LayoutParams((int)(1.0F * this.scale), (int)(30.0F * this.scale));
    passwordDivider.setLayoutParams(passwordDividerParams);
    passwordDivider.setBackgroundColor(UiColors.lightGrayColor);
    passwordRow.addView(passwordLabel);
    passwordRow.addView(passwordDivider);
    passwordRow.addView(this.passwordField, fieldParams);
    rootLayout.addView(accountRow);
    rootLayout.addView(passwordRow);
    LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    noteParams.setMargins((int)(15.0F * this.scale), (int)(20.0F * this.scale), (int)(15.0F * this.scale), 0);
    TextView noteView = new TextView(activity);
    noteView.setLayoutParams(noteParams);
    noteView.setText("完成支付后若有余额将转存为果币");
    noteView.setTextSize((int)(24 / 1.8D));
    noteView.setTextColor(UiColors.grayColor);
    rootLayout.addView(noteView);
    // The button width equals the screen width minus 30 units. With the 15-unit left margin, this
    // leaves equal gaps on both sides, matching the picker.
    LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams((int)(this.screenWidth - 30.0F * this.scale), (int)(50.0F * this.scale));
    submitParams.setMargins((int)(15.0F * this.scale), (int)(20.0F * this.scale), 0, 0);
    Button submitButton = new Button(activity);
    submitButton.setText("");
    submitButton.setTextColor(UiColors.whiteColor);
    // 36 / 2.25 is exactly 16, so the button text is 16 sp.
    submitButton.setTextSize((int)(36.0F / 2.25D));
    submitButton.setBackgroundDrawable(SdkUtils.getNinePatchDrawable("bg_pay_btn.9.png", activity));
    submitButton.setOnTouchListener(new PressStateTouchListener(activity, submitButton, "bg_pay_btn.9.png", "bg_pay_btn_press.9.png", true));
    submitButton.setOnClickListener(this.clickListener);
    // Tag 2 routes a click on this button to the submit branch of onViewClicked.
    submitButton.setTag(Integer.valueOf(2));
    submitButton.setLayoutParams(submitParams);
    rootLayout.addView(submitButton);
    // Stores the finished tree in the inherited contentView field.
    this.contentView = rootLayout;
    // Portrait is forced here for as long as this form is shown. restoreOrientation reverses it.
    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public final void restoreOrientation()
  {
    // Returns to the orientation held in the static GPMainActivity.screenOrientation, not to
    // whatever the activity used just before this form.
    this.activity.setRequestedOrientation(GPMainActivity.screenOrientation);
  }

  @Override
  protected final void onViewClicked(int tag)
  {
    // The tags are the Integer values set on the views. Any tag other than 1 or 2 is ignored.
    switch (tag)
    {
    default:
      break;
    case 1:
      ViewManager.getInstance(this.activity).popView();
      break;
    case 2:
      // An index at or past the end means no usable pay way is selected. With an empty card list,
      // size is 0, so this check always fails and the later get() is never reached.
      if (this.payWayPicker.selectedIndex >= this.payWayNames.size())
      {
        SdkUtils.showToast(this.activity, "");
      }
      else if (this.accountField.getText().toString().trim().equals(""))
      {
        SdkUtils.showToast(this.activity, "");
      }
      else if (this.passwordField.getText().toString().trim().equals(""))
      {
        SdkUtils.showToast(this.activity, "");
      }
      else
      {
        String account = this.accountField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // The selected display name is mapped back to the pay type that the card-number and
        // password checks expect.
        String payType = SdkUtils.getPayType((String)this.payWayNames.get(this.payWayPicker.selectedIndex));
        // Number and password formats are checked per pay type. Each failure stops with its own
        // toast.
        if (!SdkUtils.isValidCardNumber(payType, account))
          SdkUtils.showToast(this.activity, "");
        else if (!SdkUtils.isValidCardPassword(payType, password))
          SdkUtils.showToast(this.activity, "");
        else
        {
          // This is reached only when a pay way is selected, both fields are non-blank, and both
          // per-type checks pass. The trimmed values are stored before the query starts.
          setCardInfo(account, password, payType);
          startQuery();
        }
      }
      break;
    }
  }

  @Override
  public final void onBackPressed()
  {
    // The system back key behaves like the title-bar back button and pops this view.
    ViewManager.getInstance(this.activity).popView();
  }
}
