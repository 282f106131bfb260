/*
 * Orders AdLoader objects by price for raw Comparator callers: compare casts both arguments and
 * passes them to compareByPrice, which turns each loader into a price and defers to the inherited
 * compare2. Each method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按 AdLoader 价格排序的比较器
 */
public class AdLoaderPriceComparator extends TimedDoubleComparator implements Comparator {

    public int compareByPrice(AdLoader o1, AdLoader o2) {
        long start = System.currentTimeMillis();
        // A null loader takes price -1 instead of throwing.
        double price1 = o1 != null ? o1.getPrice() : -1;
        double price2 = o2 != null ? o2.getPrice() : -1;
        // The same reference, including both null, returns 0 without consulting compare2.
        if (o1 == o2) {
            long end = System.currentTimeMillis();
            if (end - start > 1703748011535L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(price1, price2);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011535L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        long start = System.currentTimeMillis();
        // Arguments that are not AdLoader throw ClassCastException here.
        int result = compareByPrice((AdLoader) o1, (AdLoader) o2);
        long end = System.currentTimeMillis();
        if (end - start > 1703748011535L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
