package H2;

/** Stand-in for the component container's factory of a component. */
public interface f_2 {
    Object f(u_2 container);
}
