/*
 * Bundles several unrelated callback implementations on one class: it parses banner JSON into an
 * image and landscape/portrait offsets, reads and writes Event messages on byte streams, encodes
 * characters as codewords, handles a Graph "me" response, pads views by window insets, trims stack
 * traces, decides retries from a request's exception, and looks up subscription prices. The
 * encoder is the one multi-step path. encode reads characters from an EncodingCursor, encodeChar
 * turns each into small values in a local StringBuilder, and handleEndOfData packs each group of
 * three into two codewords through writeNextTriplet. These steps share the cursor's pos, codewords
 * and symbolInfo, so each must leave them consistent for the next. The price lookup reads the
 * shared BillingState.
 */
package U0

import B0.HttpException
import B0.NetworkException
import B0.RetryableException
import app.billing.BillingComponentFactory
import Ec.JsonWriterBuffer
import G1.RetryConfig
import I0.PermissionsData
import app.net.tls.AppLogger
import Ua.ProductRepository
import V.BannerLoader
import V.WindowInsetsCompat2
import W0.ImageConsumer
import W0.ImageRequest
import Wa.BannerConfig
import Wa.BufferedSinkWriter
import Wa.BufferedSource
import Wa.BufferedSourceReader
import Wa.Event
import Wa.JsonReader
import Wa.JsonReaderImpl
import Wa.MessageWriter
import Wa.ProtoReader
import Wa.RemoteImage
import X4.BillingState
import Y0.ProgressListener
import android.graphics.Path
import android.graphics.Point
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.android.billingclient.api.ProductDetails
import com.facebook.ProfileManager
import com.facebook.Profile
import com.facebook.internal.Utility.GraphMeRequestWithCacheCallback
import com.funsol.iap.billing.model.ErrorType
import com.funsol.iap.billing.model.ProductPriceInfo
import com.tapjoy.internal.m6_2
import com.tapjoy.internal.w4_2
import g7.PlaybackListener
import g8.LoadHomeDataUseCase
import k6.ErrorListener
import m3.DecoderState
import b3.StateListener
import t8.EncodingBuffer
import t8.EncodingCursor
import t8.EncodingListener
import w0.ExceptionHolder
import w0.VideoSizeEvent
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class HomeAdHolder : BannerLoader, ImageConsumer, w4_2, m6_2, ProgressListener, ErrorListener, StateListener, GraphMeRequestWithCacheCallback,
    PlaybackListener, EncodingListener {

    /**
     * Reads one JSON object into a BannerConfig. "image" becomes a RemoteImage only when its
     * string is non-empty, "landscape" and "portrait" go through parsePoint, and other keys are
     * skipped, so absent keys stay null. A string that is not a valid URL raises
     * MalformedURLException. The consume(3) before the loop and the consume(4) after it must stay
     * paired, as in parsePoint.
     */
    @Throws(MalformedURLException::class)
    override fun a(reader: JsonReader): Any {
        val jsonReaderImpl = reader as JsonReaderImpl
        jsonReaderImpl.consume(3)

        var image: RemoteImage? = null
        var offsetLandscape: Point? = null
        var offsetPortrait: Point? = null

        while (reader.hasNext()) {
            val name = reader.nextName()
            if ("image" == name) {
                val url = reader.nextString()
                if (!TextUtils.isEmpty(url)) {
                    image = RemoteImage(URL(url))
                }
            } else if ("landscape" == name) {
                offsetLandscape = parsePoint(reader)
            } else if ("portrait" == name) {
                offsetPortrait = parsePoint(reader)
            } else {
                reader.skipValue()
            }
        }

        jsonReaderImpl.consume(4)

        return BannerConfig(image, offsetLandscape, offsetPortrait)
    }

    /**
     * Serializes a non-null Event through Event.DESCRIPTOR into stream; a null value throws
     * NullPointerException before anything is written. Bytes collected by the MessageWriter reach
     * the sink only after writing finishes, and only when at least one byte is buffered; a closed
     * writer throws instead.
     */
    override fun a(stream: ByteArrayOutputStream, obj: Any?) {
        val event = obj as Event?
        val descriptor = Event.DESCRIPTOR
        if (event == null) {
            throw NullPointerException("value == null")
        }
        val sink = BufferedSinkWriter(stream, ProductRepository())
        val messageWriter = MessageWriter(sink)

        descriptor.writeNoTag(LoadHomeDataUseCase(messageWriter), event)

        if (messageWriter.closed) {
            throw IllegalStateException("closed")
        }
        val buffer = messageWriter.buffer
        val size = buffer.size
        if (size > 0L) {
            sink.write(buffer, size)
        }
    }

    /**
     * Inverse of the writer above: reads one message from stream through the same descriptor, and
     * a result that is not an Event fails the cast.
     */
    override fun a(stream: ByteArrayInputStream): Any? {
        val descriptor = Event.DESCRIPTOR
        val source = BufferedSource(stream, ProductRepository())
        return descriptor.read(ProtoReader(BufferedSourceReader(source))) as Event
    }

    override fun onChanged(first: Int, second: Int, third: Int, flag: Boolean) { }

    /** Writes what is left in [buffer] and closes the segment with an unlatch codeword where needed. */
    fun handleEndOfData(context: EncodingCursor, buffer: StringBuilder) {
        // Each complete group of three values becomes two codewords, so unwritten counts the
        // codewords the buffer still owes. With 7 values, 7 / 3 = 2 groups, shifted left to 4, and
        // rest is 1.
        val unwritten = buffer.length / 3 shl 1
        val rest = buffer.length % 3
        val curCodewordCount = (context.codewords as StringBuilder).length + unwritten
        context.updateSymbolInfo(curCodewordCount)
        // Room left in the chosen symbol after the written codewords and the owed ones.
        // updateSymbolInfo must run first so that symbolInfo matches curCodewordCount.
        val available = (context.symbolInfo as EncodingBuffer).dataCapacity - curCodewordCount
        // Two leftover values are padded with a zero value to form one last triplet, so 5 values
        // become 6 and are written as two pairs. The unlatch codeword 254 follows only if input
        // remains.
        if (rest == 2) {
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeNextTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeNextTriplet(context, buffer)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            context.pos--
        } else {
            // Only rest 0 is expected here; rest 1 with other than one free codeword throws.
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeNextTriplet(context, buffer)
            }
            // The unlatch is written when room remains or input remains, so a symbol filled
            // exactly at the end of input gets none.
            if (available > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        }
        context.newEncoding = 0
    }

    override fun configure() { }

    override fun passThroughLong(value: Long): Long {
        return value
    }

    /**
     * Throws on every call, as unsupportedState does; isSupported reports false for every
     * progress.
     */
    override fun unsupportedBoolean(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun unsupportedState(): DecoderState {
        throw IllegalStateException("not implemented")
    }

    override fun isSupported(progress: Float): Boolean {
        return false
    }

    /**
     * Each character advances pos by one and adds one or more values to buffer; capacity is
     * recomputed after every character. No triplet is written inside the loop; the whole buffer is
     * left for handleEndOfData.
     */
    override fun encode(context: EncodingCursor) {
        val buffer = StringBuilder()
        while (context.hasMoreCharacters()) {
            val c = context.getCurrentChar()
            context.pos++
            var lastCharSize = encodeChar(c, buffer)
            val unwritten = buffer.length / 3 shl 1
            val curCodewordCount = (context.codewords as StringBuilder).length + unwritten
            context.updateSymbolInfo(curCodewordCount)
            val available = (context.symbolInfo as EncodingBuffer).dataCapacity - curCodewordCount
            if (!context.hasMoreCharacters()) {
                // Step back over characters that would not fit the end of the symbol
                val removed = StringBuilder()
                // The test available < 2 || available > 2 is the same as available != 2, so two
                // leftover values are kept only when exactly two codewords are free. Re-encoding
                // the character at the new pos into the throwaway builder removed serves only to
                // learn its value count for the next check.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.getCurrentChar(), removed)
                    // Clearing symbolInfo makes the next updateSymbolInfo choose a symbol for the
                    // reduced count.
                    context.symbolInfo = null
                }
                // Keeps stepping back while one value is left over. It stops early only when the
                // last character took at most three values and exactly one codeword is free; a
                // character of more than three values is always dropped.
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    context.pos--
                    lastCharSize = encodeChar(context.getCurrentChar(), removed)
                    context.symbolInfo = null
                }
                break
            }
            // A mode switch is considered only at triplet boundaries, when the buffer length is a
            // multiple of three.
            if (buffer.length % 3 != 0) {
                continue
            }
            val pos = context.pos
            val mode = getEncodingMode()
            // When the mode returned for the current position differs from this encoder's mode 1,
            // newEncoding becomes 0 and the loop ends, leaving the buffered triplets for
            // handleEndOfData.
            if (com.bumptech.glide.c_2.T(context.message, pos, mode) != getEncodingMode()) {
                context.newEncoding = 0
                break
            }
        }
        handleEndOfData(context, buffer)
    }

    override fun getDefaultFloat(): Float { return 0.0F }

    override fun onMessage(obj: ImageRequest?) { }

    override fun isEmpty(): Boolean { return true }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) { }

    /**
     * Builds a Profile from the response and installs it as ProfileManager's current profile; a
     * null object only logs a warning. optString returns an empty string for a missing key, so
     * link is never null and an absent link parses to an empty Uri. profile_picture passes null as
     * its fallback, so it stays null when absent.
     */
    override fun onSuccess(obj: JSONObject?) {
        val id = obj?.optString("id")
        if (obj == null || id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = obj.optString("link")
        val profilePicture = obj.optString("profile_picture", null)
        val profile = Profile(
            id,
            obj.optString("first_name"),
            obj.optString("middle_name"),
            obj.optString("last_name"),
            obj.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (profilePicture != null) Uri.parse(profilePicture) else null
        )
        ProfileManager.getInstance().currentProfile = profile
    }

    /**
     * Adds the bottom inset to the bottom padding and the left and right insets to start and end,
     * swapped when layoutDirection is 1 (right-to-left). Example: left 10 and right 20 in RTL add
     * 20 to start and 10 to end. padding is changed in place before being applied, and insets are
     * returned as received.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat2, padding: RetryPolicy): WindowInsetsCompat2 {
        padding.bottom = insets.getBottomInset() + padding.bottom
        val isRtl = view.layoutDirection == 1
        val left = insets.getLeftInset()
        val right = insets.getRightInset()
        padding.start += if (isRtl) right else left
        padding.end += if (isRtl) left else right
        view.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom)
        return insets
    }

    override fun onFailure(cVar: com.facebook.FacebookException?) {
        // Failures are only logged; the current profile is left as it was.
        Log.e("Profile", "Got unexpected exception: $cVar")
    }

    override fun getDefaultScale(): Float { return 1.0F }

    override fun onVideoSizeChanged(event: VideoSizeEvent?) { }

    /** Appends the values for [c] to [sb] and returns how many were appended. */
    fun encodeChar(c: Char, sb: StringBuilder): Int {
        // Space is 3, digits 4-13 and capitals 14-39, each one value. Control characters take
        // shift 0 plus their own code. The three punctuation ranges take shift 1 plus 0-14, 15-21
        // or 22-26, and '`' through 127 take shift 2 plus 0-31. Above 127, the values 1 and 30
        // precede the encoding of the code minus 128. Example: 'é' (233) gives 1, 30, 2, 9 and
        // returns 4.
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c in '0'..'9') {
            sb.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        if (c in '!'..'/') {
            sb.append('\u0001')
            sb.append((c.code - 33).toChar())
            return 2
        }
        if (c in ':'..'@') {
            sb.append('\u0001')
            sb.append((c.code - 43).toChar())
            return 2
        }
        if (c in '['..'_') {
            sb.append('\u0001')
            sb.append((c.code - 69).toChar())
            return 2
        }
        if (c in '`'..'\u007f') {
            sb.append('\u0002')
            sb.append((c.code - 96).toChar())
            return 2
        }
        sb.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), sb) + 2
    }

    /** Keeps the first and last 512 frames of traces longer than 1024 frames. */
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        // Example: 3000 frames keep indices 0-511 and 2488-2999. An array of exactly 1024 frames
        // is returned as the same instance.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed as Array<StackTraceElement>
    }

    /**
     * The mode encode compares against at each triplet boundary to decide when to stop.
     */
    fun getEncodingMode(): Int {
        return 1
    }

    override fun load() { }

    /**
     * Version 7 gives 6; every other value, unknown ones included, gives 3.
     */
    fun getCodeLength(version: Int): Int = if (version == 7) {
        6
    } else {
        3
    }

    companion object {

        @JvmField
        var instance: HomeAdHolder? = null

        /** Packs the next three values of [buffer] into two codewords. */
        @JvmStatic
        fun writeNextTriplet(context: EncodingCursor, buffer: StringBuilder) {
            val first = buffer[0]
            // Packs values v0, v1, v2 as 1600*v0 + 40*v1 + v2 + 1 and splits the result into a
            // high and a low byte. Example: ' ', '0', 'A' give 3, 4, 14, so 4800 + 160 + 14 + 1 =
            // 4975, written as 19 and 111. The buffer must hold at least three values; these three
            // are then removed from its front.
            val value = buffer[1].code * 40 + first.code * 1600 + buffer[2].code + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val pair = String(charArrayOf(high, low))
            (context.codewords as StringBuilder).append(pair)
            buffer.delete(0, 3)
        }

        /**
         * Sorts the entries of permissions.data into granted, declined and expired lists by
         * status. Entries with an empty name, entries named "installed" and statuses outside those
         * three are dropped. A missing permissions object or data array throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(obj: JSONObject): PermissionsData {
            val data = obj.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String>()
            val declined = ArrayList<String>()
            val expired = ArrayList<String>()
            val length = data.length()
            for (i in 0 until length) {
                val item = data.optJSONObject(i)
                val permission = item.optString("permission")
                if (permission.length != 0 && permission != "installed") {
                    val status = item.optString("status")
                    if (status != null) {
                        when (status) {
                            "declined" -> declined.add(permission)
                            "granted" -> granted.add(permission)
                            "expired" -> expired.add(permission)
                        }
                    }
                }
            }
            val permissionsData = PermissionsData()
            permissionsData.grantedPermissions = granted
            permissionsData.declinedPermissions = declined
            permissionsData.expiredPermissions = expired
            return permissionsData
        }

        /**
         * Reads an object whose "offset" member holds x and y. A missing x or y defaults to 0, a
         * missing offset returns null, and a repeated offset keeps the last one. Each consume(3)
         * pairs with a consume(4), once for the outer object and once for the offset object.
         */
        @JvmStatic
        fun parsePoint(reader: JsonReader): Point? {
            val jsonReaderImpl = reader as JsonReaderImpl
            jsonReaderImpl.consume(3)

            var point: Point? = null

            while (reader.hasNext()) {
                val name = reader.nextName()
                if ("offset" == name) {
                    jsonReaderImpl.consume(3)
                    var x = 0
                    var y = 0
                    while (reader.hasNext()) {
                        val nextName = reader.nextName()
                        if ("x" == nextName) {
                            x = reader.nextInt()
                        } else if ("y" == nextName) {
                            y = reader.nextInt()
                        } else {
                            reader.skipValue()
                        }
                    }
                    jsonReaderImpl.consume(4)
                    point = Point(x, y)
                } else {
                    reader.skipValue()
                }
            }
            jsonReaderImpl.consume(4)
            return point
        }

        @JvmStatic
        fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // Uses the owner's default creation extras when it provides them and
            // CreationExtras.Empty otherwise, so the factory always receives extras.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun getRetryConfig(policy: RetryPolicy, request: JsonWriterBuffer): RetryConfig? {
            // A config results only from an HttpException with status 403, 404, 410, 416, 500 or
            // 503, where the first option the policy allows, checked as 1 then 2, picks the
            // config. Any other exception or status, or a policy allowing neither, gives null.
            val exception = request.exception as IOException?
            if (exception is HttpException) {
                val code = exception.statusCode
                if (code != 403 && code != 404 && code != 410
                    && code != 416 && code != 500 && code != 503) {
                    return null
                } else if (policy.allows(1)) {
                    return RetryConfig(1, 300000L)
                } else if (policy.allows(2)) {
                    return RetryConfig(2, 60000L)
                }
            }
            return null
        }

        @JvmStatic
        fun createLinePath(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): Path {
            // Builds a new Path on each call holding one straight segment from (x1, y1) to (x2,
            // y2).
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        /** Returns the delay before the next retry, or -9223372036854775807 when no retry should happen. */
        @JvmStatic
        fun getRetryDelay(request: JsonWriterBuffer): Long {
            // The four listed exception types never retry; they return the sentinel, which equals
            // Long.MIN_VALUE + 1.
            var exception: Throwable? = request.exception as IOException?
            if ((exception !is ExceptionHolder)
                && (exception !is FileNotFoundException)
                && (exception !is NetworkException)
                && (exception !is NetworkFailure)
            ) {
                // Walks the whole cause chain, so a RetryableException with code 2008 at any depth
                // also stops retries.
                while (exception != null) {
                    if ((exception is RetryableException) && (exception.code == 2008)) {
                        return -9223372036854775807L
                    }
                    exception = exception.cause
                }
                // The delay grows by 1000 per earlier error and is capped at 5000: errorCount 1
                // gives 0, 3 gives 2000, and 7 gives 5000.
                return minOf((request.errorCount - 1) * 1000, 5000).toLong()
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun findSubscriptionPrice(basePlanId: String, offerId: String?): ProductPriceInfo? {
            // Returns the first "subs" offer whose base plan matches and whose offer id equals
            // offerId, or whose offer id is null when offerId is null. Price, micros, currency and
            // billing period come from the first pricing phase, and a null offer id is stored as
            // an empty string.
            try {
                for (productDetails in BillingState.getProductDetailsList() as List<ProductDetails>) {
                    if (productDetails.productType == "subs") {
                        val offerDetailsList = productDetails.subscriptionOfferDetails
                        if (offerDetailsList != null) {
                            for (offerDetails in offerDetailsList) {
                                val offerMatches = if (offerId != null) {
                                    offerDetails.offerId == offerId
                                } else {
                                    offerDetails.offerId == null
                                }
                                if (offerDetails.basePlanId == basePlanId && offerMatches) {
                                    val productPriceInfo = ProductPriceInfo()
                                    productPriceInfo.title = productDetails.title
                                    productPriceInfo.type = productDetails.productType
                                    productPriceInfo.productId = productDetails.productId
                                    productPriceInfo.basePlanId = offerDetails.basePlanId
                                    val offer: String? = offerDetails.offerId
                                    productPriceInfo.offerId = offer ?: ""
                                    productPriceInfo.price =
                                        offerDetails.pricingPhases.pricingPhaseList.first().formattedPrice
                                    productPriceInfo.priceMicro =
                                        offerDetails.pricingPhases.pricingPhaseList.first().priceAmountMicros
                                    productPriceInfo.currencyCode =
                                        offerDetails.pricingPhases.pricingPhaseList.first().priceCurrencyCode
                                            .toString()
                                    productPriceInfo.duration =
                                        offerDetails.pricingPhases.pricingPhaseList.first().billingPeriod
                                    return productPriceInfo
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
            }
            // Reached when no offer matches, and also when an exception in the search is
            // swallowed, such as a failed cast or an empty pricing phase list. The billing error
            // is reported only when a listener is set.
            AppLogger.log("SUBS Product Price not found for basePlanId = $basePlanId, offerId = $offerId, because product is missing")
            if (BillingState.listener != null) {
                BillingComponentFactory.logBillingError(
                    ErrorType.PRODUCT_NOT_EXIST
                )
            }
            return null
        }
    }
}
