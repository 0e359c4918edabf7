/*
 * Tests the Resource message's field presence: which fields parsing marks as present, what cut-off
 * input leaves in the unfinished message, and how merging treats present and absent fields. A
 * field here counts once it appears on the wire, even with an empty or zero value.
 */
package com.google.firebase.remoteconfig.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class ResourceProtoTest {

    /**
     * Casts each int to a byte, so values from 128 to 255, such as 0x96, can be written as plain
     * numbers.
     */
    static byte[] wire(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            out[i] = (byte) b[i];
        }
        return out;
    }

    @Test
    public void presenceBitsFollowTheFieldsRead() throws Exception {
        // Field 3 as "" still counts as present; an unknown field 5 in between is stepped over.
        Resource parsed = Resource.parser().parseFrom(wire(40, 3, 26, 0));
        assertTrue(parsed.hasNamespace());
        assertFalse(parsed.hasResourceId());
        assertFalse(parsed.hasAppUpdateTime());
        byte[] all = wire(8, 0x96, 0x01, 17, 1, 2, 3, 4, 5, 6, 7, 8, 26, 2, 'n', 's');
        parsed = Resource.parser().parseFrom(all);
        assertTrue(parsed.hasResourceId() && parsed.hasAppUpdateTime() && parsed.hasNamespace());
        assertArrayEquals(all, parsed.toByteArray());
    }

    @Test
    public void truncatedInputFailsWithThePartlyReadMessage() {
        try {
            // Field 1 is complete before the cut, but field 3 claims five bytes with only one
            // left, so the partial message has only resource id set.
            Resource.parser().parseFrom(wire(8, 7, 26, 5, 'n'));
            fail();
        } catch (InvalidProtocolBufferException e) {
            Resource partial = (Resource) e.getUnfinishedMessage();
            assertTrue(partial.hasResourceId());
            assertFalse(partial.hasNamespace());
        }
    }

    @Test
    public void mergeTakesTheOthersPresentFieldsAndKeepsTheRest() throws Exception {
        Resource mine = Resource.parser().parseFrom(wire(8, 7, 26, 2, 'n', 's'));
        // The other's field 1 is present with 0, so it replaces 7; its field 3 is absent.
        Resource other = Resource.parser().parseFrom(wire(8, 0, 17, 1, 0, 0, 0, 0, 0, 0, 0));
        Resource merged = mine.toBuilder().mergeFrom(other).build();
        assertTrue(merged.hasResourceId() && merged.hasAppUpdateTime() && merged.hasNamespace());
        assertArrayEquals(wire(8, 0, 17, 1, 0, 0, 0, 0, 0, 0, 0, 26, 2, 'n', 's'), merged.toByteArray());
        // Merging an empty message changes nothing, so the result still equals the original.
        assertEquals(mine, mine.toBuilder().mergeFrom(Resource.parser().parseFrom(new byte[0])).build());
    }
}
