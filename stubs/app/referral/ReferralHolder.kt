// Stand-ins for the Tenjin SDK's referral collector (not served) as the merged code names it
// (MultiTypeHandler.onReferralReceived sets the record, fills the parameters and releases the latch).
package app.referral

import app.records.ReferralRecord
import java.util.concurrent.CountDownLatch

/** The collector: the record and the attribution parameters. */
class ReferralCollector {
    @JvmField var record: ReferralRecord? = null
    @JvmField val params = LinkedHashMap<String, Any?>()
}

/** The referral holder: its collector and the latch waiting threads block on. */
class ReferralHolder(@JvmField val collector: ReferralCollector = ReferralCollector(), @JvmField val latch: CountDownLatch = CountDownLatch(1))
