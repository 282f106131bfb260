/*
 * Holds one shown ad: its id, slot, price, source and timestamp. Lombok @Data generates the
 * accessors, equals and hashCode.
 */
package unnamed;

import lombok.Data;

/**
 * 广告记录数据类
 */
@Data
public class AdRecord {
    /**
     * 广告ID
     */
    private String adId;
    
    /**
     * 广告位ID
     */
    private String slotId;
    
    /**
     * 广告价格
     */
    private double price;
    
    /**
     * 广告来源
     */
    private String source;
    
    /**
     * 展示时间戳
     */
    private long timestamp;

    /**
     * Lombok's generated equals calls canEqual on the other object, so any AdRecord, subclasses
     * included, counts as comparable.
     */
    public boolean canEqual(Object other) {
        return other instanceof AdRecord;
    }

    @Override
    public String toString() {
        // Written by hand, so Lombok keeps it; it joins each field, read through its getter, with
        // strings from lIIl.iIiil1.
        return lIIl.iIiil1(new byte[]{}, new byte[]{}) + getAdId() + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + getSlotId() + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getPrice()
                + lIIl.iIiil1(new byte[]{}, new byte[]{}) + getSource() + lIIl.iIiil1(new byte[]{}, new byte[]{})
                + getTimestamp() + lIIl.iIiil1(new byte[]{}, new byte[]{});
    }
}
