// Stand-in for a Facebook SDK (IAP auto logger) internal (f_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package F4;

public class f_2 {
}
