/*
 * Parses Envelope messages by passing the stream and extension registry to Envelope's constructor;
 * AbstractParser's parseFrom methods build on parsePartialFrom and then check that the result is
 * initialized.
 */
package com.mimetor.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class EnvelopeParser extends AbstractParser<Envelope> {
  @Override
  public Envelope parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return new Envelope(input, extensionRegistry);
  }
}
