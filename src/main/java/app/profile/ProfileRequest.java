package app.profile;

/**
 * A profile save waiting on a step (the current photo's bitmap load); activity is the screen
 * that saves.
 */
public class ProfileRequest {
    /**
     * Held untyped; nothing here checks what kind of screen it is.
     */
    public final Object activity;

    public ProfileRequest(Object activity) {
        this.activity = activity;
    }
}
