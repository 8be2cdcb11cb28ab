package rc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * kotlinx.coroutines' builders (launch, CoroutineScope, withContext) for Java callers, with
 * Kotlin's default-argument masks.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * launch(scope, context, start, block) with Kotlin's default-argument mask: bit 1 set means no
     * context was given. start is always the default.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext used = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }

    /** CoroutineScope(context). */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** withContext(context, block), resumed through the caller's continuation. */
    public static Object switchContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
    /** launch as startJob, its job as a WorkHandle. */
    public static WorkHandle startJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return new WorkHandle(launch(scope, context, start, block, mask));
    }

    /** Whether the context's job is active (true without a job). */
    public static boolean isContextActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
