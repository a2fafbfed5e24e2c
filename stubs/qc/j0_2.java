// Stand-in for kotlinx.coroutines' internal StateFlowImpl (R8 name j0 in package qc, as SwitchCallback type 1 names it):
// its current value.
package qc;

public class j0_2 extends W_2 {
    private final Object value;

    public j0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
