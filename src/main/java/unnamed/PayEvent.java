package unnamed;

/** A payment result posted on EventBus (WxPayUtils.postPayEvent): code as parseResponse gives it. */
public class PayEvent {
    public int code;
    public String message;
}
