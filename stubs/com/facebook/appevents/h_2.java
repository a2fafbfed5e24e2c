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

    /**
     * The UUID text's hex digits (app.uuid.Uuid.toString, the stdlib's formatBytesInto): bytes [startByte, endByte) of
     * value, most significant first, as two lower-case hex digits each into dst from dstIndex.
     */
    public static void d(long value, int dstIndex, int startByte, int endByte, byte[] dst) {
        String digits = "0123456789abcdef";
        for (int i = startByte; i < endByte; i++) {
            int b = (int) (value >>> ((7 - i) * 8)) & 0xFF;
            dst[dstIndex++] = (byte) digits.charAt(b >>> 4);
            dst[dstIndex++] = (byte) digits.charAt(b & 0xF);
        }
    }
}
