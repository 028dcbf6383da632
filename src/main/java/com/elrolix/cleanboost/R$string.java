/*
 * Declares the final class R$string, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$string {
}
