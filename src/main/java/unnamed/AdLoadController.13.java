package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadController {
    private static final int LIMIT_64 = 64;
    private static final int LIMIT_128 = 128;
    private static final int BATCH_SIZE = 32;
    private static final int BUFFER_2K = 2048;
    private static final int FLAG_INIT = 1;
    private static final int FLAG_CACHED2 = 4;
    private static final int FLAG_CACHED = 16;
    private static final int FLAG_DESTROYED = 256;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private BaseAdSlot loaderChain;
    private long startTime2;

    private String vAdPosId;

    private String adPositionTypeName;
    private Context context;
    public String adUnitId;
    public static class AdResultHandler implements LoadCallback2 {
        private final AdLoadController owner;
        private final String adPosName;

        AdResultHandler(AdLoadController owner, String adPosName) {
            this.owner = owner;
            this.adPosName = adPosName;
        }

        @Override
        public void onLog(int code, String value) {

            long time6 = System.currentTimeMillis();
            if (owner == null || owner.isRunning()) {
                long timex6 = System.currentTimeMillis() - time6;
                if(timex6> 1703748011771L){
                    System.out.println( timex6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            LoadCallback2 dCallback5 = getCallback(owner);
            if (dCallback5 != null) {
                dCallback5.onLog(code, value);
            }

            AdSlotState2 entry2 = owner.getEntry(adPosName);
            long startTime8 = entry2.getExpireTime();
            if (code == -2) {
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.error(null, getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + value);
            }
            //统计上报时长
            long endTime10 = SystemClock.uptimeMillis();
            long time11 = endTime10 - startTime8;
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionCode(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + time11);
            AdPositionConfig config = new AdPositionConfig();
            config.setDefaultPosition(owner.hashCode());
            config.setModuleId(adPosName);
            config.setAdPosCode(getPositionCode(owner));
            config.setStartTime(startTime8);

            long startTimeMs = 0;
            if (owner.canUseCachedAd()) {
                startTimeMs = getStartTimeMs(owner);
            } else {
                startTimeMs = SystemClock.uptimeMillis();
            }

            config.setEndTime( startTimeMs );

            if (owner.isClicked()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.canUseCachedAd()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else if (owner.hasFlag1024()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag256()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isDestroyed()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSkipped()) {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                config.setName2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            config.setEcpmFloor(code);
            config.setAdPosTypeId(value);
            config.setStateBits( owner.getStateBits());
            if(getAdParams(owner)!=null){
                config.setPayload( getAdParams(owner).getExtras());
            }
            EventReporter4.reportStartup(config);

            EventTracker3.getInstance(getContext(owner)).reportAdInfo(3, getPositionCode(owner), "", "", value);
            MainThreadPoster.postMain(() -> owner.handleResult(value));

            long timex6 = System.currentTimeMillis() - time6;
            if(timex6> 1703748011771L){
            System.out.println( timex6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        }

    }
}
