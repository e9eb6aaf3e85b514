/*
 * Deletes selected code records by removing those with database ids in one Room transaction, then
 * the image file at each record's path.
 */
package com.galdador.qrcode.module.code

import com.galdador.wjlltaqbf.data.bean.CodeRecord
import app.database2.CodeRecordDaoImpl
import java.io.File

class DeleteCodeRecordsLambda(
    private val viewModel: CodeListViewModel,
    private val selected: List<CodeRecord>
) {
    suspend operator fun invoke() {
        // Records without an id skip the database step, but their files are still deleted. An
        // empty list skips the transaction and goes straight to the files.
        val list = selected.filter { it.id != null }
        // A database failure ends the delete here, so no file is removed.
        runCatching {
            if (list.isNotEmpty()) {
                // Delete the stored records in one transaction
                val dao = viewModel.codeDao as CodeRecordDaoImpl
                val db = dao.__db
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    dao.deletionAdapter.handleMultiple(list)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }.getOrElse { return }
        for (item in selected) {
            // Each file delete is wrapped on its own, so one failure does not stop the rest.
            runCatching {
                File(item.path).delete()
            }
        }
    }
}
