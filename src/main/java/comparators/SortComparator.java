package comparators;

import java.util.Comparator;

import history.HistoryItem;

/**
 * Orders history rows. Types 26 (reload) and 27 (first load): newest first by last_modified.
 */
public final class SortComparator implements Comparator<Object> {
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (type) {
            case 26:
            case 27:
            default:
                // b is compared before a, so the order is descending. For example, last_modified
                // 200 sorts before 100. Long.compare avoids the overflow a subtraction could hit.
                // Every type sorts this way.
                return Long.compare(((HistoryItem) b).last_modified, ((HistoryItem) a).last_modified);
        }
    }
}
