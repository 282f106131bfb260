/*
 * Exercises JsonArray's writing and its typed reads: one test checks element order and the output
 * formats, the other checks which stored values each getter converts, defaults or rejects with
 * JSONException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;

/** The ordered JSON array: values keep their order when written, and typed reads check their values. */
public class JsonArrayTest {

    @Test
    public void writesValuesInOrderWithNestedObjectsAndArrays() throws Exception {
        // Keys go in as "z" then "a", so the expected text shows the nested object keeps insertion
        // order instead of sorting its keys.
        JsonObject user = new JsonObject().putInt("z", 1).putObject("a", "x");
        JsonArray array = new JsonArray()
                .addInt(3)
                .addObject("two")
                .addObject(user)
                .addObject(new JsonArray(Arrays.asList(true, 1.5)));

        assertEquals("[3,\"two\",{\"z\":1,\"a\":\"x\"},[true,1.5]]", array.toString());
        // join puts the separator between elements without brackets, and strings keep their
        // quotes.
        assertEquals("3|\"two\"", new JsonArray().addInt(3).addObject("two").join("|"));
        assertEquals("[\n  1\n]", new JsonArray().addInt(1).toJsonString(2));
    }

    @Test
    public void typedReadsConvertNumbersAndTextButRejectOtherValues() throws Exception {
        // Index 0 holds the text "12", index 1 the text "abc" and index 2 the long 5; getInt(0)
        // passes only because numeric text is converted.
        JsonArray array = new JsonArray().addObject("12").addObject("abc").addLong(5L);
        assertEquals(12, array.getInt(0));
        assertEquals(5L, array.getLong(2));
        assertEquals(0, array.optInt(1));
        assertNull(array.optJsonObject(0));
        assertTrue(array.isNull(7));
        try {
            array.getInt(1);
            fail("text that is no number");
        } catch (JSONException expected) {
        }
        try {
            // With three elements, index 3 is one past the end, so getValue throws instead of
            // returning null.
            array.getValue(3);
            fail("index past the end");
        } catch (JSONException expected) {
        }
        try {
            array.addDouble(Double.NaN);
            fail("NaN is no JSON number");
        } catch (JSONException expected) {
        }
    }
}
