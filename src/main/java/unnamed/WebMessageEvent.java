package unnamed;

/** EventBus message from a web page: its type and its text (WebViewHelper.postEvent). */
public class WebMessageEvent {
    public final int type;
    public final String event;

    public WebMessageEvent(int type, String event) {
        this.type = type;
        this.event = event;
    }
}
