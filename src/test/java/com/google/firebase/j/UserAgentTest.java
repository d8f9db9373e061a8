/*
 * Expects the string from h_2's a() to read "x/1 y/2" for the two pairs given to the runtime, and
 * after a registration on d_2.b() to end with "g/3" as well.
 */
package com.google.firebase.j;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;

import org.junit.Test;

public class UserAgentTest {

    private static com.google.firebase.components.d_2<f_2> version(String name, String version) {
        return com.google.firebase.components.d_2.a(f_2.class).a(container -> f_2.a(name, version)).b();
    }

    @Test
    public void joinsInjectedThenGlobalVersions() {
        ComponentRuntime runtime = new ComponentRuntime(Arrays.asList(c_2.b(), version("x", "1"), version("y", "2")));
        assertEquals("x/1 y/2", runtime.get(h_2.class).a());
        d_2.b().register(f_2.a("g", "3"));
        try {
            assertEquals("x/1 y/2 g/3", runtime.get(h_2.class).a());
        } finally {
            // Clears the registration even when an assertion fails, so "g/3" does not carry into
            // other tests.
            d_2.b().clear();
        }
    }
}
