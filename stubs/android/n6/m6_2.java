package n6;

/** Small stand-in for play-services-measurement's internal session tracker (not served here): a its core, e its engagement tracker (this object) with c the pending engagement task. */
public final class m6_2 {
    public r4_2 a;
    public final m6_2 e = this;
    public m_2 c;

    public void i() {
    }

    public void a(boolean foreground, boolean force, long elapsed) {
    }
}
