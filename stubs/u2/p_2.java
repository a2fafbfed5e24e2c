// Stand-in for an R8-merged SDK class (u2.p_2 as the merged code names it; Tapjoy cache listener among its roles)
// that the merged class app.wrap.ObjectWrapper forwards caching results to; Tapjoy is not served.
package u2;

public class p_2 {
    public Object b;

    public void onCachingComplete(int errNo) {
    }
}
