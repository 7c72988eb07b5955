package app.measurement;

import java.util.ArrayList;
import java.util.List;

/** Small stand-in for play-services-measurement's internal service client (not served here): it records the work queued on it. */
public final class ServiceClient {
    public final List<Object> given = new ArrayList<>();

    public void i() {
    }

    public void j() {
    }

    public AppMetadata appMetadata(boolean forceReset) {
        return new AppMetadata();
    }

    public void runOrQueue(Object work) {
        given.add(work);
    }
}
