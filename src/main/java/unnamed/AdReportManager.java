package unnamed;

/** The ad event reporter under the name some callers use: everything is EventReporter4's. */
public class AdReportManager extends EventReporter4 {
}
