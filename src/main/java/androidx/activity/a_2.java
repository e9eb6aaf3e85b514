package androidx.activity;

/**
 * The app's own string helper, which R8 moved into this package.
 */
public final class a_2 {
    private a_2() {}

    /** Joins two strings: the bindings build their texts with it. */
    public static String h(String first, String second) {
        return first + second;
    }
}
