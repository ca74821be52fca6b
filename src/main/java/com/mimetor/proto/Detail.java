/*
 * A message with no declared fields: whatever is parsed is kept in the unknown-field set, and
 * writing or sizing it just reproduces that set. Instances come from three places: the shared
 * empty default, the builder constructor used by DetailBuilder.buildPartial, and the stream
 * constructor used by DetailParser. The descriptor and accessor table come from ProtoTables.
 */
package com.mimetor.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Immutable detail of a Record. It declares no fields; whatever it is given is kept as unknown
 * fields and written back out.
 */
public final class Detail extends GeneratedMessage
    implements ProtoMessageOrBuilder {
  /**
   * Takes the builder's collected unknown fields as this message's whole content.
   */
  Detail(GeneratedMessage.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  private Detail() {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * The only default. DetailBuilder.mergeDetail compares against it by identity.
   */
  private static final Detail defaultInstance = new Detail();
  public static Detail defaultDetail() {
    return defaultInstance;
  }

  @Override
  public Detail getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public DetailBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * The parent is ignored: a builder with no nested fields has nothing to report upward.
   */
  @Override
  protected DetailBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return new DetailBuilder();
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until 0 (end of input) or until parseUnknownField returns false, as it does on an
   * end-group tag. Every other tag is stored as unknown.
   */
  Detail(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure too, so the unfinished message attached to the exception still holds the
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoTables.detailFieldAccessorTable.ensureFieldAccessorsInitialized(
            Detail.class, DetailBuilder.class);
  }

  public static Parser<Detail> parser = new DetailParser();
  @Override
  public final Parser<Detail> getParserForType() {
    return parser;
  }

  @Override
  public final boolean isInitialized() {
    // No required fields exist, so every instance counts as initialized.
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    return getUnknownFields().getSerializedSize();
  }

  public static DetailBuilder newBuilder() { return new DetailBuilder(); }
  public static DetailBuilder newBuilderFrom(Detail prototype) {
    return new DetailBuilder().mergeDetail(prototype);
  }
  public DetailBuilder toBuilder() { return newBuilderFrom(this); }
}
