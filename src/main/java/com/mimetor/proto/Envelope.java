/*
 * A message with a required uint32 revision (field 1), an optional Record meta (field 2) and
 * optional bytes payload (field 3). bitField0_ marks which of them were set. The stream
 * constructor fills the fields from wire tags, and writeTo and getSerializedSize emit only the
 * marked fields, then the unknown ones. isInitialized() and getSerializedSize() memoize their
 * results in the instance, which works because the instance never changes after construction.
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

/**
 * Immutable envelope, either parsed or built. Field 1 (revision) is required; meta (a Record) and
 * payload are optional. Presence bits: 0x1 revision, 0x2 meta, 0x4 payload.
 */
public final class Envelope extends GeneratedMessage
    implements ProtoMessageOrBuilder {
  Envelope(GeneratedMessage.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private Envelope() {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  private static final Envelope defaultInstance;
  public static Envelope defaultEnvelope() {
    return defaultInstance;
  }

  static boolean alwaysUseFieldBuilders() {
    return alwaysUseFieldBuilders;
  }

  @Override
  public Envelope getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public EnvelopeBuilder newBuilderForType() {
    return newBuilder();
  }

  @Override
  protected EnvelopeBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return new EnvelopeBuilder();
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  Envelope(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the defaults so unset fields read as 0, the default Record and empty bytes.
    initFields();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is field number shifted left 3 plus wire type. Field 1 as a varint is 8 (1<<3|0),
        // field 2 length-delimited is 18 (2<<3|2), and field 3 is 26 (3<<3|2).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            revision = input.readUInt32();
            break;
          }
          case 18: {
            RecordBuilder subBuilder = null;
            // When meta appears more than once, the new copy is merged into the earlier one rather
            // than replacing it.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
              subBuilder = meta.toBuilder();
            }
            meta = input.readMessage(Record.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeRecord(meta);
              meta = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            payload = input.readBytes();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoTables.envelopeFieldAccessorTable.ensureFieldAccessorsInitialized(
            Envelope.class, EnvelopeBuilder.class);
  }

  public static Parser<Envelope> parser = new EnvelopeParser();
  @Override
  public final Parser<Envelope> getParserForType() {
    return parser;
  }

  /**
   * Presence bits: 0x1 revision, 0x2 meta, 0x4 payload. Zero means nothing was set.
   */
  int bitField0_;
  public boolean hasRevision() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  int revision;

  public int getRevision() {
    return revision;
  }
  public boolean hasMeta() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  Record meta;

  public Record getMeta() {
    return meta;
  }
  public boolean hasPayload() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  ByteString payload;

  public ByteString getPayload() {
    return payload;
  }
  private void initFields() {
    revision = 0;
    meta = Record.defaultRecord();
    payload = ByteString.EMPTY;
  }
  /**
   * -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // A missing revision fails. A meta that is present must itself be initialized, which checks
    // Record's own required count.
    if (!hasRevision()) {
      memoizedInitialized = 0;
      return false;
    }
    if (hasMeta()) {
      if (!meta.isInitialized()) {
        memoizedInitialized = 0;
        return false;
      }
    }
    memoizedInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Computing the size first fills the memoized sizes before writing.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeUInt32(1, revision);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, meta);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, payload);
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // For example, revision 5 takes 2 bytes: one for the tag 8 and one for the varint 5.
      size += CodedOutputStream.computeUInt32Size(1, revision);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeMessageSize(2, meta);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeBytesSize(3, payload);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  public static EnvelopeBuilder newBuilder() { return new EnvelopeBuilder(); }
  public static EnvelopeBuilder newBuilderFrom(Envelope prototype) {
    return new EnvelopeBuilder().mergeEnvelope(prototype);
  }
  public EnvelopeBuilder toBuilder() { return newBuilderFrom(this); }

  static {
    // The default has no presence bits set, so its isInitialized() is false for lack of a
    // revision.
    defaultInstance = new Envelope();
    defaultInstance.initFields();
  }

}
