package o5;

import g6.q0_2;
import n6.b6_2;
import n6.d7_2;

/** Small stand-in for an R8-merged play-services-measurement runnable (not served here); only queued. */
public final class u0_2 {
    public u0_2(b6_2 client, d7_2 app, q0_2 receiver) {
    }
}
