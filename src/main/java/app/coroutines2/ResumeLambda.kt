package app.coroutines2


import com.bumptech.glide.u6e6u6d6u6e2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by three call sites; [kind] selects which body runs.
 */
class ResumeLambda(
    val data: Any,
    val index: Int,
    completion: Continuation<Unit?>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0 and 1 need a RecordDetailViewModel, and a mismatched type fails the cast.
        when (kind) {
            0 -> {
                val records = (this.data as RecordDetailViewModel).recordDao
                // Removes the record whose id is index, in one write transaction.
                u6e6u6d6u6e2.`ۦۗۜ`(records.database, false, true, RecordRowUpdate(index, 2))
            }
            1 -> {
                val records2 = (this.data as RecordDetailViewModel).recordDao
                // This differs from kind 0 only in the second argument, 1 here against 2 there.
                u6e6u6d6u6e2.`ۦۗۜ`(records2.database, false, true, RecordRowUpdate(index, 1))
            }
        }
    }
}
