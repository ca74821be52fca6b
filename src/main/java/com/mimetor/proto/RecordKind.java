/*
 * A protobuf enum with one value, RT_None, numbered 0. index is the value's position in the
 * descriptor, value is its wire number, and valueOf maps wire numbers back.
 */
package com.mimetor.proto;

/**
 * Protobuf enum {@code RecordKind}
 */
public enum RecordKind
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>RT_None = 0;</code>
   */
  RT_None(0, 0),
  ;

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Returns null for any undeclared number.
   */
  public static RecordKind valueOf(int value) {
    switch (value) {
      case 0: return RT_None;
      default: return null;
    }
  }

  @Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // The position, not the wire number, selects the descriptor value. Both are 0 for RT_None.
    return getDescriptor().getValues().get(index);
  }
  @Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  private static com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return ProtoTables.recordKindDescriptor;
  }

  private final int index;
  private final int value;

  private RecordKind(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
