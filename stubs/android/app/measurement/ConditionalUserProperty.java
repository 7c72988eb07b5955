package app.measurement;

/** Small stand-in for play-services-measurement's internal conditional user property parcel zzac (not served here): its app id and the property it sets (a null value clears it). */
public final class ConditionalUserProperty {
    public String appId;
    public Property property;

    public static final class Property {
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}
