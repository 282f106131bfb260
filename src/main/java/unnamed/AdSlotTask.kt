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

  companion object {

    private fun createAdView(factory: AdViewFactory, src: Int, ctx: Context, root: ViewGroup, nativeAd: AbstractNativeAd): AdView2 {
      return AdViewCreator(ctx, root, factory).create()
    }
  }

  private val adSession: AdSlotLoader =
    AdSlotLoader(
      adUnit = request.adUnit,
      urlHolder = UrlHolder(request.placementId),
      adState =
        AdSlotState().also { slot ->
          request.container?.let(slot::setContainer)
          request.viewFactory?.let { factory ->
            slot.setListener { src, ctx, root, nativeAd ->
              return@setListener createAdView(factory, src, ctx, root, nativeAd)
            }
          }
          runCatching { slot.setClosed(request.closable) }
        },
      adListener = AdListenerAdapter(request, owner = this),
    )

  private class AdListenerAdapter(
    private val request: AdRequest,
    private val owner: AdSlotTask,
  ) : AdListener4 {
    override fun onAdRendered() {
      request.listener?.onRendered()
    }

    override fun onAdDismissed() {
      owner.clearRewardPlaying()
    }

    override fun onAdShown() {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      owner.setRewardPlaying()
      request.listener?.onShown()
    }

    override fun onAdImpression() {
      request.listener?.onImpression()
    }

    override fun onAdLoadedWithInfo(info: PageInfo?) {
      request.listener?.onLoadedWithInfo()
    }

    override fun onAdLoadFailedSilently(errorInfo: PageInfo?) { }

    override fun onAdLoadError(errorInfo: PageInfo?) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + if (errorInfo == null) "" else lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + errorInfo
      request.listener?.onLoadError(
        CodeEntry().apply {
          setName(errorInfo?.label)
          setCode(errorInfo?.pageNumber!!)
        },
      )
    }

    override fun onAdExposed() {
      request.listener?.onExposed()
    }

    override fun onAdClicked() {
      request.listener?.onClicked()
    }

    override fun onAdClosed() {
      owner.clearRewardPlaying()
      request.listener?.onClosed()
    }

    override fun onAdFailed(error: String?) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      KeyedTaskGate.getInstance().release(request.placementId)
      request.listener?.onFailed(error)
    }

    override fun onAdLoaded() {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      KeyedTaskGate.getInstance().release(request.placementId)
      request.listener?.onLoaded()
    }

    override fun onSkippedVideo() {
      request.listener?.onSkipped()
    }
  }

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

  private fun failPrepareByFrequency(task: AdSlotTask) {
    task.request.listener?.onFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failShowByFrequency(task: AdSlotTask) {
    task.request.listener?.onFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failShowByComponent(task: AdSlotTask) {
    task.request.listener?.onFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  private fun failPrepareByComponent(task: AdSlotTask) {
    task.request.listener?.onFailed(lIIl.iIiil1(byteArrayOf(), byteArrayOf()))
  }

  override fun pauseAd() {
    adSession.pause()
  }

  override fun resumeAd() {
    adSession.resume()
  }

  override fun scheduleShow() {
    KeyedTaskGate.getInstance().runWhenFree(request.placementId) {
      showOrLoad(this)
    }
  }

  override fun destroyAd() {
    adSession.release()
  }

  override fun isAdReady(): Boolean = adSession.getInfo()?.IlliIiiII() ?: false

  override fun dismissAdPlaceholder() {
    adSession.detach()
  }

  override fun buildAdInfo(): AdInfoBuilder {
    val builder = AdInfoBuilder()
    adSession.getInfo()?.let { loader ->
      val cfg = loader.Il1lI()
      builder.setCacheKey(cfg?.cacheKey)
      builder.setLoaderId(loader.il1l1lili())
      builder.setLoadTimestamp(loader.i1ii1iI())
      builder.setLoaderExtra(loader.i1IIiIliiI())
    }
    adSession.getState()?.let { state ->
      builder.setName(state.name)
      val source = state.source
      if (source != null) {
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
    KeyedTaskGate.getInstance().runWhenFree(request.placementId) {
      playOrLoad(this)
    }
  }

  override fun showAd(act: Activity?) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    clearRewardPlaying()
    adSession.attach(act)
  }

  override fun showAdWithRequest(
    act: Activity?,
    overrideRequest: AdRequest,
  ) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + request.placementId + lIIl.iIiil1(byteArrayOf(), byteArrayOf())

    clearRewardPlaying()
    val slot = AdSlotState()
    overrideRequest.container?.let(slot::setContainer)
    overrideRequest.viewFactory?.let { factory ->
      slot.setListener { src, ctx, root, nativeAd ->
        return@setListener createAdView(factory, src, ctx, root, nativeAd)
      }
    }
    runCatching { slot.setClosed(overrideRequest.closable) }
    adSession.attach(act, slot)
  }

  private fun playOrLoad(task: AdSlotTask) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId

    if (ComponentManager.iIiil1.iIiil1().ii1l1().ll111(task.request.placementId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val blockedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId
      MainThreadPoster.post { failPrepareByComponent(task) }
    } else if (AdFrequencyCache.getInstance().shouldShowAd(task.request.placementId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val limitedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId
      MainThreadPoster.post { failPrepareByFrequency(task) }
    } else {
      task.adSession.load()
    }
  }

  private fun showOrLoad(task: AdSlotTask) {
    lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    val message = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId
    if (ComponentManager.iIiil1.iIiil1().ii1l1().ll111(task.request.placementId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val blockedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId
      MainThreadPoster.post { failShowByComponent(task) }
    } else if (AdFrequencyCache.getInstance().shouldShowAd(task.request.placementId)) {
      lIIl.iIiil1(byteArrayOf(), byteArrayOf())
      val limitedMessage = lIIl.iIiil1(byteArrayOf(), byteArrayOf()) + task.request.placementId
      MainThreadPoster.post { failShowByFrequency(task) }
    } else {
      task.adSession.loadWithFallback()
    }
  }
}
