// Stand-in for Google Play Billing (com.android.billingclient.api), not served by Maven Central.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * A product of the store. A subscription has one base plan (same id as the product, no offer) with one
 * pricing phase; a one-time product has its one-time offer.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String title, String formattedPrice,
                   long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        // A subscription always gets one base plan whose id is the product id, with no offer id
        // and a single pricing phase; the real class lists whatever base plans and offers the
        // store returns for the product.
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod);
            this.subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails(productId, null, "offer-token-" + productId,
                            new PricingPhases(Collections.singletonList(phase))));
            this.oneTimePurchaseOfferDetails = null;
        } else {
            this.subscriptionOfferDetails = null;
            this.oneTimePurchaseOfferDetails =
                    new OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode);
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This returns the title. In the real class, getName gives the bare product name, while
     * getTitle also carries the app's name.
     */
    public String getName() {
        return title;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** Price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    /** A base plan (and offer) of a subscription. */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The pricing phases of a plan. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** One pricing phase: price and billing period (ISO 8601, e.g. P1W). */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
