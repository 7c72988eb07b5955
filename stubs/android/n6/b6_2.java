package n6;

import java.util.ArrayList;
import java.util.List;

/** Small stand-in for play-services-measurement's internal service client (not served here): it records the work queued on it. */
public final class b6_2 {
    public final List<Object> given = new ArrayList<>();

    public void i() {
    }

    public void j() {
    }

    public d7_2 r(boolean forceReset) {
        return new d7_2();
    }

    public void u(Object work) {
        given.add(work);
    }
}
