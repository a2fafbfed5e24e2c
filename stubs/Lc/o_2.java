// Stand-in for an OkHttp 5 internal (RealConnection, R8 name Lc.o_2; the served OkHttp 4.12 has no such planner API)
// as the merged class app.wrap.ObjectWrapper (its exchange finder) returns it.
package Lc;

public class o_2 {
}
