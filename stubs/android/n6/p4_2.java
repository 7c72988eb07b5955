package n6;

/** Small stand-in for play-services-measurement's internal service binder (not served here): a is its core. */
public final class p4_2 {
    public v6_2 a;
}
