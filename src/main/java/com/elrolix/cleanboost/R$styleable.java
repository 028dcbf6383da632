/*
 * Declares a final class with one public static int array, attrs, of three fixed values.
 */
package com.elrolix.cleanboost;

public final class R$styleable {
    public static final int[] attrs =  new int[]{2130969008, 2130969594, 2130969614};
}
