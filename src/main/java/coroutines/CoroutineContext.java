/*
 * Defines the context contract and the shared default logic for single elements and for combining
 * contexts. An element is a context with one entry, and adding a context folds its elements onto
 * the base through PlusFold.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Indexed set of {@link Element} instances, each stored under its {@link Key}.
 */
public interface CoroutineContext {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext context);

    interface Key<E extends Element> {}

    /**
     * A single element, which is a context by itself.
     */
    interface Element extends CoroutineContext {
        @Override
        <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

        CoroutineContext.Key<?> getKey();

        final class DefaultImpls {
            public static <E extends CoroutineContext.Element> E get(CoroutineContext.Element element, CoroutineContext.Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys match by equals; a match returns the element itself, and any other key
                // gives null.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKey(CoroutineContext.Element element, CoroutineContext.Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }
    }

    final class DefaultImpls {
        public static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Each added element replaces a base entry with the same key. The empty singleton is
            // checked by identity, and adding it returns the base untouched.
            return context != EmptyCoroutineContext.INSTANCE ? (CoroutineContext) context.fold(base, PlusFold.INSTANCE) : base;
        }
    }
}
