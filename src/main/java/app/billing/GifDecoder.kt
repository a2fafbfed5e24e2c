package app.billing

import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import com.google.android.gms.common.internal.Preconditions as Preconditions2
import app.collections.SequenceUtils
import app.core.ContextHolder
import app.dialogs.DialogBinding
import app.handles.NavigatorHandle
import app.maps.NodeMap
import app.navigation.NavDestination
import app.navigation.NavDestinationMatch
import app.navigation.NavGraph
import app.navigator.NavigatorState
import app.sequences.NodeSequence
import app.support.GifFrame
import app.support.GifHeader
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.coroutines.CoroutineContext

/**
 * Разбор заголовка GIF в [GifHeader], поиск узлов графа навигации и счётчик ссылок
 * на фоновый поток. Что хранится в полях, зависит от конструктора.
 */
class GifDecoder {

    /** Размер текущего блока, счётчик ссылок или режим. */
    @JvmField
    var count: Int = 0

    /** Буфер блока, объект блокировки, граф или другое значение конструктора. */
    @JvmField
    var owner: Any? = null

    /** Данные GIF ([ByteBuffer]), узлы графа или другое значение конструктора. */
    @JvmField
    var data: Any? = null

    /** [GifHeader], фоновый поток или другое значение конструктора. */
    @JvmField
    var target: Any? = null

    /**
     * The kind picks the field layout: 2 sets up nine SparseIntArray slots, a list and a
     * ContextHolder with count 1; 5 sets up the GIF block buffer; any other kind sets a lock
     * object for release().
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                owner = arrayOfNulls<SparseIntArray>(9)
                data = ArrayList<Any?>()
                target = ContextHolder(this)
                count = 1
            }
            5 -> {
                // 256 bytes hold any sub-block, because a block size is one unsigned byte of at
                // most 255.
                owner = ByteArray(256)
                count = 0
            }
            else -> {
                // This fresh object is the monitor release() synchronizes on.
                owner = Any()
                data = null
                target = null
                count = 0
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, name: String?, count: Int, list: ArrayList<*>?, bytes: ByteArray?) {
        this.owner = name
        this.count = count
        // A null list becomes the empty list. Otherwise this is a read-only view, so later changes
        // to the passed list still show through it.
        data = if (list == null) Collections.EMPTY_LIST else Collections.unmodifiableList(list)
        target = bytes
    }

    constructor(count: Int, context: CoroutineContext?, state: NavigatorState?, handle: NavigatorHandle?) {
        owner = handle
        this.count = count
        data = state
        target = context
    }

    constructor()

    //<editor-fold desc="Parse data">

    /** Ненулевой статус заголовка означает ошибку разбора. */
    fun hasError() = (target as GifHeader).status != 0

    /**
     * Чтение и парсинг заголовка.
     *
     * @return Экземпляр [GifHeader] с информацией о декодированном гифе.
     */
    fun parseHeader(): GifHeader {
        // data must hold a ByteBuffer and target a GifHeader. hasError() below casts target.
        checkNotNull(data) { "You must call setData() before parseHeader()" }
        // A header that has already failed is returned as it is, and no bytes are read.
        if (hasError()) {
            return target as GifHeader
        }
        val header = target as GifHeader

        if (readHeaderSignature(header)) {
            readLogicalScreenDescriptor(header)
        }
        if (!hasError()) {
            readContents(header)
        }
        return target as GifHeader
    }

    private fun readHeaderSignature(header: GifHeader): Boolean {
        // All six signature bytes are consumed, but only the "GIF" prefix is checked.
        val id = buildString { repeat(6) { append(read().toChar()) } }
        if (!id.startsWith("GIF")) {
            header.status = 1 // ошибка формата
            return false
        }
        return true
    }

    /**
     * Logical Screen Descriptor
     * ---------------------------------------------------------------------------------
     * |       0      |        1         |        2         |         3               |
     * ---------------|------------------|------------------|--------------------------
     * | Logical     Screen  Width      | Logical Screen  Height                       |
     * ---------------|------------------|------------------|--------------------------
     * |     4        |        5         |        6         |         7               |
     * ---------------|------------------|------------------|--------------------------
     * | Packed Fields| Background Color|Pixel Aspect Ratio| Global Color Table ....      |
     *                  Index            |
     * ---------------|------------------|------------------|--------------------------
     */
    private fun readLogicalScreenDescriptor(header: GifHeader) {
        val buffer = data as ByteBuffer
        try {
            header.width = buffer.short.toInt() // Screen width
            header.height = buffer.short.toInt() // Screen height
        } catch (e: BufferUnderflowException) {
            header.status = 1 // ошибка формата
            return
        }
        val packed = read()
        // Старший бит - Has Global Color Table
        header.hasGlobalColorTable = packed and 0x80 != 0
        // Младшие 3 бита - Size Of Table
        header.globalColorTableSize = 2 shl (packed and 7)
        // Background Color Index
        header.backgroundIndex = read()
        // PixelAspectRatio (пропускаем)
        read()
        // Если есть Global Color Table
        if (header.hasGlobalColorTable && !hasError()) {
            header.globalColorTable = readColorTable(header.globalColorTableSize)
            // Any index from 0 to 255 is in range, because a table from readColorTable always has
            // 256 entries. A null table means the read failed and the error is already marked.
            header.globalColorTable?.let { header.backgroundColor = it[header.backgroundIndex] }
        }
    }

    /**
     * Reads ncolors * 3 RGB bytes, so 256 colors take 768 bytes. On underflow it marks the header
     * failed and returns null. Entries past ncolors stay 0.
     */
    fun readColorTable(ncolors: Int): IntArray? {
        val nbytes = ncolors * 3
        var tab: IntArray? = null
        val c = ByteArray(nbytes)
        try {
            (data as ByteBuffer).get(c)

            // всегда 256 элементов, чтобы любой индекс цвета попадал в таблицу
            tab = IntArray(256)
            var i = 0
            var j = 0
            while (i < ncolors) {
                val r = c[j++].toInt() and 0xff
                val g = c[j++].toInt() and 0xff
                val b = c[j++].toInt() and 0xff
                // Opaque ARGB: r=0x12, g=0x34, b=0x56 gives 0xFF123456.
                tab[i++] = -0x1000000 or (r shl 16) or (g shl 8) or b
            }
        } catch (e: BufferUnderflowException) {
            (target as GifHeader).status = 1
        }
        return tab
    }

    /**
     * Пропуск блоков данных, пока не встретится блок нулевой длины
     */
    private fun skip() {
        // Each size byte is followed by a jump of that many bytes, and a zero size ends the run. A
        // jump past the limit throws IllegalArgumentException and leaves the position unchanged.
        try {
            var blockSize: Int
            do {
                blockSize = read()
                val buffer = data as ByteBuffer
                buffer.position(buffer.position() + blockSize)
            } while (blockSize > 0)
        } catch (e: IllegalArgumentException) {
            // позиция вышла за предел буфера: прекращаем пропуск
            (target as GifHeader).status = 1
        }
    }

    /**
     * Чтение и обработка блоков данных.
     */
    private fun readContents(header: GifHeader) {
        // The loop ends on the trailer or once any read marks an error. An unknown byte, including
        // the 0 that read() returns on failure, sets the status.
        var done = false
        while (!done && !hasError() && header.frameCount <= Int.MAX_VALUE) {
            when (read()) {
                // Extension Introducer
                0x21 -> when (read()) {
                    // Graphic Control Extension
                    0xF9 -> {
                        header.currentFrame = GifFrame()
                        read() // размер блока
                        val packed = read()
                        // Bits 2-4: packed 0x08 gives (0x08 and 0x1c) shr 2 = 2. A value of 0 is
                        // stored as 1.
                        header.currentFrame!!.disposal = packed and 0x1c shr 2 // 2-4 : 1C
                        if (header.currentFrame!!.disposal == 0) {
                            header.currentFrame!!.disposal = 1
                        }
                        header.currentFrame!!.hasTransparency = packed and 1 != 0
                        // Get Delay time
                        var readShort = (data as ByteBuffer).short
                        // Delay is read in hundredths of a second. Values below 2 become 10, so 0
                        // or 1 gives 100 ms, while 5 gives 50 ms.
                        if (readShort < 2) {
                            readShort = 10
                        }
                        header.currentFrame!!.delay = readShort * 10
                        header.currentFrame!!.transparentIndex = read()
                        read() // терминатор блока
                    }
                    // Application Extension
                    0xFF -> {
                        readBlockSize()
                        val block = owner as ByteArray
                        val app = buildString {
                            for (i in 0 until 11) {
                                append(block[i].toInt().toChar())
                            }
                        }
                        // All 11 bytes of the block are compared.
                        if ("NETSCAPE2.0" == app) {
                            // Sub-blocks are read until readBlockSize() leaves count at 0 (the
                            // terminator) or an error is marked.
                            do {
                                readBlockSize()
                                if (block[0].toInt() == 1) {
                                    val b1 = block[1].toInt() and 0xff
                                    val b2 = block[2].toInt() and 0xff
                                    // loop count sub-block
                                    header.loopCount = b1 or (b2 shl 8)
                                    if (header.loopCount == 0) {
                                        header.loopCount = -1
                                    }
                                }
                            } while (count > 0 && !hasError())
                        } else {
                            skip() // don't care
                        }
                    }
                    // Comment Extension
                    0xFE -> skip()
                    // Plain Text Extension
                    0x01 -> skip()
                    else ->                     //uninteresting extensions
                        skip()
                }
                // Image Separator
                0x2C -> {
                    // A frame without a preceding control extension gets a default GifFrame.
                    if (header.currentFrame == null) { //「Each graphic-rendering block may be preceded by a graphic control extension」
                        header.currentFrame = GifFrame()
                    }
                    readBitmap(header)
                }
                // Trailer
                0x3B -> {
                    done = true
                }
                else ->                 // don't care, like 0x00
                    header.status = 1
            }
        }
        if (header.frameCount < 0) {
            header.status = 1
        }
    }

    /**
     * Читает блок в буфер [owner] и возвращает его размер
     *
     * @return размер считанного блока
     */
    private fun readBlockSize(): Int {
        // The size byte is 0..255, so it fits the 256-byte owner block. count keeps the size for
        // callers. On failure the block may still hold older bytes.
        count = read()
        val block = owner as ByteArray
        if (count > 0) {
            var n = 0
            try {
                var toRead: Int
                while (n < count) {
                    toRead = count - n
                    (data as ByteBuffer).get(block, n, toRead)
                    n += toRead
                }
            } catch (e: Exception) {
                (target as GifHeader).status = 1
            }
        }
        return count
    }

    /** Читает один байт без знака; при ошибке отмечает её в заголовке и возвращает 0. */
    fun read(): Int {
        // Failure returns 0 rather than throwing, so callers must check hasError().
        return try {
            (data as ByteBuffer).get().toInt() and 0xff
        } catch (e: Exception) {
            (target as GifHeader).status = 1
            0
        }
    }

    /**
     * Image Descriptor (0x2C): позиция, размер, флаги и локальная таблица цветов кадра,
     * после чего данные кадра пропускаются.
     */
    private fun readBitmap(header: GifHeader) {
        val buffer = data as ByteBuffer
        // 左侧
        header.currentFrame!!.x = buffer.short.toInt()
        // 顶部
        header.currentFrame!!.y = buffer.short.toInt()
        // 宽度
        val width = buffer.short.toInt()
        header.currentFrame!!.width = width
        // 高度
        val height = buffer.short.toInt()
        header.currentFrame!!.height = height
        val packed = read()
        // Local Color Table Flag и Size
        val lctFlag = packed and 0x80 != 0
        // Same size rule as the global table: 2 shl (low three bits).
        val lctSize = 2 shl (packed and 7)
        // Interlace Flag
        header.currentFrame!!.interlace = packed and 0x40 != 0
        if (lctFlag) {
            header.currentFrame!!.localColorTable = readColorTable(lctSize) //read table
        } else {
            header.currentFrame!!.localColorTable = null
        }
        // The offset is taken before the LZW minimum code size byte, so frame data starts at that
        // byte.
        header.currentFrame!!.bufferOffset = buffer.position()
        // LZW Minimum Code Size
        read()
        skip()
        // A frame whose data could not be skipped is neither counted nor added.
        if (hasError()) {
            return
        }
        header.frameCount++
        header.frames.add(header.currentFrame!!)
    }
    //</editor-fold>
    //<editor-fold desc="Navigation">

    /**
     * Ищет узел по [id] среди узлов графа, при необходимости в дочерних графах,
     * затем в родительском графе.
     */
    fun findNode(id: Int, excluded: NavDestination?, match: NavDestination?, searchChildren: Boolean): NavDestination? {
        // data must hold the NodeMap and owner the NavGraph that owns it.
        val nodes = data as NodeMap
        var found = nodes.get(id) as NavDestination?
        if (match != null) {
            // With a match given, a direct hit counts only if it is that same node under the same
            // parent.
            if (found == match && found?.parent == match.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }
        val graph = owner as NavGraph
        if (searchChildren) {
            val iterator = SequenceUtils.toList(NodeSequence(nodes)).iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val child = iterator.next() as NavDestination
                // The excluded graph is skipped. This graph is passed down as excluded, so a child
                // never climbs back into it.
                found = if (child is NavGraph && child != excluded) {
                    child.impl.findNode(id, graph, match, true)
                } else {
                    null
                }
            } while (found == null)
        }
        if (found == null) {
            val parent = graph.parent
            // The parent gets this graph as excluded and does not descend into it again. Reaching
            // the excluded parent stops the climb with null.
            if (parent != null && parent != excluded) {
                return graph.parent!!.impl.findNode(id, graph, match, searchChildren)
            }
            return null
        }
        return found
    }

    fun modeFlags(): Int {
        return when (count) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    /** Лучшее совпадение глубокой ссылки среди узлов графа, прежнего совпадения и родителя. */
    fun matchDeepLink(
        previousMatch: NavDestinationMatch?,
        navDeepLinkRequest: DialogBinding,
        searchParent: Boolean,
        lastVisited: NavDestination
    ): NavDestinationMatch? {
        val matches = ArrayList<NavDestinationMatch>()
        val graph = owner as NavGraph
        for (destination in graph) {
            // lastVisited is skipped, so the node the search came from is not matched again.
            val match = if (destination != lastVisited) destination.matchDeepLink(navDeepLinkRequest) else null
            if (match != null) {
                matches.add(match)
            }
        }
        val bestChildMatch = matches.maxOrNull()
        val parent = graph.parent
        val parentMatch = if (parent != null && searchParent && parent != lastVisited) {
            parent.matchDeepLinkExcluding(navDeepLinkRequest, graph)
        } else {
            null
        }
        // Returns the highest of the three non-null matches, or null when all are null.
        return listOfNotNull(previousMatch, bestChildMatch, parentMatch).maxOrNull()
    }
    //</editor-fold>
    //<editor-fold desc="Scope">

    /** Уменьшает счётчик ссылок и останавливает фоновый поток, когда он доходит до нуля. */
    fun release() {
        // owner must be non-null here. The default-kind constructor provides a plain lock object.
        synchronized(owner!!) {
            // Each release must pair with an earlier count. Releasing at 0 fails this check.
            Preconditions2.checkState(count > 0)
            if (--count == 0) {
                // The thread is quit and its fields cleared only if one is present. count stays at
                // 0 either way.
                val thread = target as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    target = null
                    data = null
                }
            }
        }
    }

    //</editor-fold>

    companion object {
        @JvmField
        var sharedThread: HandlerThread? = null

        @JvmField
        var sharedHandler: Handler? = null
    }
}
