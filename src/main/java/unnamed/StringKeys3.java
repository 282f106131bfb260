/*
 * Nested interfaces group constants, which are implicitly public static final. The configuration
 * keys and the path key are strings produced by StringDecoder when the interface is initialized.
 * StateCodes holds three integer codes: idle 0, success 1 and failed 2.
 */
package unnamed;

public interface StringKeys3 {
    interface ConfigKeys {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StateCodes {
        int stateIdle = 0;
        int stateSuccess = 1;
        int stateFailed = 2;
    }

    interface PathKeys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
