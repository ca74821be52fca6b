/*
 * Maps payment channel constants to the enum descriptor that PayCenterProto builds. Each constant
 * holds two ints: its position among the descriptor's values (index) and its numeric value
 * (number). getValueDescriptor uses index, forNumber uses number, and both descriptor getters
 * depend on PayCenterProto's static initialization.
 */
package com.veltevio.sdk.pay.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

public enum PayChannel
    implements ProtocolMessageEnum
{
    /**
     * Apart from None and All, the numbers are distinct powers of two, for example LianLianPay is
     * 0x10 = 16 and PayEco is 0x20 = 32.
     */
    XXPAYChannel_None(0, 0x0),
    XXPAYChannel_AliPay(1, 0x1),
    XXPAYChannel_YinHangkaPay(2, 0x2),
    XXPAYChannel_MobileChongZhiKaPay(3, 0x4),
    XXPAYChannel_GameChongZhiKaPay(4, 0x8),
    XXPAYChannel_LianLianPay(5, 0x10),
    XXPAYChannel_PayEco(6, 0x20),
    XXPAYChannel_All(7, 0x1F);

    private final int index;
    private final int number;
    static
    {
        values();
    }

    @Override
    public final int getNumber() {
        return number;
    }

    /**
     * Any value without a case returns null, for example 3 or 0x40.
     */
    public static PayChannel forNumber(int value) {
        switch (value) {
            case 0:
                return XXPAYChannel_None;
            case 1:
                return XXPAYChannel_AliPay;
            case 2:
                return XXPAYChannel_YinHangkaPay;
            case 0x10:
                return XXPAYChannel_LianLianPay;
            case 4:
                return XXPAYChannel_MobileChongZhiKaPay;
            case 8:
                return XXPAYChannel_GameChongZhiKaPay;
            case 0x1F:
                return XXPAYChannel_All;
            case 0x20:
                return XXPAYChannel_PayEco;
        }
        return null;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // index must equal the constant's position in the descriptor's value list. If it is out of
        // step, the wrong EnumValueDescriptor is returned.
        return getDescriptor().getValues().get(index);
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    private static Descriptors.EnumDescriptor getDescriptor() {
        // Calling PayCenterProto.getDescriptor() initializes that class if needed. The enum
        // descriptor is the fourth enum type declared in the file.
        return PayCenterProto.getDescriptor().getEnumTypes().get(3);
    }

    private PayChannel(int index, int number) {
        this.index = index;
        this.number = number;
    }

}
