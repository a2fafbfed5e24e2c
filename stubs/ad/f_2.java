// Stand-in for Retrofit's CallAdapter under the R8 name ad.f_2 that the merged class app.wrap.ObjectWrapper implements
// (Kotlin cannot implement the generic retrofit2.CallAdapter raw): f = responseType, j = adapt.
package ad;

import java.lang.reflect.Type;

public interface f_2 {
    Type f();

    Object j(v_2 call);
}
