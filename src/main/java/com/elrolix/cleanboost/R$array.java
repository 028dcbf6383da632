/*
 * Declares the final class R$array, which has no fields or methods.
 */
package com.elrolix.cleanboost;

public final class R$array {
}
