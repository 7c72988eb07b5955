package app.measurement;

/** Small stand-in for a play-services-measurement internal (not served here) that carries one object: the session tracker, or what an event interceptor wraps. */
public final class ObjectHolder {
    public Object value;
}
