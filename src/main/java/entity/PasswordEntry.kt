package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved account of the password book (table PasswordBook). The bindings read the fields
 * directly from Java.
 */
@Entity(tableName = "PasswordBook")
data class PasswordEntry(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long?,
    @JvmField val name: String,
    @JvmField val account: String,
    @JvmField val password: String,
)
