package q6;

/** Small stand-in for play-services-stats' WakeLock internals (its fields are private): lock a, tag k, held count c. */
public final class a_2 {
    public final Object a = new Object();
    public String k;
    public int c;

    public boolean b() {
        return c > 0;
    }

    public void d() {
    }

    public void e(int flags) {
        c--;
    }
}
