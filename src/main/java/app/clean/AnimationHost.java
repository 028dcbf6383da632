package app.clean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What CallbackAnimatorListener runs when its animation ends.
 */
public interface AnimationHost extends Function0<Unit> {
}
