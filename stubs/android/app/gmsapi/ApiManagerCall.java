package app.gmsapi;

/** Small stand-in for a play-services-base internal of the GoogleApiManager area (not served here) whose work a posted task runs. */
public abstract class ApiManagerCall {
    public abstract void execute();
}
