/*
 * Declares the final class R$attr, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$attr {
}
