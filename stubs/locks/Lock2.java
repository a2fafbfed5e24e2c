// Stand-in for an R8-merged SDK lock holder (Lock2 as the merged class app.adapters.MultiCallbackAdapter builds it for
// kind 14).
package locks;

public class Lock2 {
    public final int kind;

    public Lock2(int kind) {
        this.kind = kind;
    }
}
