// Stand-in for a merged library holder the code names app.generation.ProductRepository (MappingFunction kind 9:
// lookup of an entry's key). Nothing is registered in the stand-in, so a lookup finds nothing.
package app.generation;

public final class ProductRepository {
    private ProductRepository() {
    }

    public static Object lookup(Object key) {
        return null;
    }
}
