// Stand-in for the Tenjin SDK's referral record (not served) as the merged code names it (MultiTypeHandler.onReferralReceived).
package app.records

import app.billing2.ReferrerSource

/** One referral: its source, referrer and click/install times; applied to the attribution parameters. */
class ReferralRecord(
    @JvmField val source: ReferrerSource,
    @JvmField val referrer: String,
    @JvmField val clickTime: Long,
    @JvmField val installTime: Long,
) {
    fun applyTo(params: MutableMap<String, Any?>) {
        params["referrer"] = referrer
        params["referrer_click_ts"] = clickTime
        params["install_begin_ts"] = installTime
    }
}
