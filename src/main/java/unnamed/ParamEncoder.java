package unnamed;

/**
 * Prepares a value for a protobuf request field: the generated setters take no null, so a missing
 * value goes out as the empty string.
 */
public final class ParamEncoder {

    private ParamEncoder() {
    }

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
