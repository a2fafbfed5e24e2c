// Stand-in for a Guava (Function) internal under the name the merged code gives it (app.function.Transformer): only
// the members the app's merged classes call, with plain bodies.
package app.function;

public interface Transformer {
    Object apply(Object input);
}
