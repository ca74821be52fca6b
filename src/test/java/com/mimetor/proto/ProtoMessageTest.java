/*
 * Tests the generated messages Record, Envelope and Detail through build, parse, merge and
 * unknown-field handling, and checks both PayChannel enums against their descriptors. fullRecord
 * gives a Record with every settable field plus an unknown field inside Detail, and the first test
 * carries it through an Envelope and back.
 */
package com.mimetor.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.UnknownFieldSet;

import org.junit.Test;

public class ProtoMessageTest {
    private static Record fullRecord() {
        Detail detail = Detail.newBuilder().mergeUnknownFields(UnknownFieldSet.newBuilder()
                .mergeVarintField(9, 77).build()).build();
        // Values chosen to stress encoding: -1 must come back negative, 1L << 40 needs more than
        // 32 bits, and the label is non-ASCII text.
        return Record.newBuilder().setCount(-1).setOffset(1L << 40).setLabel("标签").setKind(RecordKind.RT_None)
                .setDetail(detail).build();
    }

    @Test
    public void envelopeCarryingRecordSurvivesWriteAndParse() throws Exception {
        // the builder has no flags/priority setters: they arrive from the wire
        RecordBuilder withFlags = fullRecord().toBuilder();
        withFlags.mergeFrom(new byte[] {40, 5, 48, 6});
        Envelope envelope = Envelope.newBuilder().setRevision(3).setMeta(withFlags.build())
                .setPayload(ByteString.copyFromUtf8("body")).build();

        Envelope parsed = Envelope.parser.parseFrom(envelope.toByteArray());
        assertEquals(3, parsed.getRevision());
        assertEquals("body", parsed.getPayload().toStringUtf8());
        Record meta = parsed.getMeta();
        assertEquals(-1, meta.getCount());
        assertEquals(1L << 40, meta.getOffset());
        assertTrue(meta.hasLabel() && meta.hasKind() && meta.hasDetail());
        assertSame(RecordKind.RT_None, meta.getKind());
        assertEquals(5, meta.getFlags());
        assertEquals(6, meta.getPriority());
        // The unknown field set on Detail survives nesting inside Record and Envelope.
        assertEquals(77L, (long) meta.getDetail().getUnknownFields().getField(9).getVarintList().get(0));
        // The size computed before writing must equal the length actually written for the parsed
        // copy.
        assertEquals(envelope.getSerializedSize(), parsed.toByteArray().length);
    }

    @Test
    public void requiredFieldsAreEnforced() throws Exception {
        assertThrows(RuntimeException.class, () -> Record.newBuilder().setLabel("x").build());
        // An Envelope with a payload but no revision still fails to build.
        assertThrows(RuntimeException.class, () -> Envelope.newBuilder().setPayload(ByteString.EMPTY).build());
        // a present meta must itself be complete
        assertThrows(RuntimeException.class, () -> Envelope.newBuilder().setRevision(1)
                .setMeta(Record.newBuilder().buildPartial()).build());
        // buildPartial skips the required check, and a meta that was never set reads as absent.
        assertFalse(Envelope.newBuilder().setRevision(1).buildPartial().hasMeta());
        assertThrows(RuntimeException.class, () -> Record.parser.parseFrom(new byte[] {16, 1}));
    }

    @Test
    public void mergeKeepsSetFieldsAndTakesTheOthers() {
        Record first = Record.newBuilder().setCount(3).setLabel("keep").build();
        Record second = Record.newBuilder().setCount(5).setOffset(9).build();
        // Merging the second envelope: revision 2 replaces 1, and the nested meta merges field by
        // field, so count becomes 5, offset 9 is added and label "keep" stays because the second
        // record never set it.
        Envelope merged = Envelope.newBuilder().setRevision(1).setMeta(first)
                .mergeEnvelope(Envelope.newBuilder().setRevision(2).setMeta(second).build()).build();
        assertEquals(2, merged.getRevision());
        assertEquals(5, merged.getMeta().getCount());
        assertEquals(9, merged.getMeta().getOffset());
        assertTrue(merged.getMeta().hasLabel());
        assertFalse(merged.hasPayload());
    }

    @Test
    public void unknownKindNumberIsKeptAndWrittenBack() throws Exception {
        byte[] bytes = {8, 1, 32, 7};
        Record record = Record.parser.parseFrom(bytes);
        // The unknown kind number does not set kind; it is kept as unknown field 4 and written
        // back, so the bytes match exactly.
        assertFalse(record.hasKind());
        assertEquals(7L, (long) record.getUnknownFields().getField(4).getVarintList().get(0));
        assertEquals(ByteString.copyFrom(bytes), record.toByteString());
    }

    @Test
    public void payChannelEnumsMatchTheirDescriptors() {
        for (PayChannel channel : PayChannel.values()) {
            Descriptors.EnumValueDescriptor value = channel.getValueDescriptor();
            assertEquals(channel.name(), value.getName());
            assertEquals(channel.getNumber(), value.getNumber());
            assertSame(channel, PayChannel.forNumber(value.getNumber()));
        }
        for (com.veltevio.sdk.pay.proto.PayChannel channel : com.veltevio.sdk.pay.proto.PayChannel.values()) {
            Descriptors.EnumValueDescriptor value = channel.getValueDescriptor();
            assertEquals(channel.name(), value.getName());
            assertEquals(channel.getNumber(), value.getNumber());
            assertSame(channel, com.veltevio.sdk.pay.proto.PayChannel.forNumber(value.getNumber()));
            // For the second enum, the type descriptor's lookup by number must return the same
            // value descriptor object.
            assertSame(value, channel.getDescriptorForType().findValueByNumber(channel.getNumber()));
        }
        // The first PayChannel has no value numbered 3, so forNumber returns null rather than
        // throwing.
        assertEquals(null, PayChannel.forNumber(3));
    }
}
