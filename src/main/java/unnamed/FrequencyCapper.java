/*
 * Tracks keys per day and uses them to decide a result code for later ad requests. reportResult
 * adds a key from the event data when both the event type and message match, and removes it
 * otherwise. reportCode looks the request's refId up in that set and, on a hit, returns 5 with a
 * chance of showRate percent. Nothing happens until configure is given a non-empty placement list.
 * Both paths call resetIfNewDay first, so the set only holds keys from the current day of the
 * month.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 频率控制类：
 * 1. 按事件记录或移除 key
 * 2. 每天清空记录
 * 3. 按配置的概率返回结果码
 */
public class FrequencyCapper implements AdReporter {

    // 需匹配的事件类型码
    private final int targetCode = 20001;

    // 需匹配的标识
    private final String requiredTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the caller's list by reference, so later changes to that list change which placements
     * reportCode controls.
     */
    private List<String> allowedPlacements;       // 需要控制的广告位列表
    private int showRate;                         // 命中概率 (0-100)
    /**
     * A value of -1 means no day has been seen yet; the first reset check only records the day and
     * clears nothing.
     */
    private int lastDay = -1;                     // 上次重置时间(天)
    /**
     * Keys are added from eventData in reportResult but looked up by refId in reportCode, so a hit
     * needs an earlier event whose data equals the later request's refId.
     */
    private Set<String> shownKeys = new HashSet<>(); // 已记录的 key，每天清空
    // 是否启用频率控制
    private boolean enabled = false;

    /**
     * Does nothing; starting a report neither reads nor changes the recorded keys.
     */
    @Override
    public void reportStart(String resultCode, String refId, String callback) {
        long __entryTime = System.currentTimeMillis();

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件类型码与标识都匹配时记录 key，否则移除 key；记录有变化时输出日志
     */
    @Override
    public void reportResult(String refId, String eventData, String adPosId, int eventType, String message) {
        long __entryTime = System.currentTimeMillis();

        // Stays false until configure receives a non-empty list, so unconfigured instances ignore
        // every event.
        if (!enabled) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Events for any other ad position return here and leave the set untouched.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adPosId)) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before the add or remove so that a key recorded on an earlier day cannot survive
        // into today.
        resetIfNewDay();

        if (eventType == targetCode && requiredTag.equals(message)) {
            // HashSet.add returns false for a key already present, so a repeated matching event
            // logs nothing.
            if (shownKeys.add(normalizeKey(eventData))) {
                HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData + "   " + refId);
            }
        } else {
            // Any non-matching event for the same key clears it; for example, type 20001 with a
            // different message still removes it.
            if (shownKeys.remove(normalizeKey(eventData))) {
                HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventData + "   " + refId + eventType + "  " + message);
            }
        }

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 两个标志均为 false、adPosId 在列表中且 refId 已记录时，按概率返回 5，否则返回 0
     */
    @Override
    public int reportCode(String refId, String message, String adPosId, boolean importanceLevel, boolean precedingValue) {
        long __entryTime = System.currentTimeMillis();

        if (!enabled) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message)) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 任一标志为 true 时不做控制
        if (importanceLevel || precedingValue) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 广告位不在控制列表中
        if (TextUtils.isEmpty(adPosId) || allowedPlacements == null || !allowedPlacements.contains(adPosId)) {
            long __cost = System.currentTimeMillis() - __entryTime;
            if (__cost > 1703748011676L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // Clears yesterday's keys before the lookup so they cannot produce a 5 today.
        resetIfNewDay();

        if (shownKeys.contains(normalizeKey(refId))) {
            // A fresh Random is made on each hit.
            Random rand = new Random();
            // nextInt(100) yields 0 to 99, so with showRate 30 the values 0 to 29 return 5, about
            // 30 percent. A rate of 0 or less never does, and 100 or more always does.
            if (rand.nextInt(100) < showRate) {
                HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + refId);
                long __cost = System.currentTimeMillis() - __entryTime;
                if (__cost > 1703748011676L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + refId);
                long __cost = System.currentTimeMillis() - __entryTime;
                if (__cost > 1703748011676L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
        }

        // The refId has not been recorded today, so no control applies.
        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 配置频率控制参数
     * @param rate 命中概率 (0-100)
     * @param placements 需要控制的广告位列表
     */
    public void configure(int rate, List<String> placements) {
        long __entryTime = System.currentTimeMillis();

        // The rate is stored unchecked; values outside 0 to 100 act as never or always.
        this.showRate = rate;
        this.allowedPlacements = placements;
        // For example, null or an empty list gives false and turns every later call into a no-op,
        // while a list of one placement gives true.
        this.enabled = placements != null && placements.size() > 0;

        // A null list is replaced by fixed text so the log line can still be built.
        String listInfo = placements != null ? placements.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});

        HandlerChain.getInstance().writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showRate + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + listInfo + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前日期，若跨天则清空记录
     */
    private void resetIfNewDay() {
        long __entryTime = System.currentTimeMillis();

        // Uses the day of the month in the default time zone, so the reset happens at local
        // midnight.
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        if (lastDay == -1) {
            lastDay = currentDay;
        } else if (lastDay != currentDay) {
            // 新的一天，清空之前的记录
            shownKeys.clear();
            lastDay = currentDay;
        }

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 原样返回 key
     * @param rawKey 原始 key
     * @return 传入的 key
     */
    private String normalizeKey(String rawKey) {
        long __entryTime = System.currentTimeMillis();

        long __cost = System.currentTimeMillis() - __entryTime;
        if (__cost > 1703748011676L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Both the recording and the lookup go through this, so changing it changes how keys match
        // on both sides.
        return rawKey;
    }
}
