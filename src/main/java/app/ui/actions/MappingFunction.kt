/*
 * Bundles unrelated one-argument operations into a single Function1, chosen by the variant fixed
 * at construction. Some variants only cast their argument and return Unit. Others step a SQLite
 * statement, gather its first column into a set, look up a product by entry key, test for null,
 * indent a line, or keep a coroutine context element only if it is a given dispatcher type. Any
 * other variant returns 1000L.
 */
package app.ui.actions

import app.entries.EntryFields
import app.entries.MapEntry
import app.generation.ProductRepository
import androidx.sqlite.SQLiteStatement as SqlStatement
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.CoroutineContext

class MappingFunction(val variant: Int) : Function1<Any?, Any?> {
    public override final fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Variants 0 to 6 return Unit, but the cast still throws ClassCastException when
                // the argument has another type.
                value as NativeAd
                return Unit
            }
            1 -> {
                value as Boolean
                return Unit
            }
            2 -> {
                value as Boolean
                return Unit
            }
            3 -> {
                value as Boolean
                return Unit
            }
            4 -> {
                value as Boolean
                return Unit
            }
            5 -> {
                value as Boolean
                return Unit
            }
            6 -> {
                value as NativeAd
                return Unit
            }
            7 -> {
                val statement = value as SqlStatement
                // Returns true only when the step produced another row.
                return statement.step()
            }
            8 -> {
                val statement = value as SqlStatement
                // Reads column 0 of each remaining row as a Long and truncates it to Int.
                // Duplicate values collapse into one entry, and a statement with no rows gives an
                // empty set.
                return buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            9 -> {
                val entry = value as MapEntry
                EntryFields.keyType
                return ProductRepository.lookup(entry.key)
            }
            10 -> {
                return value == null
            }
            11 -> {
                // Indents a line; blank lines shorter than the indent become the indent
                var str = value as String
                val paragraphIndent = "    "
                if (str.isBlank()) {
                    // For example, two spaces become four spaces, while six spaces are returned
                    // unchanged.
                    if (str.length < 4) {
                        str = paragraphIndent
                    }
                } else {
                    str = paragraphIndent + str
                }
                return str
            }
            12 -> {
                val element = value as CoroutineContext.Element
                // Yields the element when it is a CoroutineDispatcher and null otherwise; variant
                // 13 does the same for ExecutorCoroutineDispatcher.
                return if (element is kotlinx.coroutines.CoroutineDispatcher) element else null
            }
            13 -> {
                val element = value as CoroutineContext.Element
                return if (element is kotlinx.coroutines.ExecutorCoroutineDispatcher) element else null
            }
            else -> {
                return 1000L
            }
        }
    }
}
