package n6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Small stand-in for play-services-measurement's internal service-side core (not served here): it keeps the apps it is given and records the properties set or cleared for them. */
public final class v6_2 {
    public final Map<String, d7_2> apps = new HashMap<>();
    public final List<Object> given = new ArrayList<>();
    public final r4_2 scheduler = new r4_2();

    public void a() {
    }

    public r4_2 b() {
        return scheduler;
    }

    public void g() {
    }

    public void K(d7_2 app) {
        apps.put(app.o, app);
    }

    public d7_2 A(String appId) {
        return apps.get(appId);
    }

    public void o(c_2 property, d7_2 app) {
        given.add(property);
    }

    public void s(c_2 property, d7_2 app) {
        given.add(property);
    }
}
