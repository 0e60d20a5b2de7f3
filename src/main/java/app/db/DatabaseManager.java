/*
 * Gives the app one lazily created manager for the greenDAO database file "paojiao.db".
 * getDaoSession opens the database on first use through a helper whose onUpgrade drops and
 * recreates every table and clears the HTTP cache; rebuildDaoSession makes a new session over the
 * same helper, and close shuts that helper.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorvovex.voicefun.base.application.App;

import org.greenrobot.greendao.database.Database;

import app.db.session.DaoMaster;
import app.db.session.DaoSession;
import app.util2.LogUtil;

/**
 * desc 数据库管理类
 */
public class DatabaseManager {
    private static final String DB_NAME = "paojiao.db";
    private DatabaseHelper openHelper;
    private static final String GANESHA_DB_NAME = "ganesha_pie";
    private static DatabaseManager instance;

    private DaoSession daoSession;

    private DatabaseManager() {

    }

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }


    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }

    /**
     * If opening failed earlier, daoSession is still null, and each call tries again, building a
     * new DatabaseHelper each time.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            initDaoSession();
        }
        return daoSession;
    }

    public void initDaoSession() {
        openHelper = new DatabaseHelper(App.appContext, DB_NAME, null);
        try {
            // Any failure while opening the database is logged, leaving daoSession null.
            daoSession = (new DaoMaster(openHelper.getWritableDb())).newSession();
        } catch (Exception e) {
            LogUtil.e("greenDAO", "Failed to open database " + DB_NAME, e);
        }

    }

    /**
     * Does nothing until initDaoSession has created a helper; unlike initDaoSession, it lets any
     * exception from opening the database propagate.
     */
    public void rebuildDaoSession() {
        if (openHelper != null) {
            daoSession = (new DaoMaster(openHelper.getWritableDb())).newSession();
        }
    }


    public class DatabaseHelper extends DaoMaster.DaoOpenHelper {
        public DatabaseHelper(Context context, String name) {
            super(context, name);
        }

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any schema version change discards all stored rows: tables are dropped if they exist,
         * the cached HTTP data is cleared with them, and onCreate rebuilds the schema.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogUtil.info("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            HttpDataCache.clear();
            onCreate(db);
        }
    }
}
