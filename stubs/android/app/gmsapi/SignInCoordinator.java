package app.gmsapi;

/** Small stand-in for play-services-base's internal SignInCoordinator (not served here): it holds its callback. */
public final class SignInCoordinator {
    public SignInCallback callback;
}
