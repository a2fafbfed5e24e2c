// Stand-in for an Okio-like timeout (no deadline) under the name Ua.ProductRepository the merged class U0.HomeAdHolder
// passes to its Tapjoy sink and source.
package Ua;

public class ProductRepository {
}
