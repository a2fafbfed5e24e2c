// Stand-in for an SDK internal interface (R8 name U0.q_2) that the merged class app.wrap.ObjectWrapper implements:
// a function from one value to another.
package U0;

public interface q_2 {
    Object apply(Object input);
}
