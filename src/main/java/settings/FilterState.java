package settings;

/**
 * Global content filter flag read by MyListFragment: while set, shows in blocked categories are kept in My List.
 */
public final class FilterState {
    /**
     * Static and unsynchronized: it starts false and lasts only as long as the process.
     */
    public static boolean isFiltered;

    private FilterState() {
    }
}
