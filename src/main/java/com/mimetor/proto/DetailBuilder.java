/*
 * Builds Detail values by collecting unknown fields. build() and buildPartial() do the same thing
 * because nothing can be missing. Merging from a Detail copies its unknown fields. Merging from a
 * stream parses a partial Detail through Detail.parser and merges it, even when the parse fails
 * partway.
 */
package com.mimetor.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/**
 * Builder for Detail. With no declared fields, it only carries unknown fields.
 */
public final class DetailBuilder extends GeneratedMessage.Builder<DetailBuilder>
    implements ProtoMessageOrBuilder {

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() { return ProtoTables.detailFieldAccessorTable.ensureFieldAccessorsInitialized(
          Detail.class, DetailBuilder.class);
  }

  DetailBuilder() {
  }

  @Override
  public DetailBuilder clear() {
    super.clear();
    return this;
  }

  @Override
  public DetailBuilder clone() {
    // Copies by building the current state and merging it into a new builder.
    return new DetailBuilder().mergeDetail(buildPartial());
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return ProtoTables.detailDescriptor;
  }

  @Override
  public Detail getDefaultInstanceForType() {
    return Detail.defaultDetail();
  }

  @Override
  public Detail build() {
    // No required-field check is needed because isInitialized() is always true.
    return buildPartial();
  }

  @Override
  public Detail buildPartial() {
    Detail detail = new Detail(this);
    onBuilt();
    return detail;
  }

  @Override
  public DetailBuilder mergeFrom(Message other) {
    // A message of another type goes through the base class's descriptor-driven merge.
    if (other instanceof Detail) {
      return mergeDetail((Detail) other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public DetailBuilder mergeDetail(Detail other) {
    // The default holds no unknown fields, so merging it would add nothing.
    if (other == Detail.defaultDetail()) return this;
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public DetailBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    Detail parsedDetail = null;
    try {
      parsedDetail = Detail.parser.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // On a parse error, the part read before the error is merged in the finally block, then the
      // exception is rethrown.
      parsedDetail = (Detail) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsedDetail != null) {
        mergeDetail(parsedDetail);
      }
    }
    return this;
  }
}
