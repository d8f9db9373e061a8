// Stand-in for the component runtime: holds components and makes each instance once, lazily,
// through its factory.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentRuntime implements e_2 {
    private final List<d_2<?>> components;
    private final Map<d_2<?>, Object> instances = new HashMap<>();

    public ComponentRuntime(List<d_2<?>> components) {
        // Component dependencies are never checked or used here, unlike Firebase's runtime, which
        // rejects missing and cyclic ones.
        this.components = List.copyOf(components);
    }

    /** The first instance provided for type. */
    public <T> T get(Class<T> type) {
        return b(type).iterator().next();
    }

    @Override
    public synchronized <T> Set<T> b(Class<T> type) {
        Set<T> all = new LinkedHashSet<>();
        for (d_2<?> component : components) {
            if (component.type == type) {
                Object made = instances.get(component);
                if (made == null) {
                    made = component.factory.create(this);
                    instances.put(component, made);
                }
                all.add(type.cast(made));
            }
        }
        return all;
    }
}
