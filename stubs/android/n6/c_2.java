package n6;

/** Small stand-in for play-services-measurement's internal conditional user property parcel zzac (not served here): o app id, q the property whose E() is its value. */
public final class c_2 {
    public String o;
    public Property q;

    public static final class Property {
        public Object value;

        public Object E() {
            return value;
        }
    }
}
