package app.ui.helper;

/** Inputs for the profile's document launcher: the MIME types a résumé may have. */
public final class LauncherInputs {
    public static final String[] DEFAULT = {"*/*"};
}
