/*
 * Round-trips a JSON body holding non-ASCII text through three codec pairs. It checks that bad
 * input to either decoder fails with IllegalArgumentException. It also checks that the signature
 * depends only on the field values and is always 64 characters long.
 */
package com.yao.guang.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The body codec and signature the requests carry. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Test
    public void bodiesComeBackAsSent() {
        String body = "{\"id\":\"设备-42\",\"list\":[1,2,3]}";
        assertEquals(body, Convert.aDe1(Convert.aEn1(body)));
        assertEquals(body, Convert.decrypt(Convert.encrypt(body)));
        assertEquals(body, Convert.decode(Convert.encode(body)));
        // Without this check, an encode that returned its input unchanged would still pass the
        // round trip.
        assertNotEquals(body, Convert.encode(body));
    }

    @Test
    public void aReplyThatDoesNotDecodeFails() {
        assertThrows(IllegalArgumentException.class, () -> Convert.decrypt("not-a-body"));
        // an encrypted reply that was not gzipped first is no encode() body
        assertThrows(IllegalArgumentException.class, () -> Convert.decode(Convert.aEn1("{}")));
    }

    @Test
    public void signatureFollowsTheFields() throws Exception {
        JSONObject a = new JSONObject().put("t", 1);
        JSONObject b = new JSONObject().put("t", 2);
        assertEquals(Convert.sign(a), Convert.sign(new JSONObject().put("t", 1)));
        // One changed value ("t" 1 versus 2) must change the signature.
        assertNotEquals(Convert.sign(a), Convert.sign(b));
        assertEquals(64, Convert.sign(a).length());
    }
}
