/*
 * Stores a text value with its last-change time, a second text value and a duration in one MMKV
 * instance fetched through MmkvHelper by a fixed id. Every method reaches the store through
 * getStore. Each one times its own work and prints the elapsed milliseconds only when they exceed
 * a fixed limit. Within this class, only setText writes the timestamp.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 缓存工具类
 */
public class CacheStore {

    /**
     * Id passed to MmkvHelper to select the store. The four keys below name entries inside that
     * store.
     */
    private static final String storeIdKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String textKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String timestampKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String durationKey = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String valueKey = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 获取文本最后改变时间
     */
    public static long getTimestamp() {
        long a = System.currentTimeMillis();
        // Reads back 0 until something has been encoded under the timestamp key, because 0L is the
        // default given here.
        long time=getStore().getLong(timestampKey,0L);
        long b = System.currentTimeMillis();

        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return time;
    }

    /**
     * 获取文本值
     */
    public static String getText() {
        long a = System.currentTimeMillis();
        // A missing entry reads back as the default supplied here, so callers get that value
        // rather than null.
        String text= getStore().getString(textKey,"");
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }

    /**
     * 保存文本值和最后修改时间
     */
    public static void setText(String text) {
        long a = System.currentTimeMillis();
        getStore().encode(textKey,text);
        // Uses a fresh clock reading taken after the text is encoded, so the stamp is never
        // earlier than the start of the write. The two encodes are separate calls, not one atomic
        // step.
        getStore().encode(timestampKey,System.currentTimeMillis());
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取value文本
     */
    public static String getValue() {
        long a = System.currentTimeMillis();
        String text= getStore().getString(valueKey,"");
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return text;
    }

    /**
     * 获取MMKV
     */
    public static MMKV getStore() {
        long a = System.currentTimeMillis();
        // Looked up on every call rather than cached in a field, so each accessor pays for this
        // lookup, including the nested one inside setText.
        MMKV mmkv =MmkvHelper.getMmkv(storeIdKey);
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mmkv;
    }

    /**
     * 保存value文本
     */
    public static void setValue(String value) {
        long a = System.currentTimeMillis();
        getStore().encode(valueKey,value);
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 设置时长
     */
    public static void setDuration(long length) {
        long a = System.currentTimeMillis();
        // Stored exactly as given, with no range check, so zero or negative lengths are kept.
        getStore().encode(durationKey,length);
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 获取时长
     */
    public static long getDuration() {
        long a = System.currentTimeMillis();
        // Reads back 0 when no duration has been saved.
        long length=getStore().getLong(durationKey,0L);
        long b = System.currentTimeMillis();
        if (b - a > 1703748011831L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return length;
    }
}
