/*
 * Wraps AlarmManager to run callbacks at set times, keyed by integer task ids. The constructor
 * registers a receiver for the given action. Each schedule call builds a broadcast intent for that
 * action carrying the task id, wraps it in a PendingIntent whose request code is the id, arms the
 * alarm and records an AlarmTask in a SparseArray. When an alarm fires, the receiver looks the id
 * up, drops one-shot tasks, re-arms repeating ones on Android 4.4 and later, then calls the task's
 * callback. cancel and cancelAll stop alarms through the stored PendingIntents.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 闹钟调度器
 */
public class AlarmScheduler {
    
    /**
     * Default the receiver uses when a broadcast has no task id; it then finds no task, so -1
     * should not be used as a real id.
     */
    public final static int INVALID_ID = -1;
    
    private final static String EXTRA_TASK_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    // the manifest's signature permission that keeps other apps' broadcasts from the receiver before Android 13
    private final static String DYNAMIC_RECEIVER_PERMISSION = ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    
    /**
     * Fetched once in the constructor; every schedule, cancel and re-arm goes through it.
     */
    private AlarmManager alarmManager = null;
    
    private AlarmReceiver receiver = null;
    
    /**
     * Task id to scheduled task; isScheduled only checks for an entry here, and the receiver reads
     * and removes entries when alarms fire.
     */
    private SparseArray<AlarmTask> tasks = new SparseArray<AlarmTask>();
    
    private Context context;
    
    private String action;
    
    /**
     * Static accessors through which the inner receiver reads the scheduler's private fields.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler scheduler){
        final long startTime=System.currentTimeMillis();
        AlarmManager r= scheduler.alarmManager;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public static SparseArray getTasks(AlarmScheduler scheduler){
        final long startTime=System.currentTimeMillis();
        SparseArray<AlarmTask> r= scheduler.tasks;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    public static String getAction(AlarmScheduler scheduler){
        final long startTime=System.currentTimeMillis();
        String r= scheduler.action;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    
    public AlarmScheduler(Context context, String action){
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        
        // Registered before any alarm can be scheduled, so the first firing already has a
        // listener.
        this.registerReceiver();
    }
    
    private void registerReceiver(){
        final long startTime=System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(this.action);
        // Android 13 and later require an explicit export flag for receivers registered at run
        // time; this one is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, filter, this.context.getPackageName() + DYNAMIC_RECEIVER_PERMISSION, null);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 取消所有的已安排任务
     */
    public void cancelAll(){
        final long startTime=System.currentTimeMillis();
        // Cancels each pending alarm but leaves the entries in tasks, so isScheduled keeps
        // returning true for those ids until cancel is called for them.
        for (int i = 0; i < this.tasks.size(); ++i){
            AlarmTask task = this.tasks.valueAt(i);
            this.alarmManager.cancel(task.pendingIntent);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 排定一个周期性重复任务
     *
     * @param taskId             任务ID
     * @param triggerInMs        开始任务延时（单位：毫秒）
     * @param intervalInMs       触发间隔（单位：毫秒）
     * @param isElasticAlarm     记录的闹钟类型：为true时为RTC_WAKEUP，否则为RTC
     * @param alarmTaskScheduler 任务触发事件回调
     */
    public void scheduleRepeating(int taskId, long triggerInMs, long intervalInMs, boolean isElasticAlarm, AlarmCallback alarmTaskScheduler){
        final long startTime=System.currentTimeMillis();
        // A null callback is rejected up front; this is the only exception that leaves the method,
        // because everything after it sits in a catch that only prints.
        if (alarmTaskScheduler == null){
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        }

        try{
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            Context context = this.context;
            // Called with the same arguments as the getBroadcast below, before it; the matching
            // hook afterwards also receives the resulting PendingIntent.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code is the task id and FLAG_UPDATE_CURRENT is set, so scheduling an id
            // again reuses the same PendingIntent with fresh extras and replaces its earlier alarm
            // rather than adding a second one.
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(context, taskId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // triggerInMs is relative to now on the wall clock; e.g. 60000 fires one minute after
            // this call.
            long triggerAt = System.currentTimeMillis() + triggerInMs;

            // In this method the choice is only recorded in the task; the alarm below is always
            // armed with RTC_WAKEUP.
            int alarmType = isElasticAlarm ?
                            AlarmManager.RTC_WAKEUP :
                            AlarmManager.RTC;

            // Alarms set with setExactAndAllowWhileIdle fire once, even in Doze, so on Android 6+
            // the repeat comes from the receiver re-arming after each firing; on 4.4 setWindow
            // likewise fires once within an interval-long window. Only below 4.4 does setRepeating
            // repeat by itself.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, intervalInMs, pendingIntent);
            } else{
                this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, intervalInMs, pendingIntent);
            }

            // Recorded only after the alarm is armed; if arming throws, the exception is printed
            // and no task is stored.
            this.tasks.put(taskId, new AlarmTask(pendingIntent, alarmTaskScheduler, true, alarmType, intervalInMs));
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 取消定时任务
     *
     * @param taskId 任务ID
     */
    public void cancel(int taskId){
        final long startTime=System.currentTimeMillis();
        // Unknown ids are ignored; a known id has its alarm cancelled and its entry removed.
        AlarmTask task = this.tasks.get(taskId);
        if (task != null){
            this.alarmManager.cancel(task.pendingIntent);
            this.tasks.remove(taskId);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * 判断指定ID的定时任务是否存在
     *
     * @param taskId 任务ID
     * @return 存在返回<Code>true</Code>，否则返回<Code>false</Code>
     */
    public boolean isScheduled(int taskId){
        final long startTime=System.currentTimeMillis();
        boolean r= this.tasks.get(taskId) != null;
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
    
    /**
     * 排定一个单次任务
     *
     * @param taskId             任务ID
     * @param triggerInMs        开始任务延时（单位：毫秒）
     * @param isElasticAlarm     为true时闹钟类型为RTC_WAKEUP，否则为RTC
     * @param alarmTaskScheduler 任务触发事件回调
     */
    public void scheduleOneShot(int taskId, long triggerInMs, boolean isElasticAlarm, AlarmCallback alarmTaskScheduler){
        final long startTime=System.currentTimeMillis();
        if (alarmTaskScheduler == null){
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw illegalArgumentException;
        }

        try{
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_TASK_ID, taskId);
            Context context = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(context, taskId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Unlike the repeating case, this alarm uses the requested type, so with
            // isElasticAlarm false an RTC alarm does not wake the device and fires once it is next
            // awake; from 4.4 set may also be delivered after triggerAt.
            long triggerAt = System.currentTimeMillis() + triggerInMs;
            int alarmType = isElasticAlarm ?
                            AlarmManager.RTC_WAKEUP :
                            AlarmManager.RTC;

            this.alarmManager.set(alarmType, triggerAt, pendingIntent);
            // The receiver reads interval only for repeating tasks.
            this.tasks.put(taskId, new AlarmTask(pendingIntent, alarmTaskScheduler, false, 0, 0L));
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 闹钟接收广播
     */
    public class AlarmReceiver extends BroadcastReceiver {

        /**
         * Only the outer scheduler creates this receiver; as an inner class it reaches the
         * scheduler's tasks and alarm manager.
         */
        private AlarmReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent){
            final long startTime=System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Broadcasts carrying any other action are ignored.
            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)){
                // A broadcast without the extra yields INVALID_ID, which matches no task, so it is
                // dropped.
                int taskId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), AlarmScheduler.INVALID_ID);
                AlarmTask task = (AlarmTask) AlarmScheduler.getTasks(AlarmScheduler.this).get(taskId);
                if (task != null){
                    // One-shot tasks are removed before the callback runs, so inside onAlarm
                    // isScheduled already reports false for them and the callback may schedule the
                    // same id again.
                    if (! task.repeating){
                        AlarmScheduler.getTasks(AlarmScheduler.this).remove(taskId);
                    }else{
                        // Re-arms one interval after this broadcast, e.g. interval 300000 sets the
                        // next firing five minutes from now, so late deliveries push later firings
                        // back too. Below 4.4 nothing is done because setRepeating already
                        // repeats.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            try{
                                // Any Throwable from re-arming is caught and dropped; the callback
                                // below still runs.
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+task.interval, task.pendingIntent);
                            } catch (Throwable ignore){

                            }
                        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                            AlarmScheduler.getAlarmManager(AlarmScheduler.this).setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+task.interval, task.interval, task.pendingIntent);
                        }
                    }

                    // Runs after the task table has been updated, on the thread that receives the
                    // broadcast, which is the main thread since no handler was given at
                    // registration.
                    task.callback.onAlarm(taskId);
                }
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed>1703748011833L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 排定的闹钟任务
     */
    public class AlarmTask {
        /**
         * The same PendingIntent that armed the alarm, so cancel and the re-arm address that
         * alarm.
         */
        public PendingIntent pendingIntent;
        
        public AlarmCallback callback;
        
        public boolean repeating;
        
        public int type;

        /**
         * Milliseconds between firings for repeating tasks; 0 for one-shot ones.
         */
        public long interval;

        public AlarmTask(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval){
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }
    
    /**
     * 闹钟触发事件回调
     */
    public interface AlarmCallback {
        /**
         * 闹钟触发事件处理
         *
         * @param taskId 任务ID
         */
        void onAlarm(int taskId);
    }
}
