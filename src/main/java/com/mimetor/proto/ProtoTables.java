/*
 * Builds a FileDescriptorProto in code for three messages and one enum, turns it into a
 * FileDescriptor with no dependencies, and keeps the descriptors and accessor tables the message
 * classes read. All of this happens once, in the static initializer, on the first use of the
 * class. Lookups by index 0, 1 and 2 rely on the order the message types are added. Each accessor
 * table matches its camel-case names to fields by position, and is resolved to getters only when
 * ensureFieldAccessorsInitialized is first called.
 */
package com.mimetor.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

/**
 * File descriptor of Record, Envelope, Detail and RecordKind, with the descriptor and accessor
 * table of each message. Built once from DescriptorProtos when the class is first used.
 */
final class ProtoTables {
  static final Descriptors.FileDescriptor descriptor;
  static final Descriptors.Descriptor recordDescriptor;
  static final GeneratedMessage.FieldAccessorTable recordFieldAccessorTable;
  static final Descriptors.Descriptor envelopeDescriptor;
  static final GeneratedMessage.FieldAccessorTable envelopeFieldAccessorTable;
  static final Descriptors.Descriptor detailDescriptor;
  static final GeneratedMessage.FieldAccessorTable detailFieldAccessorTable;
  static final Descriptors.EnumDescriptor recordKindDescriptor;

  private ProtoTables() {
  }

  /**
   * typeName is given only for enum and message fields, as a fully qualified name with a leading
   * dot. Scalar fields pass null.
   */
  private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Label label,
      FieldDescriptorProto.Type type, String typeName) {
    FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
        .setName(name).setNumber(number).setLabel(label).setType(type);
    if (typeName != null) {
      field.setTypeName(typeName);
    }
    return field.build();
  }

  static {
    FieldDescriptorProto.Label optional = FieldDescriptorProto.Label.LABEL_OPTIONAL;
    FieldDescriptorProto.Label required = FieldDescriptorProto.Label.LABEL_REQUIRED;
    FileDescriptorProto file = FileDescriptorProto.newBuilder()
        .setName("com/mimetor/proto/record.proto")
        .setPackage("com.mimetor.proto")
        .addMessageType(DescriptorProto.newBuilder().setName("Record")
            .addField(field("count", 1, required, FieldDescriptorProto.Type.TYPE_UINT32, null))
            .addField(field("offset", 2, optional, FieldDescriptorProto.Type.TYPE_UINT64, null))
            .addField(field("label", 3, optional, FieldDescriptorProto.Type.TYPE_STRING, null))
            .addField(field("kind", 4, optional, FieldDescriptorProto.Type.TYPE_ENUM, ".com.mimetor.proto.RecordKind"))
            .addField(field("flags", 5, optional, FieldDescriptorProto.Type.TYPE_UINT32, null))
            .addField(field("priority", 6, optional, FieldDescriptorProto.Type.TYPE_UINT32, null))
            .addField(field("detail", 7, optional, FieldDescriptorProto.Type.TYPE_MESSAGE, ".com.mimetor.proto.Detail")))
        .addMessageType(DescriptorProto.newBuilder().setName("Envelope")
            .addField(field("revision", 1, required, FieldDescriptorProto.Type.TYPE_UINT32, null))
            .addField(field("meta", 2, optional, FieldDescriptorProto.Type.TYPE_MESSAGE, ".com.mimetor.proto.Record"))
            .addField(field("payload", 3, optional, FieldDescriptorProto.Type.TYPE_BYTES, null)))
        .addMessageType(DescriptorProto.newBuilder().setName("Detail"))
        .addEnumType(EnumDescriptorProto.newBuilder().setName("RecordKind")
            .addValue(EnumValueDescriptorProto.newBuilder().setName("RT_None").setNumber(0)))
        .build();
    try {
      // A validation failure becomes ExceptionInInitializerError. After that, any later use of
      // this class fails with NoClassDefFoundError.
      descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
    } catch (Descriptors.DescriptorValidationException e) {
      throw new ExceptionInInitializerError(e);
    }
    // Index 0 is Record because it was added first. Envelope and Detail follow at 1 and 2.
    recordDescriptor = descriptor.getMessageTypes().get(0);
    // Names follow Record's field order, count through detail.
    recordFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(recordDescriptor,
        new String[] { "Count", "Offset", "Label", "Kind", "Flags", "Priority", "Detail" });
    envelopeDescriptor = descriptor.getMessageTypes().get(1);
    envelopeFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(envelopeDescriptor,
        new String[] { "Revision", "Meta", "Payload" });
    detailDescriptor = descriptor.getMessageTypes().get(2);
    // Detail declares no fields, so its table has no names.
    detailFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(detailDescriptor, new String[0]);
    recordKindDescriptor = descriptor.getEnumTypes().get(0);
  }
}
