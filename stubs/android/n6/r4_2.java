package n6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import z1.i_2;

/** Small stand-in for play-services-measurement's internal core (zzgd, a scheduler host) and the parts reached through it (scheduler, logger, prefs, config, event logger), because measurement is not served here: it records what it is given. */
public class r4_2 {
    public final List<Object> given = new ArrayList<>();
    public final r4_2 g = this, m = this, p = this;
    public b6_2 client;

    public r4_2 b() {
        return this;
    }

    public r4_2 d() {
        return this;
    }

    public r4_2 t() {
        return this;
    }

    public r4_2 v() {
        return this;
    }

    public b6_2 y() {
        return client;
    }

    public void f() {
    }

    public void i() {
    }

    public boolean x() {
        return false;
    }

    public void a(boolean flag) {
        given.add(flag);
    }

    public void c(String message) {
        given.add(message);
    }

    public void s(Runnable work) {
        given.add(work);
    }

    public void z(i_2 interceptor) {
        given.add(interceptor);
    }

    public void r(String origin, String name, long timestamp, Bundle params) {
        given.add(name);
    }
}
