package control;

/**
 * Told of a single tap on the player, to show or hide the player controls.
 */
public interface TapListener {
    /**
     * Called on each confirmed single tap, never on a double tap.
     */
    void toggleControls();
}
