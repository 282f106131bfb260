/*
 * A mutable holder for one ad's fields: title, link, source type, numeric type, price, name,
 * content, package name, retry count, enabled flag and a three-state validity flag. Every accessor
 * and mutator reads or writes exactly one field between two System.currentTimeMillis() readings.
 * It prints the difference, joined with a decoded message, only when that difference exceeds the
 * long constant written in that method. No method touches more than one field, so the setters can
 * be called in any order and none depends on another.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

/**
 * 广告信息模型类
 * <p>封装广告的基本信息，包括类型、来源、标题、链接、内容、价格等
 * <p>每个访问方法都会测量自身耗时，超过阈值时打印耗时信息
 */
public class AdInfo2 {
    private String title;    // 广告标题
    private String url;      // 广告链接地址
    private AdSourceType source;// 广告来源类型
    private int type;        // 广告类型
    /**
     * A primitive double, so getPrice returns 0.0 until setPrice is called.
     */
    private double price;    // 广告价格/收益
    private String name;     // 广告名称
    private String content;  // 广告描述内容
    private String packageName;// 应用包名
    private int retryCount = 0;   // 广告重试次数（默认为0）
    private boolean enabled = true;     // 广告是否可用（默认可用）
    /**
     * Boxed so a caller can tell "never set" (null) from false. Unboxing the result of getValid
     * into a boolean while it is still null throws NullPointerException.
     */
    private Boolean valid;   // 广告是否有效（null表示未初始化）


    /**
     * 广告状态常量接口
     * <ul>
     *   <li>PENDING(0): 等待处理</li>
     *   <li>SUCCESS(1): 操作成功</li>
     *   <li>FAILED(-1): 操作失败</li>
     * </ul>
     */
    public interface AdStatus {
        int PENDING = 0;      // 等待中
        int SUCCESS = 1;     // 成功
        int FAILED = -1;     // 失败
    }

    // Getter/Setter 方法
    /** @return 广告链接地址 */
    public String getUrl() {
        // Elapsed is the wall-clock gap across a single field read. currentTimeMillis can also
        // step backwards, giving a negative value that never passes the check below.
        long start = System.currentTimeMillis();
        String result = url;
        long elapsed = System.currentTimeMillis() - start;
        // The comparison is strict, so an elapsed value equal to the constant prints nothing. Some
        // methods use a constant one lower than others, so the exact cut-off differs by one
        // between them.
        if (elapsed > 1703748011560L) {
            // String concatenation turns elapsed into its decimal text and places the decoded
            // suffix after it.
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 设置广告链接地址 */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        // The reference is stored as given, with no validation, so null is accepted and getUrl
        // then returns null.
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** @return 广告来源类型 */
    public AdSourceType getSource() {
        long start = System.currentTimeMillis();
        // Returns null until setSource has been called, because object fields start out null.
        AdSourceType result = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011559L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns 0 until setType is called, since an int field defaults to 0.
     */
    public int getType() {
        long start = System.currentTimeMillis();
        int result = type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 设置广告类型 @param type 类型值 */
    public void setType(int type) {
        long start = System.currentTimeMillis();
        this.type = type;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置广告标题 */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        // Stored without trimming or checks; an empty title and a null title are both kept exactly
        // as passed.
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取广告标题 */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 设置广告价格 @param price 收益金额 */
    public void setPrice(double price) {
        long start = System.currentTimeMillis();
        // Any double is kept, including negative values and NaN, because nothing here checks the
        // range.
        this.price = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取广告名称 */
    public String getName() {
        long start = System.currentTimeMillis();
        // Returns null until setName runs.
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011559L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 设置广告描述内容 */
    public void setContent(String content) {
        long start = System.currentTimeMillis();
        // Overwrites any earlier content; the previous value is not kept anywhere.
        this.content = content;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011559L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置广告名称 */
    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setContent has been called.
     */
    public String getContent() {
        long start = System.currentTimeMillis();
        String result = content;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011559L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 获取广告价格 */
    public double getPrice() {
        long start = System.currentTimeMillis();
        double result = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setPackageName has been called.
     */
    public String getPackageName() {
        long start = System.currentTimeMillis();
        String result = packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true until setEnabled(false) is called, because of the field's initializer.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 设置广告应用包名 */
    public void setPackageName(String packageName) {
        long start = System.currentTimeMillis();
        // Stored as given; nothing checks the text's format or whether it is empty.
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only this method changes enabled after construction.
     */
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null clears the source, and getSource then returns null.
     */
    public void setSource(AdSourceType source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011559L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed value itself, so null means setValid was never called or was last called
     * with null.
     */
    public Boolean getValid() {
        long start = System.currentTimeMillis();
        Boolean result = valid;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passing null puts the flag back into its not-yet-set state.
     */
    public void setValid(Boolean valid) {
        long start = System.currentTimeMillis();
        this.valid = valid;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011560L) {
            System.out.println(elapsed + AdSDKLogHelper.decode(new byte[]{}, new byte[]{}));
        }
    }
}
