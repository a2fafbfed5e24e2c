/*
 * Pairs one target object with an enabled flag and reuses the pair for several unrelated roles,
 * each picked by the constructor that sets target: comma-separated list building, face-detector
 * option building, a SparseBooleanArray builder for PlayerEvents, a text-direction check, menu
 * presenter callbacks, a JSON character writer, bottom-sheet inset handling, forwarding of dialog
 * events, and posting tasks to a main-thread Handler. Every role method casts target to the one
 * type it expects, so calling a method from another role throws ClassCastException. The flag means
 * something different in each role: first-item marker, thick or thin mode, built state, fallback
 * direction, re-entry guard, forwarding switch, gesture handling or busy state.
 */
package app.data

import V.B0_2
import V.E0_2
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import app.appbar.MenuPresenterHost
import app.cache.MessageCallback
import app.cache.RunnableTask
import app.format.JsonAppender
import app.format.RetryPolicy
import app.graphics.InsetsValues
import app.json.JsonEscapeTables as JsonEscapesKt
import app.json.JsonWriterBuffer
import app.media.EventRecord
import app.media.PlayerEvents
import app.net.util.InitialPadding
import app.pipeline.DialogBinding
import text.compat.BidiClassifier
import app.ui.ErrorListener
import app.ui.ViewCompatUtil
import app.util.Preconditions2
import com.google.android.gms.internal.mlkit_vision_face.zzkr
import com.google.android.gms.internal.mlkit_vision_face.zzks
import com.google.android.gms.internal.mlkit_vision_face.zzku
import com.google.android.gms.internal.mlkit_vision_face.zzlm
import com.google.android.gms.internal.mlkit_vision_face.zzlo
import com.google.android.gms.internal.mlkit_vision_face.zzoa
import com.google.android.gms.internal.mlkit_vision_face.zzof
import com.google.android.material.bottomsheet.BottomSheetBehaviorInsets as BottomSheetBehavior

class ObjectWrapper : NativeAdCache, StopListener, RetryPolicy, ErrorListener, MenuPresenter.Callback, zzoa {
    @JvmField
    var enabled = false

    @JvmField
    var target: Any? = null

    val isEnabled: Boolean
        get() = this.enabled

    /** The target under the name the rewarded-ad handler reads it by. */
    val value: Any?
        get() = this.target

    constructor(o: Any?) {
        this.target = o
    }

    constructor(thick: Boolean, primaryResultFuture: zzks?) {
        this.enabled = thick
        this.target = primaryResultFuture
    }

    /**
     * Any value other than 10 produces a Handler on the main looper for runOrPost; 10 produces the
     * empty array that addIndex fills.
     */
    constructor(i: Int) {
        when (i) {
            10 -> {
                this.target = SparseBooleanArray()
            }

            else -> {
                this.target = Handler(Looper.getMainLooper(), MessageCallback(0))
            }
        }
    }

    constructor(jsonWriterBuffer: JsonWriterBuffer) {
        this.target = jsonWriterBuffer
        this.enabled = true
    }

    constructor(bidiClassifier: BidiClassifier?, thick: Boolean) : this(bidiClassifier) {
        this.enabled = thick
    }

    constructor()

    // Appends the value, separating it from the previous one with a comma.
    override fun appendValue(jsonAppender: JsonAppender, i: Int) {
        // enabled marks that the next value is the first, so no separator precedes it; starting
        // with enabled true, appending 3 then 5 gives "3, 5".
        val builder = this.target as StringBuilder
        if (this.enabled) {
            this.enabled = false
        } else {
            builder.append(", ")
        }
        builder.append(i)
    }

    override fun zza(): zzof {
        val details = zzku()
        // enabled chooses TYPE_THICK, otherwise TYPE_THIN, and target must be the zzks passed to
        // the two-argument constructor.
        details.c = if (this.enabled) zzkr.TYPE_THICK else zzkr.TYPE_THIN
        val settings = zzlm()
        settings.a = this.target as zzks
        details.e = zzlo(settings)
        return zzof(details, 0)
    }

    fun addIndex(i: Int) {
        // Both addIndex and build require enabled to be false and build sets it, so indices are
        // accepted only until the first build; reset clears the flag and lets both pass again.
        Preconditions2.checkState(!this.enabled)
        (this.target as SparseBooleanArray).append(i, true)
    }

    fun build(): PlayerEvents {
        Preconditions2.checkState(!this.enabled)
        this.enabled = true
        return PlayerEvents(this.target as SparseBooleanArray)
    }

    fun isLtrText(charSequence: CharSequence?, i: Int): Boolean {
        // Rejects a null sequence, a negative count or a count above the length; with no
        // classifier the scan is skipped and enabled is the answer.
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        if (this.target as BidiClassifier? == null) {
            return this.isEnabled
        }
        // 0 = left-to-right, 1 = right-to-left, 2 = not yet known
        var state = 2
        // Scans the first i characters until one decides the state: directionality 0
        // (left-to-right) or 14 and 15 (LRE, LRO) set 1, directionality 1 and 2 (right-to-left,
        // Arabic) or 16 and 17 (RLE, RLO) set 0, and all others leave 2. For "a1" with i = 2, 'a'
        // sets state 1, the loop stops and the result is false.
        for (index in 0 until i) {
            if (state != 2) {
                break
            }
            val directionality = Character.getDirectionality(charSequence[index]).toInt()
            state = if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    when (directionality) {
                        14, 15 -> 1
                        16, 17 -> 0
                        else -> 2
                    }
                } else {
                    0
                }
            } else {
                1
            }
        }
        // State 0 returns true, state 1 returns false, and a scan that found no deciding
        // character, including i = 0, falls back to enabled.
        return if (state != 0) {
            if (state != 1) this.isEnabled else false
        } else {
            true
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allClosing: Boolean) {
        if (this.enabled) {
            return
        }
        // enabled guards against re-entry: a call made while the popups are being dismissed or the
        // panel-closed callback runs returns at once.
        this.enabled = true
        val host = this.target as MenuPresenterHost
        host.toolbar.dismissPopupMenus()
        host.windowCallback.onPanelClosed(108, menu)
        this.enabled = false
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        (this.target as MenuPresenterHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    /**
     * The flag is read under this object's monitor, the same one onClose and onEvent hold;
     * onRecord and onFlush read it without the lock.
     */
    override fun onStop() {
        synchronized(this) {
            if (enabled) {
                (target as DialogBinding).onStop()
            }
        }
    }

    /**
     * Numeric writers append the decimal text of the value, so writeByte(-1) writes "-1" rather
     * than a raw byte.
     */
    fun writeByte(b: Byte) {
        (target as JsonWriterBuffer).write(b.toString())
    }

    fun writeChar(c: Char) {
        val writer = this.target as JsonWriterBuffer
        // ensureCapacity is called with the current position before the write; position then
        // advances by one.
        writer.ensureCapacity(writer.position, 1)
        (writer.buffer as CharArray)[writer.position++] = c
    }

    fun writeInt(i: Int) {
        (target as JsonWriterBuffer).write(i.toString())
    }

    fun writeLong(j: Long) {
        (target as JsonWriterBuffer).write(j.toString())
    }

    fun writeString(str: String) {
        (target as JsonWriterBuffer).write(str)
    }

    fun writeShort(s: Short) {
        (target as JsonWriterBuffer).write(s.toString())
    }

    fun writeEscapedString(str: String) {
        val writer = this.target as JsonWriterBuffer
        // Reserves room for the raw text plus both quotes, which is enough whenever no character
        // needs escaping; for a three-character string at position 10 the quotes land at 10 and 14
        // and position ends at 15.
        val length = str.length + 2
        writer.ensureCapacity(writer.position, length)
        val cArr = writer.buffer as CharArray
        val quoteIndex = writer.position
        val start = quoteIndex + 1
        cArr[quoteIndex] = '"'
        val length2 = str.length
        str.toCharArray(cArr, start, 0, length2)
        val end = length2 + start
        // Copied as-is until the first character that needs escaping.
        for (index in start until end) {
            val c = cArr[index]
            val bArr = JsonEscapesKt.escapeMarkers
            // A nonzero marker for a character code inside the table means an escape; codes past
            // the end of the table are never escaped.
            if (c.code < bArr.size && bArr[c.code].toInt() != 0) {
                var pos = index
                // Restarts from the first escaped character's index in str, overwriting the buffer
                // from that character's slot; earlier characters stay as copied.
                for (charIndex in index - start until str.length) {
                    // Escapes can make the output longer, so capacity is re-checked at each
                    // character, and from here on the buffer is read through writer rather than
                    // cArr.
                    writer.ensureCapacity(pos, 2)
                    val charAt = str[charIndex]
                    val markers = JsonEscapesKt.escapeMarkers
                    if (charAt.code < markers.size) {
                        val b = markers[charAt.code].toInt()
                        if (b != 0) {
                            // Marker 1 takes its replacement text from escapeStrings; any other
                            // nonzero marker is written as a backslash followed by the marker's
                            // own character.
                            if (b == 1) {
                                val replacement = JsonEscapesKt.escapeStrings[charAt.code]!!
                                writer.ensureCapacity(pos, replacement.length)
                                replacement.toCharArray(writer.buffer as CharArray, pos, 0, replacement.length)
                                pos += replacement.length
                                writer.position = pos
                                continue
                            }
                            val buffer = writer.buffer as CharArray
                            buffer[pos] = '\\'
                            buffer[pos + 1] = b.toChar()
                            pos += 2
                            writer.position = pos
                            continue
                        }
                    }
                    (writer.buffer as CharArray)[pos++] = charAt
                }
                writer.ensureCapacity(pos, 1)
                (writer.buffer as CharArray)[pos] = '"'
                writer.position = pos + 1
                return
            }
        }
        // No character needed escaping, so only the closing quote is added after the copied text.
        cArr[end] = '"'
        writer.position = end + 1
    }

    override fun applyWindowInsets(view: View, windowInsets: E0_2, initialPadding: InitialPadding): E0_2 {
        val insetsImpl: B0_2 = windowInsets.a
        val systemBars: InsetsValues = insetsImpl.f(519)
        val gestures: InsetsValues = insetsImpl.f(32)
        val bottomSheetBehavior = this.target as BottomSheetBehavior<*>
        bottomSheetBehavior.w = systemBars.top
        val rtl = ViewCompatUtil.isRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (bottomSheetBehavior.o) {
            val insetBottom = windowInsets.a()
            bottomSheetBehavior.v = insetBottom
            paddingBottom = insetBottom + initialPadding.bottom
        }
        val left = systemBars.left
        if (bottomSheetBehavior.p) {
            // Horizontal padding becomes the initial padding on that side plus the inset, with
            // start and end swapped in right-to-left layouts; with rtl true, initial end 16 and
            // left inset 24, paddingLeft becomes 40.
            paddingLeft = (if (rtl) initialPadding.end else initialPadding.start) + left
        }
        val right = systemBars.right
        if (bottomSheetBehavior.q) {
            paddingRight = (if (rtl) initialPadding.start else initialPadding.end) + right
        }
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val adjustLeft = bottomSheetBehavior.s
        var changed = false
        // Margins are written only when they differ, and layoutParams is reassigned only if one
        // changed, so no layout is requested when nothing moved.
        if (adjustLeft && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left
            changed = true
        }
        if (bottomSheetBehavior.t) {
            if (marginLayoutParams.rightMargin != right) {
                marginLayoutParams.rightMargin = right
                changed = true
            }
        }
        if (bottomSheetBehavior.u) {
            if (marginLayoutParams.topMargin != systemBars.top) {
                marginLayoutParams.topMargin = systemBars.top
                changed = true
            }
        }
        if (changed) {
            view.layoutParams = marginLayoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestures = this.enabled
        if (handleGestures) {
            bottomSheetBehavior.m = gestures.bottom
        }
        if (bottomSheetBehavior.o || handleGestures) {
            bottomSheetBehavior.P()
        }
        return windowInsets
    }

    override fun onRecord(record: EventRecord) {
        // Events reach the DialogBinding only while enabled is set; with it false they are
        // dropped.
        if (enabled) {
            (target as DialogBinding).onRecord(record)
        }
    }

    override fun onFlush() {
        if (this.enabled) {
            (this.target as DialogBinding).onFlush()
        }
    }

    @Synchronized
    override fun onClose() {
        if (this.enabled) {
            (this.target as DialogBinding).onClose()
        }
    }

    fun onResume() {}

    fun onPause() {}

    fun reset() {
        this.enabled = false
    }

    @Synchronized
    override fun onEvent(category: EventRecord, dir: Long) {
        if (enabled) {
            (target as DialogBinding).onEvent(category, dir)
        }
    }

    fun runOrPost(task: RunnableTask, postAlways: Boolean) {
        synchronized(this) {
            // While a task runs inline enabled is true, so a call made from inside it, or any call
            // with postAlways, is sent to the Handler as a message with what 1 instead of running
            // nested.
            if (this.enabled || postAlways) {
                (this.target as Handler).obtainMessage(1, task).sendToTarget()
            } else {
                enabled = true
                task.release()
                enabled = false
            }
        }
    }
}
