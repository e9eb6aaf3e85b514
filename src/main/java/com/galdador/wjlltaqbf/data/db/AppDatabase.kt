package com.galdador.wjlltaqbf.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.data.bean.MediaBean
import com.galdador.wjlltaqbf.data.bean.TaskBean

import app.database2.AbstractEntityDao
import app.database2.AbstractGenericDao
import app.database2.EntityDao
import app.database2.ExtendedDao

import entity.PasswordEntry

/**
 * Room database over four entities at schema version 2. Changing any entity needs a higher version
 * here and a matching schema in DatabaseSchemaDelegate, or opening fails.
 */
@Database(
    entities = [PasswordEntry::class, CodeRecord::class, MediaBean::class, TaskBean::class],
    version = 2, exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    // 密码簿
    abstract fun passwordDao(): AbstractGenericDao

    // 验证码记录
    abstract fun codeRecordDao(): AbstractEntityDao

    // 任务
    abstract fun taskDao(): EntityDao

    // 媒体
    abstract fun mediaDao(): ExtendedDao
}
