// Stand-in for a component of the runtime: the type it provides, its dependencies and the
// factory that makes its instance.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class d_2<T> {
    final Class<T> type;
    final List<n> dependencies;
    final ComponentFactory<T> factory;

    private d_2(Class<T> type, List<n> dependencies, ComponentFactory<T> factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    /** Starts building a component that provides type. */
    public static <T> b_2<T> a(Class<T> type) {
        return new b_2<>(type);
    }

    /** Builds a d_2. */
    public static final class b_2<T> {
        private final Class<T> type;
        private final List<n> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private b_2(Class<T> type) {
            this.type = type;
        }

        /** Adds a dependency. */
        public b_2<T> a(n dependency) {
            // Unlike Firebase's builder, this one accepts a null dependency, or one on the very
            // type the component provides.
            dependencies.add(dependency);
            return this;
        }

        /** Sets the factory that makes the instance. */
        public b_2<T> a(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public d_2<T> b() {
            if (factory == null) {
                throw new IllegalStateException("no factory for " + type.getName());
            }
            return new d_2<>(type, List.copyOf(dependencies), factory);
        }
    }
}
