/*
 * Runs one of two database write jobs as a hand-built suspend lambda, with caseId picking the
 * path: 4 writes an array of AppConfigEntity records for an EditorViewModel, and any other value
 * runs a keyed RecordLookup for a RecordDetailViewModel. invoke makes a fresh instance through
 * create and runs invokeSuspend, which steps a state machine held in label. At label 0 it starts
 * the database call with this object as its continuation, and a resume at label 1 only checks the
 * result. After the write, the batch path saves each record as JSON when its flag is set, then
 * calls onFinished.
 */
package app.coroutines2

import app.data.AppConfigEntity
import app.config.store.ConfigFileStore
import yb.BaseSuspendLambda
import tb.ResultChecks
import app.coroutine.state.CoroutineState
import app.data.dao.EntityWriter
import app.data.dao.RecordDeleter as RecordLookup
import app.data.dao.RecordDao as RecordStore
import app.template.EditorViewModel
import com.bumptech.glide.u6e6u6d6u6e2
import kotlin.jvm.functions.Function2
import kotlinx.serialization.json.Json
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.Serializable

/**
 * payload holds an Array<AppConfigEntity> for caseId 4 and a String key otherwise, so each path's
 * casts hold only if caseId matches the constructor that was used.
 */
class JsonCacheWriter private constructor(
    val caseId: Int,
    val viewModel: ViewModel,
    val payload: Serializable,
    val flag: Boolean,
    continuation: Continuation<Unit>?
) : BaseSuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // First constructor: batched write (case 4)
    constructor(
        viewModel: EditorViewModel,
        records: Array<AppConfigEntity>,
        reset: Boolean,
        continuation: Continuation<Unit>?
    ) : this(CASE_BATCH, viewModel, records, reset, continuation)

    // Second constructor: single record through a key (cases 0 to 3)
    constructor(
        viewModel: RecordDetailViewModel,
        clearFirst: Boolean,
        key: String,
        continuation: Continuation<Unit>?,
        caseId: Int
    ) : this(caseId, viewModel, key, clearFirst, continuation)

    /**
     * The resume point: 0 before the first run, and 1 once the database call has been started.
     */
    var label = 0

    /**
     * The value argument is unused; the copy keeps every captured field and takes only the new
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (caseId) {
            CASE_BATCH -> JsonCacheWriter(
                viewModel as EditorViewModel,
                payload as Array<AppConfigEntity>,
                flag,
                completion as Continuation<Unit>
            )
            else -> JsonCacheWriter(
                viewModel as RecordDetailViewModel,
                flag,
                payload as String,
                completion as Continuation<Unit>,
                caseId
            )
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as JsonCacheWriter).invokeSuspend(Unit)

    /**
     * Any caseId other than CASE_BATCH, including values outside 0 to 3, takes the single-record
     * path.
     */
    override fun invokeSuspend(result: Any?): Any? =
        if (caseId != CASE_BATCH) runSingleInsert(result) else runBatchWrite(result)

    // label 0 starts the work, label 1 is the resume after the suspended call
    private fun runSingleInsert(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                val key = payload as String
                // For example, caseId 1 gives table 3, while caseId 3 or any unexpected value
                // gives 0.
                val table = when (caseId) {
                    0 -> 1
                    1 -> 3
                    2 -> 2
                    else -> 0
                }
                val store: RecordStore = (viewModel as RecordDetailViewModel).recordDao
                // label is set before the call so that a later resume enters branch 1 instead of
                // starting the call again.
                label = 1
                val outcome = u6e6u6d6u6e2.`ۦۗۜ`(
                    store.database, false, true, RecordLookup(table, key, flag), this
                )
                // When the call completes without suspending, control falls through and returns
                // Unit at once.
                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun runBatchWrite(result: Any?): Any? {
        val editor = viewModel as EditorViewModel
        val records = payload as Array<AppConfigEntity>

        when (label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                val repository = editor.repository.configDao
                label = 1
                val outcome = u6e6u6d6u6e2.`ۦۗۜ`(
                    repository.database, false, true, EntityWriter(repository, records.copyOf(), 0), this
                )
                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // This part runs both on direct completion and after a resume, because branch 1 falls
        // through to it.
        if (flag) {
            for (record in records) {
                val json = Json
                val serializer = AppConfigEntity.serializer()
                json.serializersModule
                val payload = json.encodeToString(serializer, record)
                val fileStore = editor.configFileStore.value as ConfigFileStore
                fileStore.save(record.key, payload)
            }
        }
        // This runs only after the write has finished, whether or not any files were saved.
        editor.onFinished()
        return Unit
    }

    companion object {
        const val CASE_BATCH = 4
    }
}
