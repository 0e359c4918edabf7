/*
 * Pins how the MediaInfo and Label protobuf messages read and write bytes: a full round trip,
 * skipped unknown fields, failure with a partly filled message on cut-off input, and merging.
 * Inputs are hand-built with wire(). Most checks compare toByteArray() with expected bytes, which
 * works only because fields are written in field-number order and repeated labels in the order
 * they were read.
 */
package app.proto.generated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MediaInfoParseTest {

    /** Wire bytes: an int or char is one byte; a String or byte[] goes with a one-byte length. */
    static byte[] wire(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) {
            // A byte[] part gets the same length prefix as a String, which is how a Label is
            // nested: wire(106, wire(10, "x")) gives 106, 3, 10, 1, 'x'. A one-byte length is a
            // valid varint only below 128, and write(int) keeps just the low 8 bits.
            byte[] b = p instanceof String ? ((String) p).getBytes(StandardCharsets.UTF_8)
                    : p instanceof byte[] ? (byte[]) p : null;
            if (b == null) {
                out.write(p instanceof Character ? (Character) p : (Integer) p);
            } else {
                out.write(b.length);
                out.write(b, 0, b.length);
            }
        }
        return out.toByteArray();
    }

    // Every field, in field order, with labels x then y; 300 and 2^32 are multi-byte varints.
    static final byte[] ALL = wire(10, "title", 18, "url", 24, 0xAC, 0x02, 34, "ann", 40, 0x80, 0x80, 0x80,
            0x80, 0x10, 48, 1, 58, "th", 66, "sub", 74, "en", 82, "cat", 90, "gen", 96, 0x96, 0x01,
            106, wire(10, "x"), 106, wire(10, "y"));

    @Test
    public void wireBytesGiveEveryFieldBackWithLabelsInStreamOrder() throws Exception {
        // Tag bytes are field number × 8 + wire type, so 10 is field 1 with a length and 24 is
        // field 3 as a varint; 0xAC 0x02 reads as 44 + 2 × 128 = 300.
        MediaInfo info = MediaInfo.parseFrom(ALL);
        assertEquals("title", info.getTitle());
        assertEquals("url", info.getUrl());
        assertEquals(300L, info.getDurationMs());
        assertEquals("ann", info.getAuthor());
        assertEquals(1L << 32, info.getSizeBytes());
        assertEquals(1L, info.getCreatedAt());
        // The fields without getters (strings 7-11, rating 150, labels x, y) come back unchanged.
        assertArrayEquals(ALL, info.toByteArray());
        assertArrayEquals(wire(10, "x"), Label.parser().parseFrom(wire(10, "x")).toByteArray());
    }

    @Test
    public void unknownTagsAreSkipped() throws Exception {
        // Unknown fields 14 (varint), 15 (fixed64), 16 (length-delimited), 17 (fixed32), and an
        // unknown field 2 inside a Label.
        MediaInfo info = MediaInfo.parseFrom(wire(112, 0x96, 0x01, 10, "t", 121, 1, 2, 3, 4, 5, 6, 7, 8,
                0x82, 0x01, "junk", 24, 7, 0x8D, 0x01, 1, 2, 3, 4, 106, wire(16, 9, 10, "x")));
        assertEquals("t", info.getTitle());
        assertEquals(7L, info.getDurationMs());
        // The expected bytes hold only the known fields, so this also pins that unknown fields are
        // dropped rather than written back.
        assertArrayEquals(wire(10, "t", 24, 7, 106, wire(10, "x")), info.toByteArray());
        assertArrayEquals(new byte[0], Label.parser().parseFrom(wire(24, 1)).toByteArray());
    }

    @Test
    public void truncatedInputFailsWithThePartlyReadMessage() {
        // Each input stops inside a field after title and duration: a string claiming five bytes
        // with one there, a varint whose 0x80 byte promises more, and a label whose length outruns
        // the data.
        byte[][] cuts = {wire(10, "t", 24, 7, 34, 5, 'a'), wire(10, "t", 24, 7, 40, 0x80),
            wire(10, "t", 24, 7, 106, 4, 10, 3, 'x')};
        for (byte[] cut : cuts) {
            try {
                MediaInfo.parseFrom(cut);
                fail();
            } catch (InvalidProtocolBufferException e) {
                MediaInfo partial = (MediaInfo) e.getUnfinishedMessage();
                assertEquals("t", partial.getTitle());
                assertEquals(7L, partial.getDurationMs());
            }
        }
    }

    @Test
    public void mergeKeepsSetFieldsAndTakesTheOthersWhereSet() throws Exception {
        MediaInfo mine = MediaInfo.parseFrom(wire(10, "A", 24, 5, 40, 1, 106, wire(10, "x")));
        // "" and 0 count as unset, so they leave title and durationMs alone.
        MediaInfo other = MediaInfo.parseFrom(wire(10, "", 18, "B", 24, 0, 40, 2, 106, wire(10, "y")));
        // Set scalars in other replace those in mine, and repeated labels append, x then y.
        MediaInfo merged = mine.toBuilder().mergeFrom(other).build();
        assertArrayEquals(wire(10, "A", 18, "B", 24, 5, 40, 2, 106, wire(10, "x"), 106, wire(10, "y")),
                merged.toByteArray());
        Label x = Label.parser().parseFrom(wire(10, "x"));
        // Inside a Label, an empty name leaves x alone while y replaces it.
        assertArrayEquals(wire(10, "x"), x.toBuilder().mergeFrom(Label.parser().parseFrom(wire(10, ""))).build().toByteArray());
        assertArrayEquals(wire(10, "y"), x.toBuilder().mergeFrom(Label.parser().parseFrom(wire(10, "y"))).build().toByteArray());
    }
}
