/*
 * Caches a routing value backed by MMKV storage, falls back to a config provider component when
 * nothing is stored, and launches an ARouter navigation to routeTarget. getValue lazily loads from
 * the store into cachedValue, and saveValue updates both the cache and the store. observeValue
 * chains these two, so its callback sees the stored value first and the component value otherwise.
 * One instance is shared through SingletonHolder.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 路由配置状态管理器
 */
class RouteConfig private constructor() {

    /**
     * Empty means not loaded yet, so an empty stored value is re-read from MMKV on every getValue
     * call.
     */
    private var cachedValue = ""

    // 监听器列表
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    private val isReady = AtomicBoolean(false)
    /**
     * Exposes the AtomicBoolean itself, so callers can change readiness, not just read it.
     */
    val readyFlag get() = isReady
    var routeTarget = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getValue(): String {
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvHelper.getMmkv(storeName)
                .decodeString(storeKey, "") ?: ""
        }
        return cachedValue
    }

    /**
     * 读取组件中的值
     */
    private fun readComponentValue(): String {
        return ComponentManager.getInstance()
            .getConfigProvider()
            .getConfigValue() ?: ""
    }

    /**
     * 读取值，如果为空则从组件获取
     */
    fun observeValue(callback: (String) -> Unit) {
        // If the component also returns empty, saveValue ignores it and the callback receives an
        // empty string.
        if (getValue().isEmpty()) {
            val componentValue = readComponentValue()
            saveValue(componentValue)
        }
        callback(getValue())
    }

    /**
     * 移除监听器
     */
    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }

    /**
     * 触发路由跳转
     */
    fun navigate() {
        // An empty target skips navigation entirely; no route is built.
        if (routeTarget.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeTarget)
                .navigation()
        }
    }

    /**
     * 保存新值
     */
    fun saveValue(newValue: String) {
        // Empty input is dropped, so a stored value can never be cleared through this method.
        if (newValue.isNotEmpty()) {
            cachedValue = newValue
            MmkvHelper.getMmkv(storeName)
                .encode(storeKey, newValue)
        }
    }

    object SingletonHolder {
        private val INSTANCE = RouteConfig()

        fun getInstance(): RouteConfig = INSTANCE
    }

    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val instance = SingletonHolder.getInstance()
    }
}
