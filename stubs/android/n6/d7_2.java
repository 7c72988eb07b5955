package n6;

/** Small stand-in for play-services-measurement's internal AppMetadata parcel zzq (not served here): o is the app id. */
public final class d7_2 {
    public String o;
}
