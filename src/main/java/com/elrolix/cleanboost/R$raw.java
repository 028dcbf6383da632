/*
 * Declares the final class R$raw, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$raw {
}
