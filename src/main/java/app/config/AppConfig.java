package app.config;

/** Settings read from remote config at start (RemoteConfigCompleteListener). */
public final class AppConfig {

    /** Whether the exclusive row is shown on the home screen. */
    public static boolean isExclusiveEnabled;
}
