package app.template;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import dao.CollectionEntity2;
import dao.TemplateDao;

import app.data.CollectionEntity;

import kotlin.jvm.functions.Function2;

import java.util.Arrays;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import repositories.TemplateRepository;

import kotlin.ResultKt;

/**
 * Coroutine block that runs a collection operation on the template repository's database.
 * The mode selects which operation is run.
 *
 * @see SuspendLambda
 * @see Function2
 */
public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Mode 0 and 1 are distinct, and any other value behaves as 2. The mode is not passed on
     * directly; invokeSuspend maps it to an operation code.
     */
    public final int mode;
    public final RepositoryViewModel viewModel;
    public final CollectionEntity[] collections;
    /**
     * Creates a new coroutine block for the specified ViewModel.
     *
     * @param completion Optional continuation to complete the coroutine
     */
    public PreloadCoroutine(RepositoryViewModel viewModel, CollectionEntity[] collections, kotlin.coroutines.Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
        this.collections = collections;
    }
    /**
     * Runs the selected operation in a database transaction.
     *
     * @param result The result of any previous suspension
     * @return {@link Unit} after completion
     */
    @Override
    public final Object invokeSuspend(Object result) {
            // Rethrows a failure from the previous suspension before touching the database.
            ResultKt.throwOnFailure(result);
            TemplateRepository repository = viewModel.templateRepo;
            // Arrays.copyOf gives the operation its own array, so later writes to the caller's
            // varargs array cannot change which entities it receives.
            CollectionEntity[] entity = Arrays.copyOf(collections, collections.length);
            TemplateDao templateDao = (TemplateDao) repository.dao;
            CollectionEntity[] elements = Arrays.copyOf(entity, entity.length);
            int operation;
            // Mode to operation code: 0 becomes 2, 1 becomes 0, and anything else becomes 1.
            // Changing this table changes the database action for every caller.
            switch (this.mode) {
                case 0:
                    operation = 2;
                    break;
                case 1:
                    operation = 0;
                    break;
                default:
                    operation = 1;
                    break;
            }
            // CollectionEntity2 receives the mapped operation, not the mode.
            com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(templateDao.db, false, true, new CollectionEntity2(templateDao, elements, operation));
            return Unit.INSTANCE;
    }
    /**
     * Creates a new continuation instance for coroutine execution.
     *
     * @param value The initial value to be passed to the continuation
     * @param completion The continuation to be notified of completion
     * @return A new continuation with the same mode
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
            CollectionEntity[] e = this.collections;
            // Any mode other than 0 or 1 is normalised to 2, which still maps to operation 1.
            switch (this.mode) {
                case 0:
                    return new PreloadCoroutine(this.viewModel, e, completion, 0);
                case 1:
                    return new PreloadCoroutine(this.viewModel, e, completion, 1);
                default:
                    return new PreloadCoroutine(this.viewModel, e, completion, 2);
            }
    }
    /**
     * Invokes the coroutine with the specified scope and continuation.
     *
     * @param p1 The coroutine scope
     * @param p2 The continuation
     * @return The result of the coroutine execution
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create and runs it from the start with Unit,
        // so no state of this instance is reused.
        return ((PreloadCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
