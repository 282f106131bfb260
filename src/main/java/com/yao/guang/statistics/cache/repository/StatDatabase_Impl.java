/*
 * Room gets the Stat table from this class: createOpenHelper supplies its DDL and open hooks, the
 * invalidation tracker watches that one table, and statDao lazily builds a single StatDaoImpl
 * bound to this database. Room calls these while building the database, so the hooks run whenever
 * the file is created or opened.
 */
package com.yao.guang.statistics.cache.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.StatDao;
import unnamed.StatDaoImpl;

/**
 * The Room implementation of StatDatabase (what Room's compiler writes; Room.databaseBuilder finds it by name):
 * creates the Stat table and hands out the first commit's StatDaoImpl.
 */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Columns mirror Stat's fields. The int, long and boolean columns are NOT NULL, with booleans
     * stored as INTEGER 0 or 1, and the String columns may hold null.
     */
    private static final String CREATE_STAT = "CREATE TABLE IF NOT EXISTS `Stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
            + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)";
    /**
     * RoomOpenHelper compares the hash stored in the database with this one, passed as both
     * identity and legacy hash. A different stored value makes opening fail.
     */
    private static final String IDENTITY_HASH = "stat-v1";

    private volatile StatDao statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_STAT);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Stat`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the tracker set up before the callbacks run, so a
                // callback can already query through Room.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        };
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Stat");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. The delete runs in a transaction, and
        // endTransaction in finally rolls it back if execSQL throws.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Stat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public StatDao statDao() {
        // This is double-checked locking on a volatile field: a thread that sees it non-null also
        // sees a fully built StatDaoImpl, and at most one is made.
        if (statDao == null) {
            synchronized (this) {
                if (statDao == null) {
                    statDao = new StatDaoImpl(this);
                }
            }
        }
        return statDao;
    }
}
