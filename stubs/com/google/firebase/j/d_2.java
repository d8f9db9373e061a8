// Stand-in for the process-wide registry of library versions that are published in the user
// agent besides the components' own. Static state: tests that register should clear().
package com.google.firebase.j;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private final Set<f_2> versions = new LinkedHashSet<>();

    private d_2() {
    }

    /** The one registry. */
    public static d_2 b() {
        return INSTANCE;
    }

    /** A snapshot of the registered versions, in registration order. */
    public synchronized Set<f_2> a() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
    }

    public synchronized void register(f_2 version) {
        versions.add(version);
    }

    public synchronized void clear() {
        versions.clear();
    }
}
