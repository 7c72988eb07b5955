package n6;

/** Small stand-in for play-services-measurement's internal delayed task zzap (not served here): c is when it is due (0 = not scheduled), b() its work, a() cancels it. */
public abstract class m_2 {
    public volatile long c;

    public abstract void b();

    public void a() {
        c = 0L;
    }
}
