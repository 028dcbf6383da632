/*
 * Declares the final class R$style, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$style {
}
