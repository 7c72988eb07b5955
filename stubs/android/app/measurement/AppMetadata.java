package app.measurement;

/** Small stand-in for play-services-measurement's internal AppMetadata parcel zzq (not served here). */
public final class AppMetadata {
    public String appId;
}
