package com.google.firebase;

/** Stand-in for the app of the component container, with its persistence key. */
public final class FirebaseApp {
    public final String key;

    public FirebaseApp(String key) {
        this.key = key;
    }

    /**
     * Returns the key as given; Firebase derives it from the app's name and application ID.
     */
    public String getPersistenceKey() {
        return key;
    }
}
