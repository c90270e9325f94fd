package actions;

import app.profile.ProfileRequest;

/**
 * What a deferred action works on (target) and which action it is (type). Type 29 is a profile
 * save waiting on the photo's bitmap, so target is also the request's activity.
 */
public final class ActionHolder extends ProfileRequest {
    public final Object target;
    public final int type;

    public ActionHolder(Object target, int type) {
        // The same target goes to ProfileRequest, so both see one object.
        super(target);
        this.target = target;
        this.type = type;
    }
}
