/*
 * Builds the per-day record groups the code list shows and holds its selection and edit-mode
 * state. A Room flow over the coderecord table drives the grouping. Each emission is turned, on
 * the IO dispatcher, into TimedCode entries that use the file modification time of each record's
 * path. Those entries are grouped by calendar day, and the result is published into codeGroups on
 * the main thread. The selection-derived values are recomputed from selectedRecords.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.database2.AbstractEntityDao
import app.database2.CodeRecordDaoImpl
import app.database2.CodeRecordQueryCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.galdador.wjlltaqbf.data.bean.CodeList
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.wjlltaqbf.module.backup.ValueComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CodeListViewModel(val codeDao: AbstractEntityDao) : ViewModel() {

    val codeGroups = MutableLiveData<List<CodeList>>(emptyList())
    val selectedRecords = MutableLiveData<List<CodeRecord>>(emptyList())
    val editMode = MutableLiveData(false)

    init {
        viewModelScope.launch {
            val dao = codeDao as CodeRecordDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM coderecord", 0)
            // Room re-emits the whole table whenever coderecord is invalidated, so the groups are
            // rebuilt from scratch on every insert or delete.
            CoroutinesRoom.createFlow(
                dao.__db, false, arrayOf("coderecord"), CodeRecordQueryCallable(dao, query)
            ).collect { allRecords ->
                val groups = withContext(Dispatchers.IO) {
                    if (allRecords.isEmpty()) emptyList<CodeList>()
                    else {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val currentTime = System.currentTimeMillis()

                        allRecords.map { record ->
                            // Falls back to the current time when the file date is unknown
                            val creationTime = runCatching {
                                /**
                                 * File.lastModified returns 0 for a missing file, so takeIf sends
                                 * missing paths to the fallback, and runCatching covers exceptions
                                 * thrown by the file lookup.
                                 */
                                File(record.path).lastModified().takeIf { it > 0 } ?: currentTime
                            }.getOrDefault(currentTime)

                            TimedCode(record, creationTime)
                        }.groupBy {
                            // Day keys use the default time zone, so records at 23:59 and 00:01
                            // land in different groups.
                            dateFormat.format(Date(it.timestamp))
                        }.run {
                            // A day holding timestamps 100 and 300 gets 300, and that latest time
                            // decides the day's position through ValueComparator.
                            val latestTimes = mapValues { (_, list) -> list.maxOf { it.timestamp } }
                            latestTimes.keys
                                .sortedWith(ValueComparator(LinkedHashMap(latestTimes), 2))
                                .map { dateKey ->
                                    CodeList(
                                        dateKey,
                                        (get(dateKey) ?: emptyList()).sortedByDescending { it.timestamp }.map { it.code }
                                    )
                                }
                        }
                    }
                }
                // viewModelScope runs on the main dispatcher, so setting value here is allowed
                // once withContext has returned.
                codeGroups.value = groups
            }
        }
    }

    val selectedCount = selectedRecords.map { it.size }
    /**
     * This is true only with a non-empty selection that contains every code of every group, and it
     * is recomputed only when selectedRecords changes, not when codeGroups changes.
     */
    val allSelected = selectedRecords.map { selected ->
        selected.isNotEmpty() && codeGroups.value.orEmpty().all { selected.containsAll(it.codes) }
    }

    val menuStates = mapOf(
        17 to selectedRecords,
        3 to editMode
    )

    val toolbarStates = mapOf(
        1 to selectedRecords,
        2 to editMode
    )
}
