// Stand-in for a Guava (Function) internal under the name the merged code gives it (app.function.Transformer; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.function;

public interface Transformer {
    Object apply(Object input);
}
