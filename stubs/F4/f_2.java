// Stand-in for a Facebook SDK (IAP auto logger) internal (f_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package F4;

public class f_2 {
}
