package unnamed;

/** What a page's web view reports back to its holder (WebViewHolder keeps it weakly). */
public interface WebViewCallback {
}
