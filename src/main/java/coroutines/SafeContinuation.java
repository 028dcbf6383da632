/*
 * Guards a continuation so that a value is delivered once, either handed straight back to the
 * caller or forwarded to the delegate. The result field moves from UNDECIDED to the value when
 * resumeWith runs first, or to COROUTINE_SUSPENDED when getOrThrowResult runs first; in that case
 * a later resumeWith sets RESUMED and resumes the delegate. Every change is a compare-and-set
 * through RESULT, so the two calls may race on different threads, and the winner decides the path.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Wraps the given continuation so that it can be resumed only once.
 */
public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    /**
     * The updater finds the field by its name string, so renaming result makes class
     * initialization fail.
     */
    @Deprecated
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> RESULT = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class,
            Object.class, "result");
    public final Continuation<T> delegate;
    /**
     * Holds UNDECIDED, COROUTINE_SUSPENDED, RESUMED, or the delivered value, which may be a
     * Result.Failure carrying an exception.
     */
    private volatile Object result;

    public SafeContinuation(Continuation<? super T> delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = (Continuation<T>) delegate;
        result = undecided;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final void resumeWith(Object value) {
        // lock-free loop
        while (true) {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            int swapped = 0;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = SafeContinuation.RESULT;
                do {
                    // A failed swap is retried only while the field still reads UNDECIDED. If
                    // getOrThrowResult changed it meanwhile, the outer loop re-reads the field and
                    // takes the suspended path.
                    if (updater.compareAndSet(this, undecided, value)) {
                        swapped = 1;
                        break;
                    }
                } while (updater.get(this) == undecided);
                if (swapped != 0) {
                    return;
                }
                continue;
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                // A stored value or RESUMED means a value was already delivered, so a second
                // resume is rejected.
                throw new IllegalStateException("Already resumed");
            }
            AtomicReferenceFieldUpdater updater = SafeContinuation.RESULT;
            CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
            do {
                if (updater.compareAndSet(this, suspended, resumed)) {
                    swapped = 1;
                    break;
                }
            } while (updater.get(this) == suspended);
            if (swapped != 0) {
                // Only the thread that won the swap to RESUMED forwards the value, so the delegate
                // is resumed at most once.
                delegate.resumeWith(value);
                return;
            }
        }
    }

    public final Object getOrThrowResult() {
        try {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = SafeContinuation.RESULT;
                int swapped;
                while (true) {
                    if (updater.compareAndSet(this, undecided, value)) {
                        swapped = 1;
                        break;
                    }
                    if (updater.get(this) != undecided) {
                        swapped = 0;
                        break;
                    }
                }
                if (swapped != 0) {
                    // COROUTINE_SUSPENDED tells the caller to suspend; the value will reach the
                    // delegate through resumeWith instead.
                    return value;
                }
                // reread the volatile field
                result = this.result;
            }
            // RESUMED, seen only on a repeated call after suspending, returns COROUTINE_SUSPENDED
            // again. A stored failure throws its exception, and any other stored value is
            // returned.
            if (result != CoroutineSingletons.RESUMED) {
                if (result instanceof Result.Failure) {
                    throw ((Result.Failure) result).exception;
                }
                value = result;
            }
            return value;
        } catch (Throwable thrown) {
            // The rethrow helper passes the throwable on unchanged, checked ones included, without
            // wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + delegate;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
