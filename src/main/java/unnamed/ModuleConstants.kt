/*
 * Two string constants from lIIl.iIiil1, exposed to Java as static fields.
 */
package unnamed

class ModuleConstants {

    companion object {
        @JvmField
        val PREF_FILE: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())

        @JvmField
        val PREF_KEY: String = lIIl.iIiil1(byteArrayOf(), byteArrayOf())
    }
}
