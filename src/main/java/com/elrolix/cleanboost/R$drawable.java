/*
 * Declares the final class R$drawable, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$drawable {
}
