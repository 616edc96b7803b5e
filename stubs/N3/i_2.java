package N3;

import java.util.ArrayList;

/** Stand-in for the Kotlin runtime's list builder: a growable list. */
public final class i_2 extends ArrayList<Object> {
}
