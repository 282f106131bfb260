package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Two long values and an ecpm string, mapped to fastjson keys by the JSONField names; toString
 * joins decoded labels with the values and closes with a quote and brace.
 */
public class VideoPlayStats {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' + '}';
    }
}
