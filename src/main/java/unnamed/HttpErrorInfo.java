/*
 * Holds the details of one HTTP exchange and its failure (request, response, timing, retry
 * settings) as mutable fields, each with a get/set pair. Every accessor reads the clock before and
 * after touching its field, and prints the elapsed milliseconds with decoded text when that
 * difference is strictly greater than one of two threshold constants. A few methods derive values:
 * getTimeUntilDeadline and getElapsedTime subtract startTime from another field, and
 * formatStatusCode turns a code into text. applyHttpStatus maps a status code to a retry count by
 * calling the setters, so its writes go through the same timing checks. No method is synchronized,
 * and the derived methods read whatever startTime holds, so setStartTime should run before them.
 */
package unnamed;

public class HttpErrorInfo {
    /**
     * A Boolean object rather than a primitive, so it starts as null and getSuccess can return
     * null as a third state besides true and false; unboxing that result into a boolean would
     * throw a NullPointerException.
     */
    private Boolean success;
    private String requestUrl;
    
    private String requestMethod;

    private int queueSize;
    private int errorCategory;
    private String endpoint;

    private int priority;
    /**
     * Written by applyHttpStatus with one of RETRY_ONCE through RETRY_LONG, so after that call it
     * holds 1 to 4; before any write it is 0.
     */
    private int maxRetries;
    private String authToken;
    /**
     * Nullable; null is the case in which getTimeUntilDeadline returns -1 instead of subtracting.
     */
    private Long deadline;
    private double backoffFactor;
    private String requestBody;

    private int delayMs;
    private String errorMessage;
    private int httpStatus;


    private int attempts;
    private int retryCount;
    private String host;
    private String rawResponse;
    private String errorDetail;



    private String errorCause;
    private String userAgent;



    private int statusCode;

    private String statusText;

    // Timing fields
    private long startTime;
    /**
     * startTime and endTime both default to 0; getElapsedTime and getTimeUntilDeadline subtract
     * startTime, so if it was never set the result is simply endTime or deadline unchanged.
     */
    private long endTime;
    /**
     * Stored only through setDuration; getElapsedTime computes its own difference and does not
     * fill this field.
     */
    private double duration;
    private double latency;

    private int readTimeout;
    private String contentType;
    private String responseBody; 
    private String errorCode;
    private boolean cacheHit;

    private boolean retryable;


    // Static constants
    public static final int STATUS_NONE = -1;
    /**
     * Both status markers are negative, so they cannot clash with a positive HTTP status;
     * formatStatusCode gives each of them its own branch.
     */
    public static final int STATUS_UNKNOWN = -2;
    
    private static final int RETRY_SERVER = 2;
    private static final int RETRY_SHORT = 1;    

    private static final int RETRY_DEFAULT = 4;

    /**
     * These four are the only retry constants applyHttpStatus assigns, one per branch of its
     * status checks.
     */
    public static final int RETRY_ONCE = 1;
    public static final int RETRY_TWICE = 2;
    public static final int RETRY_THRICE = 3;
    public static final int RETRY_LONG = 4;  // Fallback for other status codes

    public static final int RETRY_MAX = 4;
    public static final int RETRY_MODERATE = 2;
    private static final int RETRY_MEDIUM = 3;
    
    /**
     * Pattern shared by every accessor: record the time, read or write the field into a local,
     * take the difference, and print only if it is strictly greater than the threshold; the value
     * is returned after the check, so the check never changes what a caller gets.
     */
    public Boolean getSuccess() {
        long _ts = System.currentTimeMillis();
        Boolean _r = success;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Same pattern as the getter but compared against EXPECTED_MIN_TIMESTAMP, one millisecond
     * lower than the getter's threshold.
     */
    public void setSuccess(Boolean success) {
        long _ts = System.currentTimeMillis();
        this.success = success;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Measures from startTime, not from the current clock: with deadline 5000 and startTime 2000
     * it returns 3000, and a deadline earlier than startTime gives a negative number.
     */
    public long getTimeUntilDeadline() {
        long _ts = System.currentTimeMillis();
        // The null check has to come first, because subtracting a null Long would unbox it and
        // throw a NullPointerException.
        if (deadline != null) {
            long _r = deadline - startTime;
            long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _r;
        }
        // Each path returns on its own, so the timing check is repeated here for the no-deadline
        // path before -1 is returned.
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * A plain int read; 0 until setQueueSize is called.
     */
    public int getQueueSize() {
        long _ts = System.currentTimeMillis();
        int _r = queueSize;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Stores any int, negative ones included; nothing here checks the range.
     */
    public void setQueueSize(int queueSize) {
        long _ts = System.currentTimeMillis();
        this.queueSize = queueSize;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorCategory is a bare int; no constant in this class is compared against it.
     */
    public int getErrorCategory() {
        long _ts = System.currentTimeMillis();
        int _r = errorCategory;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Accepts any value and, like most of the simple setters, compares against
     * EXPECTED_LATE_TIMESTAMP.
     */
    public void setErrorCategory(int errorCategory) {
        long _ts = System.currentTimeMillis();
        this.errorCategory = errorCategory;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, or null if setEndpoint was never called.
     */
    public String getEndpoint() {
        long _ts = System.currentTimeMillis();
        String _r = endpoint;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setEndpoint(String endpoint) {
        long _ts = System.currentTimeMillis();
        this.endpoint = endpoint;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * priority has no ordering rule here; it is returned as stored.
     */
    public int getPriority() {
        long _ts = System.currentTimeMillis();
        int _r = priority;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Any int is accepted.
     */
    public void setPriority(int priority) {
        long _ts = System.currentTimeMillis();
        this.priority = priority;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects the last applyHttpStatus call unless setMaxRetries was called after it.
     */
    public int getMaxRetries() {
        long _ts = System.currentTimeMillis();
        int _r = maxRetries;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Overwrites whatever applyHttpStatus chose; a later applyHttpStatus call overwrites this
     * value in turn.
     */
    public void setMaxRetries(int maxRetries) {
        long _ts = System.currentTimeMillis();
        this.maxRetries = maxRetries;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timestamp field is declared further down the class; Java lets a method read a field
     * declared anywhere in the class body.
     */
    public long getTimestamp() {
        long _ts = System.currentTimeMillis();
        long _r = timestamp;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Independent of startTime and endTime; neither derived method reads this field.
     */
    public void setTimestamp(long timestamp) {
        long _ts = System.currentTimeMillis();
        this.timestamp = timestamp;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the Long object itself, so callers must handle null before unboxing.
     */
    public Long getDeadline() {
        long _ts = System.currentTimeMillis();
        Long _r = deadline;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Passing null clears the deadline, after which getTimeUntilDeadline returns -1.
     */
    public void setDeadline(Long deadline) {
        long _ts = System.currentTimeMillis();
        this.deadline = deadline;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored token text as is.
     */
    public String getAuthToken() {
        long _ts = System.currentTimeMillis();
        String _r = authToken;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * The token is kept as a plain String field for as long as the object lives.
     */
    public void setAuthToken(String authToken) {
        long _ts = System.currentTimeMillis();
        this.authToken = authToken;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored only; no method in this class multiplies or applies this factor.
     */
    public double getBackoffFactor() {
        long _ts = System.currentTimeMillis();
        double _r = backoffFactor;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Any double is accepted, including zero, negative values and NaN.
     */
    public void setBackoffFactor(double backoffFactor) {
        long _ts = System.currentTimeMillis();
        this.backoffFactor = backoffFactor;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestBody() {
        long _ts = System.currentTimeMillis();
// The same read, time, compare and return sequence as the multi-line getters, written on a single
// line.
String _r = requestBody; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Stores the body reference unchanged.
     */
    public void setRequestBody(String requestBody) {
        long _ts = System.currentTimeMillis();
        this.requestBody = requestBody;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * An int of milliseconds as the name gives it; nothing here derives or uses it.
     */
    public int getDelayMs() {
        long _ts = System.currentTimeMillis();
        int _r = delayMs;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * No range check, so negative delays are stored as given.
     */
    public void setDelayMs(int delayMs) {
        long _ts = System.currentTimeMillis();
        this.delayMs = delayMs;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Backing field for getTimestamp and setTimestamp, declared after those methods.
     */
    private long timestamp;
    // Elapsed-time limits checked after each accessor
    private static final long EXPECTED_MIN_TIMESTAMP = 1703748011756L;
    /**
     * Every plain getter compares against this value; setters and the derived methods use either
     * this or EXPECTED_MIN_TIMESTAMP, and since the two differ by one, the choice shifts a
     * method's print threshold by one millisecond.
     */
    private static final long EXPECTED_LATE_TIMESTAMP = 1703748011757L;


    /**
     * Returns the last value passed to setAttempts.
     */
    public int getAttempts() {
        long _ts = System.currentTimeMillis();
        int _r = attempts;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Written over two lines but follows the same pattern with the lower threshold;
     * applyHttpStatus calls this, so its outer timing includes this nested check.
     */
    public void setAttempts(int attempts) {
        long _ts = System.currentTimeMillis();
        this.attempts = attempts;
        long _elapsed = System.currentTimeMillis() - _ts;
        if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored cause text or null.
     */
    public String getErrorCause() {
        long _ts = System.currentTimeMillis();
        String _r = errorCause;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Uses the lower threshold, like most setters from here on.
     */
    public void setErrorCause(String errorCause) {
        long _ts = System.currentTimeMillis();
        this.errorCause = errorCause;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }
 

    /**
     * Returns the stored content type text unchanged.
     */
    public String getContentType() {
        long _ts = System.currentTimeMillis();
        String _r = contentType;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Stores the text without parsing or validating it.
     */
    public void setContentType(String contentType) {
        long _ts = System.currentTimeMillis();
        this.contentType = contentType;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the method text as stored; no case conversion happens here.
     */
    public String getRequestMethod() {
        long _ts = System.currentTimeMillis();
        String _r = requestMethod;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Any text, including null, is stored.
     */
    public void setRequestMethod(String requestMethod) {
        long _ts = System.currentTimeMillis();
        this.requestMethod = requestMethod;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Its setter, setHost, is declared near the end of the class.
     */
    public String getHost() {
        long _ts = System.currentTimeMillis();
        String _r = host;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Kept apart from errorMessage and errorCause; each has its own field and pair.
     */
    public String getErrorDetail() {
        long _ts = System.currentTimeMillis();
        String _r = errorDetail;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Overwrites only errorDetail.
     */
    public void setErrorDetail(String errorDetail) {
        long _ts = System.currentTimeMillis();
        this.errorDetail = errorDetail;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored text.
     */
    public String getUserAgent() {
        long _ts = System.currentTimeMillis();
        String _r = userAgent;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Stores the reference as given.
     */
    public void setUserAgent(String userAgent) {
        long _ts = System.currentTimeMillis();
        this.userAgent = userAgent;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the code as text; STATUS_UNKNOWN gets its own fixed text.
     */
    public String formatStatusCode(int code) {
        // The three branches each build their own result and run their own timing check before
        // returning: 404 gives "404", STATUS_NONE gives "-1" (the same text the last branch would
        // produce), and STATUS_UNKNOWN returns decoded text instead of "-2".
        long _ts = System.currentTimeMillis();
// All three branches are on this one line; STATUS_UNKNOWN is tested first, then STATUS_NONE, then
// every other code.
if (code == STATUS_UNKNOWN) { String _r = StringDecoder.decode(new byte[]{}, new byte[]{}); long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r; } else if (code == STATUS_NONE) { String _r = String.valueOf(STATUS_NONE); long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r; } else { String _r = String.valueOf(code); long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r; }
    }

    /**
     * Returns the stored URL text; it is not parsed here.
     */
    public String getRequestUrl() {
        long _ts = System.currentTimeMillis();
        String _r = requestUrl;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Stores the text with no checks.
     */
    public void setRequestUrl(String requestUrl) {
        long _ts = System.currentTimeMillis();
        this.requestUrl = requestUrl;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An int, 0 until set; nothing in the class reads it besides this getter.
     */
    public int getReadTimeout() {
        long _ts = System.currentTimeMillis();
        int _r = readTimeout;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Both accessors for readTimeout use the higher threshold.
     */
    public void setReadTimeout(int readTimeout) {
        long _ts = System.currentTimeMillis();
        this.readTimeout = readTimeout;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A primitive that starts false; applyHttpStatus does not change it.
     */
    public boolean isRetryable() {
        long _ts = System.currentTimeMillis();
boolean _r = retryable; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * The only write to retryable in this class.
     */
    public void setRetryable(boolean retryable) {
        long _ts = System.currentTimeMillis();
        this.retryable = retryable;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Text rather than a number, separate from the int statusCode and httpStatus fields.
     */
    public String getErrorCode() {
        long _ts = System.currentTimeMillis();
String _r = errorCode; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Stores the code text unchanged.
     */
    public void setErrorCode(String errorCode) {
        long _ts = System.currentTimeMillis();
        this.errorCode = errorCode;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }
    
   

    /**
     * Returns the status text as stored; formatStatusCode neither reads nor writes it.
     */
    public String getStatusText() {
        long _ts = System.currentTimeMillis();
String _r = statusText; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Independent of the numeric status fields.
     */
    public void setStatusText(String statusText) {
        long _ts = System.currentTimeMillis();
        this.statusText = statusText;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A primitive that starts false.
     */
    public boolean isCacheHit() {
        long _ts = System.currentTimeMillis();
boolean _r = cacheHit; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * The only write to cacheHit in the class.
     */
    public void setCacheHit(boolean cacheHit) {
        long _ts = System.currentTimeMillis();
        this.cacheHit = cacheHit;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * httpStatus and statusCode are separate fields; setting one leaves the other unchanged.
     */
    public int getHttpStatus() {
        long _ts = System.currentTimeMillis();
int _r = httpStatus; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }


    /**
     * Stores any int.
     */
    public void setHttpStatus(int httpStatus) {
        long _ts = System.currentTimeMillis();
        this.httpStatus = httpStatus;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * A double with no unit enforced here.
     */
    public double getDuration() {
        long _ts = System.currentTimeMillis();
double _r = duration; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Both duration accessors use the higher threshold.
     */
    public void setDuration(double duration) {
        long _ts = System.currentTimeMillis();
        this.duration = duration;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returned exactly as stored by setLatency.
     */
    public double getLatency() {
        long _ts = System.currentTimeMillis();
double _r = latency; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Any double is accepted.
     */
    public void setLatency(double latency) {
        long _ts = System.currentTimeMillis();
        this.latency = latency;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored message or null.
     */
    public String getErrorMessage() {
        long _ts = System.currentTimeMillis();
String _r = errorMessage; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Overwrites only errorMessage.
     */
    public void setErrorMessage(String errorMessage) {
        long _ts = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field, not a value derived from httpStatus or applyHttpStatus.
     */
    public int getStatusCode() {
        long _ts = System.currentTimeMillis();
int _r = statusCode; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Changes only the field; it runs no retry mapping.
     */
    public void setStatusCode(int statusCode) {
        long _ts = System.currentTimeMillis();
        this.statusCode = statusCode;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read directly by getElapsedTime and getTimeUntilDeadline as well as returned here.
     */
    public long getStartTime() {
        long _ts = System.currentTimeMillis();
long _r = startTime; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Set this before calling the derived methods, since both subtract it.
     */
    public void setStartTime(long startTime) {
        long _ts = System.currentTimeMillis();
        this.startTime = startTime;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
        System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }


    /**
     * Read by getElapsedTime.
     */
    public long getEndTime() {
        long _ts = System.currentTimeMillis();
long _r = endTime; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Any long is stored, including one earlier than startTime.
     */
    public void setEndTime(long endTime) {
        long _ts = System.currentTimeMillis();
        this.endTime = endTime;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kept apart from rawResponse; each has its own pair.
     */
    public String getResponseBody() {
        long _ts = System.currentTimeMillis();
String _r = responseBody; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Stores the body reference unchanged.
     */
    public void setResponseBody(String responseBody) {
        long _ts = System.currentTimeMillis();
        this.responseBody = responseBody;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subtracts on each call: startTime 1000 and endTime 1250 give 250, while an unset endTime of
     * 0 with startTime 1000 gives -1000.
     */
    public long getElapsedTime() {
        long _ts = System.currentTimeMillis();
long _r = endTime - startTime; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Kept apart from attempts and maxRetries; nothing in this class increments it.
     */
    public int getRetryCount() {
        long _ts = System.currentTimeMillis();
int _r = retryCount; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Both retryCount accessors use the higher threshold.
     */
    public void setRetryCount(int retryCount) {
        long _ts = System.currentTimeMillis();
        this.retryCount = retryCount;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the stored raw text or null.
     */
    public String getRawResponse() {
        long _ts = System.currentTimeMillis();
String _r = rawResponse; long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_LATE_TIMESTAMP) { System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); } return _r;
    }

    /**
     * Stores the text without changing it.
     */
    public void setRawResponse(String rawResponse) {
        long _ts = System.currentTimeMillis();
        this.rawResponse = rawResponse;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pairs with getHost above and uses the lower threshold.
     */
    public void setHost(String host) {
        long _ts = System.currentTimeMillis();
        this.host = host;
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Apply HTTP status based retry policy.
     */
    public void applyHttpStatus(int statusCode) {
        // The parameter shadows the statusCode field, so every comparison below uses the argument;
        // the outer timing spans both nested setter calls, each of which runs its own check too.
        long _ts = System.currentTimeMillis();
        // store the status code
        setAttempts(statusCode);

        // Tested in order and the first match wins: 502 gives RETRY_ONCE, 505 gives RETRY_TWICE,
        // 1001 gives RETRY_THRICE, and 508, 404, 200 and -1 all fall through to RETRY_LONG.
        if (statusCode == 503 || statusCode == 501 || statusCode == 502 ||
            statusCode == 504 || statusCode == 507 || statusCode == 506) {
            // 501/503/502/504/507/506: retry once
            setMaxRetries(RETRY_ONCE);

        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505 ) {
            // 500/509/505: retry twice
            setMaxRetries(RETRY_TWICE);

        } else if (statusCode >= 1000) {
            // Any value of 1000 or more, such as 1000 or 4096, lands here, since no earlier list
            // reaches that high.
            setMaxRetries(RETRY_THRICE);

        } else {
            // Default fallback for any other values
            setMaxRetries(RETRY_LONG);

        }
        // This outer check runs after both setters have returned, so one call can print up to
        // three lines: one from setAttempts, one from setMaxRetries and one from here.
        long _elapsed = System.currentTimeMillis() - _ts; if (_elapsed > EXPECTED_MIN_TIMESTAMP) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
