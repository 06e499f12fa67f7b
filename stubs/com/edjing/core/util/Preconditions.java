// Stand-in for a class of the app maker's core library, which no registry serves.
package com.edjing.core.util;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
