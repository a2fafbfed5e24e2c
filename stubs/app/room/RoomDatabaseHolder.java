// Stand-in for an AndroidX Room (RoomDatabase) internal under the name the merged code gives it
// (app.room.RoomDatabaseHolder; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies. DispatchLambda kind 23 also calls the
// database's protected createOpenHelper(DatabaseConfiguration) through it.
package app.room;

public class RoomDatabaseHolder {
    private final androidx.sqlite.db.SupportSQLiteOpenHelper helper;

    public RoomDatabaseHolder() {
        this(null);
    }

    public RoomDatabaseHolder(androidx.sqlite.db.SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public Object createOpenHelper(DbConfig config) {
        return null;
    }

    /** Room refuses database access on the main thread. */
    public void checkAccess() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread.");
        }
    }

    /** Room refuses a write outside a transaction while a transaction runs on another thread (none here). */
    public void checkTransaction() {
    }

    public OpenHelper openHelper() {
        return new OpenHelper(helper);
    }

    /** The database's open helper. */
    public static class OpenHelper {
        private final androidx.sqlite.db.SupportSQLiteOpenHelper helper;

        OpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public Writable writable() {
            return new Writable(helper.getWritableDatabase());
        }
    }

    /** The writable database. */
    public static class Writable {
        private final androidx.sqlite.db.SupportSQLiteDatabase database;

        Writable(androidx.sqlite.db.SupportSQLiteDatabase database) {
            this.database = database;
        }

        public app.sql.SqlStatement compile(String sql) {
            return new app.sql.SqlStatement(database.compileStatement(sql));
        }
    }
}
