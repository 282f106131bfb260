/*
 * Decides whether a position config item should be skipped because its ad platform has been
 * switched off. shouldSkip reads the item's platform name and asks isPlatformDisabled, which reads
 * the upper-cased name as a boolean from a key-value store. When the item is skipped, a block of
 * warnings naming the platform and ad id is logged. Items with no platform are never skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements PlatformFilter{
    public static final String TAG= StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public boolean shouldSkip(PositionConfigBean.PositionConfigItem configItem) {
        long start=System.currentTimeMillis();
        // configItem must be non-null; the platform it returns may be null or empty.
        String platform=configItem.getAdPlatform();
        boolean res=isPlatformDisabled(platform);
        if(res){
            // Warnings are written only on the skip path; the third line carries the platform name
            // and the ad id.
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{},new byte[]{})+platform+ StringDecoder.decode(new byte[]{},new byte[]{})+configItem.getAdId());
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            AppLogger.warn(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long end=System.currentTimeMillis();
        long limit=1703748011720L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }

    private boolean isPlatformDisabled(String platform){
        long start=System.currentTimeMillis();
        // With no platform name there is nothing to look up, so the item counts as enabled.
        if(TextUtils.isEmpty(platform)){
            long end=System.currentTimeMillis();
            long limit=1703748011720L;
            long duration=end-start;
            if(duration>limit){
                System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // platforms are enabled unless explicitly switched off in the stored settings
        boolean res=!MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{})).getBoolean(platform.toUpperCase(),true);
        long end=System.currentTimeMillis();
        long limit=1703748011720L;
        long duration=end-start;
        if(duration>limit){
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return res;
    }
}
