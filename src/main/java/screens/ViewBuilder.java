package screens;

/** Holder of the first screen's view options (none are read yet). */
public final class ViewBuilder {
    /**
     * Has no members, so an instance sets no option.
     */
    public static final class Options {
    }
}
