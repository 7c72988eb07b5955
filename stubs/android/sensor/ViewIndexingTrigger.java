package sensor;

/** Small stand-in for the Facebook SDK's ViewIndexingTrigger (that SDK is not served here); only constructed. */
public final class ViewIndexingTrigger {
}
