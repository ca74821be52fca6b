/*
 * Once protobuf has built the file descriptor from the serialized data in PayCenterProto's static
 * initializer, this class fills PayCenterProto's static descriptor and accessor-table fields.
 * protobuf calls assignDescriptors once with the new descriptor. Each message descriptor is then
 * taken by its position in the file, and a FieldAccessorTable is built for it from the camel-case
 * field names. Every other class that reads these static fields relies on this callback having run
 * during PayCenterProto's class initialization.
 */
package com.veltevio.sdk.pay.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

// Fills the message descriptors and accessor tables of PayCenterProto once the file descriptor is built
final class DescriptorAssigner
    implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    /**
     * This runs inside PayCenterProto's static initializer on the same thread, so it can call
     * PayCenterProto.getDescriptor() even though that class has not finished initializing.
     */
    @Override
    public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
    {
        // This must come first, because every later line reads fileDescriptor back through
        // getDescriptor(); without it those calls return null and the first get(0) throws
        // NullPointerException.
        PayCenterProto.fileDescriptor = root;
        // getMessageTypes() lists top-level messages in declaration order, so indexes 0 to 15 must
        // follow the order in the serialized descriptor; a shifted index pairs a descriptor with
        // the wrong field-name list.
        PayCenterProto.InitReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(0);
        // The empty name array gives a table with no field accessors, for a message that declares
        // no fields.
        PayCenterProto.InitReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.InitReqDescriptor, new String[0]);
        PayCenterProto.InitResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(1);
        // Names are matched to the descriptor's fields by position and used to find getter and
        // setter methods by name, so each list must have the same length and order as the
        // message's fields.
        PayCenterProto.InitResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.InitResDescriptor, new String[] { "Balances", "PayChannelControls", "MobileCZKs", "GameCZKs" });
        PayCenterProto.RechargeReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(2);
        PayCenterProto.RechargeReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.RechargeReqDescriptor, new String[]{ "RechargeSum", "PayChannel", "SerialNumber", "CostSum", "ItemId", "ItemName", "ItemPrice", "ItemOrigPrice", "ItemCount", "PaymentDes", "Reserved" });
        PayCenterProto.RechargeResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(3);
        PayCenterProto.RechargeResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.RechargeResDescriptor, new String[] { "RechargeNum", "NotifyUrl", "PayecoInfo" });
        PayCenterProto.EcoOrderInfoDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(4);
        PayCenterProto.EcoOrderInfoAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.EcoOrderInfoDescriptor, new String[]{ "RetCode", "RetMsg", "Version", "MerchOrderId", "MerchantId", "Amount", "TradeTime", "OrderId", "Sign" });
        PayCenterProto.DoPayReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(5);
        PayCenterProto.DoPayReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.DoPayReqDescriptor, new String[]{ "SerialNumber", "ItemId", "ItemName", "ItemPrice", "ItemOrigPrice", "ItemCount", "PaymentDes", "Reserved" });
        PayCenterProto.DoPayResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(6);
        PayCenterProto.DoPayResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.DoPayResDescriptor, new String[]{"PayResult", "Balances"});
        PayCenterProto.RechargeStateReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(7);
        PayCenterProto.RechargeStateReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.RechargeStateReqDescriptor, new String[]{"RechargeNum"});
        PayCenterProto.RechargeStateResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(8);
        PayCenterProto.RechargeStateResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.RechargeStateResDescriptor, new String[]{"RechargeState", "Balances"});
        PayCenterProto.DoPayStateReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(9);
        PayCenterProto.DoPayStateReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.DoPayStateReqDescriptor, new String[]{"SerialNumber"});
        PayCenterProto.DoPayStateResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(10);
        PayCenterProto.DoPayStateResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.DoPayStateResDescriptor, new String[]{"PayResult", "Balances"});
        PayCenterProto.ChongzhiKaReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(11);
        PayCenterProto.ChongzhiKaReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.ChongzhiKaReqDescriptor, new String[] { "P2Order", "P3Amt", "Pa7CardAmt", "Pa8CardNo", "Pa9CardPwd", "PdFrpId" });
        PayCenterProto.ChongzhiKaResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(12);
        PayCenterProto.ChongzhiKaResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.ChongzhiKaResDescriptor, new String[] { "ReqResult" });
        PayCenterProto.ChongzhiKaStateReqDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(13);
        PayCenterProto.ChongzhiKaStateReqAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.ChongzhiKaStateReqDescriptor, new String[] { "P2Order" });
        PayCenterProto.ChongzhiKaStateResDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(14);
        PayCenterProto.ChongzhiKaStateResAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.ChongzhiKaStateResDescriptor, new String[] { "R1Code", "P3Amt", "P5CardNo", "P8CardStatus" });
        PayCenterProto.PayCenterProtoDescriptor = PayCenterProto.getDescriptor().getMessageTypes().get(15);
        // The last message, at index 15, wraps the others: Result and Subcmd come first, then one
        // entry for each request and response message assigned above.
        PayCenterProto.PayCenterProtoAccessorTable = new GeneratedMessage.FieldAccessorTable(PayCenterProto.PayCenterProtoDescriptor, new String[] { "Result", "Subcmd", "InitReq", "InitRes", "DopayReq", "DopayRes", "RechargeReq", "RechargeRes", "RechargeStateReq", "RechargeStateRes", "DopayStateReq", "DopayStateRes", "ChongzhikaReq", "ChongzhikaRes", "ChongzhikaStateReq", "ChongzhikaStateRes" });
        // Returning null tells the builder there are no extensions to register for this file.
        return null;
    }
}
