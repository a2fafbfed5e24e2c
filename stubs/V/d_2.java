// Stand-in for an androidx.core internal interface (R8 name V.d_2) that the merged class app.wrap.ObjectWrapper
// implements; it declares nothing the class calls.
package V;

public interface d_2 {
}
