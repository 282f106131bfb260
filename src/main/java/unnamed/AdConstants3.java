/*
 * Holds one default key constant, built by lIIl.iIiil1, under Defaults.
 */
package unnamed;

/**
 * 广告常量定义类，定义广告相关的各种常量值
 */
public interface AdConstants3 {


    interface Defaults {
        String DEFAULT_KEY = lIIl.iIiil1(new byte[]{}, new byte[]{});
    }

}
