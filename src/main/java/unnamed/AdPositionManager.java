/*
 * Keeps the request and report state for one ad position in a single HttpErrorInfo record, which
 * every public method fills in before AdReportManager sends it. A request goes from startRequest
 * through prepareRequest and startLoad to fetchAds, which records timing, pricing and priority and
 * then reports the request. onAdError and resetOnEmpty record how a load ended and hand off to
 * reuseCachedAd, which either commits the session through commitNode or defers it. Two atomic
 * flags, loaded and loading, decide whether a new load cycle starts, and resetState clears the
 * per-request fields between cycles. resolveNodeValue and findNodeValue walk a BaseAdSlot chain
 * through getParentSlot to derive the integer codes stored in the record.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionManager {
  /**
   * Tag passed to every AppLogger call in this class.
   */
  public static final String LOG_TAG =
      AXON_ENCODER.decode(new byte[]{},
          new byte[]{});
  /**
   * Mode flags for updateState: MODE_MANUAL only marks the config active, while MODE_AUTO can also
   * start a new visit through loadWithId.
   */
  public static final int MODE_MANUAL = 0;
  public static final int MODE_AUTO = 1;
  /**
   * Also copied into the record's error message in the constructor and in applyPositionInfo, and
   * printed by logTimestamp.
   */
  private final String positionId;
  /**
   * The one record that all methods mutate; getPositionData hands out this same instance, so
   * callers see later changes to it.
   */
  private final HttpErrorInfo positionData;
  /**
   * Set by initLoadedState and cleared only by reuseCachedAd when it commits; while false, the
   * next prepareRequest first generates a new endpoint.
   */
  private final AtomicBoolean loaded;
  /**
   * Set only in fetchAds after the endpoint and slot-id checks pass, and cleared together with
   * loaded in reuseCachedAd.
   */
  private final AtomicBoolean loading;
  /**
   * Null until the first startRequest after construction or resetState; from then on logTimestamp
   * returns it instead of the current uptime.
   */
  private Long startUptime;

  /**
   * Both flags start false, so the first startRequest runs initLoadedState before loading.
   */
  public AdPositionManager(String positionId) {
    this.positionId = positionId;
    positionData = new HttpErrorInfo();
    positionData.setErrorMessage(positionId);
    this.loaded = new AtomicBoolean(false);
    this.loading = new AtomicBoolean(false);
  }

  /**
   * Starts a load unless both flags are already set. With loaded false it first creates a new
   * endpoint and then loads. With loaded true and loading false it loads with the existing
   * endpoint. With both true it does nothing, so repeated calls during an active load are ignored.
   */
  private void prepareRequest(AdLoadController task) {
    // Every method here times itself with the wall clock and prints the elapsed milliseconds only
    // when they exceed a fixed constant; the same block repeats before each return.
    long l0 = System.currentTimeMillis();

    boolean loaded = this.loaded.get();
    boolean loading = this.loading.get();
    if (!loaded || !loading) {
      if (!loaded) {
        AppLogger.debugChunked(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
        // Runs before startLoad so that fetchAds already has a non-null endpoint and does not
        // return early.
        initLoadedState();
      } else {
        AppLogger.debugChunked(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      startLoad(task);
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Replaces a slot of type 0 that is an AdLoadManager with its current provider; any other slot
   * comes back unchanged. The result may be null, and both callers check for that.
   */
  private BaseAdSlot unwrapNode(BaseAdSlot slot) {
    long l0 = System.currentTimeMillis();

    if (slot.getSlotType() == 0 && slot instanceof AdLoadManager) {
      AdLoadManager strategy = (AdLoadManager) slot;
      slot = strategy.getCurrentProvider();
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return slot;
  }

  /**
   * Each call stores a newly generated id as the endpoint, so calling it again replaces the visit
   * key rather than keeping it. It is called from prepareRequest, fetchAds and loadWithId.
   */
  private void initLoadedState() {
    long l0 = System.currentTimeMillis();

    positionData.setEndpoint(IdGenerator.generateUniqueId());
    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}) + positionData.getEndpoint());
    loaded.set(true);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Does nothing unless a config exists and the SDK reports it is initialized. In auto mode with
   * an empty endpoint it starts a fresh visit tagged with activityId, which is how fetchAds can
   * obtain an endpoint on its first call.
   */
  private void updateState(int mode, String activityId) {
    long l0 = System.currentTimeMillis();

    SdkConfig2 config = SdkFacade.getConfig();
    if (config != null && SdkFacade.isInitialized()) {
      config.setActive(true);
      if (mode == MODE_AUTO && TextUtils.isEmpty(positionData.getEndpoint())) {
        loadWithId(activityId);
      }
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the ad id, or null when no slot state is given; a null id later leaves the record's
   * error detail unchanged in loadWithId.
   */
  private String getInfoValue(AdSlotState strategy) {
    long l0 = System.currentTimeMillis();

    String adId = null;
    if (strategy != null) {
      adId = strategy.getAdId();
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return adId;
  }

  /**
   * Stores the chain code in readTimeout and then decides whether to commit the session. The
   * commit is deferred only when attempts equals 500, the position key stored in requestMethod is
   * non-empty, and that entry is not yet visible. In that case the entry is enabled and both flags
   * stay set. For example, resetOnEmpty sets attempts to 200 first, so its call always commits.
   */
  private void reuseCachedAd(AdLoadController task) {
    long l0 = System.currentTimeMillis();

    int retryCount = positionData.getAttempts();
    boolean shouldCommit = true;
    if (retryCount == 500) {
      String adId = positionData.getRequestMethod();

      if (!TextUtils.isEmpty(adId)) {
        AdSlotState2 monitor = task.getEntry(adId);
        boolean visible = monitor.isVisible();
        if (!visible) {
          monitor.setEnabled(true);
          shouldCommit = false;
        }
      }
    }
    // Computed before the branch, so readTimeout is updated whether or not the session is
    // committed.
    int custom = resolveNodeValue(task.getAdSettings());
    positionData.setReadTimeout(custom);
    if (shouldCommit) {
      // Clearing both flags makes the next prepareRequest generate a new endpoint, so each
      // committed session closes the current visit.
      loading.set(false);
      loaded.set(false);
      commitNode(task.getAdSettings());
    } else {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Only logs and delegates to fetchAds; every check happens there.
   */
  private void startLoad(AdLoadController task) {
    long l0 = System.currentTimeMillis();

    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    fetchAds(task);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Walks from the unwrapped slot toward the root. It returns -1 for a null slot and -2 when
   * unwrapping yields null. Report-enabled nodes are skipped upward. A fallback node stops the
   * walk with -2. For a non-report node, an empty node gives 0, a node whose chain does not
   * validate gives its slot type, or a loader ordinal if already reported, and otherwise the walk
   * moves up. Example: A (report) with parent B (not report, chain invalid, not reported, type 3)
   * returns 3.
   */
  private int resolveNodeValue(BaseAdSlot strategy) {
    long l0 = System.currentTimeMillis();

    final int REPORT_NO_TARGET = -2;

    AppLogger.verbose(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    // value returned when the chain runs out of nodes
    int exhaustedResult = -1;
    if (strategy == null) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }

      return -1;
    }

    BaseAdSlot unwrapNode = unwrapNode(strategy);
    // Starts at -2, so any exit that does not assign a result, such as hitting a fallback node,
    // yields -2.
    int result = REPORT_NO_TARGET;
    if (unwrapNode == null) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return REPORT_NO_TARGET;
    }

    BaseAdSlot current = unwrapNode;
    while (true) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{})
              + current.getSlotType());
      boolean isFallback = current.isFallback();
      boolean report = current.isReportEnabled();
      if (isFallback) {
        AppLogger.verbose(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + current.getSlotType());
        break;
      }
      if (report) {
        BaseAdSlot nextSlot = current.getParentSlot();
        if (nextSlot == null) {
          AppLogger.debugChunked(
              LOG_TAG,
              AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
          // current becomes null on the next line, so the check after this branch returns -2 here.
          exhaustedResult = REPORT_NO_TARGET;
        }
        current = nextSlot;
      } else {
        // A node counts as pending when its chain does not validate; this decides between
        // returning a code and climbing further.
        boolean isPending = !current.validateChain();
        // The reported check uses the original argument, not the current node, so any empty native
        // controller or an empty node under a reported start yields 0.
        if (current.isEmpty() && (strategy.isReported() || current instanceof BaseNativeAdController)) {
          result = 0;
          AppLogger.verbose(
              LOG_TAG,
              AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                  + "0");
          break;
        } else if (isPending) {
          if (!current.isReported()) {
            result = current.getSlotType();
            AppLogger.verbose(
                LOG_TAG,
                AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                    + result);
            break;
          }

          // A pending node that was already reported yields the source-type ordinal of its first
          // available loader; with no such loader the result stays -2.
          AdLoader AdLoader = current.findFirstAvailable();
          if (AdLoader != null) {
            result = AdLoader.getAdSourceType().ordinal();
          }
          AppLogger.verbose(
              LOG_TAG,
              AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                  + result);
          break;
        } else {
          // Climbs to the parent; at the root the loop stops with the current result, normally -2.
          BaseAdSlot nextSlot = current.getParentSlot();
          if (nextSlot == null) {
            AppLogger.debugChunked(
                LOG_TAG,
                AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
            break;
          }
          current = nextSlot;
        }
      }

      // Only the report-enabled branch can leave current null, and it has just set
      // exhaustedResult, so this returns -2.
      if (current == null) {
        result = exhaustedResult;
        break;
      }
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Stores the chain code from findNodeValue as the error category, then reports the whole record
   * as a session. Callers must have filled in the outcome fields first.
   */
  private void commitNode(BaseAdSlot strategy) {
    long l0 = System.currentTimeMillis();

    int value = findNodeValue(strategy);
    positionData.setErrorCategory(value);

    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    AdReportManager.reportSession(positionData);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Marks the record with queue size 1 and copies the strategy id and type. A non-empty ad config
   * list sets retry count 1, otherwise 2. fetchAds later checks that count when no pricing region
   * is present. Example: a bean with two config items ends with retry count 1.
   */
  public void applyAutoConfig(PositionConfigBean bean) {
    long l0 = System.currentTimeMillis();

    positionData.setQueueSize(1);
    positionData.setContentType(bean.getAutoStrategyId());
    positionData.setStatusCode(bean.getAutoStrategyType());
    boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
    if (hasConfig) {
      markAutoStrategy();
    } else {
      markManualStrategy();
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the value in the record's timestamp field; resetState sets it back to 0.
   */
  public void setTimeoutMillis(long timeoutMillis) {
    long l0 = System.currentTimeMillis();

    positionData.setTimestamp(timeoutMillis);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Commits a session for the given slot directly, without touching the loaded and loading flags,
   * unlike reuseCachedAd.
   */
  public void addNode(BaseAdSlot node) {
    long l0 = System.currentTimeMillis();

    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    commitNode(node);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same as applyAutoConfig except that the queue size is 0; resetState uses 2 for the cleared
   * state.
   */
  public void applyManualConfig(PositionConfigBean bean) {
    long l0 = System.currentTimeMillis();

    positionData.setQueueSize(0);
    positionData.setContentType(bean.getAutoStrategyId());
    positionData.setStatusCode(bean.getAutoStrategyType());

    boolean hasConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
    if (hasConfig) {
      markAutoStrategy();
    } else {
      markManualStrategy();
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns without any change while the SDK config is disabled. Otherwise it may start a load and
   * records the uptime of the first request in the sequence.
   */
  public void startRequest(AdLoadController task, String ruleId, String contentId) {
    long l0 = System.currentTimeMillis();

    boolean enabled = SdkFacade.getConfig().isEnabled();
    if (!enabled) {

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }

      return;
    }

    prepareRequest(task);

    // Only the first call records startUptime; later calls log both the current uptime and the
    // first one, until resetState clears it.
    if (startUptime == null) {
      long uptime = SystemClock.uptimeMillis();
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}) + ruleId
                  + AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                  + contentId
              + AXON_ENCODER.decode(new byte[]{},
                  new byte[]{}) + uptime);
      startUptime = uptime;
    } else {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{},
                  new byte[]{}) + ruleId
                  + AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                  + contentId
              + AXON_ENCODER.decode(new byte[]{},
                  new byte[]{}) + SystemClock.uptimeMillis()
                  + AXON_ENCODER.decode(new byte[]{},
                      new byte[]{}) + startUptime);
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Manual mode only marks the config active and never starts a visit, so this path sends no
   * report.
   */
  public void onLoadFailed(String adId) {
    long l0 = System.currentTimeMillis();

    updateState(MODE_MANUAL, adId);
    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * An error whose page number is 701 is ignored entirely, with no state change and no report.
   * With a null endpoint or a disabled SDK it only logs. Otherwise it records loader eCPM and load
   * cost, marks a cache miss, copies the error code and label when an error exists, and lets
   * reuseCachedAd decide whether to commit.
   */
  public void onAdError(AdLoadController task, AdLoader AdLoader, PageInfo error) {
    long l0 = System.currentTimeMillis();

    if (error != null) {
      int code = error.getPageNumber();
      if (code == 701) {

        long l1 = System.currentTimeMillis();
        long duration = l1 - l0;
        if (duration > 1703748011765L) {
          System.out.println(
              duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }

    String endpoint = positionData.getEndpoint();
    if (endpoint == null || !SdkFacade.getConfig().isEnabled()) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    } else {
      if (AdLoader != null) {
        positionData.setBackoffFactor(AdLoader.getStatistics().getEcpm());
        positionData.setLatency(AdLoader.getStatistics().getLoadCost());
      }
      positionData.setCacheHit(false);
      if (error != null) {
        positionData.applyHttpStatus(error.getPageNumber());
        positionData.setRequestUrl(error.getLabel());
      }
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      reuseCachedAd(task);
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * A null item or an empty key is ignored. Otherwise the key replaces the content type, which the
   * config methods first set from the strategy id, whenever it differs.
   */
  public void updateResponseId(RangeRuleResolver.ResolvedItem responseData) {
    long l0 = System.currentTimeMillis();

    String responseId = null;
    if (responseData != null) {
      responseId = responseData.key;
    }
    if (TextUtils.isEmpty(responseId)) {

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    String currentId = positionData.getContentType();
    if (TextUtils.isEmpty(currentId) || !responseId.equals(currentId)) {
      positionData.setContentType(responseId);
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Copies the position's descriptive fields into the record. The positionKey becomes
   * requestMethod, which reuseCachedAd later uses to look up the entry. delayMs comes from the
   * last config item: with three items it reads index 2, and with a null or empty list it is 0.
   */
  public void applyPositionInfo(PositionConfigBean positionInfo, String positionKey) {
    long l0 = System.currentTimeMillis();

    positionData.setErrorMessage(positionId);
    positionData.setResponseBody(positionInfo.getAdPosName());
    positionData.setHttpStatus(positionInfo.getAdPositionType());
    positionData.setErrorCause(positionInfo.getAdPositionTypeName());
    positionData.setRawResponse(positionInfo.getVAdPosId());
    positionData.setHost(positionInfo.getVadPosName());
    positionData.setStatusText(positionInfo.getStgId());
    positionData.setErrorCode(positionInfo.getStgName());
    positionData.setRequestBody(positionInfo.getCrowdId());
    positionData.setRequestMethod(positionKey);

    PositionConfigBean.PositionConfigItem config = null;
    boolean hasConfig = positionInfo.getAdConfig() != null && positionInfo.getAdConfig().size() > 0;
    if (hasConfig) {
      config = positionInfo.getAdConfig().get(positionInfo.getAdConfig().size() - 1);
    }
    int delayMs = 0;
    if (config != null) {
      delayMs = config.getPriorityS();
    }
    positionData.setDelayMs(delayMs);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Records a completed load: cache hit, zero retries, attempts 200 and an empty request URL. It
   * then hands off to reuseCachedAd, which commits because attempts is not 500. With a null
   * endpoint or a disabled SDK it only logs.
   */
  public void resetOnEmpty(AdLoadController task, AdLoader AdLoader) {
    long l0 = System.currentTimeMillis();

    String endpoint = positionData.getEndpoint();
    if (endpoint == null || !SdkFacade.getConfig().isEnabled()) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    } else {
      if (AdLoader != null) {
        positionData.setBackoffFactor(AdLoader.getStatistics().getEcpm());
        positionData.setLatency(AdLoader.getStatistics().getLoadCost());
      }

      positionData.setCacheHit(true);
      positionData.setMaxRetries(0);
      positionData.setAttempts(200);
      positionData.setRequestUrl("");
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      reuseCachedAd(task);
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns -1 for a null slot or an AdChainLoader, and -2 when unwrapping yields null. Otherwise
   * it climbs parents and returns the slot type of the first node that is finished or a fallback.
   * It returns -1 when it reaches a root that is still requesting or runs out of parents. Example:
   * A (not finished, not fallback) with parent B (finished, type 5) returns 5.
   */
  public int findNodeValue(BaseAdSlot slot) {
    long l0 = System.currentTimeMillis();

    final int REPORT_NO_TARGET = -2;

    AppLogger.verbose(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

    if (slot == null) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }

      return -1;
    }

    BaseAdSlot unwrapNode = unwrapNode(slot);
    if (unwrapNode == null) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return REPORT_NO_TARGET;
    }

    if (unwrapNode instanceof AdChainLoader) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return -1;
    }

    BaseAdSlot current = unwrapNode;
    int result = -1;
    while (true) {
      AppLogger.verbose(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{})
              + current.getSlotType());
      // Finished is checked before fallback, so a node that is both returns its type from this
      // branch.
      if (current.isFinished()) {
        result = current.getSlotType();
        AppLogger.verbose(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + result);
        break;
      }

      // The requesting check only applies at the root, the node without a parent.
      boolean isNull = current.getParentSlot() == null;
      boolean isRequesting = current.isRequesting();
      if (isNull && isRequesting) {
        AppLogger.verbose(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

        long l1 = System.currentTimeMillis();
        long duration = l1 - l0;
        if (duration > 1703748011765L) {
          System.out.println(
              duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
      }

      if (current.isFallback()) {
        result = current.getSlotType();
        AppLogger.verbose(
            LOG_TAG,
            AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + result);
        break;
      }

      current = current.getParentSlot();
      if (current == null) {
        break;
      }
    }

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the first-request uptime when recorded, otherwise the current uptime, without storing
   * it.
   */
  public long logTimestamp(String operation) {
    long l0 = System.currentTimeMillis();

    long timestamp;
    if (startUptime != null) {
      timestamp = startUptime;
    } else {
      timestamp = SystemClock.uptimeMillis();
    }
    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + positionId
            + AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + operation
            + AXON_ENCODER.decode(new byte[]{}, new byte[]{})
                + timestamp);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return timestamp;
  }

  public void fetchAds(AdLoadController task) {
    long l0 = System.currentTimeMillis();

    // Captured first; used only to choose retry count 4 or 3 and the retryable flag when the ad is
    // already ready.
    AdLoader AdLoader = task.getAvailableLoader();

    AdSlotState strategy = AdLoadController.getAdParams(task);
    String slotId;
    // With no ad settings the slot id is empty, so the method returns after updateState without
    // marking a load.
    if (task.getAdSettings() != null) {
      slotId = task.getAdSettings().getSlotId();
    } else {
      slotId = "";
    }

    // Auto mode may run loadWithId here, which sets startTime and the endpoint that the next check
    // relies on.
    updateState(MODE_AUTO, getInfoValue(strategy));
    String visitKey = positionData.getEndpoint();
    // A null endpoint means no visit was started, for example because the SDK is uninitialized or
    // disabled; loading stays false.
    if (visitKey == null) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }

      return;
    }

    if (TextUtils.isEmpty(slotId)) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    this.loading.set(true);
    long endTime = SystemClock.uptimeMillis();
    positionData.setEndTime(endTime);
    // The deadline is recorded only once per cycle; resetState nulls it so the next cycle records
    // a new one.
    if (positionData.getDeadline() == null) {
      positionData.setDeadline(endTime);
    }
    // Elapsed time since loadWithId set startTime. Example: startTime 1000 and endTime 1450 give
    // 450.
    long startTime = positionData.getEndTime() - positionData.getStartTime();
    long currentTime = positionData.getTimeUntilDeadline();
    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{},
                new byte[]{})
                + startTime + AXON_ENCODER.decode(new byte[]{},
                    new byte[]{}) + currentTime);

    AdSlotState2 entry = task.getEntry(slotId);
    AdPositionConfig config = entry.getConfig();

    // A config with a region copies its pricing and locale fields. Without one, retry count 1 from
    // markAutoStrategy sets duration to -1 and clears the agent and token; any other count sets
    // duration to 0.
    if (config != null && !TextUtils.isEmpty(config.getRegion3())) {
      positionData.setBackoffFactor(config.getRatio2());
      positionData.setLatency(config.getScore());
      positionData.setDuration(config.getRatio());
      positionData.setUserAgent(config.getRegion3());
      positionData.setAuthToken(config.getLocale());
    } else {
      if (positionData.getRetryCount() == 1) {
        positionData.setDuration(-1.0d);
        positionData.setUserAgent("");
        positionData.setAuthToken("");
      } else {
        positionData.setDuration(0.0d);
      }
    }

    positionData.setRetryable(false);

    AdLoadController.StrategyHandler controller = new AdLoadController.StrategyHandler(task);
    boolean ready = controller.isAdReady();
    // A ready ad overwrites the retry count with 4 (with a loader) or 3 (without) and sets
    // priority -2. A later fetchAds in the same cycle therefore no longer sees count 1 at the
    // check above.
    if (ready) {
      if (AdLoader != null) {
        positionData.setRetryable(true);
        positionData.setRetryCount(4);
      } else {
        positionData.setRetryCount(3);
      }
      positionData.setPriority(-2);
    } else {
      // When no ad is ready, priority comes from the chain walk in resolveNodeValue, and its cost
      // is logged.
      long dur = System.currentTimeMillis();
      int value = resolveNodeValue(task.getAdSettings());
      positionData.setPriority(value);
      dur = System.currentTimeMillis() - dur;
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}) + positionData.getPriority()
                  + AXON_ENCODER.decode(new byte[]{}, new byte[]{}) + dur
                  + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }

    // Success is set only once per cycle from the retryable flag; resetState nulls it again.
    if (positionData.getSuccess() == null) {
      positionData.setSuccess(positionData.isRetryable());
    }

    // compareAndSet runs initLoadedState only when loaded was false. It replaces the endpoint
    // before reportRequest, so the report carries the new key.
    if (loaded.compareAndSet(false, true)) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      initLoadedState();
    }

    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{},
            new byte[]{}));
    AdReportManager.reportRequest(positionData);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Clears the per-request fields and startUptime but keeps the endpoint and both flags. Queue
   * size 2 and retry count 0 mark the cleared state.
   */
  public void resetState() {
    long l0 = System.currentTimeMillis();

    positionData.setTimestamp(0L);
    startUptime = null;
    positionData.setQueueSize(2);
    positionData.setSuccess(null);
    positionData.setDeadline(null);

    positionData.setReadTimeout(-1);
    positionData.setBackoffFactor(0.0d);
    positionData.setLatency(0.0d);
    positionData.setDuration(-1.0d);
    positionData.setAuthToken("");
    positionData.setUserAgent("");
    positionData.setRetryCount(0);


    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Retry count 1 makes fetchAds reset duration to -1 and clear the agent and token when the
   * config has no region.
   */
  public void markAutoStrategy() {
    long l0 = System.currentTimeMillis();

    positionData.setRetryCount(1);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Keeps the previous error detail when requestId is empty. When the SDK is enabled it stamps the
   * start time used by fetchAds, generates a new endpoint and reports an event; when disabled it
   * changes nothing else.
   */
  public void loadWithId(String requestId) {
    long l0 = System.currentTimeMillis();

    if (!TextUtils.isEmpty(requestId)) {
      positionData.setErrorDetail(requestId);
    }
    boolean enabled = SdkFacade.getConfig().isEnabled();
    if (!enabled) {
      AppLogger.debugChunked(
          LOG_TAG,
          AXON_ENCODER.decode(new byte[]{}, new byte[]{}));

      long l1 = System.currentTimeMillis();
      long duration = l1 - l0;
      if (duration > 1703748011765L) {
        System.out.println(
            duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    positionData.setStartTime(SystemClock.uptimeMillis());
    AppLogger.debugChunked(
        LOG_TAG,
        AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    initLoadedState();

    AdReportManager.reportEvent(positionData);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Retry count 2 makes fetchAds set duration to 0 when the config has no region.
   */
  public void markManualStrategy() {
    long l0 = System.currentTimeMillis();

    positionData.setRetryCount(2);

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The current endpoint; null until initLoadedState has run.
   */
  public String getLoadedKey() {
    long l0 = System.currentTimeMillis();

    String value = positionData.getEndpoint();

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Returns the live record itself, not a copy, so later calls on this manager change what the
   * caller holds.
   */
  public HttpErrorInfo getPositionData() {
    long l0 = System.currentTimeMillis();

    HttpErrorInfo dataStatus = positionData;

    long l1 = System.currentTimeMillis();
    long duration = l1 - l0;
    if (duration > 1703748011765L) {
      System.out.println(
          duration + AXON_ENCODER.decode(new byte[]{}, new byte[]{}));
    }
    return dataStatus;
  }
}
