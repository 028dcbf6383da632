/*
 * Declares the final class R$color, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$color {
}
