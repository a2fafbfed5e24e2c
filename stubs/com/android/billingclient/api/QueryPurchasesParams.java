// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central.
package com.android.billingclient.api;

/** Which product type queryPurchasesAsync asks for. */
public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getProductType() {
        return productType;
    }

    /** Builds QueryPurchasesParams. */
    public static final class Builder {
        private String productType = BillingClient.ProductType.SUBS;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
