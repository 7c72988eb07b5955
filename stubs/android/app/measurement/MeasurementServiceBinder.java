package app.measurement;

/** Small stand-in for play-services-measurement's internal service binder (not served here). */
public final class MeasurementServiceBinder {
    public ServiceCore core;
}
