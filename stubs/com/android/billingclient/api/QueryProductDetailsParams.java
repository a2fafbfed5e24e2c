// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Which products queryProductDetailsAsync asks for. */
public final class QueryProductDetailsParams {
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<Product> getProductList() {
        return productList;
    }

    /** Builds QueryProductDetailsParams. */
    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        /**
         * This accepts products of mixed types, whereas the real builder rejects a list whose
         * products differ in type.
         */
        public Builder setProductList(List<Product> productList) {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One asked product: id and type. */
    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        String getProductId() {
            return productId;
        }

        String getProductType() {
            return productType;
        }

        /** Builds a Product. */
        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * This builds with a null id or type, whereas the real builder throws when either is
             * missing.
             */
            public Product build() {
                return new Product(productId, productType);
            }
        }
    }
}
