/*
 * Declares the final class R$xml, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$xml {
}
