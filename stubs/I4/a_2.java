// Stand-in for a Facebook SDK internal (a_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package I4;

public class a_2 {
    public final int[] a;
    public final float[] c;

    public a_2(int[] shape) {
        this.a = shape;
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        this.c = new float[count];
    }
}
