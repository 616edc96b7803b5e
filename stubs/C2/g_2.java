package C2;

/** Stand-in for the app of the component container, with its persistence key. */
public final class g_2 {
    public final String key;

    public g_2(String key) {
        this.key = key;
    }

    public String f() {
        return key;
    }
}
