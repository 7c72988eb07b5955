package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementCore;

/** Small stand-in for play-services-measurement-sdk's AppMeasurementDynamiteService (not served here): core is its measurement core. */
public class AppMeasurementDynamiteService {
    public MeasurementCore core;
}
