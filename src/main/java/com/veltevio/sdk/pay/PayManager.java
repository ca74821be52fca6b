package com.veltevio.sdk.pay;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.veltevio.sdk.access.GPPayResult;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.account.LoginResult;
import com.veltevio.sdk.base.core.log.Logger;
import com.veltevio.sdk.common.session.SessionStore;
import com.veltevio.sdk.net.ServerConnection;
import com.veltevio.sdk.pay.proto.PayCenterProto;
import com.veltevio.sdk.pay.proto.PayChannel;
import com.veltevio.sdk.pay.request.ChargeRequest;
import com.veltevio.sdk.proto.msg.PayChannelInfo;
import com.veltevio.sdk.proto.msg.PurchaseResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;

/**
 * The current purchase (payment, the game's callback, the player's balance and the recharge order
 * this purchase made) and the calls to the pay center: XXPayCenterProto messages built from
 * PayCenterProto's descriptor, posted with the player's uin and token.
 */
public final class PayManager {
    private static final PayManager instance = new PayManager();
    private static final Descriptors.FileDescriptor FILE = PayCenterProto.getDescriptor();
    private static final String UNREACHABLE = "服务器或网络连接有误，请检查您的网络";
    private GPSDKGamePayment payment;
    private IGPPayObsv callback;
    private float balance;
    /** The recharge order the current pay page made, until it is paid. */
    private PayResult current;

    public static PayManager getInstance() {
        return instance;
    }

    /** A new purchase; the balance is unknown until init() loads it. */
    public synchronized void start(GPSDKGamePayment payment, IGPPayObsv callback) {
        this.payment = payment;
        this.callback = callback;
        balance = 0;
        current = null;
    }

    /** Forgets the recharge order a previous pay page made. */
    public static void prepare() {
        instance.current = null;
    }

    public GPSDKGamePayment getPayment() {
        return payment;
    }

    public synchronized IGPPayObsv getCallback() {
        return callback;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getPayAmount() {
        return payment.mItemPrice;
    }

    /** Loads the balance; data is the pay center's XXPayCenterInitRes (channel mask, card lists). */
    public LoginResult init() {
        try {
            Message answer = call("INITREQ", "init_req", message("XXPayCenterInitReq"));
            if (result(answer) != 0) {
                return new LoginResult(204, String.valueOf(result(answer)), null);
            }
            Message init = (Message) field(answer, "init_res");
            balance = (Float) field(init, "balances");
            return new LoginResult(0, null, init);
        } catch (IOException e) {
            return new LoginResult(300, e.toString(), null);
        }
    }

    /**
     * A recharge order through the request's channel: the current one while it is for the same
     * amount, else a new one from the pay center, which becomes the current one.
     */
    public PayResult order(PayRequest request) {
        return order(request.channel, request.amount);
    }

    private PayResult order(int channel, float amount) {
        if (current != null && current.amount == amount) {
            return current;
        }
        Message request = message("XXPayCenterRechargeReq", "recharge_sum", amount, "pay_channel", channel,
                "serialNumber", payment.mSerialNumber, "item_id", payment.mItemId, "item_name", payment.mItemName,
                "item_price", payment.mItemPrice, "payment_des", payment.mPaymentDes, "reserved", payment.mReserved);
        try {
            Message answer = call("RECHARGEREQ", "recharge_req", request);
            if (result(answer) != 0) {
                return refused(result(answer));
            }
            Message recharge = (Message) field(answer, "recharge_res");
            PayResult result = new PayResult(10000, null);
            result.amount = amount;
            result.orderId = (String) field(recharge, "rechargeNum");
            result.orderInfo = (String) field(recharge, "notify_url");
            if (recharge.hasField(recharge.getDescriptorForType().findFieldByName("payecoInfo"))) {
                result.channelInfo = new PayChannelInfo((Message) field(recharge, "payecoInfo"));
                result.sign = result.channelInfo.sign;
            }
            current = result;
            return result;
        } catch (IOException e) {
            return new PayResult(30000, UNREACHABLE);
        }
    }

    /**
     * Asks whether the request's recharge order was paid: 10000 paid (the order is used up), 70000
     * still recharging, 40000 with errorCode 1002 not paid.
     */
    public static PayResult pay(PayRequest request) {
        String order = request.orderId;
        try {
            Message answer = instance.call("RECHARGESTATEREQ", "recharge_state_req",
                    message("XXPayCenterRechargeStateReq", "rechargeNum", order));
            if (result(answer) != 0) {
                return refused(result(answer));
            }
            Message state = (Message) field(answer, "recharge_state_res");
            int rechargeState = ((Descriptors.EnumValueDescriptor) field(state, "recharge_state")).getNumber();
            if (rechargeState == 2) {
                instance.current = null;
                PayResult result = new PayResult(10000, order);
                result.amount = request.amount;
                return result;
            }
            PayResult result = new PayResult(rechargeState == 1 ? 70000 : 40000, order);
            result.errorCode = 1002;
            return result;
        } catch (IOException e) {
            return new PayResult(30000, UNREACHABLE);
        }
    }

    /** Buys the item with coins; data is a PurchaseResponse with the pay center's status. */
    public static LoginResult payWithCoins(GPSDKGamePayment payment) {
        Message request = message("XXPayCenterDoPayReq", "serialNumber", payment.mSerialNumber, "item_id", payment.mItemId,
                "item_name", payment.mItemName, "item_price", payment.mItemPrice, "payment_des", payment.mPaymentDes,
                "reserved", payment.mReserved);
        try {
            Message answer = instance.call("DOPAYREQ", "dopay_req", request);
            int status = result(answer);
            if (status == 0) {
                Message pay = (Message) field(answer, "dopay_res");
                status = (Integer) field(pay, "pay_result");
                instance.balance = (Float) field(pay, "balances");
            }
            return new LoginResult(0, null, new PurchaseResponse(status, String.valueOf(status)));
        } catch (IOException e) {
            return new LoginResult(300, e.toString(), null);
        }
    }

    /** A card page's order: status 10000 with orderId, or why not. */
    public PayResult query(PayRequest request) {
        PayResult result = order((request.channel == 4 ? PayChannel.XXPAYChannel_MobileChongZhiKaPay
                : PayChannel.XXPAYChannel_GameChongZhiKaPay).getNumber(), request.amount);
        result.status = result.code;
        return result;
    }

    /** Submits a card for the request's order: status 10000 with the pay center's answer as code. */
    public static PayResult charge(ChargeRequest request) {
        Message card = message("XXPayCenterChongzhiKaReq", "p2_Order", request.orderId, "p3_Amt", request.amount,
                "pa7_cardAmt", Collections.singletonList((float) request.cardValue),
                "pa8_cardNo", Collections.singletonList(request.cardNumber),
                "pa9_cardPwd", Collections.singletonList(request.cardPassword), "pd_FrpId", request.cardType);
        PayResult result;
        try {
            Message answer = instance.call("CHONGZHIKAREQ", "chongzhika_req", card);
            if (result(answer) != 0) {
                result = refused(result(answer));
            } else {
                result = new PayResult((Integer) field((Message) field(answer, "chongzhika_res"), "reqResult"), null);
                result.status = 10000;
            }
        } catch (IOException e) {
            result = new PayResult(30000, UNREACHABLE);
            result.status = 30000;
        }
        return result;
    }

    /**
     * A recharge through channel is submitted and pending: the callback hears it once (6), and the
     * purchase drops it so that the activity's report at the end does not repeat it.
     */
    public synchronized void onPaySubmitted(int channel, GPSDKGamePayment payment, IGPPayObsv callback) {
        Logger.info("PayManager", "recharge submitted through channel " + channel + " for " + payment.mSerialNumber);
        this.callback = null;
        if (callback != null) {
            callback.onPayFinish(new GPPayResult(6));
        }
    }

    private static PayResult refused(int code) {
        PayResult result = new PayResult(40000, String.valueOf(code));
        result.status = 40000;
        result.errorCode = code;
        return result;
    }

    private Message call(String subcmd, String requestField, Message request) throws IOException {
        int number = FILE.findEnumTypeByName("XXPayCenterProto_SUBCMD")
                .findValueByName("SUBCMD_XXPayCenterProto_" + subcmd).getNumber();
        Message proto = message("XXPayCenterProto", "result", 0, "subcmd", number, requestField, request);
        SessionStore session = SessionStore.getInstance();
        String path = "/paycenter?uin=" + session.getUin() + "&token="
                + URLEncoder.encode(String.valueOf(session.getToken()), "UTF-8");
        byte[] answer = ServerConnection.post(path, "application/x-protobuf", proto.toByteArray());
        return DynamicMessage.parseFrom(FILE.findMessageTypeByName("XXPayCenterProto"), answer);
    }

    private static int result(Message proto) {
        return (Integer) field(proto, "result");
    }

    /**
     * A pay center message of the named type, from field names and values; null values stay unset
     * and enum fields take their number.
     */
    public static DynamicMessage message(String type, Object... fields) {
        Descriptors.Descriptor descriptor = FILE.findMessageTypeByName(type);
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(descriptor);
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value != null) {
                Descriptors.FieldDescriptor field = descriptor.findFieldByName((String) fields[i]);
                if (field.getType() == Descriptors.FieldDescriptor.Type.ENUM) {
                    value = field.getEnumType().findValueByNumber((Integer) value);
                }
                builder.setField(field, value);
            }
        }
        return builder.buildPartial();
    }

    public static Object field(Message message, String name) {
        return message.getField(message.getDescriptorForType().findFieldByName(name));
    }
}
