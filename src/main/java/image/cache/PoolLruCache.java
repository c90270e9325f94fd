/*
 * An LruCache whose behaviour is fixed by a mode chosen in the constructor. In mode 0, entries are
 * sized by their Resource size and evicted resources go to the Engine's recycler, with the
 * capacity the caller passes in. In mode 1, each entry counts as 1, the capacity is 500, and
 * evicted ModelKey keys are returned to the shared ModelKey queue.
 */
package image.cache;

import engine.Engine;
import engine.Resource;

import java.util.ArrayDeque;

import model.ModelCache;
import model.ModelKey;

import util.LruCache;

public final class PoolLruCache extends LruCache {

    public final int type;
    public Object primary;

    @Override
    public final int getSize(Object value) {
        switch (this.type) {
            case 0:
                Resource resource = (Resource) value;
                if (resource != null) {
                    return resource.getSize();
                }
                break;
            case 1:
                break;
        }
        // Null resources, and every entry in any mode other than 0, count as size 1.
        return 1;
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (this.type) {
            case 0:
                Resource resource = (Resource) value;
                // The mode 0 constructor leaves primary null, so nothing is recycled until a
                // listener is assigned to it.
                ResourceListener listener = (ResourceListener) this.primary;
                if (listener != null) {
                    if (resource != null) {
                        ((Engine) listener).recycler.recycle(resource, true);
                        return;
                    }
                }
                return;
            default:
                // Any mode other than 0 lands here, so the key must be a ModelKey or the cast
                // fails.
                ModelKey modelKey = (ModelKey) key;
                modelKey.getClass();
                ArrayDeque queue = ModelKey.QUEUE;
                // The queue is a single static instance shared across caches, so each offer locks
                // it.
                synchronized (queue) {
                    queue.offer(modelKey);
                }
                return;
        }
    }


    public PoolLruCache(ModelCache cache) {
        super(500L);
        this.type = 1;
        this.primary = cache;
    }

    public PoolLruCache(long maxSize) {
        super(maxSize);
        this.type = 0;
    }
}
