package n6;

import z1.i_2;

/** Small stand-in for play-services-measurement's internal "app went to the background" event (not served here): q its tracker, o timestamp, p elapsed time. */
public final class i6_2 {
    public i_2 q;
    public long o;
    public long p;
}
