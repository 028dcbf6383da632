/*
 * Declares the context element that turns a continuation into a DispatchedContinuation and later
 * releases it; PlusFold looks up its one shared Key instance to find the interceptor in a context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * Context element that wraps continuations before they are resumed.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    DispatchedContinuation interceptContinuation(ContinuationImpl continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
    }
}
