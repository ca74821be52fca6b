package com.mimetor.proto;

// source: SDK/XXPayCener.proto

public final class PayCenterProto {
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterInitReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterInitReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterInitRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterInitRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterRechargeReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterRechargeReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterRechargeRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterRechargeRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayEcoOrderInfo_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayEcoOrderInfo_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterDoPayReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterDoPayReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterDoPayRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterDoPayRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterRechargeStateReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterRechargeStateReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterRechargeStateRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterRechargeStateRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterDoPayStateReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterDoPayStateReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterDoPayStateRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterDoPayStateRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterChongzhiKaReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterChongzhiKaReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterChongzhiKaRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterChongzhiKaRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterChongzhiKaStateReq_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterChongzhiKaStateReq_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterChongzhiKaStateRes_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterChongzhiKaStateRes_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_XXProto_XXPayCenterProto_descriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_XXProto_XXPayCenterProto_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\u0014SDK/XXPayCener.proto\u0012\u0007XXProto\"\u0014\n\u0012XXPayCenterInitReq\"j\n\u0012XXPayCenterInitRes\u0012\u0010\n\bbalances\u0018\u0001 \u0002(\u0002\u0012\u001c\n\u0014pay_channel_controls\u0018\u0002 \u0002(\r\u0012\u0012\n\nmobileCZKs\u0018\u0003 \u0003(\t\u0012\u0010\n\bgameCZKs\u0018\u0004 \u0003(\t\"\u008e\u0002\n\u0016XXPayCenterRechargeReq\u0012\u0014\n\frecharge_sum\u0018\u0001 \u0002(\u0002\u0012*\n\u000bpay_channel\u0018\u0002 \u0002(\u000e2\u0015.XXProto.XXPAYChannel\u0012\u0014\n\fserialNumber\u0018\u0003 \u0001(\t\u0012\u0010\n\bcost_sum\u0018\u0004 \u0001(\u0002\u0012\u000f\n\u0007item_id\u0018\u0005 \u0001(\t\u0012\u0011\n\titem_name\u0018\u0006 \u0001(\t\u0012\u0012\n\nitem_price\u0018\u0007 \u0002(\u0002\u0012\u0017\n\u000fitem_orig_price\u0018\b \u0001(\u0002\u0012\u0012\n\nitem_count\u0018\t \u0001(\r\u0012\u0013\n\u000bp",
      "ayment_des\u0018\n \u0001(\t\u0012\u0010\n\breserved\u0018\u000b \u0001(\t\"q\n\u0016XXPayCenterRechargeRes\u0012\u0013\n\u000brechargeNum\u0018\u0001 \u0002(\t\u0012\u0012\n\nnotify_url\u0018\u0002 \u0001(\t\u0012.\n\npayecoInfo\u0018\u0003 \u0001(\u000b2\u001a.XXProto.XXPayEcoOrderInfo\"\u00b1\u0001\n\u0011XXPayEcoOrderInfo\u0012\u000f\n\u0007retCode\u0018\u0001 \u0002(\t\u0012\u000e\n\u0006retMsg\u0018\u0002 \u0002(\t\u0012\u000f\n\u0007version\u0018\u0003 \u0002(\t\u0012\u0014\n\fmerchOrderId\u0018\u0004 \u0002(\t\u0012\u0012\n\nmerchantId\u0018\u0005 \u0002(\t\u0012\u000e\n\u0006amount\u0018\u0006 \u0002(\t\u0012\u0011\n\ttradeTime\u0018\u0007 \u0002(\t\u0012\u000f\n\u0007orderId\u0018\b \u0002(\t\u0012\f\n\u0004sign\u0018\t \u0002(\t\"\u00b7\u0001\n\u0013XXPayCenterDoPayReq\u0012\u0014\n\fserialNumber\u0018\u0001 \u0002(\t\u0012\u000f\n\u0007item_id\u0018\u0002 \u0002(\t\u0012\u0011\n\titem",
      "_name\u0018\u0003 \u0002(\t\u0012\u0012\n\nitem_price\u0018\u0004 \u0002(\u0002\u0012\u0017\n\u000fitem_orig_price\u0018\u0005 \u0001(\u0002\u0012\u0012\n\nitem_count\u0018\u0006 \u0001(\r\u0012\u0013\n\u000bpayment_des\u0018\u0007 \u0001(\t\u0012\u0010\n\breserved\u0018\b \u0001(\t\";\n\u0013XXPayCenterDoPayRes\u0012\u0012\n\npay_result\u0018\u0001 \u0002(\u0005\u0012\u0010\n\bbalances\u0018\u0002 \u0002(\u0002\"2\n\u001bXXPayCenterRechargeStateReq\u0012\u0013\n\u000brechargeNum\u0018\u0001 \u0002(\t\"d\n\u001bXXPayCenterRechargeStateRes\u00123\n\u000erecharge_state\u0018\u0001 \u0002(\u000e2\u001b.XXProto.XXPayRechargeState\u0012\u0010\n\bbalances\u0018\u0002 \u0002(\u0002\"0\n\u0018XXPayCenterDoPayStateReq\u0012\u0014\n\fserialNumber\u0018\u0001 \u0002(\t\"@\n\u0018XXPayCenterDoPay",
      "StateRes\u0012\u0012\n\npay_result\u0018\u0001 \u0002(\u0005\u0012\u0010\n\bbalances\u0018\u0002 \u0002(\u0002\"\u008c\u0001\n\u0018XXPayCenterChongzhiKaReq\u0012\u0010\n\bp2_Order\u0018\u0001 \u0002(\t\u0012\u000e\n\u0006p3_Amt\u0018\u0002 \u0002(\u0002\u0012\u0013\n\u000bpa7_cardAmt\u0018\u0003 \u0003(\u0002\u0012\u0012\n\npa8_cardNo\u0018\u0004 \u0003(\t\u0012\u0013\n\u000bpa9_cardPwd\u0018\u0005 \u0003(\t\u0012\u0010\n\bpd_FrpId\u0018\u0006 \u0002(\t\"-\n\u0018XXPayCenterChongzhiKaRes\u0012\u0011\n\treqResult\u0018\u0001 \u0002(\u0005\"1\n\u001dXXPayCenterChongzhiKaStateReq\u0012\u0010\n\bp2_Order\u0018\u0001 \u0002(\t\"j\n\u001dXXPayCenterChongzhiKaStateRes\u0012\u000f\n\u0007r1_Code\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006p3_Amt\u0018\u0002 \u0001(\u0002\u0012\u0011\n\tp5_CardNo\u0018\u0003 \u0003(\t\u0012\u0015\n\rp8_cardStatus\u0018\u0004 \u0003(\u0005\"\u00de\u0006\n\u0010",
      "XXPayCenterProto\u0012\u000e\n\u0006result\u0018\u0001 \u0002(\u0005\u0012\u000e\n\u0006subcmd\u0018\u0002 \u0002(\u0005\u0012-\n\binit_req\u0018\u0003 \u0001(\u000b2\u001b.XXProto.XXPayCenterInitReq\u0012-\n\binit_res\u0018\u0004 \u0001(\u000b2\u001b.XXProto.XXPayCenterInitRes\u0012/\n\tdopay_req\u0018\u0005 \u0001(\u000b2\u001c.XXProto.XXPayCenterDoPayReq\u0012/\n\tdopay_res\u0018\u0006 \u0001(\u000b2\u001c.XXProto.XXPayCenterDoPayRes\u00125\n\frecharge_req\u0018\u0007 \u0001(\u000b2\u001f.XXProto.XXPayCenterRechargeReq\u00125\n\frecharge_res\u0018\b \u0001(\u000b2\u001f.XXProto.XXPayCenterRechargeRes\u0012@\n\u0012recharge_state_req\u0018\t \u0001(\u000b2$.XXProto.XXPayCenter",
      "RechargeStateReq\u0012@\n\u0012recharge_state_res\u0018\n \u0001(\u000b2$.XXProto.XXPayCenterRechargeStateRes\u0012:\n\u000fdopay_state_req\u0018\u000b \u0001(\u000b2!.XXProto.XXPayCenterDoPayStateReq\u0012:\n\u000fdopay_state_res\u0018\f \u0001(\u000b2!.XXProto.XXPayCenterDoPayStateRes\u00129\n\u000echongzhika_req\u0018\r \u0001(\u000b2!.XXProto.XXPayCenterChongzhiKaReq\u00129\n\u000echongzhika_res\u0018\u000e \u0001(\u000b2!.XXProto.XXPayCenterChongzhiKaRes\u0012D\n\u0014chongzhika_state_req\u0018\u000f \u0001(\u000b2&.XXProto.XXPayCenterChongzhiKaStateReq\u0012D\n\u0014chongz",
      "hika_state_res\u0018\u0010 \u0001(\u000b2&.XXProto.XXPayCenterChongzhiKaStateRes*1\n\u0014XXPayCenterProto_CMD\u0012\u0019\n\u0014CMD_XXPayCenterProto\u0010\u00a0\b*\u00e9\u0004\n\u0017XXPayCenterProto_SUBCMD\u0012#\n\u001fSUBCMD_XXPayCenterProto_INITREQ\u0010\u0001\u0012#\n\u001fSUBCMD_XXPayCenterProto_INITRES\u0010\u0002\u0012$\n SUBCMD_XXPayCenterProto_DOPAYREQ\u0010\u0003\u0012$\n SUBCMD_XXPayCenterProto_DOPAYRES\u0010\u0004\u0012'\n#SUBCMD_XXPayCenterProto_RECHARGEREQ\u0010\u0005\u0012'\n#SUBCMD_XXPayCenterProto_RECHARGERES\u0010\u0006\u0012,\n(SUBCMD_XXPayCenterProto_R",
      "ECHARGESTATEREQ\u0010\u0007\u0012,\n(SUBCMD_XXPayCenterProto_RECHARGESTATERES\u0010\b\u0012)\n%SUBCMD_XXPayCenterProto_DOPAYSTATEREQ\u0010\t\u0012)\n%SUBCMD_XXPayCenterProto_DOPAYSTATERES\u0010\n\u0012)\n%SUBCMD_XXPayCenterProto_CHONGZHIKAREQ\u0010\u000b\u0012)\n%SUBCMD_XXPayCenterProto_CHONGZHIKARES\u0010\f\u0012.\n*SUBCMD_XXPayCenterProto_CHONGZHIKASTATEREQ\u0010\r\u0012.\n*SUBCMD_XXPayCenterProto_CHONGZHIKASTATERES\u0010\u000e*\u00ee\u0001\n\u0019XXPayCenterProtoErrorCode\u0012\u0018\n\u0014XXPayCenter_Err_None\u0010\0\u0012\"\n\u001eXXPayCent",
      "er_Err_User_Forbidden\u0010\u0001\u0012&\n\"XXPayCenter_Err_Balance_Not_Enough\u0010\u0002\u0012!\n\u001dXXPayCenter_Err_Order_Had_Pay\u0010\u0003\u0012$\n XXPayCenter_Err_Order_Recharging\u0010\u0004\u0012\"\n\u001dXXPayCenter_Err_Unknown_Error\u0010\u00cf\u000f*\u00f4\u0001\n\fXXPAYChannel\u0012\u0015\n\u0011XXPAYChannel_None\u0010\0\u0012\u0017\n\u0013XXPAYChannel_AliPay\u0010\u0001\u0012\u001d\n\u0019XXPAYChannel_YinHangkaPay\u0010\u0002\u0012$\n XXPAYChannel_MobileChongZhiKaPay\u0010\u0004\u0012\"\n\u001eXXPAYChannel_GameChongZhiKaPay\u0010\b\u0012\u001c\n\u0018XXPAYChannel_LianLianPay\u0010\u0010\u0012\u0017\n\u0013XXPAYChannel_PayEco\u0010 \u0012\u0014\n",
      "\u0010XXPAYChannel_All\u0010\u001f*\u008c\u0001\n\u0012XXPayRechargeState\u0012\u001b\n\u0017XXPayRechargeState_None\u0010\0\u0012\u001a\n\u0016XXPayRechargeState_Ing\u0010\u0001\u0012\u001e\n\u001aXXPayRechargeState_Succeed\u0010\u0002\u0012\u001d\n\u0019XXpayRechargeState_Failed\u0010\u0003B\u001d\n\u000ecom.GPXX.ProtoB\u000bXXPayCenter"
    };
    PayCenterDescriptorAssigner assigner = new PayCenterDescriptorAssigner();
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
