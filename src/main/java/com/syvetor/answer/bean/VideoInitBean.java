/*
 * Holds the settings for a video question round, filled by fastjson. They cover layout numbers,
 * counters, when and how often ad and treasure-box interruptions start, placeholder image URLs, a
 * reward-skip flag, and the nested ExamGroupDto that holds the questions. When a key is missing,
 * primitive fields fall back to 0 or false, while gameType and examGroupInfo stay null.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

/**
 * Keep is needed for the same reason as on ExamGroupDto: fastjson reads and writes these fields
 * through reflection.
 */
@Keep
public class VideoInitBean {
    @JSONField(name = "active")
    public boolean active;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "correctTotal")
    public int correctTotal;// 答对几道

    @JSONField(name = "adVideoStart")
    public int adVideoStart;// 第几题开始广告干扰

    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;// 广告gap

    @JSONField(name = "adIconUrl")
    public String adIconUrl;// 广告占位url

    @JSONField(name = "answerBottom")
    public int answerBottom;

    /**
     * gameType is a boxed Integer, so an absent key leaves it null. Comparing it with the int
     * constants below unboxes it and throws NullPointerException in that case.
     */
    @JSONField(name = "gameType")
    public Integer gameType;

    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;// 广告gap时间

    @JSONField(name = "adBoxStart")
    public int adBoxStart;// 第几题开始宝箱干扰

    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;// 宝箱gap

    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;// 宝箱占位图

    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;// 本期题数

    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;// 是否能跳过奖励

    /**
     * This nested object is deserialized as a whole ExamGroupDto, including its exams and their
     * answer options.
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    @Override
    public String toString() {
        // Joins decoded labels and field values in a fixed order. examGroupInfo adds its own
        // toString, which expands every exam and option, so the output grows with the number of
        // questions.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                '}';
    }

    /**
     * These are compile-time int constants, so callers that compare gameType against them get the
     * values 0, 1 and 2 inlined.
     */
    public final static int GAME_TYPE_EXCITATION = 0;    //激励视频
    public final static int GAME_TYPE_TREASURE_BOX = 1;  //宝箱
    public final static int GAME_TYPE_EXCITATION_TREASURE_BOX = 2;  //激励-宝箱
}
