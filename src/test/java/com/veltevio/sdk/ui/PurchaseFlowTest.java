/*
 * Walks the purchase screens: paying from the coin balance, cancelling, the channel chooser and
 * its tiles, the recharge page's amount rules and server answers, and charge-card and game-card
 * submissions. Each test logs a buyer in directly with AccountManager, starts a 6 yuan purchase
 * through the API, and opens the SDK activity that call launched. A zero balance turns
 * confirmation into the chooser. Every result code the payment callback gives is collected in
 * reported. finishWith then checks that exactly one code arrived once the activity finished.
 */
package com.veltevio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.account.AccountManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PurchaseFlowTest extends SdkScreenTest {
    /**
     * A list rather than a single slot, so a second callback for the same purchase would show up
     * as an extra entry.
     */
    private final List<Integer> reported = new ArrayList<Integer>();

    /** A logged-in player with this balance buys a 6 yuan item. */
    private ConfirmPage buy(float balance, String bill) {
        // Logs in directly, without the login page, so the first page opened is the purchase
        // confirmation.
        server.addAccount("buyer01", "secret01");
        server.setBalance("buyer01", balance);
        assertEquals(0, AccountManager.getInstance().login(game, "buyer01", "secret01").code);
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = "金币礼包";
        payment.mItemPrice = 6f;
        payment.mItemId = "gold6";
        payment.mSerialNumber = bill;
        payment.mCurrentActivity = game;
        GPApiFactory.getGPApi().buy(payment, result -> reported.add(result.mErrCode));
        open();
        // Waits for the balance line, which needs the server's answer. The float is joined as
        // text, so 10f appears as 10.0.
        settle(() -> onPage("余额：" + balance + "果币") != null);
        return (ConfirmPage) page();
    }

    private void finishWith(int code) {
        // Waits for the activity to finish, ends it, and requires that the callback fired exactly
        // once, with this code.
        settle(() -> sdk.get().isFinishing());
        close();
        assertEquals(Collections.singletonList(code), reported);
    }

    private ChannelChooser chooser() {
        // A zero balance makes confirming show the insufficient-balance dialog, and its confirm
        // button opens the channel chooser.
        buy(0f, "bill-short");
        click("确认支付");
        clickInDialog("余额不足，请先充值", "确定");
        return (ChannelChooser) page();
    }

    private void clickTile(String label) {
        ((View) onPage(label).getParent()).performClick();
        settle(() -> true);
    }

    /**
     * Collects every EditText under root depth first in child order, so indexes 0 and 1 are the
     * first two fields as laid out.
     */
    private static List<EditText> fields(View root, List<EditText> found) {
        if (root instanceof EditText) {
            found.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                fields(((ViewGroup) root).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void coveredPriceIsPaidWithCoins() {
        buy(10f, "bill-coins");
        assertNotNull(onPage("商品：金币礼包"));
        // The price line prints the float, so 6f reads 6.0.
        assertNotNull(onPage("价格：6.0元"));
        click("确认支付");
        clickInDialog("将使用6.0果币购买金币礼包", "确定");
        clickInDialog("购买成功", "确定");
        finishWith(0);
        // A balance of 10 less the 6 coin price leaves 4.
        assertEquals(4f, server.balance("buyer01"), 0);
    }

    @Test
    public void cancellingOrLeavingEndsWithFour() {
        buy(10f, "bill-cancel");
        click("确认支付");
        clickInDialog("将使用6.0果币购买金币礼包", "取消");
        // Declining the coin dialog ends with code 4.
        finishWith(4);
        reported.clear();
        // A second purchase with only a name and activity set, left by just closing the activity,
        // also reports 4 exactly once.
        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = "金币礼包";
        payment.mCurrentActivity = game;
        GPApiFactory.getGPApi().buy(payment, result -> reported.add(result.mErrCode));
        open();
        close();
        assertEquals(Collections.singletonList(4), reported);
    }

    @Test
    public void chooserShowsOneTilePerChannelAndOpensItsPage() {
        ChannelChooser chooser = chooser();
        // The chooser's first child holds four children, a header and three rows of two tiles.
        // Each tile's second child is its label.
        LinearLayout container = (LinearLayout) ((ViewGroup) chooser.contentView).getChildAt(0);
        assertEquals(4, container.getChildCount());
        String[][] rows = {{"支付宝", "银行卡"}, {"银行卡", "银行卡"}, {"  手机\n充值卡", "游戏卡"}};
        for (int row = 0; row < 3; row++) {
            ViewGroup tiles = (ViewGroup) container.getChildAt(row + 1);
            for (int i = 0; i < 2; i++) {
                assertEquals(rows[row][i], ((TextView) ((ViewGroup) tiles.getChildAt(i)).getChildAt(1)).getText().toString());
            }
        }
        // onViewClicked is driven by tag directly; these four tags each open a RechargePage
        // showing the matching title below, while the two card tiles open a RechargeDialog
        // instead.
        int[] tags = {2, 3, 6, 7};
        String[] titles = {"支付宝", "银行卡", "银行卡", "银行卡"};
        for (int i = 0; i < tags.length; i++) {
            chooser.onViewClicked(tags[i]);
            assertTrue(page() instanceof RechargePage);
            assertNotNull(onPage(titles[i]));
            sdk.get().onBackPressed();
        }
        clickTile("  手机\n充值卡");
        assertTrue(page() instanceof RechargeDialog);
        assertNotNull(onPage("联通"));
        sdk.get().onBackPressed();
        clickTile("游戏卡");
        assertNotNull(onPage("骏网一卡通"));
        sdk.get().onBackPressed();
        // The first back leaves the game-card dialog and the second leaves the chooser, returning
        // to the confirm page.
        sdk.get().onBackPressed();
        assertTrue(page() instanceof ConfirmPage);
    }

    @Test
    public void emptyCardListsAreTold() {
        // Gives the server's pay center two empty card-type lists, so both card tiles show the
        // no-card-types dialog and the chooser stays on top.
        server.setPayCenter(0x0C, new ArrayList<String>(), new ArrayList<String>());
        ChannelChooser chooser = chooser();
        clickTile("  手机\n充值卡");
        clickInDialog("没有可用的充值卡类型", "确定");
        clickTile("游戏卡");
        clickInDialog("没有可用的充值卡类型", "确定");
        assertTrue(page() == chooser);
    }

    @Test
    public void rechargePageAmountRules() {
        chooser().onViewClicked(2);
        RechargePage recharge = (RechargePage) page();
        // The amount starts at the 6.0 price.
        assertEquals("6.0", recharge.amountInput.getText().toString());
        click("500元");
        assertEquals("500", recharge.amountInput.getText().toString());
        // Choosing 500 selects option 3. Typing 12 matches no option and moves the selection to an
        // index above 5, while typing 80 selects option 1.
        assertEquals(3, recharge.amountPicker.selectedIndex);
        recharge.amountInput.setText("12");
        assertTrue(recharge.amountPicker.selectedIndex > 5);
        recharge.amountInput.setText("80");
        assertEquals(1, recharge.amountPicker.selectedIndex);
        // Selecting the index equal to the option count, one past the last option, puts 0 in the
        // field.
        recharge.amountPicker.select(recharge.amountOptions.size());
        assertEquals("0", recharge.amountInput.getText().toString());
        // Appending passes through the field's input rules: 12345678 keeps 1234567, 1.234 keeps
        // 1.23, and 1.2.3 keeps 1.2.
        for (String[] typed : new String[][] {{"12345678", "1234567"}, {"1.234", "1.23"}, {"1.2.3", "1.2."}}) {
            recharge.amountInput.setText("");
            recharge.amountInput.append(typed[0]);
            assertEquals(typed[1], recharge.amountInput.getText().toString());
        }
        // 0, empty and the leftover 1.2. are each refused with the wrong-amount toast.
        for (String bad : new String[] {"0", "", "1.2."}) {
            recharge.amountInput.setText("");
            recharge.amountInput.append(bad);
            click("立即充值");
            assertEquals("输入金额不对", ShadowToast.getTextOfLatestToast());
        }
        // 2001 is over the 2000 yuan cap, and none of these attempts leaves an order on the
        // server.
        recharge.amountInput.setText("2001");
        click("立即充值");
        assertEquals("每次最多只能充值2000元", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastOrder());
    }

    @Test
    public void paidRechargeCreditsBalanceAndBuys() {
        chooser().onViewClicked(2);
        // The first attempt creates an order that the server has not marked paid, so it fails with
        // the order number in the message.
        click("立即充值");
        String order = server.lastOrder();
        dialogShowing("充值失败，请稍后重试(" + order + ")");
        clickInDialog("充值失败，请稍后重试(" + order + ")", "确定");
        // Marking that order paid lets the second attempt go through.
        server.markRechargePaid(order);
        click("立即充值");
        clickInDialog("购买成功", "确定");
        finishWith(0);
        // The retry reuses the same order rather than creating another, and the recharged 6 is
        // spent on the item, leaving a balance of 0.
        assertEquals(order, server.lastOrder());
        assertEquals(0f, server.balance("buyer01"), 0);
    }

    @Test
    public void purchaseStatusesAndNetworkErrors() {
        chooser().onViewClicked(2);
        RechargePage recharge = (RechargePage) page();
        // Statuses are fed in directly: 1 and 3 show their own dialogs, and 1999 shows the network
        // dialog. Retry there repeats the purchase, and cancel ends with code 5.
        recharge.handlePurchaseResult(1, true);
        dialogShowing("该账号已被加入黑名单");
        recharge.handlePurchaseResult(3, true);
        dialogShowing("订单重复了，请重新购买");
        recharge.handlePurchaseResult(1999, true);
        clickInDialog("服务器或网络连接有误，请检查您的网络", "重试");
        dialogShowing("购买失败"); // the retried purchase: the balance is still short
        recharge.handlePurchaseResult(1999, true);
        clickInDialog("服务器或网络连接有误，请检查您的网络", "取消");
        finishWith(5);
    }

    @Test
    public void pendingRechargeIsReportedOnce() {
        chooser().onViewClicked(3);
        RechargePage recharge = (RechargePage) page();
        // Status 4 with true does not finish the activity. With false it shows the
        // pending-recharge dialog, and confirming ends with code 6, reported once.
        recharge.handlePurchaseResult(4, true);
        settle(() -> true);
        assertFalse(sdk.get().isFinishing());
        recharge.handlePurchaseResult(4, false);
        clickInDialog("正在为您充值，充值成功并购买后将在游戏内通知您", "确定");
        finishWith(6);
    }

    @Test
    public void unreachableServerIsTold() {
        chooser().onViewClicked(2);
        // With the server stopped before paying, the network dialog appears, and the pay button
        // must be clickable again afterwards.
        server.stop();
        click("立即充值");
        clickInDialog("服务器或网络连接有误，请检查您的网络", "确定");
        assertTrue(((RechargePage) page()).payButton.isClickable());
    }

    @Test
    public void chargeCardSubmissionIsPending() {
        ChannelChooser chooser = chooser();
        chooser.onViewClicked(4);
        RechargeDialog card = (RechargeDialog) page();
        List<EditText> inputs = fields(card.contentView, new ArrayList<EditText>());
        // Submitting before a card type is chosen must leave an empty latest toast text, as must a
        // 4-digit number with an 18-digit password. Neither attempt creates an order.
        card.onViewClicked(2);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        onPage("移动").performClick();
        inputs.get(0).setText("1234");
        inputs.get(1).setText("123456789012345678");
        ShadowToast.reset();
        card.onViewClicked(2);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastOrder());
        // With a 17-digit number the submission goes through, shows the pending dialog and ends
        // with code 6.
        inputs.get(0).setText("12345678901234567");
        card.onViewClicked(2);
        clickInDialog("正在为您充值，充值成功并购买后将在游戏内通知您", "确定");
        finishWith(6);
    }

    @Test
    public void gameCardSubmittedTwiceIsRefused() {
        ChannelChooser chooser = chooser();
        chooser.onViewClicked(5);
        RechargeDialog card = (RechargeDialog) page();
        List<EditText> inputs = fields(card.contentView, new ArrayList<EditText>());
        onPage("盛大卡").performClick();
        inputs.get(0).setText("SD0001122");
        inputs.get(1).setText("PW0001122");
        // The first submission is pending. Submitting the same card again gets the server's
        // refusal, with 2 in the message.
        card.onViewClicked(2);
        dialogShowing("正在为您充值，充值成功并购买后将在游戏内通知您");
        card.onViewClicked(2);
        dialogShowing("卡密成功处理过或者提交卡号过于频繁(2)");
        // Back leaves the dialog, and a fresh card dialog is opened with the server stopped.
        sdk.get().onBackPressed();
        chooser.onViewClicked(5);
        server.stop();
        ShadowToast.reset();
        page().onViewClicked(2);
        assertEquals("", ShadowToast.getTextOfLatestToast()); // no card type chosen on the new page
        onPage("盛大卡").performClick();
        // Fills every field of the new dialog with the same text. Submitting then gives the
        // network dialog because the server is down.
        fields(page().contentView, new ArrayList<EditText>()).forEach(field -> field.setText("SD0001133"));
        page().onViewClicked(2);
        dialogShowing("服务器或网络连接有误，请检查您的网络");
    }
}
