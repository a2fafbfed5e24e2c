// Stand-in for the Kotlin stdlib's addSuppressed (kotlin.ExceptionsKt, a file facade Kotlin code cannot name as a
// class) under the R8 name Qb.c_2 that the merged class app.wrap.ObjectWrapper calls.
package Qb;

public final class c_2 {
    private c_2() {
    }

    public static void a(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
