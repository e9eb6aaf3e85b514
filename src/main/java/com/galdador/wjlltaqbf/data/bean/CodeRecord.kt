package com.galdador.wjlltaqbf.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A generated QR code: its kind (0 picture, 1 text, 2 link, 3 contact), the PNG it was saved to,
 * and its content (first; for a contact the name, second the phone).
 */
@Entity(tableName = "CodeRecord")
data class CodeRecord(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val type: Int,
    val path: String,
    val first: String,
    val second: String,
) : Serializable
