/*
 * Builds path strings by prefixing decoded suffixes with DeviceInfoHelper2.getOperatorName for the
 * current test-mode setting.
 */
package unnamed

object PathConstants2 {
    val baseName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Evaluated once when the object initializes, so later test-mode changes leave these paths
     * unchanged.
     */
    val logPath = DeviceInfoHelper2.getOperatorName(DebugConfig.isTestMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val cachePath = DeviceInfoHelper2.getOperatorName(DebugConfig.isTestMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val dataPath = DeviceInfoHelper2.getOperatorName(DebugConfig.isTestMode()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
