/*
 * Runs one Runnable on an Android Handler: the first run comes after period milliseconds, and
 * later runs repeat every delay milliseconds. A flag persisted in PrefsStore records that a first
 * run has happened. Once it is set, start skips the initial wait and goes straight to the
 * repeating interval, including in later instances. schedule stores the task and timings and calls
 * start, and TaskHandler drives the loop by posting MSG_TICK messages to itself. stop clears every
 * pending message and allows start to post again, and execute runs the task at once after
 * cancelling the loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 在定时器中处理程序发出的任务，定时时间.
 */
public class PeriodicTaskScheduler {
    // 定时器任务
    private Runnable task;
    // 首次执行前的延迟（毫秒）
    private long period;
    // 之后每次执行的间隔（毫秒）
    private long delay;

    /**
     * Set to true by the constructor and by stop, and cleared by start. This lets start post at
     * most one kick-off message until stop is called.
     */
    private boolean running;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds this scheduler, and the task runs on that thread.
     */
    private Handler handler = new TaskHandler();
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_CONTINUE = 2;
    private static final int MSG_TICK = 3;

    /**
     * Read when the object is constructed, so the persisted first-run flag is loaded once here and
     * is only updated in memory through enableAndPersist.
     */
    private PrefsStore store = new PrefsStore(SdkFacade.getContext(),
            StringDecoder.decode(new byte[] {}, new byte[] {}));

    // 是否已执行过一次（持久化）
    private boolean enabled = store.getBooleanOr(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            false);

    public PeriodicTaskScheduler() {
        running = true;
    }
    /**
     * These static accessors let TaskHandler read the current fields each time a message is
     * handled, so values changed by a later schedule call apply to the next tick.
     */
    public static Runnable getTask(PeriodicTaskScheduler PeriodicTaskScheduler){
        long time = System.currentTimeMillis();
        Runnable result =  PeriodicTaskScheduler.task;
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    public static long getPeriod(PeriodicTaskScheduler PeriodicTaskScheduler){
        long time = System.currentTimeMillis();
        long result =  PeriodicTaskScheduler.period;
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    public static long getDelay(PeriodicTaskScheduler PeriodicTaskScheduler){
        long time = System.currentTimeMillis();
        long result =  PeriodicTaskScheduler.delay;
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
    /**
     * Sets the flag in memory and in PrefsStore together, so later instances also begin with
     * MSG_CONTINUE.
     */
    private void enableAndPersist() {
        long time = System.currentTimeMillis();
        enabled = true;
        store.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        AppLogger.info(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public static void triggerEnable(PeriodicTaskScheduler PeriodicTaskScheduler){
        long time = System.currentTimeMillis();
        PeriodicTaskScheduler.enableAndPersist();
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
	/**
	 * Chooses MSG_START, which waits period before the first tick, only while the first-run flag
	 * is unset. Otherwise MSG_CONTINUE waits delay.
	 */
	public void start() {
        long time = System.currentTimeMillis();
        if (running) {
            if (!enabled) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_CONTINUE);
            }
        }
        AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // running is cleared even when nothing was posted, so a second start without stop does
        // nothing.
        running = false;

        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * Cancels the loop before running the task synchronously on the caller's thread and does not
     * reschedule it. A later start can post again because stop resets running.
     */
    public void execute() {
        long time = System.currentTimeMillis();
        stop();
        // task must already have been set by schedule, because it is dereferenced directly.
        task.run();
        if (!enabled) {
            enableAndPersist();
        }
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    public void stop() {
        long time = System.currentTimeMillis();
        // A null token removes every pending message and callback, including a not-yet-fired
        // MSG_START tick.
        handler.removeCallbacksAndMessages(null);
        AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        running = true;
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Fields are set before start so that the first tick reads the new values. If the scheduler is
     * already running, only the stored values change and no new message is posted.
     */
    public void schedule(final Runnable task, final long period, final long delay){
        long time = System.currentTimeMillis();
        this.task = task;
        this.period = period;
        this.delay = delay;
        start();
        long resultl = System.currentTimeMillis() - time;
        if(resultl > 1703748011533l){
            System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 用于循环发送消息
     */
    public class TaskHandler extends Handler {
        private TaskHandler() {}

        @Override
        public void handleMessage(Message msg) {
            long time = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_START:
                    Message m = Message.obtain();
                    m.what = MSG_TICK;
                    // arg1 marks this tick as the first run. With period 5000, this tick carries
                    // 5000, while later ticks are sent empty with arg1 0, so only this one sets
                    // the persisted flag. The int cast truncates periods above Integer.MAX_VALUE.
                    m.arg1 = (int) getPeriod(PeriodicTaskScheduler.this);
                    sendMessageDelayed(m, getPeriod(PeriodicTaskScheduler.this));
                    break;
                case MSG_RESET:
                    // Drops any pending tick so that the loop restarts a full delay from now
                    // instead of running twice.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getDelay(PeriodicTaskScheduler.this));
                    break;
                case MSG_TICK:
                    // Runs the task, sets the flag if the tick came from MSG_START, and posts the
                    // next tick, so the loop continues until stop removes the messages.
                    getTask(PeriodicTaskScheduler.this).run();
                    // 首次执行（由 MSG_START 发出）后持久化启用标志
                    if (msg.arg1 == getPeriod(PeriodicTaskScheduler.this)) {
                        triggerEnable(PeriodicTaskScheduler.this);
                    }
                    sendEmptyMessageDelayed(MSG_TICK, getDelay(PeriodicTaskScheduler.this));
                    break;
                case MSG_CONTINUE:
                    // Used once the first run has already been persisted, so the loop starts with
                    // the regular interval instead of period.
                    sendEmptyMessageDelayed(MSG_TICK, getDelay(PeriodicTaskScheduler.this));
                    break;
            }
            long resultl = System.currentTimeMillis() - time;
            if(resultl > 1703748011532l){
                System.out.println(resultl + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
