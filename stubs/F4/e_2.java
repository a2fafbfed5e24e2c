// Stand-in for a Facebook SDK (IAP purchase history query) internal (e_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package F4;

public class e_2 implements Runnable {
    public final t_2 version;
    public final android.content.Context context;
    public final int kind;

    public e_2(t_2 version, android.content.Context context, int kind) {
        this.version = version;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
