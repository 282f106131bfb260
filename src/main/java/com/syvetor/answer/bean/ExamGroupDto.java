/*
 * Holds a JSON object that fastjson fills, with a map of shared URLs and a list of exams. Each
 * Exam owns its list of AnswerOption objects, so calling toString on the group walks the whole
 * tree by string concatenation.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * Keep stops the shrinker from removing or renaming the class and its members, which fastjson
 * reaches only by reflection.
 */
@Keep
public class ExamGroupDto {
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;

    @JSONField(name = "exams")
    public List<Exam> exams;

    @Override
    public String toString() {
        // Each label comes from StringDecoder.decode. Null fields print as "null" because string
        // concatenation converts them.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                '}';
    }


    public static class Exam {
        @JSONField(name = "coverUrl")
        public String coverUrl;

        /**
         * The JSON key answerVos differs from the Java field name, so this annotation is what
         * binds the two.
         */
        @JSONField(name = "answerVos")
        public List<AnswerOption> answerOptions;

        @JSONField(name = "examId")
        public int examId;

        @JSONField(name = "playUrl")
        public String playUrl;

        @JSONField(name = "question")
        public String question;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerOptions +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + '\'' +
                    '}';
        }
    }

    public static class AnswerOption {
        /**
         * correct is a primitive, so an option without this key reads as false.
         */
        @JSONField(name = "correct")
        public boolean correct;

        @JSONField(name = "answerName")
        public String answerName;

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + '\'' +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    '}';
        }
    }
}
