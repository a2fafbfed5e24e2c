// Stand-in for the Tenjin SDK's referrer source enum (not served) as the merged code names it (MultiTypeHandler.onReferralReceived).
package app.billing2

/** Where a referral came from. */
enum class ReferrerSource { PlayStore, Huawei }
