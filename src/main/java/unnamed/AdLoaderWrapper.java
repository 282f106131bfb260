package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderWrapper implements Comparable {
    public final AdLoader adLoader;

    public AdLoaderWrapper(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object obj) {
        long startTime = System.currentTimeMillis();
        int result = compareEcpm((AdLoaderWrapper) obj);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int compareEcpm(AdLoaderWrapper self) {
        long startTime = System.currentTimeMillis();
        if (adLoader == self.adLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        double ecpm = adLoader.l1i11lIlI();
        double otherEcpm = self.adLoader.l1i11lIlI();
        if (ecpm > otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        if (ecpm < otherEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703748011739L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.IIli1lI1() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Il1l1lliII() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.i1ii1iI() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Il1lI().II1l1Ilii() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.il1l1lili() + "}";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748011739L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }
}
