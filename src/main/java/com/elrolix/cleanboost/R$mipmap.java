/*
 * Declares the final class R$mipmap, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$mipmap {
}
