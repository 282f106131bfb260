/*
 * Declares a reporting contract for ad slots: start and result events, plus an integer code query
 * per slot.
 */
package unnamed;

public interface AdReporter {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    void reportStart(String slotId, String adType, String adSource);
    void reportResult(String slotId, String adType, String adSource, int result, String feature);
    int reportCode(String slotId, String adType, String adSource, boolean loaded, boolean shown);
}
