package com.mimetor.proto;

import com.google.protobuf.MessageOrBuilder;

/**
 * Common read side of the messages in this package and their builders.
 */
public interface ProtoMessageOrBuilder extends MessageOrBuilder {
}
