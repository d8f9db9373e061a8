// Stand-in for the factory that makes the user-agent publisher c_2 from the component container.
package com.google.firebase.j;

import com.google.firebase.components.ComponentFactory;

final class b_2 {
    private b_2() {
    }

    static ComponentFactory<h_2> a() {
        return container -> c_2.create(container);
    }
}
