/*
 * Plain data holder for a name and an age, both defaulting.
 */
package com.syvetor.answer.bean

import androidx.annotation.Keep

@Keep
data class AnswerTestBean(
    val name: String = "",
    val age: Int = 0
)
