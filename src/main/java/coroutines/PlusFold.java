/*
 * Serves as the fold step when one context is added to another. It drops any entry with the new
 * element's key from the accumulated context, then rebuilds it. A continuation interceptor is
 * pulled out so that it is always the first argument of the outermost CombinedContext.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one element to the accumulated context, keeping the interceptor outermost.
 */
public final class PlusFold extends Lambda implements Function2 {
    public static final PlusFold INSTANCE = new PlusFold();

    @Override
    public final Object invoke(Object accValue, Object elementValue) {
        CoroutineContext acc = (CoroutineContext) accValue;
        CoroutineContext.Element element = (CoroutineContext.Element) elementValue;
        CoroutineContext result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        // Example: acc holds A and interceptor I, and the element is B; removed keeps A and I,
        // left is A, and the result is CombinedContext(I, CombinedContext(B, A)). If acc held only
        // an entry with B's key, removed is empty and B alone is returned.
        CoroutineContext removed = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        if (removed != empty) {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = removed.get(interceptorKey);
            if (interceptor == null) {
                result = new CombinedContext(element, removed);
            } else {
                CoroutineContext left = removed.minusKey(interceptorKey);
                if (left == empty) {
                    result = new CombinedContext(interceptor, result);
                } else {
                    result = new CombinedContext(interceptor, new CombinedContext(element, left));
                }
            }
        }
        return result;
    }

    public PlusFold() {
        super(2);
    }
}
