// Stand-in for the component runtime's factory: makes a component's instance from the container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(e_2 container);
}
