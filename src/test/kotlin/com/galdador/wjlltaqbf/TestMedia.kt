/*
 * Emulates the device media store under Robolectric as a content provider for the media authority,
 * keeping every collection's rows in one in-memory SQLite table and each file's bytes under a
 * cache subfolder. The collection segment of a uri picks the media_type, a trailing numeric
 * segment picks one row, and where() joins those with the caller's selection, hiding trashed rows
 * unless asked. insert() gives each row a file path, openFile() opens a file through that path,
 * and add() chains the two for tests. rows() dumps a whole collection, trashed rows included, for
 * assertions.
 */
package com.galdador.wjlltaqbf

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric

/**
 * The device's media store, which Robolectric lacks: a provider for the "media" authority over
 * one SQLite table, with the files kept in the app's cache. Tests put images, videos and audio in
 * it and read back what the app wrote.
 */
class TestMedia : ContentProvider() {

    /**
     * Created in onCreate and owned by this provider instance, so each install() starts from an
     * empty table.
     */
    private lateinit var db: SQLiteDatabase
    private lateinit var dir: File

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so nothing persists between provider instances.
        db = SQLiteDatabase.create(null)
        // Images, audio and video share one table and are told apart by media_type. is_trashed and
        // is_pending default to 0, so rows inserted without them still pass the is_trashed = 0
        // filter.
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media_type INTEGER, _display_name TEXT, " +
                "title TEXT, relative_path TEXT, _data TEXT, mime_type TEXT, bucket_display_name TEXT, " +
                "datetaken INTEGER, date_added INTEGER, date_modified INTEGER, _size INTEGER DEFAULT 0, " +
                "duration INTEGER DEFAULT 0, width INTEGER, height INTEGER, album TEXT, artist TEXT, " +
                "is_trashed INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0)"
        )
        // insert() builds each default _data path inside this folder.
        dir = File(context!!.cacheDir, "media").apply { mkdirs() }
        return true
    }

    /** media_type of content://media/<volume>/<images|video|audio|file>/media[/id]. */
    private fun type(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> 1
        "audio" -> 2
        "video" -> 3
        else -> null
    }

    private fun id(uri: Uri): Long? = uri.pathSegments.getOrNull(3)?.toLongOrNull()

    /**
     * Arguments are collected in the same order as their placeholders: type, id, trashed filter,
     * then the caller's selection. With no parts at all it returns "1", which matches every row.
     * For example, an images collection uri with trashed false and selection "title = ?" ["a"]
     * gives "media_type = ? AND is_trashed = 0 AND (title = ?)" with ["1", "a"].
     */
    private fun where(uri: Uri, selection: String?, args: Array<String>?, trashed: Boolean): Pair<String, Array<String>> {
        val parts = mutableListOf<String>()
        val all = mutableListOf<String>()
        type(uri)?.let { parts += "media_type = ?"; all += it.toString() }
        id(uri)?.let { parts += "_id = ?"; all += it.toString() }
        if (!trashed) parts += "is_trashed = 0"
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // AND chain; its args are kept only when there is a selection to match them.
        if (!selection.isNullOrBlank()) { parts += "($selection)"; all += args.orEmpty() }
        return (if (parts.isEmpty()) "1" else parts.joinToString(" AND ")) to all.toTypedArray()
    }

    /**
     * Bundle form used by newer resolver queries, which pass selection, sort and limit under the
     * framework's query-arg keys.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
        val args = queryArgs ?: Bundle()
        // Trashed rows are included when QUERY_ARG_MATCH_TRASHED is non-zero, or when the uri
        // names a single row.
        val trashed = args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED) != 0 || id(uri) != null
        val (sel, selArgs) = where(uri, args.getString("android:query-arg-sql-selection"),
            args.getStringArray("android:query-arg-sql-selection-args"), trashed)
        // An explicit SQL sort order wins. Otherwise the sort columns are joined with ", " and
        // each gets DESC when the direction is 1, so [datetaken, _id] becomes "datetaken DESC, _id
        // DESC".
        val order = args.getString("android:query-arg-sql-sort-order")
            ?: args.getStringArray("android:query-arg-sort-columns")?.joinToString {
                it + if (args.getInt("android:query-arg-sort-direction") == 1) " DESC" else ""
            }
        // A SQL limit string wins; a numeric limit is used only when positive, so 0 or a missing
        // limit means no limit.
        val limit = args.getString("android:query-arg-sql-limit")
            ?: args.getInt("android:query-arg-limit", 0).takeIf { it > 0 }?.toString()
        return db.query("files", projection, sel, selArgs, null, null, order, limit)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // Thumbnails (which image loaders look up first) are never kept: none found.
        if (uri.pathSegments.getOrNull(2) == "thumbnails") return android.database.MatrixCursor(projection ?: arrayOf())
        // This legacy form reaches trashed rows only through a single-row uri.
        val (sel, selArgs) = where(uri, selection, args, id(uri) != null)
        return db.query("files", projection, sel, selArgs, null, null, sortOrder)
    }

    /**
     * Copies the values, forces media_type from the uri and defaults date_added to the current
     * time in seconds. For example, a row given id 3 with display name a.jpg gets the path
     * .../media/3_a.jpg and the uri .../images/media/3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values ?: ContentValues())
        type(uri)?.let { v.put("media_type", it) }
        val now = System.currentTimeMillis() / 1000
        if (!v.containsKey("date_added")) v.put("date_added", now)
        val rowId = db.insert("files", null, v)
        // The default path contains the row id, so it can only be written by a second statement
        // after the insert. A caller-supplied _data is kept as it is.
        if (!v.containsKey("_data")) {
            val name = v.getAsString("_display_name") ?: "file"
            db.execSQL("UPDATE files SET _data = ? WHERE _id = ?", arrayOf(File(dir, "${rowId}_$name").path, rowId))
        }
        return ContentUris.withAppendedId(uri, rowId)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        // Updates and deletes also reach trashed rows, because where() is called with trashed =
        // true.
        val (sel, selArgs) = where(uri, selection, args, true)
        return db.update("files", values, sel, selArgs)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (sel, selArgs) = where(uri, selection, args, true)
        return db.delete("files", sel, selArgs)
    }

    /**
     * Returns the mime_type of the first matching row, or null when nothing matches.
     */
    override fun getType(uri: Uri): String? =
        query(uri, arrayOf("mime_type"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Throws FileNotFoundException when no row matches. Write modes create the parent folder
     * first, so a newly inserted row can be written before its file exists.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
            ?: throw java.io.FileNotFoundException(uri.toString())
        val file = File(path)
        if (mode.contains('w')) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The rows of a collection, trashed ones included, as maps of column to value. */
    fun rows(uri: Uri): List<Map<String, String?>> =
        query(uri, null, Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, 1); putString("android:query-arg-sql-sort-order", "_id") }, null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) } else null }.toList()
        }

    companion object {
        /**
         * Registers a new provider under MediaStore.AUTHORITY, so resolver calls on media uris
         * reach it for the rest of the test.
         */
        fun install(): TestMedia = Robolectric.setupContentProvider(TestMedia::class.java, MediaStore.AUTHORITY)

        /** A JPEG/PNG image of the given size and colour, as its bytes. */
        fun image(width: Int = 64, height: Int = 48, color: Int = 0xFF3366CC.toInt(), png: Boolean = false): ByteArray {
            // A solid ARGB bitmap compressed at quality 90; PNG output ignores the quality value.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            return java.io.ByteArrayOutputStream().also {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
        }
    }

    /** Puts a file in a collection (images, video or audio) and returns its content uri. */
    fun add(collection: Uri, name: String, bytes: ByteArray, mime: String, takenMillis: Long = System.currentTimeMillis(),
            relativePath: String = "DCIM/Camera/", trashed: Boolean = false): Uri {
        // The metadata row is inserted first so that insert() chooses the file path; the bytes are
        // written to that path afterwards.
        val uri = insert(collection, ContentValues().apply {
            put("_display_name", name); put("title", name.substringBeforeLast('.')); put("mime_type", mime)
            // The bucket is the last folder of relativePath: "DCIM/Camera/" gives "Camera".
            put("relative_path", relativePath); put("bucket_display_name", relativePath.trimEnd('/').substringAfterLast('/'))
            // datetaken stays in milliseconds, while date_added and date_modified are stored in
            // seconds.
            put("datetaken", takenMillis); put("date_added", takenMillis / 1000); put("date_modified", takenMillis / 1000)
            put("_size", bytes.size); put("is_trashed", if (trashed) 1 else 0)
        })
        // Reads back the path that insert() generated.
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        File(path).writeBytes(bytes)
        return uri
    }
}
