// Stand-in for a component's dependency on other components.
package com.google.firebase.components;

public final class n {
    final Class<?> type;

    private n(Class<?> type) {
        this.type = type;
    }

    /** A dependency on the set of all instances provided for type. */
    public static n c(Class<?> type) {
        return new n(type);
    }
}
