/*
 * Runs one of six fixed SQLite statements against a connection, binding the key as text, or checks
 * whether a value equals the key, depending on kind. Image lookups match the key against either
 * imagePath or imageWatermark, so the key is bound to both placeholders. Template and upload
 * statements match on forScreen or sourceUrl. Each statement is prepared, bound, stepped and then
 * closed in a finally block, so it is released even when binding or reading throws. Kinds 0 to 5
 * need a connection, kind 6 needs a Pair and any other kind a nullable String; any other argument
 * type throws ClassCastException.
 */
package app.avatar

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbStatement

/**
 * Runs a database query bound to [key], or compares a value with [key], selected by [kind].
 */
class AvatarQuery(
    val key: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0, 2, 3 and 4 return the query result, while kinds 1 and 5 return Unit. For example,
     * with key "a", kind 6 on Pair("a", 1) gives true. Any kind from 7 up given null gives false,
     * because key is never null.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> isImageEnhanced(value as DbConnection)
        1 -> clearTemplates(value as DbConnection)
        2 -> getImage(value as DbConnection)
        3 -> isImageSaved(value as DbConnection)
        4 -> getTemplates(value as DbConnection)
        5 -> deleteUpload(value as DbConnection)
        6 -> (value as Pair<*, *>).first == key
        else -> (value as String?) == key
    }

    /**
     * Reads only the first matching row. It returns null both when no row matches and when
     * enhancedImage is NULL, so a caller cannot tell these two cases apart.
     */
    private fun isImageEnhanced(_connection: DbConnection): Boolean? {
        val _sql: String = "SELECT enhancedImage FROM images WHERE imagePath = ? OR imageWatermark=?"
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            _argIndex = 2
            // The second placeholder gets the same key, so a row matches when either path column
            // equals it.
            _stmt.bindText(_argIndex, key)
            val _result: Boolean?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    // Any nonzero stored value counts as true. For example, 1 or 2 gives true and
                    // 0 gives false.
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp?.let { it != 0 }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every template_data row for the screen named by key. A single step runs the DELETE,
     * and matching no rows is not an error.
     */
    private fun clearTemplates(__connection: DbConnection): Unit {
        val _sql: String = "DELETE FROM template_data where forScreen = ?"
        val _stmt: DbStatement = __connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Builds a SwappedImage from the first row whose imagePath or imageWatermark equals key, or
     * returns null if no row matches.
     */
    private fun getImage(_connection: DbConnection): SwappedImage? {
        val _sql: String = "SELECT * FROM images WHERE imagePath = ? OR imageWatermark=?"
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            // Columns are found by name because SELECT * fixes no column order here.
            // getColumnIndexOrThrow fails at once if a column is absent from the result.
            val _columnIndexOfImagePath: Int = getColumnIndexOrThrow(_stmt, "imagePath")
            val _columnIndexOfImageWatermark: Int = getColumnIndexOrThrow(_stmt, "imageWatermark")
            val _columnIndexOfNoWatermark: Int = getColumnIndexOrThrow(_stmt, "noWatermark")
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
            val _columnIndexOfIsSaved: Int = getColumnIndexOrThrow(_stmt, "isSaved")
            val _columnIndexOfEnhancedImage: Int = getColumnIndexOrThrow(_stmt, "enhancedImage")
            val _result: SwappedImage?
            if (_stmt.step()) {
                val _tmpImagePath: String
                _tmpImagePath = _stmt.getText(_columnIndexOfImagePath)
                val _tmpImageWatermark: String
                _tmpImageWatermark = _stmt.getText(_columnIndexOfImageWatermark)
                val _tmpNoWatermark: Boolean
                val _tmp: Int
                // Flag columns are read as integers and mapped so that nonzero is true. For
                // example, 1 gives true and 0 gives false.
                _tmp = _stmt.getLong(_columnIndexOfNoWatermark).toInt()
                _tmpNoWatermark = _tmp != 0
                val _tmpTime: String
                _tmpTime = _stmt.getText(_columnIndexOfTime)
                val _tmpIsSaved: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsSaved).toInt()
                _tmpIsSaved = _tmp_1 != 0
                val _tmpEnhancedImage: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfEnhancedImage).toInt()
                _tmpEnhancedImage = _tmp_2 != 0
                _result = SwappedImage(_tmpImagePath, _tmpImageWatermark, _tmpNoWatermark,
                    _tmpTime, _tmpIsSaved, _tmpEnhancedImage)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same lookup and null rules as isImageEnhanced, but reads the isSaved column instead.
     */
    private fun isImageSaved(_connection: DbConnection): Boolean? {
        val _sql: String = "SELECT isSaved FROM images WHERE imagePath = ? OR imageWatermark=?"
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            _argIndex = 2
            _stmt.bindText(_argIndex, key)
            val _result: Boolean?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp?.let { it != 0 }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects every row for the screen named by key, in the order the statement steps through
     * them. It returns an empty list, never null, when nothing matches.
     */
    private fun getTemplates(_connection: DbConnection): List<TemplateData> {
        val _sql: String = "SELECT * FROM template_data where forScreen = ?"
        val _stmt: DbStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfForScreen: Int = getColumnIndexOrThrow(_stmt, "forScreen")
            val _columnIndexOfTemplateJson: Int = getColumnIndexOrThrow(_stmt, "templateJson")
            val _result: MutableList<TemplateData> = mutableListOf()
            while (_stmt.step()) {
                val _item: TemplateData
                val _tmpId: Int
                // The id is read as a Long and narrowed with toInt, which keeps only the low 32
                // bits of values outside the Int range.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpForScreen: String
                _tmpForScreen = _stmt.getText(_columnIndexOfForScreen)
                val _tmpTemplateJson: String
                _tmpTemplateJson = _stmt.getText(_columnIndexOfTemplateJson)
                _item = TemplateData(_tmpId,_tmpForScreen,_tmpTemplateJson)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every user_uploads row whose sourceUrl equals key. Matching nothing leaves the table
     * unchanged.
     */
    private fun deleteUpload(__connection: DbConnection): Unit {
        val _sql: String = "DELETE FROM user_uploads where sourceUrl = ?"
        val _stmt: DbStatement = __connection.prepare(_sql)
        var _argIndex: Int = 1
        try {
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

}
