/*
 * Robolectric tests of the app's Room database as the application component provides it. One test
 * checks that the component returns a single database together with that database's own DAOs, and
 * that the schema validates. The others check that each DAO round-trips inserts, updates and
 * deletes. Live lists come from Room flows built over a table name and a query callable, and
 * next() waits for the first emission that meets a condition, so the assertions do not depend on
 * emission timing. The tests expect rows inserted after the first to take consecutive ids.
 */
package com.galdador.wjlltaqbf.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.DatabaseSchemaDelegate
import app.database2.AbstractEntityDao
import app.database2.AbstractGenericDao
import app.database2.AccountListQueryCallable
import app.database2.CodeRecordDaoImpl
import app.database2.CodeRecordQueryCallable
import app.database2.EntityDao
import app.database2.ExtendedDao
import app.database2.PasswordBookDaoImpl
import app.resource.ApplicationComponent
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.data.bean.MediaBean
import com.galdador.wjlltaqbf.data.bean.TaskBean
import entity.PasswordEntry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * These are getters, not stored values, so every access asks the application's component
     * again.
     */
    private val component get() = AppRobot.app.generatedComponent() as ApplicationComponent
    /**
     * Cast to the generated implementation; this fails with ClassCastException if the component
     * provides another type.
     */
    private val db get() = component.database.get() as AppDatabase_Impl

    /** The flow's first emission that passes, within a few seconds. */
    private fun <T> Flow<T>.next(ok: (T) -> Boolean): T = runBlocking { withTimeout(5000) { first(ok) } }

    @Test
    fun builtOnceWithTheDelegatesSchema() {
        // get() must keep returning the same instance, and each DAO provider must hand out the
        // database's own DAO.
        assertSame(db, component.database.get())
        assertSame(db.passwordDao(), component.genericDao.get())
        assertSame(db.codeRecordDao(), component.entityDao.get())
        assertSame(db.mediaDao(), component.mediaDao.get())
        assertSame(db.taskDao(), component.taskDao.get())
        // Opening the writable database runs Room's open path, after which the delegate must
        // report the live schema as valid.
        val sqlite = db.openHelper.writableDatabase
        assertTrue(DatabaseSchemaDelegate(db).onValidateSchema(sqlite).isValid)
        // Room keeps the schema's identity hash in room_master_table, so this expected value must
        // change whenever the entities change.
        sqlite.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst(); assertEquals("8ab3e76ff98968887e1cf164a309cd68", it.getString(0))
        }
    }

    @Test
    fun passwordsAndCodeRecordsRoundTripWithLiveLists() = runBlocking {
        val pwd = component.genericDao.get() as AbstractGenericDao
        val pwdImpl = pwd as PasswordBookDaoImpl
        // The flow reruns its SELECT whenever PasswordBook is invalidated, so it emits the current
        // list after each write.
        val pwds = CoroutinesRoom.createFlow(pwdImpl.__db, false, arrayOf("PasswordBook"),
            AccountListQueryCallable(pwdImpl, RoomSQLiteQuery.acquire("SELECT * FROM PasswordBook", 0)))
        // The single-entity insert returns the row id; the array and list overloads then add rows
        // id + 1 and id + 2.
        val id = pwd.insert(PasswordEntry(null, "QQ", "123", "abc"))
        pwd.insert(arrayOf(PasswordEntry(null, "a", "1", "x")))
        pwd.insert(listOf(PasswordEntry(null, "b", "2", "y")))
        pwd.update(PasswordEntry(id, "QQ", "456", "abc"))
        // Removes row id + 1, leaving the updated QQ row and b.
        pwd.delete(PasswordEntry(id + 1, "a", "1", "x"))
        // Earlier lists with one or three rows are skipped until the two-row state appears.
        assertEquals(listOf(PasswordEntry(id, "QQ", "456", "abc"), PasswordEntry(id + 2, "b", "2", "y")),
            pwds.next { it.size == 2 })

        val codes = component.entityDao.get() as AbstractEntityDao
        val codeImpl = codes as CodeRecordDaoImpl
        val records = CoroutinesRoom.createFlow(codeImpl.__db, false, arrayOf("coderecord"),
            CodeRecordQueryCallable(codeImpl, RoomSQLiteQuery.acquire("SELECT * FROM coderecord", 0)))
        val first = codes.insert(CodeRecord(null, 1, "/p1", "f", "s"))
        codes.insert(arrayOf(CodeRecord(null, 2, "/p2", "f", "s")))
        codes.insert(listOf(CodeRecord(null, 3, "/p3", "f", "s")))
        codes.update(CodeRecord(first, 1, "/p1", "F", "S"))
        // Removes the third record, leaving the updated first record and the second.
        codes.delete(CodeRecord(first + 2, 3, "/p3", "f", "s"))
        assertEquals(listOf(CodeRecord(first, 1, "/p1", "F", "S"), CodeRecord(first + 1, 2, "/p2", "f", "s")),
            records.next { it.size == 2 })
    }

    @Test
    fun mediaRowsAreFoundByIdPathAndNameAndDeletedByPath() = runBlocking {
        val media = component.mediaDao.get() as ExtendedDao
        val id = media.insert(MediaBean(path = "/a.jpg", name = "a.jpg", size = 3))
        media.insert(arrayOf(MediaBean(path = "/b.jpg", name = "b.jpg")))
        media.insert(listOf(MediaBean(path = "/c.jpg", name = "c.jpg")))
        // The update replaces the whole row, including the isLove and recycle flags.
        media.update(MediaBean(id = id, path = "/a.jpg", name = "a.jpg", size = 3, isLove = true, recycle = true))
        assertEquals(MediaBean(id, "/a.jpg", "a.jpg", 3, isLove = true, recycle = true), media.getFileByIdAsync(id))
        assertEquals(id, media.getFileByPath("/a.jpg")!!.id)
        assertEquals("/b.jpg", media.getMediaBeanByPath("/b.jpg")!!.path)
        assertEquals("/c.jpg", media.getFileByName("c.jpg")!!.path)
        // b is removed by path and c by the entity that was looked up. Afterwards both lookups
        // return null, as does an id that was never inserted.
        media.deleteMediaByPath("/b.jpg")
        media.delete(media.getFileByName("c.jpg")!!)
        assertNull(media.getFileByPath("/b.jpg"))
        assertNull(media.getFileByName("c.jpg"))
        assertNull(media.getFileByIdAsync(id + 99))
    }

    @Test
    fun tasksRoundTripAndAreObservedLive() = runBlocking {
        val tasks = component.taskDao.get() as EntityDao
        val id = tasks.insert(TaskBean(objectKey = "k1", fileName = "a.jpg", size = 10))
        tasks.insert(arrayOf(TaskBean(objectKey = "k2")))
        tasks.insert(listOf(TaskBean(objectKey = "k3")))
        tasks.update(TaskBean(id = id, objectKey = "k1", fileName = "a.jpg", size = 10, progress = 50,
            state = TaskBean.STATE_RUNNING, isUploadTask = true))
        // Room deletes by primary key, so an entity with only its id set removes k2.
        tasks.delete(TaskBean(id = id + 1))
        // An unlimited channel means send never suspends, so the collector keeps every emission in
        // order.
        val seen = Channel<List<TaskBean>>(Channel.UNLIMITED)
        // The collector runs in runBlocking's scope and makes progress whenever the test suspends
        // on receive.
        val watch = launch { tasks.observeTasks().collect { seen.send(it) } }
        val rows = withTimeout(5000) { seen.receive() }
        assertEquals(listOf("k1", "k3"), rows.map { it.objectKey })
        assertEquals(TaskBean(id, "k1", "a.jpg", 10, progress = 50, state = TaskBean.STATE_RUNNING, isUploadTask = true), rows[0])
        // The insert invalidates the tasks table, so the next emission lists k4 last.
        tasks.insert(TaskBean(objectKey = "k4"))
        assertEquals("k4", withTimeout(5000) { seen.receive() }.last().objectKey)
        // Without this cancel, runBlocking would wait for the endless collector and never return.
        watch.cancel()
    }
}
