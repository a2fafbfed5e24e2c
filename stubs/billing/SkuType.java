// Stand-in for a Facebook SDK (IAP product type) internal under the name the merged code gives it (billing.SkuType;
// the served library keeps this internal, and the merged code reaches its R8 names): only the members the app's
// merged classes call, with plain bodies.
package billing;

public enum SkuType {
    INAPP, SUBS
}
