package app.measurement;

/** Small stand-in for play-services-measurement's internal result-receiver interface zzcf (not served here); only passed on. */
public interface MeasurementResultReceiver {
}
