package app.component;

/** Small stand-in for firebase-common's AutoValue_LibraryVersion, which is package-private there: a key/label pair. */
final class ComponentDescriptorImpl extends ComponentDescriptor {
    private final String key;
    private final String label;

    ComponentDescriptorImpl(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String label() {
        return label;
    }
}
