package unnamed;

/** A report bean that SdkInfoProvider.applyConfig fills and hands to EventReporter4.reportObject. */
public class RequestParams {
    public String action;
    public String payload;
    public String extra;
}
