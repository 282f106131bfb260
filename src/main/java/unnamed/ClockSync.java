/*
 * Keeps a server-supplied time anchored to the monotonic elapsed-realtime counter, so later reads
 * advance with device uptime rather than with the adjustable system clock. syncTime records the
 * server time together with the elapsed counter at that moment, and getCurrentTime adds the
 * elapsed time since then to the stored server time. Until syncTime has been called,
 * getCurrentTime returns System.currentTimeMillis. isSameSlot does not use the stored state: it
 * groups epoch timestamps into day slots that roll over at 16:00 UTC, which is midnight at UTC+8.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 时间校准类，虽然会尽量准确，但是无法确定每次执行用时，所以不能保证绝对准确
 * 校准后，尽量要求你的业务都在这个类中获取当前时间
 */

public class ClockSync {
    private static final long dayMillis =
            TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis =
            TimeUnit.HOURS.toMillis(1);
    /**
     * Both anchors start at Integer.MIN_VALUE widened to long, which getCurrentTime reads as "not
     * yet synced"; they are static, so one sync serves every caller in the process.
     */
    private static long baseTime = Integer.MIN_VALUE;
    private static long baseElapsed =Integer.MIN_VALUE;

    /**
     * A later call replaces both anchors, so the newest server time always wins; the two values
     * are captured back to back so the pair describes the same instant as closely as possible.
     */
    public static void syncTime(long svrTime) {
        long time_start=System.currentTimeMillis();
        baseTime = svrTime;
        baseElapsed = SystemClock.elapsedRealtime();
        if ((System.currentTimeMillis()-time_start)>1703748012211L){
            System.out.println((System.currentTimeMillis()-time_start)+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    //判断两个时间点的时间槽是否相同的算法
    // 北京时间（UTC+8）
    public static boolean isSameSlot(long timestamp1, long timestamp2) {
        long time_start=System.currentTimeMillis();
        // Each timestamp is split into the start of its UTC day and the millis into that day; the
        // later check moves afternoon times into the next day's slot.
        long offset1 = timestamp1 % dayMillis;
        long start1 = timestamp1 / dayMillis * dayMillis;
        long offset2 = timestamp2 % dayMillis;
        long start2 = timestamp2 / dayMillis * dayMillis;

        // An hour of 16 or more is 16:00 UTC or later, which is already the next day at UTC+8. For
        // example, 15:59 UTC stays in day D while 16:00 UTC on the same UTC day moves to D+1, so
        // the pair is not the same slot.
        if (offset1 / hourMillis >= 16) {
            start1 += dayMillis;
        }
        if (offset2 / hourMillis >= 16) {
            start2 += dayMillis;
        }

        boolean isSame = (start1 == start2);
        if ((System.currentTimeMillis()-time_start)>1703748012211L){
            System.out.println((System.currentTimeMillis()-time_start)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return isSame;
    }
    //利用校准好的时间获取时间
    public static long getCurrentTime() {
        long time_start=System.currentTimeMillis();
        // Either sentinel still in place means syncTime never ran, so the device clock is the only
        // source.
        if (baseTime == Integer.MIN_VALUE||baseElapsed==Integer.MIN_VALUE) {
            long d=System.currentTimeMillis();
            if ((System.currentTimeMillis()-time_start)>1703748012211L){
                System.out.println((System.currentTimeMillis()-time_start)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return d;
        }else {
            // elapsedRealtime keeps counting through sleep and is unaffected by changes to the
            // wall clock; e.g. baseTime 1,000,000 synced at elapsed 500, read at elapsed 2,500,
            // gives 1,002,000.
            long elapsedSinceBase = SystemClock.elapsedRealtime() - baseElapsed;
            long ffk=baseTime + elapsedSinceBase;
            if ((System.currentTimeMillis()-time_start)>1703748012211L){
                System.out.println((System.currentTimeMillis()-time_start)+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ffk;
        }

    }
}
