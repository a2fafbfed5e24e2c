// Stand-in for a merged static helper the R8 code names com.facebook.appevents.h_2 (not in facebook-core): its Room
// query call (androidx.room.util.DBUtil.query, as the WorkManager preference branch of ads.nativead.NativeAdHolder uses it).
package com.facebook.appevents;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class h_2 {
    private h_2() {
    }

    public static Cursor j(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
