/*
 * Declares the final class R$layout, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$layout {
}
