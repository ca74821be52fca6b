// Stand-in for the SDK's server (its account service and pay center), which is not rebuilt here:
// one small HTTP server on 127.0.0.1 that keeps accounts, balances and orders in memory. Billing
// answers unpaid: a new player has no coins, a recharge order stays unpaid and a card submission
// stays pending, unless a test's own call marks a recharge paid or sets a balance.
package com.veltevio.server;

import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veltevio.sdk.account.AccountManager;
import com.veltevio.sdk.pay.PayManager;
import com.veltevio.sdk.pay.proto.PayCenterProto;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class SdkServer {
    private static final class Account {
        String name;
        String passwordMd5;
        String phone;
        long uin;
        String token;
        float balance;
    }

    private static final class Order {
        final Account owner;
        final float sum;
        boolean paid;

        Order(Account owner, float sum) {
            this.owner = owner;
            this.sum = sum;
        }
    }

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, Order> orders = new HashMap<String, Order>();
    private final Set<String> paidBills = new HashSet<String>();
    private final Set<String> submittedCards = new HashSet<String>();
    private List<String> mobileCards = new ArrayList<String>(Arrays.asList("SZX", "UNICOM", "TELECOM"));
    private List<String> gameCards = new ArrayList<String>(Arrays.asList("JUNNET", "SNDACARD", "QQCARD", "NETEASE"));
    private int channelMask = 0x3F;
    private long lastUin = 10000;
    private String lastOrder;

    private SdkServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/account/", exchange -> answer(exchange, "application/json",
                account(exchange.getRequestURI().getPath().substring(9),
                        form(new String(read(exchange), StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8)));
        http.createContext("/paycenter", exchange -> answer(exchange, "application/x-protobuf",
                payCenter(form(exchange.getRequestURI().getRawQuery()), read(exchange))));
        http.start();
    }

    /** Starts on a free port and points the SDK at it through the veltevio.server setting. */
    public static SdkServer start() throws IOException {
        SdkServer server = new SdkServer();
        System.setProperty("veltevio.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void addAccount(String name, String password) {
        Account account = new Account();
        account.name = name;
        account.passwordMd5 = AccountManager.md5(password);
        account.uin = ++lastUin;
        accounts.put(name, account);
    }

    /** The last SMS code "sent" to a phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized void setBalance(String account, float balance) {
        accounts.get(account).balance = balance;
    }

    public synchronized float balance(String account) {
        return accounts.get(account).balance;
    }

    /** Marks a recharge order paid, which credits its sum to its owner once. */
    public synchronized void markRechargePaid(String order) {
        Order recharge = orders.get(order);
        if (!recharge.paid) {
            recharge.paid = true;
            recharge.owner.balance += recharge.sum;
        }
    }

    public synchronized String lastOrder() {
        return lastOrder;
    }

    public synchronized void setPayCenter(int mask, List<String> mobile, List<String> game) {
        channelMask = mask;
        mobileCards = mobile;
        gameCards = game;
    }

    private synchronized String account(String call, Map<String, String> form) {
        Account account = find(form.get("account"));
        switch (call) {
            case "register":
                String name = "vt" + (lastUin + 1);
                String password = String.format("%08d", random.nextInt(100000000));
                addAccount(name, password);
                return "{\"code\":0,\"account\":\"" + name + "\",\"password\":\"" + password + "\"}";
            case "login":
                if (account == null) {
                    return refused(1028);
                } else if (!account.passwordMd5.equals(form.get("password"))) {
                    return refused(1026);
                }
                account.token = UUID.randomUUID().toString().replace("-", "");
                return "{\"code\":0,\"uin\":" + account.uin + ",\"token\":\"" + account.token + "\"}";
            case "bind":
                if (account == null) {
                    return refused(1028);
                } else if (!account.passwordMd5.equals(form.get("password"))) {
                    return refused(1026);
                } else if (find(form.get("phone")) != null) {
                    return refused(1040);
                }
                account.phone = form.get("phone");
                return "{\"code\":0}";
            case "sms":
                if (account == null) {
                    return refused(1028);
                } else if (!form.get("phone").equals(account.phone)) {
                    return refused(1002);
                }
                smsCodes.put(account.phone, String.format("%06d", random.nextInt(1000000)));
                return "{\"code\":0}";
            case "reset":
                String code = smsCodes.get(form.get("phone"));
                if (code == null || !code.equals(form.get("code"))) {
                    return refused(1027);
                }
                smsCodes.remove(form.get("phone"));
                find(form.get("phone")).passwordMd5 = form.get("password");
                return "{\"code\":0}";
            default:
                return refused(1999);
        }
    }

    /** An account by its name or its bound phone. */
    private Account find(String nameOrPhone) {
        for (Account account : accounts.values()) {
            if (account.name.equals(nameOrPhone) || nameOrPhone != null && nameOrPhone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    private static String refused(int error) {
        return "{\"code\":204,\"message\":\"" + error + "\"}";
    }

    private synchronized byte[] payCenter(Map<String, String> query, byte[] body) {
        Account player = null;
        for (Account account : accounts.values()) {
            if (query.get("uin").equals(String.valueOf(account.uin)) && query.get("token").equals(account.token)) {
                player = account;
            }
        }
        int subcmd = 0;
        try {
            Message proto = DynamicMessage.parseFrom(PayCenterProto.getDescriptor().findMessageTypeByName("XXPayCenterProto"), body);
            subcmd = (Integer) PayManager.field(proto, "subcmd");
            if (player == null) {
                return reply(subcmd, 1, null, null);
            }
            switch (subcmd) {
                case 1:
                    return reply(subcmd, 0, "init_res", PayManager.message("XXPayCenterInitRes", "balances", player.balance,
                            "pay_channel_controls", channelMask, "mobileCZKs", mobileCards, "gameCZKs", gameCards));
                case 3:
                    return reply(subcmd, 0, "dopay_res", doPay(player, (Message) PayManager.field(proto, "dopay_req")));
                case 5:
                    return reply(subcmd, 0, "recharge_res", recharge(player, (Message) PayManager.field(proto, "recharge_req")));
                case 7:
                    Order order = orders.get(PayManager.field((Message) PayManager.field(proto, "recharge_state_req"), "rechargeNum"));
                    if (order == null || order.owner != player) {
                        return reply(subcmd, 1999, null, null);
                    }
                    return reply(subcmd, 0, "recharge_state_res", PayManager.message("XXPayCenterRechargeStateRes",
                            "recharge_state", order.paid ? 2 : 0, "balances", player.balance));
                case 11:
                    return reply(subcmd, 0, "chongzhika_res", PayManager.message("XXPayCenterChongzhiKaRes",
                            "reqResult", card(player, (Message) PayManager.field(proto, "chongzhika_req"))));
                default:
                    return reply(subcmd, 1999, null, null);
            }
        } catch (IOException | RuntimeException e) {
            return reply(subcmd, 1999, null, null);
        }
    }

    private Message doPay(Account player, Message request) {
        String bill = (String) PayManager.field(request, "serialNumber");
        float price = (Float) PayManager.field(request, "item_price");
        int status = 0;
        if (paidBills.contains(bill)) {
            status = 3;
        } else if (player.balance < price) {
            status = 2;
        } else {
            player.balance -= price;
            paidBills.add(bill);
        }
        return PayManager.message("XXPayCenterDoPayRes", "pay_result", status, "balances", player.balance);
    }

    private Message recharge(Account player, Message request) {
        lastOrder = "R" + System.nanoTime();
        float sum = (Float) PayManager.field(request, "recharge_sum");
        orders.put(lastOrder, new Order(player, sum));
        boolean payEco = ((com.google.protobuf.Descriptors.EnumValueDescriptor) PayManager.field(request, "pay_channel")).getNumber() == 32;
        String amount = String.format("%.2f", sum);
        return PayManager.message("XXPayCenterRechargeRes", "rechargeNum", lastOrder, "notify_url",
                "http://127.0.0.1:" + http.getAddress().getPort() + "/notify/" + lastOrder,
                "payecoInfo", payEco ? PayManager.message("XXPayEcoOrderInfo", "retCode", "0000", "retMsg", "ok",
                        "version", "1", "merchOrderId", lastOrder, "merchantId", "stand-in", "amount", amount,
                        "tradeTime", String.valueOf(System.currentTimeMillis()), "orderId", lastOrder,
                        "sign", AccountManager.md5(lastOrder + amount)) : null);
    }

    /** 1 submitted (pending), -1 no such order, 95 card type not offered, 2 card already submitted. */
    private int card(Account player, Message request) {
        Order order = orders.get(PayManager.field(request, "p2_Order"));
        String type = (String) PayManager.field(request, "pd_FrpId");
        String number = (String) ((List<?>) PayManager.field(request, "pa8_cardNo")).get(0);
        if (order == null || order.owner != player) {
            return -1;
        } else if (!mobileCards.contains(type) && !gameCards.contains(type)) {
            return 95;
        }
        return submittedCards.add(type + number) ? 1 : 2;
    }

    private static byte[] reply(int subcmd, int result, String field, Message response) {
        return PayManager.message("XXPayCenterProto", "result", result, "subcmd", subcmd + 1, field, response).toByteArray();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

}
