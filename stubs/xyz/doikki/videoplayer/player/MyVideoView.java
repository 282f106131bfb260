package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in: the player view under the name and short method names the quiz player calls
 * (an obfuscated build of dkplayer not served by the registry). It adds nothing of its own:
 * each call is handed on to the served dkplayer-java BaseVideoView.
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** Play-state listener: the served player's states (3 playing, 5 completed, ...). */
    public interface Il1l {
        void onStageChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Start listener: told when a clip is started and when the player is reset. */
    public interface iIiil1 {
        void onVideoStart();

        void onVideoReset();
    }

    private String currentUrl;
    private iIiil1 startListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The url of the clip last given to li1i1li. */
    public String liIil1lI1() {
        return currentUrl;
    }

    /** Plays the clip from its start again. */
    public void iiIlil() {
        replay(true);
    }

    /** Plays path (a local or cached copy) when there is one, else url. */
    public void li1i1li(String path, String url) {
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

    /** Resumes a paused clip. */
    public void lilI1II1I() {
        resume();
    }

    /** Lets the player go. */
    public void lli1lI1l() {
        release();
    }

    public void I1IlII(int screenScaleType) {
        setScreenScaleType(screenScaleType);
    }

    public void lliIIliliI(boolean looping) {
        setLooping(looping);
    }

    public void i1IIIill(final Il1l listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.onStageChanged(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    public void II11Il1(iIiil1 listener) {
        startListener = listener;
    }
}
