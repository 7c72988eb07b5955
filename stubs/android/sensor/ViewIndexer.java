package sensor;

/** Small stand-in for the Facebook SDK's ViewIndexer (that SDK is not served here); only held as a type. */
public final class ViewIndexer {
}
