// Stand-in for a Pangle (ByteDance) SDK internal (a resumable file download task, R8 name a4.a_2) as the merged class
// app.wrap.ObjectWrapper fills it: a expected length, e bytes already on disk, h response ok, i/c the target file,
// b the write lock, j the progress hooks; c() reports a failure, a() completion.
package a4;

import java.io.File;
import java.io.RandomAccessFile;

public class a_2 {
    public long a;
    public final Object b = new Object();
    public File c;
    public long e;
    public boolean h;
    public RandomAccessFile i;
    public final Progress j = new Progress();
    public int errorCode;
    public String errorMessage;
    public boolean completed;

    public static void c(a_2 task, int code, String message) {
        if (task != null) {
            task.errorCode = code;
            task.errorMessage = message;
        }
    }

    public static void a(a_2 task) {
        task.completed = true;
    }

    /** Progress hooks called around each chunk. */
    public static class Progress {
        public void uQ() {
        }

        public void YWK() {
        }
    }
}
