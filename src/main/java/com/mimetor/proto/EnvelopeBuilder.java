/*
 * Collects the three fields of an Envelope message (an int revision, a nested Record meta and a
 * byte payload) and turns them into an Envelope. Each setter or merge sets the field's bit in
 * presenceBits. buildPartial copies those bits and the values into a new message. The meta value
 * lives either as a plain Record or, when the library's always-use-field-builders flag is on,
 * inside metaBuilder, and every method that touches meta branches on which of the two holds it.
 * Merging from another Envelope or from a coded stream overwrites revision and payload but
 * combines meta field by field.
 */
package com.mimetor.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.SingleFieldBuilder;

public final class EnvelopeBuilder extends GeneratedMessage.Builder<EnvelopeBuilder>
    implements ProtoMessageOrBuilder {
  // Presence flags: 0x1 revision, 0x2 meta, 0x4 payload.
  private int presenceBits;
  private int revision;
  private Record meta;
  /**
   * When non-null, metaBuilder owns the meta value and meta is left null, so every read must check
   * metaBuilder first.
   */
  private SingleFieldBuilder<Record, RecordBuilder, ProtoMessageOrBuilder> metaBuilder;
  private ByteString payload;

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() { return ProtoTables.envelopeFieldAccessorTable.ensureFieldAccessorsInitialized(
          Envelope.class, EnvelopeBuilder.class);
  }

  EnvelopeBuilder() {
    meta = Record.defaultRecord();
    payload = ByteString.EMPTY;
    // Runs after meta has its default, so a field builder created here starts from the default
    // Record.
    maybeInitBuilders();
  }

  private void maybeInitBuilders() {
    if (Envelope.alwaysUseFieldBuilders()) {
      if (metaBuilder == null) {
        metaBuilder = new SingleFieldBuilder<Record, RecordBuilder, ProtoMessageOrBuilder>(
                meta,
                getParentForChildren(),
                isClean());
        // Ownership passes to metaBuilder; keeping meta set as well would leave two copies that
        // could drift apart.
        meta = null;
      }
    }
  }

  private EnvelopeBuilder clearFields() {
    // The superclass clear also drops any unknown fields merged in earlier.
    super.clear();
    revision = 0;
    presenceBits = (presenceBits & ~0x00000001);
    if (metaBuilder == null) {
      meta = Record.defaultRecord();
    } else {
      metaBuilder.clear();
    }
    presenceBits = (presenceBits & ~0x00000002);
    payload = ByteString.EMPTY;
    presenceBits = (presenceBits & ~0x00000004);
    return this;
  }

  @Override
  public EnvelopeBuilder clear() {
    return clearFields();
  }

  @Override
  public EnvelopeBuilder clone() {
    // Copying through buildPartial rather than build lets a builder that still lacks its revision
    // be cloned without throwing.
    return new EnvelopeBuilder().mergeEnvelope(buildPartial());
  }

  @Override
  public final Descriptors.Descriptor
  getDescriptorForType() {
    return ProtoTables.envelopeDescriptor;
  }

  @Override
  public Envelope getDefaultInstanceForType() {
    return Envelope.defaultEnvelope();
  }

  @Override
  public Envelope build() {
    Envelope envelope = buildPartial();
    if (!envelope.isInitialized()) {
      throw newUninitializedMessageException(envelope);
    }
    return envelope;
  }

  @Override
  public Envelope buildPartial() {
    Envelope envelope = new Envelope(this);
    int from_bitField0_ = presenceBits;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    // Values are copied whether or not their bit is set; an unset revision travels as 0, and only
    // the bit tells readers it is absent.
    envelope.revision = revision;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    if (metaBuilder == null) {
      envelope.meta = meta;
    } else {
      envelope.meta = metaBuilder.build();
    }
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    envelope.payload = payload;
    envelope.bitField0_ = to_bitField0_;
    // Reports to the library that a message has been produced from this builder.
    onBuilt();
    return envelope;
  }

  @Override
  public EnvelopeBuilder mergeFrom(Message other) {
    if (other instanceof Envelope) {
      return mergeEnvelope((Envelope)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public EnvelopeBuilder mergeEnvelope(Envelope other) {
    // The identity check against the shared default instance skips a merge that could change
    // nothing.
    if (other == Envelope.defaultEnvelope()) return this;
    if (other.hasRevision()) {
      setRevision(other.getRevision());
    }
    if (other.hasMeta()) {
      Record otherMeta = other.getMeta();
      if (metaBuilder == null) {
        // Merge into an already set meta, otherwise take the other one as is.
        if (((presenceBits & 0x00000002) == 0x00000002) && meta != Record.defaultRecord()) {
          // Example: an existing meta with count 3 merged with an incoming meta carrying only
          // offset 9 gives a Record with count 3 and offset 9.
          meta = Record.newBuilderFrom(meta).mergeRecord(otherMeta).buildPartial();
        } else {
          // An unset or default meta is replaced outright, with no builder round trip.
          meta = otherMeta;
        }
        onChanged();
      } else {
        metaBuilder.mergeFrom(otherMeta);
      }
      // Set after the branch, so both storage paths mark meta as present.
      presenceBits |= 0x00000002;
    }
    if (other.hasPayload()) {
      setPayload(other.getPayload());
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // revision is the one field an Envelope builder must have; a present meta must also pass its
    // own check, and payload is never checked.
    if (!((presenceBits & 0x00000001) == 0x00000001)) {
      return false;
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {

      if (!(metaBuilder == null ? meta : metaBuilder.getMessage()).isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public EnvelopeBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    Envelope parsedEnvelope = null;
    try {
      // On a malformed stream the exception carries whatever was decoded so far, and the finally
      // block merges that partial Envelope before the exception propagates, leaving this builder
      // partly updated.
      parsedEnvelope = Envelope.parser.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedEnvelope = (Envelope) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedEnvelope != null) {
        mergeEnvelope(parsedEnvelope);
      }
    }
    return this;
  }

  /**
   * Any int is accepted; setting 0 still marks revision present, which differs from never setting
   * it.
   */
  public EnvelopeBuilder setRevision(int value) {
    presenceBits |= 0x00000001;
    revision = value;
    onChanged();
    return this;
  }

  public EnvelopeBuilder setMeta(Record value) {
    if (metaBuilder == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      meta = value;
      onChanged();
    } else {
      metaBuilder.setMessage(value);
    }
    presenceBits |= 0x00000002;
    return this;
  }

  public EnvelopeBuilder setPayload(ByteString value) {
    // Null is rejected before the bit is set, so a failed call leaves presence and payload
    // unchanged.
    if (value == null) {
    throw new NullPointerException();
    }
    presenceBits |= 0x00000004;
    payload = value;
    onChanged();
    return this;
  }

}
