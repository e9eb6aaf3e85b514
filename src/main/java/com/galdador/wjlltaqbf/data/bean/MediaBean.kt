package com.galdador.wjlltaqbf.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
data class MediaBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var path: String = "",
    var name: String = "",
    var size: Long = 0,
    var coverUri: String = "",
    var universalPath: String = "",
    var type: Int = 0,
    var dateAdded: Long = 0,
    var isLove: Boolean = false,
    var uploadingAndDownloading: Boolean = false,
    var recycle: Boolean = false,
    var recycleTime: Long = 0,
    @Ignore var isChecked: Boolean = false,
    // Not stored: a copy with this set differs from the stored row, so lists showing it redraw.
    @Ignore var isRefreshUi: Boolean = false
) : Serializable
