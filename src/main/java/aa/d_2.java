package aa;

public final class d_2 extends f_2 {
    public static final d_2 q;

    static {
        // The single shared instance has an empty stack trace, so throwing it costs no stack
        // capture.
        d_2 instance = new d_2();
        q = instance;
        instance.setStackTrace(f_2.p);
    }
}
