/*
 * Declares the final class R$id, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$id {
}
