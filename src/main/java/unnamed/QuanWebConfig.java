package unnamed;

/** What a QuanWebView loads: the page's url. */
public class QuanWebConfig {
    public final String url;

    public QuanWebConfig(String url) {
        this.url = url;
    }
}
