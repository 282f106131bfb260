/*
 * Keeps a static registry of StageTimer objects keyed by a string and lets callers stamp single
 * stages on a timer through that key. createTask must run first for a key: it builds a timer,
 * parses a base time out of the key itself and stores the timer under the full key string. Each
 * other mutator looks the key up and, only when a timer exists, calls exactly one StageTimer
 * setter; unknown keys are ignored without any error. This class checks no stage order, so an end
 * stamp may be made before its start.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {
    /**
     * Shared by every static method; entries are added or replaced only by createTask and never
     * removed, so a key stays mapped for the life of the class.
     */
    private static Map<String, StageTimer> tasks = new HashMap<>();

    /**
     * Calls setDecodeStart; the name must equal the string given to createTask exactly, case and
     * whitespace included, or nothing happens.
     */
    public static void startTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setDecodeStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setCallbackEnd, the counterpart of skipTask's setCallbackStart; a missing name does
     * nothing.
     */
    public static void pauseTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setCallbackEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setParseStart on the registered timer; a missing name does nothing.
     */
    public static void resumeTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setParseStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setDispatchStart, which finishTask's setDispatchEnd pairs with; the entry stays
     * registered.
     */
    public static void cancelTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setDispatchStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored timer reference itself, so stamps made later through the other methods
     * show up on it; null when the name was never created, including for a null name.
     */
    public static StageTimer getTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Calls setDispatchEnd and leaves the entry in the map.
     */
    public static void finishTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setDispatchEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setRenderEnd only; other stages and the base time are left as they were.
     */
    public static void resetTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setRenderEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setCallbackStart; pauseTask stamps the matching end.
     */
    public static void skipTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setCallbackStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole taskJson string becomes the map key, so later calls must pass the identical
     * string. Creating the same string again replaces the earlier timer and its stamps. A null
     * taskJson makes the StringTokenizer constructor throw NullPointerException before anything is
     * stored.
     */
    public static void createTask(String taskJson) {
        long startTime = System.currentTimeMillis();
        StageTimer task = new StageTimer();
        long createTime = 0;
        // The base time comes from the first token carrying the expected prefix; a bad number yields 0
        StringTokenizer st = new StringTokenizer(taskJson, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Only the first prefixed token is tried, because both success and failure break out,
            // so a later valid token is never reached.
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one. For
                    // example, a remainder of 1500 gives 1500, while a remainder of 15x0, or an
                    // empty one, throws NumberFormatException and leaves 0.
                    createTime = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception e) {
                    createTime = 0;
                    break;
                }
            }
        }
        // With no prefixed token, createTime keeps its initial 0, the same value a parse failure
        // gives, so the two cases look alike afterwards.
        task.setBaseTime(createTime);
        tasks.put(taskJson, task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setRequestStart; restartTask stamps the matching setRequestEnd.
     */
    public static void haltTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setRequestStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setResponseEnd, paired with refreshTask's setResponseStart; a missing name does
     * nothing.
     */
    public static void retryTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setResponseEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setFinishStart; no method in this class stamps a matching finish end.
     */
    public static void flushTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setFinishStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setDecodeEnd, the counterpart of startTask's setDecodeStart.
     */
    public static void releaseTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setDecodeEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setSaveStart; reloadTask stamps the matching setSaveEnd, and the entry is kept.
     */
    public static void closeTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setSaveStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setRenderStart, paired with resetTask's setRenderEnd; the entry stays registered.
     */
    public static void disposeTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setRenderStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setCacheStart; no method in this class stamps a cache end.
     */
    public static void updateTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setCacheStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setResponseStart, which retryTask's setResponseEnd closes.
     */
    public static void refreshTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setResponseStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setSaveEnd, closing closeTask's setSaveStart; a missing name does nothing.
     */
    public static void reloadTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setSaveEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls setRequestEnd, closing haltTask's setRequestStart; a missing name does nothing.
     */
    public static void restartTask(String name) {
        long startTime = System.currentTimeMillis();
        StageTimer task = tasks.get(name);
        if (task != null) {
            task.setRequestEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703748012198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
