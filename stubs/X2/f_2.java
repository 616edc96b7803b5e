package X2;

/** Stand-in for the Flutter engine's method-channel result (also an event sink). */
public interface f_2 {
    void a(String code, String message, Object details);

    void b();

    void d(Object result);
}
