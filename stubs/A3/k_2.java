// Stand-in for an R8-merged SDK holder class (A3.k_2 as the merged code names it) that the merged class
// app.wrap.ObjectWrapper builds around a view (insets controller before API 30) or a future (Retrofit callback).
package A3;

public class k_2 {
    public final Object a;

    public k_2(Object a) {
        this.a = a;
    }
}
