package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Small stand-in for play-services-measurement's internal core (zzgd, a scheduler host) and the parts reached through it (scheduler, logger, prefs, config, event logger), because measurement is not served here: it records what it is given. */
public class MeasurementCore {
    public final List<Object> given = new ArrayList<>();
    public final MeasurementCore config = this, verbose = this, backgrounded = this;
    public ServiceClient client;

    public MeasurementCore scheduler() {
        return this;
    }

    public MeasurementCore logger() {
        return this;
    }

    public MeasurementCore prefs() {
        return this;
    }

    public MeasurementCore eventLogger() {
        return this;
    }

    public ServiceClient serviceClient() {
        return client;
    }

    public void f() {
    }

    public void i() {
    }

    public boolean x() {
        return false;
    }

    public void set(boolean flag) {
        given.add(flag);
    }

    public void log(String message) {
        given.add(message);
    }

    public void runOnWorker(Runnable work) {
        given.add(work);
    }

    public void setEventInterceptor(ObjectHolder interceptor) {
        given.add(interceptor);
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params) {
        given.add(name);
    }
}
