package z1;

/** Small stand-in for an R8-merged play-services-measurement internal (not served here) that carries one object q. */
public final class i_2 {
    public Object q;
}
