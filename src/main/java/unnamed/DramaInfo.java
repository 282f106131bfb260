/*
 * Holds one entry's data, which fastjson maps to and from JSON through the names in the JSONField
 * annotations. A new instance starts with STATUS_INACTIVE and current set to 1. copyOf makes a
 * fresh instance that takes every field from a template except current. toString joins the fields
 * with decoded labels and leaves out csjDPDrama.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {

    /**
     * Only these two status values are defined here, and status defaults to the inactive one.
     */
    public static final int STATUS_INACTIVE = 0;
    public static final int STATUS_ACTIVE = 1;

    @JSONField(name = "id")
    public long id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "status")
    public int status = STATUS_INACTIVE;

    @JSONField(name = "total")
    public int total;

    @JSONField(name = "current")
    public int current = 1;  // 当前集数，默认为1

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Typed as Object. copyOf assigns this reference, so a copy and its template share the same
     * object.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * A null template throws NullPointerException on the first field read.
     */
    public static DramaInfo copyOf(DramaInfo template) {
        DramaInfo newInfo = new DramaInfo();
        newInfo.id = template.id;
        newInfo.title = template.title;
        newInfo.coverImage = template.coverImage;
        newInfo.status = template.status;
        newInfo.total = template.total;
        // current is the one field not taken from the template. A copy of an entry at episode 5
        // therefore starts at 1, while total is kept.
        newInfo.current = 1;  // 从第一集开始
        newInfo.type = template.type;
        newInfo.desc = template.desc;
        newInfo.scriptName = template.scriptName;
        newInfo.scriptAuthor = template.scriptAuthor;
        newInfo.csjDPDrama = template.csjDPDrama;
        return newInfo;
    }

    @Override
    public String toString() {
        // Fields are concatenated in declaration order, and each string field gets a closing quote
        // after its value.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
