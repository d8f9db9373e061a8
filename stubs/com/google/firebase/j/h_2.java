// Stand-in for the component runtime's user-agent publisher: the library versions as one string.
package com.google.firebase.j;

public interface h_2 {
    String a();
}
