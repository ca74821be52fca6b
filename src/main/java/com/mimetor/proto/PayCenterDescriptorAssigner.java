/*
 * Takes the file descriptor that protobuf built for the pay-center proto and fills
 * PayCenterProto's static descriptor and field-accessor-table fields from it. PayCenterProto's
 * static initializer builds the descriptor from its serialized data and passes the result to
 * assignDescriptors. Only after that call can message code read the per-message descriptors and
 * tables. Each message type is picked by its position in the file's message list, so the indices 0
 * to 15 used here must follow that list's order.
 */
package com.mimetor.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds no state and is package-private, so only code in com.mimetor.proto can create it.
 */
final class PayCenterDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	/**
	 * Called by FileDescriptor.internalBuildGeneratedFileFrom with the built root descriptor. It
	 * writes every static descriptor and table field of PayCenterProto, then returns the extension
	 * registry to use.
	 */
	@Override
	public final ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		// This must run first. Each later step reads the file descriptor back through
		// PayCenterProto.getDescriptor(), which returns this field, so moving this line down would
		// make those calls hit null and throw a NullPointerException.
		PayCenterProto.descriptor = root;
		// Message index 0 in the file. Its table gets an empty name array, meaning the code
		// supplies no field names for it.
		PayCenterProto.internal_static_XXProto_XXPayCenterInitReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(0);
		PayCenterProto.internal_static_XXProto_XXPayCenterInitReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterInitReq_descriptor, new String[0]);
		PayCenterProto.internal_static_XXProto_XXPayCenterInitRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(1);
		// A name array lists a message's fields in declaration order as camel-case names. Protobuf
		// later resolves a name such as Balances to accessors like getBalances, so the names'
		// count and order must match the descriptor's fields, or accessor setup breaks.
		PayCenterProto.internal_static_XXProto_XXPayCenterInitRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterInitRes_descriptor, new String[] { "Balances",
						"PayChannelControls", "MobileCZKs", "GameCZKs" });
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(2);
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterRechargeReq_descriptor,
				new String[] { "RechargeSum", "PayChannel", "SerialNumber", "CostSum", "ItemId", "ItemName",
						"ItemPrice", "ItemOrigPrice", "ItemCount", "PaymentDes", "Reserved" });
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(3);
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterRechargeRes_descriptor,
				new String[] { "RechargeNum", "NotifyUrl", "PayecoInfo" });
		// Index 4 belongs to no Req/Res pair. Before it, requests sit at even indices (InitReq 0,
		// RechargeReq 2). From here on they sit at odd ones (DoPayReq 5, RechargeStateReq 7).
		PayCenterProto.internal_static_XXProto_XXPayEcoOrderInfo_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(4);
		PayCenterProto.internal_static_XXProto_XXPayEcoOrderInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayEcoOrderInfo_descriptor,
				new String[] { "RetCode", "RetMsg", "Version", "MerchOrderId", "MerchantId", "Amount", "TradeTime",
						"OrderId", "Sign" });
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(5);
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterDoPayReq_descriptor,
				new String[] { "SerialNumber", "ItemId", "ItemName", "ItemPrice", "ItemOrigPrice", "ItemCount",
						"PaymentDes", "Reserved" });
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(6);
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterDoPayRes_descriptor,
				new String[] { "PayResult", "Balances" });
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(7);
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateReq_descriptor,
				new String[] { "RechargeNum" });
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(8);
		PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterRechargeStateRes_descriptor,
				new String[] { "RechargeState", "Balances" });
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(9);
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateReq_descriptor,
				new String[] { "SerialNumber" });
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(10);
		PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterDoPayStateRes_descriptor,
				new String[] { "PayResult", "Balances" });
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(11);
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaReq_descriptor,
				new String[] { "P2Order", "P3Amt", "Pa7CardAmt", "Pa8CardNo", "Pa9CardPwd", "PdFrpId" });
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(12);
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaRes_descriptor,
				new String[] { "ReqResult" });
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateReq_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(13);
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateReq_descriptor,
				new String[] { "P2Order" });
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateRes_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(14);
		PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateRes_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterChongzhiKaStateRes_descriptor,
				new String[] { "R1Code", "P3Amt", "P5CardNo", "P8CardStatus" });
		// Index 15 is the last message. Its names are Result and Subcmd plus one name for each
		// request and response message above, fourteen in all, with none for the order-info
		// message at index 4.
		PayCenterProto.internal_static_XXProto_XXPayCenterProto_descriptor = PayCenterProto
				.getDescriptor().getMessageTypes().get(15);
		PayCenterProto.internal_static_XXProto_XXPayCenterProto_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				PayCenterProto.internal_static_XXProto_XXPayCenterProto_descriptor, new String[] { "Result", "Subcmd",
						"InitReq", "InitRes", "DopayReq", "DopayRes", "RechargeReq", "RechargeRes",
						"RechargeStateReq", "RechargeStateRes", "DopayStateReq", "DopayStateRes", "ChongzhikaReq",
						"ChongzhikaRes", "ChongzhikaStateReq", "ChongzhikaStateRes" });
		// Returning null means this file has no extensions to register.
		return null;
	}
}
