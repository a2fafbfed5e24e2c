// Stand-in for a Retrofit internal (the call, R8 name ad.v_2, as a merged CallAdapter of app.wrap.ObjectWrapper uses
// it): c enqueues with a callback.
package ad;

public interface v_2 {
    void c(Object callback);
}
