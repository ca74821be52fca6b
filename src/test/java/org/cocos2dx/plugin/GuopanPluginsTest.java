/*
 * Tests the user and in-app purchase plugin wrappers on top of the SDK screens: login and logout
 * through the user plugin, and how the purchase plugin turns product tables and SDK results into
 * reported outcomes. Results are read back from the Android log under the UserWrapper and
 * IAPWrapper tags, each entry a code and a text. After each plugin call starts the SDK activity,
 * the screens are driven with the inherited helpers.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.config.AppConfig;
import com.veltevio.sdk.ui.SdkScreenTest;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GuopanPluginsTest extends SdkScreenTest {
    /**
     * The messages logged under this tag, in order.
     */
    private static List<String> reported(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Product table with the keys the purchase plugin reads. The price is a string, so a
     * non-numeric value can be passed.
     */
    private static Hashtable<String, String> product(String price, String bill) {
        Hashtable<String, String> product = new Hashtable<String, String>();
        product.put("ItemName", "金币礼包");
        product.put("ItemPrice", price);
        product.put("ItemID", "gold6");
        product.put("BillNo", bill);
        return product;
    }

    @Test
    public void userPluginLogsInAndOut() {
        server.addAccount("plugin01", "secret01");
        UserGuopanXy user = new UserGuopanXy(game);
        Hashtable<String, String> cpInfo = new Hashtable<String, String>();
        cpInfo.put("appId", "game-1");
        cpInfo.put("appKey", "key-1");
        // onInit passes appId and appKey on. After login the test waits until AppConfig reports
        // that app id before opening the screen.
        user.onInit(cpInfo, null);
        user.login();
        settle(() -> "game-1".equals(AppConfig.getAppId()));
        open();
        type("请输入蓝鲸号/手机", "plugin01");
        type("请输入密码", "secret01");
        click("登录");
        settle(() -> sdk.get().isFinishing());
        close();
        assertEquals(Collections.singletonList("UserGuopanXy 0 登陆成功"), reported("UserWrapper"));
        assertTrue(user.isLogined());
        // The session id is the login uin and token joined by &.
        assertEquals(GPApiFactory.getGPApi().getLoginUin() + "&" + GPApiFactory.getGPApi().getLoginToken(), user.getSessionID());
        user.logout();
        assertFalse(user.isLogined());
        // A second login, closed without entering anything, logs code 1 as the second UserWrapper
        // entry.
        user.login();
        settle(() -> true);
        open();
        close();
        assertEquals("UserGuopanXy 1 登陆失败", reported("UserWrapper").get(1));
    }

    @Test
    public void iapPluginMapsPurchaseResults() {
        server.addAccount("plugin02", "secret02");
        server.setBalance("plugin02", 6f);
        new UserGuopanXy(game);
        GPApiFactory.getGPApi().initSdk(game, "game-1", "key-1", result -> { });
        assertEquals(0, com.veltevio.sdk.account.AccountManager.getInstance().login(game, "plugin02", "secret02").code);
        IAPOnlineGuopanXy iap = new IAPOnlineGuopanXy(game);
        // A null table and a non-numeric price each log code 1, first the product-info error and
        // then a payment failure.
        iap.payForProduct(null);
        iap.payForProduct(product("abc", "bill-a"));
        settle(() -> reported("IAPWrapper").size() == 2);
        assertEquals(List.of("IAPOnlineGuopanXy 1 商品信息错误", "IAPOnlineGuopanXy 1 支付失败"), reported("IAPWrapper"));

        // A 6 yuan item paid from a balance of 6 logs code 0. The next purchase, cancelled on the
        // confirm page, logs code 2.
        iap.payForProduct(product("6", "bill-b"));
        settle(() -> true);
        open();
        click("确认支付");
        clickInDialog("将使用6.0果币购买金币礼包", "确定");
        clickInDialog("购买成功", "确定");
        close();
        iap.payForProduct(product("6", "bill-c"));
        settle(() -> true);
        open();
        click("取消");
        close();
        assertEquals(List.of("IAPOnlineGuopanXy 0 支付成功", "IAPOnlineGuopanXy 2 支付取消"), reported("IAPWrapper").subList(2, 4));
    }
}
