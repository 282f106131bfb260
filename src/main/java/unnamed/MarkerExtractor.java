/*
 * Returns the text that follows a decoded start marker, skipping six characters past the marker's
 * index. The text ends at the first end marker, or at the last alternative marker, or at the end
 * of the input.
 */
package unnamed;

public class MarkerExtractor {
    public static String extractBetweenMarkers(String input) {
        int start = input.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (start != -1) {
            int end = input.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (end != -1) {
                // Example: start 2 and end 20 give substring(8, 20); if end is 5, then 8 < 5
                // fails, and the alternative end marker is tried next.
                if (start + 6 < end) {
                    return input.substring(start + 6, end);
                }
                int altEnd = input.lastIndexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (altEnd != -1 && start + 6 < altEnd) {
                    return input.substring(start + 6, altEnd);
                }
            }
            return input.substring(start + 6);
        }
        // Returns null when the start marker is absent; a null input throws NullPointerException.
        return null;
    }
}
