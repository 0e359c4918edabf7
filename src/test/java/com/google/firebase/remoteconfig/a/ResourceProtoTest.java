package com.google.firebase.remoteconfig.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.InvalidProtocolBufferException;
import org.junit.Test;

public class ResourceProtoTest {

    static byte[] w(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            out[i] = (byte) b[i];
        }
        return out;
    }

    @Test
    public void presenceBitsFollowTheFieldsRead() throws Exception {
        // Field 3 as "" still counts as present; an unknown field 5 in between is stepped over.
        l parsed = l.l().parseFrom(w(40, 3, 26, 0));
        assertTrue(parsed.j());
        assertFalse(parsed.k());
        assertFalse(parsed.i());
        byte[] all = w(8, 0x96, 0x01, 17, 1, 2, 3, 4, 5, 6, 7, 8, 26, 2, 'n', 's');
        parsed = l.l().parseFrom(all);
        assertTrue(parsed.k() && parsed.i() && parsed.j());
        assertArrayEquals(all, parsed.toByteArray());
    }

    @Test
    public void truncatedInputFailsWithThePartlyReadMessage() {
        try {
            l.l().parseFrom(w(8, 7, 26, 5, 'n'));
            fail();
        } catch (InvalidProtocolBufferException e) {
            l partial = (l) e.getUnfinishedMessage();
            assertTrue(partial.k());
            assertFalse(partial.j());
        }
    }

    @Test
    public void mergeTakesTheOthersPresentFieldsAndKeepsTheRest() throws Exception {
        l mine = l.l().parseFrom(w(8, 7, 26, 2, 'n', 's'));
        // The other's field 1 is present with 0, so it replaces 7; its field 3 is absent.
        l other = l.l().parseFrom(w(8, 0, 17, 1, 0, 0, 0, 0, 0, 0, 0));
        l merged = mine.toBuilder().mergeFrom(other).build();
        assertTrue(merged.k() && merged.i() && merged.j());
        assertArrayEquals(w(8, 0, 17, 1, 0, 0, 0, 0, 0, 0, 0, 26, 2, 'n', 's'), merged.toByteArray());
        assertEquals(mine, mine.toBuilder().mergeFrom(l.l().parseFrom(new byte[0])).build());
    }
}
