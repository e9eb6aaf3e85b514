/*
 * Gives the screen a live list of every PasswordBook row and a delete action, both through the
 * injected dao. The list updates itself when that table changes, including after inserts made
 * elsewhere through dao.
 */
package com.galdador.wjlltaqbf.module.pwdbook

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database2.AbstractGenericDao
import app.database2.AccountListQueryCallable
import app.database2.PasswordBookDaoImpl
import entity.PasswordEntry
import javax.inject.Inject

class PasswordBookViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val dao: AbstractGenericDao) : ViewModel() {
    // Observes all rows of the PasswordBook table
    val items = (dao as PasswordBookDaoImpl).let { impl ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM PasswordBook", 0)
        val tableNames = arrayOf("PasswordBook")
        // asLiveData collects the flow only while the LiveData has active observers.
        CoroutinesRoom.createFlow(impl.db, false, tableNames, AccountListQueryCallable(impl, query)).asLiveData()
    }

    suspend fun delete(item: PasswordEntry){
        dao.delete(item)
    }
}
