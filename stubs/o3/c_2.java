// Stand-in for an SDK internal (a session with a pending request, R8 name o3.c_2) as background.BackgroundJob (kind 3)
// resets it: i the pending request, g0 cancels it, p whether it ended, e0 clears it, k the retry count.
package o3;

public class c_2 {
    public Object i;
    public int k;

    public void g0() {
    }

    public boolean p() {
        return i == null;
    }

    public void e0() {
        i = null;
    }
}
