package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in: the player view the quiz player makes (a build of dkplayer not served by the registry), the served
 * dkplayer-java BaseVideoView with the two members that build adds: it plays a clip's local copy when there is
 * one and remembers the clip's url, and it tells a listener when a clip is started and when the player is reset.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** Start listener: told when a clip is started and when the player is reset. */
    public interface OnStartListener {
        void onVideoStart();

        void onVideoReset();
    }

    private String currentUrl;
    private OnStartListener startListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The url of the clip last given to play. */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /** Plays path (a local or cached copy) when there is one, else url. */
    public void play(String path, String url) {
        release();
        if (startListener != null) {
            startListener.onVideoReset();
        }
        currentUrl = url;
        setUrl(path != null && !path.isEmpty() ? path : url);
        start();
        if (startListener != null) {
            startListener.onVideoStart();
        }
    }

    public void setOnStartListener(OnStartListener listener) {
        startListener = listener;
    }
}
