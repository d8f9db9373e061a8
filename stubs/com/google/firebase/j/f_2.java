// Stand-in for one library version that is published in the user agent: a name and a version.
package com.google.firebase.j;

/**
 * Equality is by identity here; Firebase's LibraryVersion is a value class compared by name and
 * version.
 */
public final class f_2 {
    private final String name;
    private final String version;

    private f_2(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static f_2 a(String name, String version) {
        return new f_2(name, version);
    }

    /** The library's name. */
    public String a() {
        return name;
    }

    /** The library's version. */
    public String b() {
        return version;
    }
}
