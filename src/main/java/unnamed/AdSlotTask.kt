/*
 * Wraps one ad placement request in a task that owns an AdSlotLoader session and forwards the
 * loader's callbacks to the request's listener. prepareAd and scheduleShow both queue work on the
 * shared KeyedTaskGate for the ad id. When that work runs, it checks the component block list and
 * then the frequency cache, and only then acquires the gate and starts a load. The gate is
 * released again in onAdLoaded or onAdFailed(String). For reward-video sources the gate is enabled
 * while the ad shows and disabled on close, before close and before each new show.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

/**
 * Ad task that drives an [AdSlotLoader] for one placement request.
 */
class AdSlotTask(
  request: AdRequest,
) : AdTask(request) {

  /**
   * Built once at construction from the request's context, ad id and a slot state. The container
   * is set only when it is non-null, and runCatching keeps a throw from setClosed from stopping
   * construction.
   */
  private val adSession: AdSlotLoader =
    AdSlotLoader(
      request.context,
      UrlHolder(request.adId),
      AdSlotState().also { slot ->
        request.container?.let(slot::setContainer)
        runCatching { slot.setClosed(request.isClosable) }
      },
      AdListenerAdapter(request, owner = this),
    )

  /**
   * Maps AdListener4 callbacks onto the request listener, which may be null, so every call is
   * skipped when there is none. Some callbacks share a target: onAdImpression and onAdExposed both
   * end in onVisibilityChanged. It holds the owning task so it can toggle the reward state.
   */
  private class AdListenerAdapter(
    private val request: AdRequest,
    private val owner: AdSlotTask,
  ) : AdListener4 {
    override fun onAdRendered() {
      request.listener?.onAdStateChanged()
    }

    override fun beforeAdClosed() {
      owner.clearRewardPlaying()
    }

    // setRewardPlaying runs before the listener is told, so the gate is already enabled for
    // reward-video sources when onAdShowed is delivered.
    override fun onAdShowed() {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      owner.setRewardPlaying()
      request.listener?.onAdShowed()
    }

    override fun onAdImpression() {
      request.listener?.onVisibilityChanged()
    }

    override fun onAdLoadedWithConfig(info: PageInfo?) {
      request.listener?.onLoadStateChanged()
    }

    // This overload does nothing. Only the String overload below releases the gate and notifies
    // the listener.
    override fun onAdFailed(errorInfo: PageInfo?) { }

    override fun onAdShowFailed(errorInfo: PageInfo?) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + if (errorInfo == null) "" else lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + errorInfo
      request.listener?.onAdShowFailed(
        CodeEntry().apply {
          setName(errorInfo?.label)
          setCode(errorInfo?.pageNumber!!)
        },
      )
    }

    override fun onAdExposed() {
      request.listener?.onVisibilityChanged()
    }

    override fun onAdClicked() {
      request.listener?.onAdClicked()
    }

    override fun onAdClosed() {
      owner.clearRewardPlaying()
      request.listener?.onAdClosed()
    }

    override fun onAdFailed(error: String?) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      // Releases the hold taken by acquire in playOrLoad or showOrLoad, so later work queued for
      // the same ad id can run. Failing and succeeding loads both release it.
      KeyedTaskGate.getInstance().release(request.adId)
      request.listener?.onAdFailed(error)
    }

    override fun onAdLoaded() {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      KeyedTaskGate.getInstance().release(request.adId)
      request.listener?.onAdLoaded()
    }

    override fun onSkippedVideo() {
      request.listener?.onVideoSkipped()
    }

    override fun onVideoFinish() {
      request.listener?.onVideoFinished()
    }

    override fun onRewardFinish() {
      request.listener?.onRewardFinished()
    }

    override fun onStimulateSuccess() {
      request.listener?.onStimulateSuccess()
    }
  }

  /**
   * The source type comes from buildAdInfo. When the session has no ad state, or the state has no
   * source, the comparison is false and the gate is left unchanged.
   */
  private fun setRewardPlaying() {
    if (buildAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
      KeyedTaskGate.getInstance().setEnabled(true)
    }
  }

  private fun clearRewardPlaying() {
    if (buildAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
      KeyedTaskGate.getInstance().setEnabled(false)
    }
  }

  /**
   * These four helpers differ only in their message. Each one is posted to the main thread by
   * playOrLoad or showOrLoad, and none of them touches the gate.
   */
  private fun failPrepareByFrequency(task: AdSlotTask) {
    task.request.listener?.onAdFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failShowByFrequency(task: AdSlotTask) {
    task.request.listener?.onAdFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failShowByComponent(task: AdSlotTask) {
    task.request.listener?.onAdFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failPrepareByComponent(task: AdSlotTask) {
    task.request.listener?.onAdFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  override fun pauseAd() {
    adSession.pause()
  }

  override fun resumeAd() {
    adSession.resume()
  }

  /**
   * Uses the same gating as prepareAd, but the path it queues ends in loadAdRetry instead of
   * loadAd.
   */
  override fun scheduleShow() {
    KeyedTaskGate.getInstance().runWhenFree(request.adId) {
      showOrLoad(this)
    }
  }

  override fun destroyAd() {
    adSession.release()
  }

  /**
   * Returns false while the session has no loader yet.
   */
  override fun isAdReady(): Boolean = adSession.getAdLoader()?.isReady() ?: false

  override fun dismissAdPlaceholder() {
    adSession.detach(null)
  }

  /**
   * Fields stay unset when the loader or the state is null. For example, a state whose source is
   * AdSourceType.REWARD_VIDEO yields AInfoAdSourceType.REWARD_VIDEO, which is the value the reward
   * gate helpers test.
   */
  override fun buildAdInfo(): AdInfoBuilder {
    val builder = AdInfoBuilder()
    adSession.getAdLoader()?.let { loader ->
      val cfg = loader.getAdSource()
      builder.setSource(cfg?.cacheKey)
      builder.setEcpm(loader.getEcpm())
      builder.setCategory(loader.getLoaderName())
      builder.setLabel(loader.getCodeId())
    }
    adSession.getAdState()?.let { state ->
      builder.setName(state.name)
      val source = state.source
      if (source != null) {
        // Because this when is used as an expression and has no else branch, it must cover every
        // AdSourceType constant. A constant added to that enum needs a branch here.
        val st = when (source) {
          AdSourceType.ERROR -> AInfoAdSourceType.ERROR
          AdSourceType.OTHER -> AInfoAdSourceType.OTHER
          AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
          AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
          AdSourceType.FEED -> AInfoAdSourceType.FEED
          AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
          AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
          AdSourceType.BANNER -> AInfoAdSourceType.BANNER
          AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
        }

        builder.setSourceType(st)
      }
    }
    return builder
  }

  override fun prepareAd() {
    KeyedTaskGate.getInstance().runWhenFree(request.adId) {
      playOrLoad(this)
    }
  }

  override fun showAd(act: Activity?) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    // The reward gate is cleared before attaching, and the attach reuses the slot state held by
    // the session.
    clearRewardPlaying()
    adSession.attach(act, adSession.request)
  }

  override fun showAdWithRequest(
    act: Activity?,
    overrideRequest: AdRequest,
  ) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.adId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())

    clearRewardPlaying()
    // Builds a fresh slot state from the override's container and closable flag only. The session
    // and its ad id stay those of the original request.
    val slot = AdSlotState()
    overrideRequest.container?.let(slot::setContainer)
    runCatching { slot.setClosed(overrideRequest.isClosable) }
    adSession.attach(act, slot)
  }

  private fun playOrLoad(task: AdSlotTask) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId

    // The block check comes first and the frequency check second. When shouldShowAd returns true
    // the prepare fails. Either failure is posted to the main thread, never acquires the gate and
    // never loads.
    if (ComponentManager.getInstance().getAdService().isPositionBlocked(task.request.adId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val blockedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId
      MainThreadPoster.postMain { failPrepareByComponent(task) }
    } else if (AdFrequencyCache.getInstance().shouldShowAd(task.request.adId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val limitedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId
      MainThreadPoster.postMain { failPrepareByFrequency(task) }
    } else {
      // The gate is acquired before the load starts, so it stays held until onAdLoaded or
      // onAdFailed(String) releases it.
      KeyedTaskGate.getInstance().acquire(task.request.adId)
      task.adSession.loadAd()
    }
  }

  private fun showOrLoad(task: AdSlotTask) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId
    if (ComponentManager.getInstance().getAdService().isPositionBlocked(task.request.adId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val blockedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId
      MainThreadPoster.postMain { failShowByComponent(task) }
    } else if (AdFrequencyCache.getInstance().shouldShowAd(task.request.adId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val limitedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.adId
      MainThreadPoster.postMain { failShowByFrequency(task) }
    } else {
      KeyedTaskGate.getInstance().acquire(task.request.adId)
      // The same checks as playOrLoad, but a successful pass calls loadAdRetry.
      task.adSession.loadAdRetry()
    }
  }
}
