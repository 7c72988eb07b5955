package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Small stand-in for play-services-measurement's internal service-side core (not served here): it keeps the apps it is given and records the properties set or cleared for them. */
public final class ServiceCore {
    public final Map<String, AppMetadata> apps = new HashMap<>();
    public final List<Object> given = new ArrayList<>();
    public final MeasurementCore scheduler = new MeasurementCore();

    public void a() {
    }

    public MeasurementCore scheduler() {
        return scheduler;
    }

    public void g() {
    }

    public void addApp(AppMetadata app) {
        apps.put(app.appId, app);
    }

    public AppMetadata findApp(String appId) {
        return apps.get(appId);
    }

    public void clearConditionalUserProperty(ConditionalUserProperty property, AppMetadata app) {
        given.add(property);
    }

    public void setConditionalUserProperty(ConditionalUserProperty property, AppMetadata app) {
        given.add(property);
    }
}
