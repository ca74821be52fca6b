/*
 * Maps one enum type of PayCenterProto's file descriptor to Java constants. Each constant pairs
 * its position in the descriptor's value list with its wire number. forNumber turns a wire number
 * into a constant, getNumber turns it back, and getValueDescriptor uses the position to fetch the
 * matching descriptor entry.
 */
package com.mimetor.proto;

/**
 * Protobuf enum {@code XXProto.XXPAYChannel}
 */
public enum PayChannel
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>XXPAYChannel_None = 0;</code>
   */
  XXPAYChannel_None(0, 0),
  /**
   * <code>XXPAYChannel_AliPay = 1;</code>
   */
  XXPAYChannel_AliPay(1, 1),
  /**
   * <code>XXPAYChannel_YinHangkaPay = 2;</code>
   */
  XXPAYChannel_YinHangkaPay(2, 2),
  /**
   * <code>XXPAYChannel_MobileChongZhiKaPay = 4;</code>
   */
  XXPAYChannel_MobileChongZhiKaPay(3, 4),
  /**
   * <code>XXPAYChannel_GameChongZhiKaPay = 8;</code>
   */
  XXPAYChannel_GameChongZhiKaPay(4, 8),
  /**
   * <code>XXPAYChannel_LianLianPay = 16;</code>
   */
  XXPAYChannel_LianLianPay(5, 16),
  /**
   * <code>XXPAYChannel_PayEco = 32;</code>
   */
  XXPAYChannel_PayEco(6, 32),
  /**
   * <code>XXPAYChannel_All = 31;</code>
   */
  XXPAYChannel_All(7, 31),
  ;

  static {
    values();
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Only the eight listed numbers map to constants. Any other number, such as 3 or 64, returns
   * null, so callers must check the result.
   */
  public static PayChannel forNumber(int value) {
    switch (value) {
      case 0: return XXPAYChannel_None;
      case 1: return XXPAYChannel_AliPay;
      case 2: return XXPAYChannel_YinHangkaPay;
      case 4: return XXPAYChannel_MobileChongZhiKaPay;
      case 8: return XXPAYChannel_GameChongZhiKaPay;
      case 16: return XXPAYChannel_LianLianPay;
      case 32: return XXPAYChannel_PayEco;
      case 31: return XXPAYChannel_All;
      default: return null;
    }
  }

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Uses index, not value. For MobileChongZhiKaPay this fetches entry 3 of the list, although
    // its wire number is 4.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  private static com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Relies on this enum being the fourth enum type, at position 3, in the PayCenterProto file
    // descriptor.
    return com.mimetor.proto.PayCenterProto.getDescriptor().getEnumTypes().get(3);
  }

  private final int index;
  private final int value;

  private PayChannel(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
