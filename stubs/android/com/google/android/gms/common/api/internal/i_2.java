package com.google.android.gms.common.api.internal;

/** Small stand-in for a play-services-base internal of the GoogleApiManager area (not served here) whose i() a posted task runs. */
public abstract class i_2 {
    public abstract void i();
}
