/*
 * Collects the seven fields of a Record and produces the message. Setters and mergeRecord set a
 * bit in presenceBits for each field they touch. buildPartial copies the values and bits into a
 * new Record, and build also rejects a result without the required count or with a present detail
 * that fails its own check. The nested detail lives either as a plain Detail or in detailBuilder
 * when the library's always-use-field-builders flag is on, and each method that touches it
 * branches on which one holds the value. Stream input is decoded into a whole Record first and
 * then merged in.
 */
package com.mimetor.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

public final class RecordBuilder extends GeneratedMessage.Builder<RecordBuilder>
    implements ProtoMessageOrBuilder {
  // Presence flags: 0x1 count, 0x2 offset, 0x4 label, 0x8 kind, 0x10 flags, 0x20 priority, 0x40 detail.
  private int presenceBits;
  private int count;
  private long offset;
  /**
   * Typed as Object so it can hold the String from setLabel or the ByteString copied from a parsed
   * Record.
   */
  private Object label;
  private RecordKind kind;
  private int flags;
  private int priority;
  private Detail detail;
  /**
   * When non-null, detailBuilder owns the detail value and detail is null, so reads must check it
   * first.
   */
  private SingleFieldBuilder<Detail, DetailBuilder, ProtoMessageOrBuilder> detailBuilder;

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() { return ProtoTables.recordFieldAccessorTable.ensureFieldAccessorsInitialized(
          Record.class, RecordBuilder.class);
  }

  RecordBuilder() {
    label = "";
    kind = RecordKind.RT_None;
    detail = Detail.defaultDetail();
    // Runs after detail has its default, so a field builder created here starts from the default
    // Detail.
    maybeInitBuilders();
  }

  private void maybeInitBuilders() {
    if (Record.alwaysUseFieldBuilders()) {
      if (detailBuilder == null) {
        detailBuilder = new SingleFieldBuilder<Detail, DetailBuilder, ProtoMessageOrBuilder>(
                detail,
                getParentForChildren(),
                isClean());
        // Ownership passes to detailBuilder; keeping detail set as well would leave two copies.
        detail = null;
      }
    }
  }

  private RecordBuilder clearFields() {
    // The superclass clear also drops any unknown fields merged in earlier.
    super.clear();
    count = 0;
    presenceBits = (presenceBits & ~0x00000001);
    offset = 0L;
    presenceBits = (presenceBits & ~0x00000002);
    label = "";
    presenceBits = (presenceBits & ~0x00000004);
    kind = RecordKind.RT_None;
    presenceBits = (presenceBits & ~0x00000008);
    flags = 0;
    presenceBits = (presenceBits & ~0x00000010);
    priority = 0;
    presenceBits = (presenceBits & ~0x00000020);
    if (detailBuilder == null) {
      detail = Detail.defaultDetail();
    } else {
      detailBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000040);
    return this;
  }

  @Override
  public RecordBuilder clear() {
    return clearFields();
  }

  @Override
  public RecordBuilder clone() {
    // Copying through buildPartial lets a builder still missing count be cloned without throwing.
    return new RecordBuilder().mergeRecord(buildPartial());
  }

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ProtoTables.recordDescriptor;
  }

  @Override
  public Record getDefaultInstanceForType() {
    return Record.defaultRecord();
  }

  @Override
  public Record build() {
    Record record = buildPartial();
    if (!record.isInitialized()) {
      throw newUninitializedMessageException(record);
    }
    return record;
  }

  @Override
  public Record buildPartial() {
    Record record = new Record(this);
    int from_bitField0_ = presenceBits;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // Values are copied even when unset; only the bit decides whether the has methods report them.
    record.count = count;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    record.offset = offset;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    // The String or ByteString is passed on as is; Record converts it to bytes lazily on first
    // write.
    record.label = label;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    record.kind = kind;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    record.flags = flags;
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
      to_bitField0_ |= 0x00000020;
    }
    record.priority = priority;
    if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
      to_bitField0_ |= 0x00000040;
    }
    if (detailBuilder == null) {
      record.detail = detail;
    } else {
      record.detail = detailBuilder.build();
    }
    record.bitField0_ = to_bitField0_;
    onBuilt();
    return record;
  }

  @Override
  public RecordBuilder mergeFrom(Message other) {
    if (other instanceof Record) {
      return mergeRecord((Record)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public RecordBuilder mergeRecord(Record other) {
    // The identity check against the shared default instance skips a merge that could change
    // nothing.
    if (other == Record.defaultRecord()) return this;
    if (other.hasCount()) {
      setCount(other.getCount());
    }
    if (other.hasOffset()) {
      setOffset(other.getOffset());
    }
    if (other.hasLabel()) {
      presenceBits |= 0x00000004;
      // Copies the raw label object rather than a decoded String, avoiding a UTF-8 round trip.
      label = other.label;
      onChanged();
    }
    if (other.hasKind()) {
      setKind(other.getKind());
    }
    if (other.hasFlags()) {
      // flags and priority are set inline, in the same bit, value, onChanged order the setters
      // use.
      presenceBits |= 0x00000010;
      flags = other.getFlags();
      onChanged();
    }
    if (other.hasPriority()) {
      presenceBits |= 0x00000020;
      priority = other.getPriority();
      onChanged();
    }
    if (other.hasDetail()) {
      Detail otherDetail = other.getDetail();
      if (detailBuilder == null) {
        // Merge into an already set detail, otherwise take the other one as is.
        if (((presenceBits & 0x00000040) == 0x00000040) && detail != Detail.defaultDetail()) {
          // Merging through a Detail builder combines the existing detail with the incoming one
          // instead of discarding the existing content.
          detail = Detail.newBuilderFrom(detail).mergeDetail(otherDetail).buildPartial();
        } else {
          // An unset or default detail is replaced outright.
          detail = otherDetail;
        }
        onChanged();
      } else {
        detailBuilder.mergeFrom(otherDetail);
      }
      // Set after the branch, so both storage paths mark detail as present.
      presenceBits |= 0x00000040;
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // count is required; a present detail must also be initialized, checked in whichever place
    // holds it.
    if (!((presenceBits & 0x00000001) == 0x00000001)) {
      return false;
    }
    if (((presenceBits & 0x00000040) == 0x00000040)) {

      if (!(detailBuilder == null ? detail : detailBuilder.getMessage()).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public RecordBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    Record parsedRecord = null;
    try {
      // On a malformed stream the exception carries the partly decoded Record, and the finally
      // block merges it before the exception propagates, leaving this builder partly updated.
      parsedRecord = Record.parser.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedRecord = (Record) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedRecord != null) {
        mergeRecord(parsedRecord);
      }
    }
    return this;
  }

  /**
   * Any int is accepted; setting 0 still marks count present and satisfies isInitialized.
   */
  public RecordBuilder setCount(int value) {
    presenceBits |= 0x00000001;
    count = value;
    onChanged();
    return this;
  }

  public RecordBuilder setOffset(long value) {
    presenceBits |= 0x00000002;
    offset = value;
    onChanged();
    return this;
  }

  public RecordBuilder setLabel(String value) {
    // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000004;
    label = value;
    onChanged();
    return this;
  }

  public RecordBuilder setKind(RecordKind value) {
    // Null is rejected before the bit is set, so a failed call leaves kind and its bit unchanged.
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000008;
    kind = value;
    onChanged();
    return this;
  }

  public RecordBuilder setDetail(Detail value) {
    if (detailBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      detail = value;
      onChanged();
    } else {
      detailBuilder.setMessage(value);
    }
    presenceBits |= 0x00000040;
    return this;
  }

}
