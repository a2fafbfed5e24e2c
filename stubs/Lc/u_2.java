// Stand-in for an OkHttp 5 internal (RoutePlanner, R8 name Lc.u_2) as the merged class app.wrap.ObjectWrapper
// returns it.
package Lc;

public interface u_2 {
}
