package o5;

/** Small stand-in for play-services-base's internal SignInCoordinator (not served here): h holds its callback. */
public final class g0_2 {
    public w_2 h;
}
