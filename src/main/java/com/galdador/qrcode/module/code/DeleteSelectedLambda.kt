/*
 * Deletes the chosen records on the IO dispatcher, then clears the owner's selection back on the
 * caller's context, and only after deletion has finished.
 */
package com.galdador.qrcode.module.code

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteSelectedLambda(
    private val owner: CodeListViewModel,
    private val selected: List<CodeRecord>
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val captured = selected
            DeleteCodeRecordsLambda(owner, captured).invoke()
        }
        owner.selectedRecords.value = emptyList()
    }
}
