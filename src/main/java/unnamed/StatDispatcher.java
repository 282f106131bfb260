/*
 * Queues statistics events onto a handler and stores, deletes and uploads them through a database
 * DAO. The public post and request methods only wrap their argument in a Message; handleMessage
 * receives it, installs a hook on Room's invalidation tracker once, and dispatchMessage picks the
 * database action by message code. Uploading runs collectStats inside a database transaction
 * through call(), so reading rows and deleting them happen together, then hands the list to
 * StatUploader. A locked-database failure is retried by reposting a copy of the message wrapped in
 * an Envelope that counts attempts.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.yao.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 发送消息到处理线程，并反查。
 * 接受一切上报事件，返回所有录制的数据。
 */
public final class StatDispatcher implements Handler.Callback, Callable {
    /**
     * Message codes routed by dispatchMessage; after a retry the payload of any code may arrive
     * wrapped in an Envelope instead of bare.
     */
    private static final int MSG_ADD_JSON = 102;
    private static final int MSG_ADD_STAT = 104;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_FLUSH = 101;

    private final Handler handler;
    private final StatUploader statStore;
    private final Batcher batcher;
    /**
     * Set only after the wrapper is in place; stays false when the field is null or reflection
     * fails, so the next message tries again.
     */
    private volatile boolean hookInstalled = false;

    public StatDispatcher(AppConfig4 config, Batcher uploadManager) {
        this.statStore = new StatUploader(config);
        this.batcher = uploadManager;
        // 处理线程
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{},new byte[]{}), this);
    }

    /**
     * Database exceptions not caught inside a case propagate to handleMessage, which decides
     * between retrying and logging.
     */
    private void dispatchMessage(Message message) {
        final long time_start = System.currentTimeMillis();
        Object payload01 = message.obj;
        switch (message.what) {
            // Parses a list of ids from the JSON and deletes the rows with those ids; a null or
            // empty list does nothing.
            case MSG_ADD_JSON: {
                JSONObject json = payload01 instanceof Envelope//封装
                        ? (JSONObject) ((Envelope) payload01).payload
                        : (JSONObject) payload01;
                List<String> list = StatUtils.parseStringList(json);//json解析成list
                if (list == null || list.isEmpty()) break;
                StatDatabaseHolder.getStatDao().deleteByIds(list);//写入数据库
                StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}) + list);
                break;
            }

            case MSG_UPLOAD: {
                StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}));
                // The threshold arrives as a boxed Integer; -1 from requestUpload lets any nonzero
                // count pass.
                int threshold = payload01 instanceof Envelope ? (int) ((Envelope) payload01).payload : (int) payload01;
                int recordCount = 0;
                try {
                    // If counting fails, recordCount stays 0 and nothing is uploaded.
                    recordCount = StatDatabaseHolder.getStatDao().count();//返回 总条数
                } catch (Exception e) {
                    AppLogger.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
                }
                // The batcher is scheduled whenever rows exist, even when the count is below the
                // threshold.
                if (null != batcher && recordCount != 0)
                    batcher.scheduleFlush(2);
                // E.g. threshold 50 with 30 rows stops here; a count of 0 stops even when the
                // threshold is -1.
                if (recordCount == 0 || recordCount < threshold) break;//上传阈值
                ApplicationHolder applicationHolder = ComponentRegistry.get(ApplicationHolder.class);
                if (applicationHolder.isUploadDisabled()) {
                    //不允许上传
                    StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}));
                    break;
                }
                try {
                    //释放出 数据库的数据
                    List<Stat> list2 = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);//会调用call()方法
                    // The uploader receives rows that have already been removed from the table.
                    statStore.upload(list2);
                    StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}) + list2);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            }

            case MSG_ADD_STAT: {
                // Stat built by postStat on the caller's thread; inserting it here keeps database
                // writes on the handler.
                Stat extPayload = payload01 instanceof Envelope ? (Stat) ((Envelope) payload01).payload : (Stat) payload01;
                try {
                    StatDatabaseHolder.getStatDao().insert(extPayload);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}) + extPayload);
                break;
            }

            case MSG_FLUSH: {
                StatDatabaseHolder.getStatDao().deleteAll();
                StatDatabaseHolder.getStatDao().deleteAllRows();
                StatUtils.logError(StringDecoder.decode(new byte[]{},new byte[]{}));
                break;
            }
            default:
        }
        if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Replaces a private Runnable inside Room's InvalidationTracker, found by reflection, with a
     * wrapper that logs exceptions from run instead of letting them propagate. Any failure is
     * logged and the flag stays unset.
     */
    private void installInvalidationHook() {
        final long time_start = System.currentTimeMillis();
        if (hookInstalled) {
            if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
                System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker tracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();

            // 用包装后的 Runnable 替换 InvalidationTracker 中的字段，吞掉执行时抛出的异常
            Field field =
                    tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
            field.setAccessible(true);

            Runnable original =
                    (Runnable) field.get(tracker);

            // Nothing to wrap yet; returning without setting the flag lets a later message retry
            // the hook.
            if (original == null) {
                if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
                    System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            // The wrapper keeps a reference to the original Runnable and catches Exception only.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    final long time_start = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        AppLogger.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
                    }
                    if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
                        System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });

            hookInstalled = true;

        } catch (Exception e) {
            AppLogger.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }
        if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Attempt counting: a bare payload is wrapped with retryCount 1 and resent after 3000 ms; an
     * Envelope with retryCount 1 goes to 2 and is resent after 5000 ms; any other count rethrows.
     * So a message runs at most three times before the lock exception escapes handleMessage.
     */
    private void retryMessage(Message failedMessage, SQLiteDatabaseLockedException e) {
        final long time_start = System.currentTimeMillis();
        Object raw = failedMessage.obj;
        if (raw instanceof Envelope) {
            Envelope envelope = (Envelope) raw;

            if (envelope.retryCount != 1) {
                if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
                    System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                throw e;
            }
            envelope.retryCount++;
            // Ends a transaction the failed attempt may have left open, so the retry does not
            // start inside it.
            if (StatDatabaseHolder.getDatabase().inTransaction()) {
                StatDatabaseHolder.getDatabase().endTransaction();
            }
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            handler.sendMessageDelayed(failedMessage, 5000);
        } else {
            Envelope envelope = new Envelope();
            envelope.retryCount = 1;
            envelope.payload = raw;

            // The wrapper replaces obj on the copied message, so the next failure sees an Envelope
            // and takes the other branch.
            failedMessage.obj = envelope;
            AppLogger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            handler.sendMessageDelayed(failedMessage, 3000);
        }

        if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 前置接口
     * 事件日志接口
     *
     * @param content json事件内容
     */
    public void postJson(JSONObject content) {
        final long time_start = System.currentTimeMillis();
        // The message carries the object returned by DeviceInfoUtils.optChildObject rather than
        // content itself.
        JSONObject value = DeviceInfoUtils.optChildObject(content);
        Message message = handler.obtainMessage(MSG_ADD_JSON, value);
        handler.sendMessage(message);
        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 供回调使用
     *
     * @return 反查出的 Stat 列表
     */
    @Override
    public Object call() throws Exception {
        // Room's runInTransaction calls this during an upload, so the reads and deletions in
        // collectStats share one transaction.
        final long time_start = System.currentTimeMillis();
        List<Stat> stats = collectStats();
        if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return stats;
    }

    @Override
    public boolean handleMessage(Message message) {
        final long time_start = System.currentTimeMillis();
        if (null == message) {
            if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
                System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // Runs before any database work so the hook is present from the first message on.
        installInvalidationHook();
        try {
            dispatchMessage(message);
        } catch (SQLiteDatabaseLockedException lockException) {
            // Looper recycles a message once handleMessage returns, so the retry posts a copy
            // rather than the original.
            Message clonedMsg = Message.obtain(message);
            retryMessage(clonedMsg, lockException);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }

        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    /**
     * 从数据库反查数据。
     * 虽然重写了 call() 方法，但也可以主动调用。
     */
    public List<Stat> collectStats() throws Exception {
        final long time_start = System.currentTimeMillis();
        // Read failure falls back to an empty list, which returns early without deleting anything.
        StatDatabaseHolder.getStatDao().deleteAllRows();
        List<Stat> newStatCache;
        try {
            newStatCache = StatDatabaseHolder.getStatDao().getAll();
        } catch (Exception e) {
            newStatCache = new ArrayList<>();
            AppLogger.logException(StringDecoder.decode(new byte[]{},new byte[]{}), e);
        }
        List<String> idList = new ArrayList<>();
        if (newStatCache.isEmpty()) {
            if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
                System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return newStatCache;
        }
        for (Stat stat : newStatCache) {
            // Ids are taken from the rows just read, so only those rows are deleted; rows inserted
            // later stay for the next upload.
            idList.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().deleteByIdList(idList);//在数据库中删除本次取出的数据
        if ((System.currentTimeMillis() - time_start) > 1703748012062L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return newStatCache;
    }

    /**
     * 前置接口
     * 事件日志接口
     *
     * @param type     事件类型
     * @param jsonBody json事件内容
     */
    public void postStat(String type, JSONObject jsonBody) {
        final long time_start = System.currentTimeMillis();
        // Only builds the Stat and enqueues it; the insert happens on the handler.
        Stat stat = StatUtils.createStat(type, jsonBody);
        Message statMessage = handler.obtainMessage(MSG_ADD_STAT, stat);
        handler.sendMessage(statMessage);
        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 主动执行刷新
     */
    public void requestFlush() {
        final long time_start = System.currentTimeMillis();
        // Both clearing DAO calls run later on the handler, ordered after any message posted
        // before this one.
        Message message = handler.obtainMessage(MSG_FLUSH);
        handler.sendMessage(message);
        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 主动执行上报，当且仅当表中有数据且总条数不小于给定 {@code threshold} 的时候才会进行上报
     *
     * @param threshold 上报门槛，-1表示只要有数据就上报
     */
    public void requestUploadAbove(int threshold) {
        final long time_start = System.currentTimeMillis();
        // The threshold travels as Message.obj, boxed to Integer, and is unboxed in the MSG_UPLOAD
        // branch.
        Message message = handler.obtainMessage(MSG_UPLOAD, threshold);
        handler.sendMessage(message);
        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 和{@code requestUploadAbove(-1)}作用一样
     */
    public void requestUpload() {
        final long time_start = System.currentTimeMillis();
        requestUploadAbove(-1);
        if ((System.currentTimeMillis() - time_start) > 1703748012061L) {
            System.out.println((System.currentTimeMillis() - time_start) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Retry wrapper for a message payload; the private constructor means only StatDispatcher
     * creates one, and retryCount records how many retries have been scheduled.
     */
    public static class Envelope {
        public int retryCount;
        public Object payload;

        private Envelope() {}
    }
}
