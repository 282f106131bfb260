/*
 * Drives a priority-ordered chain of ad loaders. The main-thread handler turns loaded, next-step
 * and timeout messages into calls of requestLoad, which runs doLoad off the main thread one task
 * at a time; requests that arrive mid-load fold into a single retry through pendingRetry. doLoad
 * asks computeRange for an inclusive priority window, and loadInRange starts each unstarted
 * candidate in it through a channel chosen by AdCacheSelector, arming a timeout per loader.
 * tryLoadNext looks for a priced bidding winner and, once it finds one, sets finished and removes
 * every unfinished loader from the host's chain. setLoaders and init must run before loading,
 * since the scans iterate loaders without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdChain implements AdLoaderManager
{
    /**
     * Owner of the chain: supplies the timeout delay, the destroyed flag, the first loader of its
     * linked list and the ad slot used for requests.
     */
    private final AdChainLoader2 host;

    /**
     * Ordered so the last entry holds the highest priority; computeRange and hasHigherPriority
     * rely on list position, and destroy sets it to null.
     */
    public    List<AdCandidate>             loaders;
    private final    AdCacheSelector      channelFactory;
    /**
     * Only used in the log line written when a winner is chosen; requestAd receives host.slotId
     * instead.
     */
    private    String                       slotId;
    private    String                       logPrefix;
    /**
     * Bound to the main looper, so every branch of handleMessage runs on the main thread whichever
     * thread posted the message.
     */
    public final Handler mainHandler;

    /**
     * Set by requestLoad while a load is already running; doLoad consumes it afterwards and posts
     * one MSG_NEXT, so many mid-load requests collapse into one retry.
     */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);
    /**
     * True while a doLoad task is queued or running; requestLoad flips it with compareAndSet so at
     * most one such task exists.
     */
    private final AtomicBoolean loading;
    /**
     * Set when tryLoadNext picks a winner or markFinished is called, and never reset here;
     * afterwards doLoad returns early and loaded messages go to tryShowNext.
     */
    private final AtomicBoolean finished;
    /**
     * Keys of loaders already passed to enqueueLoader, so a loader is enqueued at most once until
     * clearLoaded or destroy empties it.
     */
    public final Set<String> loadedIds;

    /**
     * Sent as arg1 of MSG_LOADED; only the preload type carries the loader weight forward as the
     * priority of the next step.
     */
    private static final int TYPE_NORMAL  = 1;
    private static final int TYPE_PRELOAD = 2;

    /**
     * Means no bound: findNextLoader and computeRange apply a priority bound only when the value
     * is above zero.
     */
    private static final int NO_INDEX      = -1;
    private static final int MSG_NEXT      = 3;
    private static final int MSG_TIMEOUT   = 4;

    private static final int MSG_LOADED   = 2;

    private String logTag;
    private String debugTag;

    public  AdChain(AdChainLoader2 host)
    {
        this.host = host;
        this.loading = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(@NonNull Message msg)
            {
                if (msg.what == MSG_LOADED)
                {
                    // Example: a preload of a loader with weight 5 yields priority 5, a normal
                    // load yields -1.
                    boolean isPreload = msg.arg1 == TYPE_PRELOAD;
                    int priority = isPreload ? msg.arg2 : NO_INDEX;
                    String lastLoaded = (String) msg.obj;
                    if (getFinishedFlag(AdChain.this).get())
                    {
                        String state = isPreload
                                ? StringDecoder.decode(new byte[] {-36, -110, -99, -43, -67, -67, -46, -70, -91, -36, -71, -87}, new byte[] {})
                                : StringDecoder.decode(new byte[] {-36, -110, -99, -43, -67, -67, -47, -106, -124, -47, -121, -109}, new byte[] {});
                        String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + lastLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}) + state;
                        AppLogger.info(getLogTag(AdChain.this), getLogPrefix(AdChain.this) + message + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        tryShowNext();
                        return;
                    }

                    // Posting MSG_NEXT instead of calling requestLoad directly puts the host's
                    // destroyed check in front of every load step.
                    obtainMessage(MSG_NEXT, priority, 0, lastLoaded).sendToTarget();
                }
                else if (msg.what == MSG_NEXT)
                {
                    String lastLoaded = (msg.obj == null) ? null : (String) msg.obj;
                    int priority = msg.arg1;
                    if (!host.isDestroyed)
                    {
                        requestLoad(lastLoaded, priority);
                    }
                }
                else if (msg.what == MSG_TIMEOUT)
                {
                    // The timeout was not cancelled in time, so the loader is treated as done
                    // through handleLoaded.
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoaded(AdChain.this, loader);
                }
            }
        };
        this.channelFactory = new AdCacheSelector();
    }

    /**
     * Static accessors like this one let the anonymous handler read the enclosing chain's private
     * state.
     */
    public static AtomicBoolean getFinishedFlag(AdChain chain)
    {
        return chain.finished;
    }

    /**
     * Runs when a loader's timeout fires: marks it finished, enqueues it as a normal load, lets
     * tryLoadNext look for a winner, then hands the loader to the host's fallback.
     */
    private    void    handleLoaded(AdLoader l)
    {
        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + l.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Marking it finished first keeps it out of the removal pass in tryLoadNext, which only
        // removes unfinished loaders.
        l.setFinished(true);

        enqueueLoader(l, false);
        tryLoadNext(l);
        String message = StringDecoder.decode(new byte[] {}, new byte[] {});
        AppLogger.debugChunked(logTag, logPrefix + message);
        host.tryFallback(l);
    }

    private Handler getMainHandler()
    {
        return mainHandler;
    }

    /**
     * lastLoaded and priority are used only in log messages here; the window comes from
     * computeRange alone.
     */
    private    void    doLoad(String lastLoaded, int priority)
    {
        try
        {
            if (finished.get())
            {
                if (AppLogger.isEnabled())
                {
                    String extra = priority > 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
                    AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }

            int[] range = computeRange();
            if (range == null)
            {
                return;
            }
            loadInRange(range[0], range[1]);
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        finally
        {
            // Runs on every exit, including exceptions, so the next requestLoad can start a new
            // task.
            loading.compareAndSet(true, false);
        }

        // Reached only after loadInRange ran, since the early returns leave through the finally
        // block; a retry flag set meanwhile becomes one MSG_NEXT with no priority bound.
        if (pendingRetry.compareAndSet(true, false))
        {
            if (finished.get())
            {
                return;
            }
            AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            mainHandler.obtainMessage(MSG_NEXT, NO_INDEX, 0, null).sendToTarget();
        }
    }

    private    void    scheduleTimeout(AdLoader l)
    {
        Handler handler = getMainHandler();
        // The loader object is both the message payload and the key cancelTimeout uses to remove
        // this message; the delay is host.timeout milliseconds.
        handler.sendMessageDelayed(
                        handler.obtainMessage(MSG_TIMEOUT, l),
                        host.timeout);
    }

    public static String getLogTag(AdChain chain)
    {
        return chain.logTag;
    }

    /**
     * Returns the priority of the first candidate, in list order, that is bidding, priced and not
     * expired, or NO_INDEX; computeRange uses it as the window's upper bound.
     */
    private    int    findReadyIndex()
    {
        for (AdCandidate candidate : loaders)
        {
            AdLoader loader = candidate.loader;
            if (loader.isBidding && loader.isPriced && !loader.isExpired())
            {
                String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getPlatform() + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.priority + StringDecoder.decode(new byte[] {}, new byte[] {});
                AppLogger.debugChunked(logTag, logPrefix + message);
                return candidate.priority;
            }
        }
        return NO_INDEX;
    }

    public static void dispatchLoaded(AdChain chain, AdLoader loader)
    {
        chain.handleLoaded(loader);
    }

    private    boolean    isLogEnabled()
    {
        return AppLogger.isEnabled();
    }

    public static String getLogPrefix(AdChain chain)
    {
        return chain.logPrefix;
    }

    private    void    cancelTimeout(AdLoader loader)
    {
        // Removes only the timeout posted for this loader object; other loaders' timeouts stay
        // queued.
        getMainHandler().removeMessages(MSG_TIMEOUT, loader);
    }

    // Returns the [start, end] priority range to load next, or null when nothing is left to load.
    @WorkerThread
    public    int[]    computeRange()
    {
        int[] out = new int[2];

        // Example: priorities 1 to 5, a priced bidding loader at 4 and the first unstarted loader
        // at 2 give [2, 4]; with no priced loader and window 3 they give [2, min(5, 5)] = [2, 5].
        int readyIdx = findReadyIndex();
        AdCandidate next = findNextLoader(readyIdx);
        if (next == null)
        {
            if (AppLogger.isEnabled())
            {
                int lastPriority;
                if (readyIdx == -1)
                {
                    lastPriority = loaders.get(loaders.size() - 1).priority;
                }
                else
                {
                    lastPriority = readyIdx;
                }
                String extra = readyIdx > 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) + lastPriority + StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
                String message = extra + StringDecoder.decode(new byte[] {}, new byte[] {});

                AppLogger.warn(logTag, logPrefix + message);
            }
            return null;
        }

        // A ready index of 0 is not treated as a bound and falls through to the window path.
        if (readyIdx > 0)
        {
            out[0] = next.priority;
            out[1] = readyIdx;
            return out;
        }

        int start = next.priority;
        AdConfig3 data = AdPositionCache.getAdList();
        // Window width comes from the cached ad list config and falls back to 3 when nothing is
        // cached.
        int window = (data != null) ? data.priority : 3;

        int end = Math.min(
                loaders.get(loaders.size() - 1).priority,
                next.priority + window);

        if (isLogEnabled())
        {
            String s = StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    next.loader.getName() +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    next.loader.getPlatform() +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    next.priority + StringDecoder.decode(new byte[] {},
                            new byte[] {}) + window +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) +
                    next.priority +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + end +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            AppLogger.debugChunked(logTag, logPrefix + s);
        }

        out[0] = start;
        out[1] = end;
        return out;
    }

    @Override
    public void setLoaders(List<AdCandidate> candidates)
    {
        loaders = candidates;
    }

    /**
     * Walks candidates in order and picks the first ready, bidding, priced loader, stopping at the
     * end of the first priority group that holds a candidate not waiting for a price. Returns true
     * when there is no list, the list is empty, the chain is finished or a winner was picked;
     * false leaves the decision open.
     */
    @Override
    public boolean tryLoadNext(AdLoader loader)
    {
        String platform = (loader != null) ? loader.getName() : "";
        boolean isLog = isLogEnabled();
        if (isLog)
        {
            AppLogger.debugChunked(debugTag,
                    logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + platform + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        if (loaders == null || loaders.size() == 0 || finished.get())
        {
            if (isLog)
            {
                AppLogger.debugChunked(debugTag,
                        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + platform + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        AdCandidate selectedCandidate = null;
        int seen = 0;
        int lastPriority = 0;

        for (AdCandidate candidate : loaders)
        {
            int priority = candidate.priority;
            // The group-change break applies only once an unstarted or non-bidding candidate has
            // set seen; bidding candidates still waiting for a price never set it.
            if (seen != 0)
            {
                if (isLog)
                {
                    AppLogger.debugChunked(debugTag,
                            logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastPriority + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                if (lastPriority != priority)
                {
                    if (isLog)
                    {
                        AppLogger.debugChunked(debugTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastPriority + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    break;
                }
            }

            if (!candidate.ready.get())
            {
                if (isLog)
                {
                    AppLogger.debugChunked(debugTag,
                            logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            else
            {
                if (!candidate.loader.isBidding)
                {
                    if (isLog)
                    {
                        AppLogger.debugChunked(debugTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                else
                {
                    // Example: [1 ready bidding unpriced, 2 ready bidding priced] selects the
                    // second; [1 bidding unpriced, 1 non-bidding, 2 bidding priced] breaks at
                    // priority 2 with no winner.
                    if (candidate.loader.isPriced)
                    {
                        selectedCandidate = candidate;
                        if (isLog)
                        {
                            String desc = describeState(candidate.loader);
                            AppLogger.debugChunked(debugTag,
                                    logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}) + desc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        break;
                    }

                    if (isLog)
                    {
                        String desc = describeState(candidate.loader);
                        AppLogger.debugChunked(debugTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}) + desc);
                    }
                    // A bidding candidate still waiting for its price does not mark the group as seen
                    lastPriority = priority;
                    continue;
                }
            }
            seen = 1;
            lastPriority = priority;
        }

        if (selectedCandidate != null)
        {
            AdLoader resultLoader = selectedCandidate.loader;
            // Set before the removal pass, so later doLoad calls stop early and loaded messages go
            // to tryShowNext.
            finished.set(true);
            AppLogger.debugChunked(logTag, logPrefix + slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + resultLoader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + resultLoader.weight + StringDecoder.decode(new byte[] {}, new byte[] {}) + resultLoader.getPlatform() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdLoader current = host.firstLoader;
            while (current != null)
            {
                // Read before removeLoader so the walk does not depend on the current loader's
                // links after its removal.
                AdLoader nextLoader = current.getNext();
                if (!current.isFinished())
                {
                    host.removeLoader(current, true);
                    if (isLog)
                    {
                        AppLogger.debugChunked(debugTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + current.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + current.weight + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                current = nextLoader;
            }
        }

        return selectedCandidate != null;
    }

    @Override
    public void markFinished()
    {
        finished.set(true);
    }

    @Override
    public void init(String logTag, String logPrefix, String debugTag)
    {
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
    }

    @Override
    public void onLoadFailed(AdLoader loader, boolean isLastLoader)
    {
        // Cancelling first stops the failed loader from also being handled later as timed out.
        cancelTimeout(loader);
        tryLoadNext(loader);
    }

    @Override
    public void destroy()
    {
        if (mainHandler != null)
        {
            // Dropping all queued messages also drops pending timeouts and load steps; with
            // loaders null, tryLoadNext reports nothing left to load.
            mainHandler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        loaders = null;
    }

    @Override
    public void onLoadStart(AdLoader loader, int priority)
    {
        boolean bidding = loader.isBidding;
        AppLogger.logWarnBanner(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the first unstarted candidate or the first started non-bidding one; started bidding
     * ones are skipped. With a bound above zero, the scan returns null at the first skipped
     * candidate beyond it, e.g. bound 4 with all started bidding loaders stops at 5.
     */
    public    AdCandidate    findNextLoader(int priority)
    {
        for (AdCandidate candidate : loaders)
        {
            if (!candidate.ready.get())
            {
                return candidate;
            }

            if (!candidate.loader.isBidding)
            {
                return candidate;
            }

            if (priority > 0 && candidate.priority > priority)
            {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                break;
            }
        }
        return null;
    }

    public    void    requestLoad(String lastLoaded, int priority)
    {
        // A request arriving while a task is queued or running only sets pendingRetry instead of
        // starting a second task.
        if (loading.compareAndSet(false, true))
        {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(lastLoaded))
            {
                String extra = (priority > 0) ? StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
            }
            MainThreadPoster.postBackground(() -> doLoad(lastLoaded, priority));
        }
        else
        {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(lastLoaded))
            {
                String extra = (priority > 0) ? StringDecoder.decode(new byte[] {}, new byte[] {}) + priority + StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastLoaded + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
            }
            pendingRetry.set(true);
        }
    }

    /**
     * Records the key, takes the loader out of its channel and posts MSG_LOADED with type in arg1,
     * weight in arg2 and the name as object.
     */
    public    void    enqueueLoader(AdLoader l, boolean preload)
    {
        if (isLoaded(l))
        {
            return;
        }

        loadedIds.add(l.getKey());
        getChannel(l).removeLoader(l, preload);
        mainHandler.obtainMessage(
                MSG_LOADED,
                preload ? TYPE_PRELOAD : TYPE_NORMAL,
                l.weight,
                l.getName()).sendToTarget();
    }

    /**
     * Here host is the first argument, not the field. Unequal weights decide directly; equal
     * weights compare 1-based list positions and the later one wins, e.g. host at 3 and fallback
     * at 1 gives true, while a loader absent from the list keeps position 0 and loses.
     */
    @Override
    public boolean hasHigherPriority(AdLoader host, AdLoader fallback)
    {
        if (host.weight == fallback.weight)
        {
            int idxHost = 0;
            int idxFallback = 0;
            int index = 0;
            for (AdCandidate candidate : loaders)
            {
                ++index;
                AdLoader loader = candidate.loader;
                if (loader == host)
                {
                    idxHost = index;
                }
                else if (loader == fallback)
                {
                    idxFallback = index;
                }
                if (idxHost <= 0 || idxFallback <= 0)
                {
                    continue;
                }
                break;
            }
            return idxHost > idxFallback;
        }
        else
        {
            return host.weight > fallback.weight;
        }
    }

    @Override
    public String describeState(AdLoader loader)
    {
        // Builds a log label: an expiry prefix plus one status chosen from bidding, priced,
        // finished and loading state.
        String prefix = loader.isExpired() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : "";
        String status;
        if (!loader.isBidding)
        {
            status = loader.isFinished() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else if (loader.isPriced)
        {
            status = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        else
        {
            status = loader.isLoading() ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return prefix + status;
    }

    @Override
    public boolean isFinished()
    {
        return finished.get();
    }

    public    boolean    isLoaded(AdLoader l)
    {
        return loadedIds.contains(l.getKey());
    }

    @Override
    public void requestNext()
    {
        // Unlike a MSG_NEXT step, this call skips the handler's destroyed check.
        requestLoad(null, NO_INDEX);
    }

    @Override
    public void startLoader(AdLoader loader, boolean delayLoad)
    {
        // delayLoad becomes the preload flag, so the loader's weight rides along as the next
        // step's priority.
        enqueueLoader(loader, delayLoad);
    }

    public    AdChannel    getChannel(AdLoader adLoader)
    {
        return channelFactory.selectCache(adLoader);
    }

    /**
     * Starts each unstarted candidate whose priority lies in [start, end] inclusive; started ones
     * are only logged.
     */
    public void loadInRange(int start, int end)
    {
        for (AdCandidate candidate : loaders)
        {
            int priority = candidate.priority;
            if (priority >= start && priority <= end)
            {
                if (candidate.ready.get())
                {
                    if (isLogEnabled())
                    {
                        String desc = describeState(candidate.loader);
                        AppLogger.debugChunked(debugTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.priority + StringDecoder.decode(new byte[] {}, new byte[] {}) + desc + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                else
                {
                    AdChannel channel = getChannel(candidate.loader);
                    boolean loaded = channel.addLoader(candidate.loader);
                    if (!loaded)
                    {
                        AppLogger.debugChunked(logTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.priority + StringDecoder.decode(new byte[] {}, new byte[] {}) + channel.getChannelName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    else
                    {
                        // A candidate is marked ready and armed with a timeout only after its
                        // channel accepts it; a rejected one stays unstarted, so findNextLoader
                        // offers it again.
                        host.getAdSlot().requestAd(host.slotId);
                        candidate.ready.set(true);
                        scheduleTimeout(candidate.loader);
                        AppLogger.info(logTag,
                                logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + candidate.priority + StringDecoder.decode(new byte[] {}, new byte[] {}) + channel.getChannelName() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        }
    }

    public void tryShowNext()
    {
        // Reached when a loaded message arrives after the chain finished; the host is reset only
        // when its validation passes.
        boolean valid = host.validateChain();
        if (valid)
        {
            AppLogger.debugChunked(logTag,
                    logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            host.resetState();
        }
    }

    @Override
    public void setSlotId(String id)
    {
        this.slotId = id;
    }

    @Override
    public void clearLoaded()
    {
        loadedIds.clear();
        // Also removes queued timeouts, so loaders started before this call no longer time out
        // into handleLoaded.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
