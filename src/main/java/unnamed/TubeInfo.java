/*
 * Holds one video series' metadata in public fields that fastjson reads and writes under the JSON
 * keys named in each JSONField annotation. copy builds a field-by-field duplicate of an instance,
 * and toString joins the fields with decoded labels into one readable line.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频信息
 */
public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    /**
     * The JSON key is isFinished while the Java field is finished, so renaming the field alone
     * does not change the serialized key.
     */
    @JSONField(name = "isFinished")
    public boolean finished;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Typed Object, so fastjson keeps whatever structure the kSTubeDetailParam value has; copy
     * does not carry this field over.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * Shallow copy: string references are shared, detailParam stays null in the result, and a null
     * model throws NullPointerException on the first field read.
     */
    public static TubeInfo copy(TubeInfo model) {
        TubeInfo modelNew = new TubeInfo();
        modelNew.authorId = model.authorId;
        modelNew.authorName = model.authorName;
        modelNew.tubeId = model.tubeId;
        modelNew.tubeName = model.tubeName;
        modelNew.totalEpisodeCount = model.totalEpisodeCount;
        modelNew.playCount = model.playCount;
        modelNew.coverUrl = model.coverUrl;
        modelNew.finished = model.finished;
        modelNew.freeEpisodeCount = model.freeEpisodeCount;
        modelNew.unlockEpisodeCount = model.unlockEpisodeCount;
        return modelNew;
    }

    @Override
    public String toString() {
        // Each label comes from StringDecoder.decode; string fields are followed by a closing
        // quote, null fields print as null, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + authorId + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + finished +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + detailParam +
                '}';
    }
}
