/*
 * Holds one record message with seven fields and decodes it from the protobuf wire format. The
 * stream constructor reads tags until end of input and stores each known field, setting its bit in
 * bitField0_. It keeps unrecognized tags and enum numbers in an unknown-field set. RecordParser
 * reaches that constructor, while RecordBuilder fills the same package-private fields directly
 * after calling the builder constructor. Writing walks the same bits in field order, and both the
 * serialized size and the initialization check are computed once and cached.
 */
package com.mimetor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Record extends GeneratedMessage
    implements ProtoMessageOrBuilder {
  /**
   * Used by RecordBuilder.buildPartial, which assigns every field value and the presence bits
   * right after this runs.
   */
  Record(GeneratedMessage.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used to create the shared default instance in the static block.
   */
  private Record() {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Shared default with every field at its initial value and no presence bits; the builders
   * compare against it by identity.
   */
  private static final Record defaultInstance;
  public static Record defaultRecord() {
    return defaultInstance;
  }

  @Override
  public Record getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public RecordBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  protected RecordBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return new RecordBuilder();
  }

  /**
   * Exposes the library's protected alwaysUseFieldBuilders flag to the builders in this package.
   */
  static boolean alwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  Record(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults come first, so a field absent from the stream still reads as its zero value or
    // default.
    initFields();
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs field number and wire type as number * 8 + type; for example 26 = 3 * 8 +
        // 2, field 3 length-delimited, and 8 = 1 * 8 + 0, field 1 varint.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            count = input.readUInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            offset = input.readUInt64();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            label = input.readBytes();
            break;
          }
          case 32: {
            int rawValue = input.readEnum();
            RecordKind value = RecordKind.valueOf(rawValue);
            // An enum number not known to RecordKind is kept as unknown varint field 4 so it is
            // written back out, while hasKind stays false and kind keeps its default.
            if (value == null) {
              unknownFields.mergeVarintField(4, rawValue);
            } else {
              bitField0_ |= 0x00000008;
              kind = value;
            }
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            flags = input.readUInt32();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            priority = input.readUInt32();
            break;
          }
          case 58: {
            DetailBuilder subBuilder = null;
            // A second occurrence of field 7 is merged into the detail read earlier instead of
            // replacing it.
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
              subBuilder = detail.toBuilder();
            }
            detail = input.readMessage(Detail.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeDetail(detail);
              detail = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000040;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this lets callers recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O errors are wrapped so callers only need to handle the protobuf exception type.
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so an unfinished message still has its unknown fields.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return ProtoTables.recordFieldAccessorTable.ensureFieldAccessorsInitialized(
            Record.class, RecordBuilder.class);
  }

  /**
   * Shared parser returned by getParserForType and used by RecordBuilder.mergeFrom.
   */
  public static Parser<Record> parser =
      new RecordParser();
  @Override
  public final Parser<Record> getParserForType() {
    return parser;
  }

  /**
   * Bit n marks field n + 1 as present: 0x1 is count, 0x2 offset, 0x4 label, 0x8 kind, 0x10 flags,
   * 0x20 priority and 0x40 detail.
   */
  int bitField0_;
  public boolean hasCount() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  int count;

  public int getCount() {
    return count;
  }
  public boolean hasOffset() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  long offset;

  public long getOffset() {
    return offset;
  }
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * Holds a String when it is the default or was set through the builder, and a ByteString when it
   * was read from the wire.
   */
  Object label;

  private ByteString
      getLabelBytes() {
    // A String is converted to UTF-8 once and the ByteString is stored back into label, so later
    // size and write calls reuse it.
    Object ref = label;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8((String) ref);
      this.label = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  public boolean hasKind() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  RecordKind kind;

  public RecordKind getKind() {
    return kind;
  }
  public boolean hasFlags() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  int flags;

  public int getFlags() {
    return flags;
  }
  public boolean hasPriority() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  int priority;

  public int getPriority() {
    return priority;
  }
  public boolean hasDetail() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  Detail detail;

  public Detail getDetail() {
    return detail;
  }
  private void initFields() {
    count = 0;
    offset = 0L;
    label = "";
    kind = RecordKind.RT_None;
    flags = 0;
    priority = 0;
    detail = Detail.defaultDetail();
  }
  /**
   * -1 means not yet computed, 0 false and 1 true.
   */
  private byte memoizedInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // count is the only required field; a present detail must also pass its own check.
    if (!hasCount()) {
      memoizedInitialized = 0;
      return false;
    }
    if (hasDetail()) {
      if (!detail.isInitialized()) {
        memoizedInitialized = 0;
        return false;
      }
    }
    memoizedInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt32(1, count);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeUInt64(2, offset);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getLabelBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeEnum(4, kind.getNumber());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeUInt32(5, flags);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeUInt32(6, priority);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.writeMessage(7, detail);
    }
    // Unknown fields, including unrecognized kind numbers, are written after the known ones.
    getUnknownFields().writeTo(output);
  }

  /**
   * Cached after the first call, so the size assumes fields are not changed once it has been
   * computed.
   */
  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeUInt32Size(1, count);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeUInt64Size(2, offset);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getLabelBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeEnumSize(4, kind.getNumber());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeUInt32Size(5, flags);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .computeUInt32Size(6, priority);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += CodedOutputStream
        .computeMessageSize(7, detail);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    // Java serialization goes through the library's replacement form.
    return super.writeReplace();
  }

  public static RecordBuilder newBuilder() { return new RecordBuilder(); }
  public static RecordBuilder newBuilderFrom(Record prototype) {
    // Starts from an empty builder and merges, so the copy carries exactly the fields present in
    // prototype.
    return new RecordBuilder().mergeRecord(prototype);
  }
  public RecordBuilder toBuilder() { return newBuilderFrom(this); }

  static {
    // The presence bits stay 0, so every has method on the default instance returns false.
    defaultInstance = new Record();
    defaultInstance.initFields();
  }

}
