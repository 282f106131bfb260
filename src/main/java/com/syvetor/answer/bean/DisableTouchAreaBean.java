package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/** One area of the page (in dp) where touches stay with the page and do not reach the video. */
@Keep
public class DisableTouchAreaBean {
    @JSONField(name = "x")
    public float x;

    @JSONField(name = "y")
    public float y;

    @JSONField(name = "w")
    public float w;

    @JSONField(name = "h")
    public float h;
}
