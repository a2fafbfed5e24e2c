/*
 * Error callback tied to a shared tracker: a() removes this listener from the tracker's e
 * collection, and e() counts the tracker's entries whose record in map d has an h later than
 * SystemClock.elapsedRealtime(). It passes that count, the entry total and the error to U0.i_2.u,
 * and when the result's a is 2 it passes the result's b to b_2.a with the record stored for the
 * failing Uri. Every path returns false.
 */
package L0;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;

import z0.x_2;

public final class PlaylistErrorListener implements s_2 {
    public final c_2 tracker;

    public PlaylistErrorListener(c_2 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a() {
        this.tracker.e.remove(this);
    }

    @Override
    public final boolean e(Uri url, Ec.r_2 errorInfo, boolean flag) {
        c_2 topiccondifiguration = this.tracker;
        // A non-null l makes e() return at once and leaves every record unchanged.
        if (topiccondifiguration.l != null) {
            return false;
        } else {
            long l = SystemClock.elapsedRealtime();
            n_2 iloadpolicy = topiccondifiguration.j;
            int ignored = x_2.a;
            int i = 0;
            int j = 0;
            do {
                int k = iloadpolicy.e.size();
                HashMap hashmap = topiccondifiguration.d;
                if (i < k) {
                    // Count entries whose exclusion period has not yet expired
                    b_2 playliststats = (b_2)hashmap.get(((m_2)iloadpolicy.e.get(i)).a);
                    if (playliststats != null && l < playliststats.h)
                        j++;
                    i++;
                } else {
                    // Example: 5 entries, 2 of them with h still ahead of now, give j_2(1, 0, 5,
                    // 2).
                    U0.j_2 loaderrorinfo = new U0.j_2(1, 0, topiccondifiguration.j.e.size(), j);
                    topiccondifiguration.c.getClass();
                    G1.f_2 retryconfig = U0.i_2.u(loaderrorinfo, errorInfo);
                    if (retryconfig != null && retryconfig.a == 2) {
                        b_2 playliststats1 = (b_2)hashmap.get(url);
                        if (playliststats1 != null) {
                            b_2.a(playliststats1, retryconfig.b);
                        }
                    }
                    return false;
                }
            } while (true);
        }
    }
}
