// Stand-in for an SDK internal marker interface (R8 name s.a_2) that the merged class app.wrap.ObjectWrapper
// implements; it declares nothing the class calls.
package s;

public interface a_2 {
}
