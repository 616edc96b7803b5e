package a0;

import N3.i_2;

/** Stand-in for the Kotlin runtime's buildList end: finishes the built list and returns it. */
public final class f_2 {
    public static i_2 a(i_2 list) {
        list.trimToSize();
        return list;
    }
}
