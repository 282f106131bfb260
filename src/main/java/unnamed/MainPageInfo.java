package unnamed;

/** What the main activity hands the business service for its main page: the page's two values. */
public class MainPageInfo {
    private String primaryValue;
    private String secondaryValue;

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }
}
