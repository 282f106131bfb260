package unnamed;

/** A parse/storage failure the SDK reports through EventReporter4.reportObject: what failed, why, on which data. */
public class ErrorInfo {
    public String tag;
    public String key;
    public String message;
    public String reason;
    public String value;
}
