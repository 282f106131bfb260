/*
 * Tells whether the current check digit from ChecksumUtils is listed in one of three experiment
 * group strings. A single lazily created instance holds the three group fields, which callers
 * assign from outside. Each of the three match methods passes its field to containsCurrentId, so a
 * group that is null or empty never matches.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.ChecksumUtils
import unnamed.StringDecoder

/**
 * 用户分组实验管理类
 */
class UserGroupTestManager private constructor() {
    companion object {
        /**
         * Created on the first getInstance call, and the private constructor keeps this the only
         * instance.
         */
        private val sInstance by lazy { UserGroupTestManager() }
        fun getInstance() = sInstance
    }

    var primaryGroup:String? = null
    var secondaryGroup:String? = null
    var tertiaryGroup:String? = null // 第三组

    /**
     * 当前id是否命中第一组
     */
    fun isPrimaryGroupMatch():Boolean{
        return containsCurrentId(primaryGroup)
    }

    /**
     * 当前id是否命中第二组
     */
    fun isSecondaryGroupMatch():Boolean{
        return containsCurrentId(secondaryGroup)
    }

    /**
     * 当前id是否命中第三组
     */
    fun isTertiaryGroupMatch():Boolean{
        return containsCurrentId(tertiaryGroup)
    }

    /**
     * 判断当前id是否在实验分组中
     */
    fun containsCurrentId(group:String?):Boolean{
        if (group != null) {
            if (TextUtils.isEmpty(group)) {
                return false
            }
            val currentId = ChecksumUtils.currentCheckDigit().toString()
            return try {
                // Trailing empty pieces are dropped, and the first piece equal to the digit's
                // string form returns true. Any exception thrown while splitting or scanning gives
                // false instead of reaching the caller.
                group.split(Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                    if (currentId == it) {
                        return true
                    }
                }
                false
            }catch (e:Exception){
                false
            }
        }
        return false
    }
}
