// Stand-in for the component runtime's container, as a component's factory sees it.
package com.google.firebase.components;

import java.util.Set;

public interface e_2 {
    /** All instances that the container's components provide for type. */
    <T> Set<T> b(Class<T> type);
}
