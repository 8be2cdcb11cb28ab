/*
 * Implements one two-argument function whose behaviour is fixed by the id given to the
 * constructor, so a single class serves as many different lambdas. Each invoke call switches on
 * that id. Some cases read or combine plain values, several fold coroutine context elements into
 * an accumulated context, and the rest count, find or install thread-local elements while walking
 * a context. Arguments are cast without checks, so a caller must pass the types its id expects.
 */
package ops;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import functions.Function2;
import snapshot.Snapshot;
import threadcontext.ThreadLocalContext;
import threadcontext.ThreadLocalElement;

/**
 * Two-argument operations, selected by the id given at construction.
 */
public final class OpDispatcher implements Function2 {
    /**
     * Ids 0 to 8 have their own cases; any other value falls to the default branch, which installs
     * thread-local values.
     */
    public final int opId;

    public OpDispatcher(int i) {
        this.opId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.opId) {
            case 0:
                return ((Snapshot) obj2).value;
            case 1:
                return (Boolean) obj;
            case 2:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 3:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 4:
                // Ignores the second argument, so folding over n elements from 0 yields n.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 5:
                // Joins with a comma separator: an empty accumulator plus x gives "x", and then
                // "x" plus y gives "x, y".
                if (((String) obj).length() == 0) {
                    return obj2.toString();
                }
                StringBuilder sb = new StringBuilder();
                sb.append((String) obj);
                sb.append(", ");
                sb.append(obj2);
                return sb.toString();
            case 6:
                // Dropping any element with the same key first means a later element replaces an
                // earlier one instead of appearing twice.
                CoroutineContext minusKey = ((CoroutineContext) obj).minusKey(((CoroutineContext.Element) obj2).getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return (CoroutineContext) obj2;
                }
                ContinuationInterceptor.Key coroutineKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(coroutineKey);
                if (interceptor == null) {
                    return new CombinedContext(minusKey, (CoroutineContext.Element) obj2);
                }
                // Keep the interceptor as the outermost element.
                CoroutineContext minusKey2 = minusKey.minusKey(coroutineKey);
                return minusKey2 == emptyCoroutineContext ? new CombinedContext((CoroutineContext) obj2, interceptor) : new CombinedContext(new CombinedContext(minusKey2, (CoroutineContext.Element) obj2), interceptor);
            case 7:
                if (!(obj2 instanceof ThreadLocalElement)) {
                    return obj;
                }
                // A non-Integer accumulator counts as 1. A zero accumulator is replaced by the
                // element itself; otherwise the count grows by one per thread-local element, so 1
                // becomes 2.
                Integer count = obj instanceof Integer ? (Integer) obj : null;
                int i = count != null ? count.intValue() : 1;
                return i == 0 ? obj2 : Integer.valueOf(i + 1);
            case 8:
                if (obj != null) {
                    return obj != null ? obj : null;
                }
                // Keeps the first non-null accumulator, so across a fold this yields the first
                // thread-local element met, or null if there is none.
                return obj2 instanceof ThreadLocalElement ? obj2 : null;
            default:
                ThreadLocalContext threadLocalContext = (ThreadLocalContext) obj;
                CoroutineContext.Element coroutineElement = (CoroutineContext.Element) obj2;
                if (coroutineElement instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) coroutineElement;
                    CoroutineContext context = threadLocalContext.context;
                    ThreadLocal threadLocal = threadLocalElement.threadLocal;
                    // Remember the previous value so it can be restored later.
                    Object obj3 = threadLocal.get();
                    threadLocal.set(threadLocalElement.value);
                    Object[] objArr = threadLocalContext.values;
                    int i2 = threadLocalContext.index;
                    // The old value and its element go into the same slot, so values[k] and
                    // elements[k] pair up for restoring, and index advances once per installed
                    // element.
                    objArr[i2] = obj3;
                    threadLocalContext.elements[i2] = threadLocalElement;
                    threadLocalContext.index = i2 + 1;
                }
                return threadLocalContext;
        }
    }
}
