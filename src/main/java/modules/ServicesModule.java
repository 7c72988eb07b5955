package modules;

/** The network module AppComponent is built with; its providers are inlined in AppComponent. */
public final class ServicesModule {
}
