package com.google.android.gms.measurement.internal;

import n6.r4_2;

/** Small stand-in for play-services-measurement-sdk's AppMeasurementDynamiteService (not served here): a is its measurement core. */
public class AppMeasurementDynamiteService {
    public r4_2 a;
}
