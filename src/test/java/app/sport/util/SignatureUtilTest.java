/*
 * Checks that computeDigest hashes the bytes of a Signature with the named algorithm and writes
 * the digest as uppercase hex byte pairs joined by colons, here for the three-byte signature abc.
 */
package app.sport.util;

import static org.junit.Assert.assertEquals;

import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilTest {
    @Test
    public void signatureBecomesColonSeparatedSha1() {
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D",
                SignatureUtil.computeDigest(new Signature(new byte[]{'a', 'b', 'c'}), "SHA1"));
    }
}
