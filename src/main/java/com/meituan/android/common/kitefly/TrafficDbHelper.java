/*
 * Creates and upgrades one of two SQLite schemas, chosen at construction: a log table whose name
 * the caller supplies, or a fixed traffic detail table in traffic.db. Each constructor sets mode
 * and target together, and onCreate and onUpgrade switch on mode and cast target to match. An
 * upgrade drops the table and recreates it, so stored rows are discarded rather than migrated.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;
import com.meituan.metrics.traffic.trace.TraceStorage;

public final class TrafficDbHelper extends SQLiteOpenHelper {
    // 0: log table named by target, 1: traffic detail table owned by a TraceStorage
    public final int mode;
    /**
     * Holds a String table name in mode 0 or a TraceStorage in mode 1; the casts in onCreate and
     * onUpgrade depend on this pairing.
     */
    public final Object target;

    public TrafficDbHelper(TraceStorage target, Context context) {
        // Uses the fixed file traffic.db at version 5; raising that version runs onUpgrade, which
        // rebuilds the detail table.
        super(context, "traffic.db", null, 5);
        this.mode = 1;
        this.target = target;
    }

    public TrafficDbHelper(Context context, String name, String tableName) {
        // The caller picks the file name, and the schema version is 11.
        super(context, name, null, 11);
        this.mode = 0;
        this.target = tableName;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        Object target = this.target;
        // Any mode other than 0 takes the default branch, which treats target as a TraceStorage.
        switch (this.mode) {
            case 0:
                // The table name is concatenated into the SQL unquoted, so it must be a valid
                // SQLite identifier.
                String sql = "CREATE TABLE " + (String) target + "(id INTEGER PRIMARY KEY AUTOINCREMENT,uploaded TEXT,log TEXT,tags TEXT,type TEXT,category TEXT,ts INTTGER,status INT,token TEXT,_value TEXT,env TEXT,details TEXT,raw TEXT,is_main_thread INTEGER,loguuid TEXT,thread_id TEXT,thread_name TEXT,inner_property TEXT)";
                TaggedLogger taggedLogger = MetricxLogs.getLogger();
                taggedLogger.logWithTagArgs(taggedLogger.tag, "create table sql:", sql);
                db.execSQL(sql);
                return;
            default:
                ((TraceStorage) target).getClass();
                // The composite primary key allows one row for each combination of type, channel,
                // business, enable_bg_play, traffic_key, date and process_name.
                db.execSQL("CREATE TABLE detail(traffic_key TEXT,type TEXT,date TEXT,value INTEGER,up INTEGER,down INTEGER,wifi INTEGER,mobile INTEGER,foreground INTEGER,background INTEGER,background_mobile INTEGER,count INTEGER,business TEXT,channel TEXT,enable_bg_play TEXT,process_name TEXT,custom_msg TEXT,PRIMARY KEY(type,channel,business,enable_bg_play,traffic_key,date,process_name))");
                return;
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // Drops the table whatever oldVersion and newVersion are, so all existing log rows
                // are lost.
                db.execSQL("DROP TABLE IF EXISTS " + ((String) target));
                // Rebuilding through onCreate keeps the upgraded schema identical to a fresh
                // install.
                onCreate(db);
                return;
            default:
                ((TraceStorage) target).getClass();
                // Recreates the table with the same statement that onCreate uses.
                db.execSQL("DROP TABLE IF EXISTS detail");
                db.execSQL("CREATE TABLE detail(traffic_key TEXT,type TEXT,date TEXT,value INTEGER,up INTEGER,down INTEGER,wifi INTEGER,mobile INTEGER,foreground INTEGER,background INTEGER,background_mobile INTEGER,count INTEGER,business TEXT,channel TEXT,enable_bg_play TEXT,process_name TEXT,custom_msg TEXT,PRIMARY KEY(type,channel,business,enable_bg_play,traffic_key,date,process_name))");
                return;
        }
    }
}
