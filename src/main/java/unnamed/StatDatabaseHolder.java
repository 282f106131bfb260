/*
 * Lazily builds one Room statistics database per holder and hands out it and its DAO. The first
 * getDatabase call creates the holder under a class lock using double-checked locking. The
 * volatile field lets other threads see the finished holder. The database name is a fixed prefix
 * plus the current process name after two replaceAll substitutions.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {
    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        // The constructor needs ComponentRegistry to return an ApplicationHolder whose context is
        // available at first use.
        Context context = (ComponentRegistry.get(ApplicationHolder.class)).getContext();
        String processName = AppUtils3.getProcessName(context);
        // When the process name cannot be found, the package name is used so the database name can
        // still be formed.
        if(processName == null) {
            processName = context.getPackageName();
        }

        this.database = Room.databaseBuilder(context, StatDatabase.class, StringDecoder.decode(new byte[]{}, new byte[]{}) + processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        // The unlocked check skips the lock once the holder exists. The second check inside the
        // lock stops two threads from both building it.
        if(StatDatabaseHolder.instance == null) {
            synchronized(StatDatabaseHolder.class) {
                try {
                    if(StatDatabaseHolder.instance == null) {
                        StatDatabaseHolder.instance = new StatDatabaseHolder();
                    }
                }
                catch(Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1703748012066L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // A failed construction is rethrown and leaves instance null, so a later call
                    // tries again.
                    throw e;
                }
            }
        }

        StatDatabase database = StatDatabaseHolder.instance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748012066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return database;
    }

    /**
     * Each call goes through getDatabase, so asking for the DAO first also creates the database.
     */
    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatDao statDao = StatDatabaseHolder.getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703748012066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statDao;
    }
}
