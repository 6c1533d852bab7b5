/*
 * Keeps one shared map from key to item plus an ordered key list per TaskMark, so one item can
 * appear under several types while stored once. Every mutation takes the write lock, reads take
 * the read lock, and the onItemAdded hook runs after the lock is released for each item touched.
 * Removing an item from a type only drops its key from that type's list; the item stays in the
 * shared map until clear. When a key already exists, merge decides which item is reported, and by
 * default the stored item is kept.
 */
package com.ixvibex.mob.cache;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.model.KeyedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class TypedItemCache<T extends KeyedItem<E>, E> {
    protected final ReadWriteLock lock = new ReentrantReadWriteLock(false);
    protected ABaseApplication app;

    /**
     * A key may appear in several lists but at most once in each, since insert and putAllForType
     * check contains before adding.
     */
    protected Map<TaskMark, ArrayList<E>> typeIndex;
    protected Map<E, T> items;

    public TypedItemCache(ABaseApplication app) {
        this.app = app;
        this.typeIndex = new HashMap<TaskMark, ArrayList<E>>();
        this.items = new HashMap<E, T>();
    }

    // Resolves a key collision; by default the existing item is kept.
    protected T merge(TaskMark type, Map<E, T> map, T newItem, T existingItem) {
        // The shared map is passed in so that an override can store a combined item itself; insert
        // and putAllForType do not write the returned value back.
        return existingItem;
    }

    public T get(E key) {
        lock.readLock().lock();
        try {
            return items.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void clear() {
        lock.writeLock().lock();
        try {
            clearItems();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void put(T item) {
        if (item == null) {
            throw new IllegalArgumentException("itemInfo can not null.");
        }

        T existingItem = null;
        lock.writeLock().lock();
        try {
            E key = item.getKey();

            existingItem = items.get(key);
            // Only a new key is stored; setting existingItem to the new item makes the hook
            // receive whichever item is now in the map.
            if (existingItem == null) {
                items.put(key, item);
                existingItem = item;
            }
        } finally {
            lock.writeLock().unlock();
        }

        if (existingItem != null) {
            this.onItemAdded(existingItem);
        }
    }

    public void clearType(TaskMark type) {
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        List<T> changedItems = null;
        lock.writeLock().lock();
        try {
            // Items are collected before the key list is cleared so they can be reported after
            // unlocking; the shared map still holds them.
            ArrayList<T> toRemove = itemsForType(type);
            keysForType(type).clear();
            changedItems = new ArrayList<T>(toRemove);

        } finally {
            lock.writeLock().unlock();
        }
        for (T item : changedItems) {
            this.onItemAdded(item);
        }
    }

    public void putForType(TaskMark type, T item) {
        insert(type, null, item);

    }

    /**
     * A null index appends, and a non-null index must lie in 0..size or ArrayList.add throws, with
     * the finally block still releasing the lock. An already listed key keeps its position:
     * inserting B at index 0 into [A, B] leaves [A, B].
     */
    public void insert(TaskMark type, Integer index, T item) {
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        lock.writeLock().lock();
        try {
            ArrayList<E> keys = keysForType(type);
            E key = item.getKey();
            if (!keys.contains(key)) {
                if (index != null) {
                    keys.add(index, key);
                } else {
                    keys.add(key);
                }
            }

            T existingItem = items.get(key);
            if (existingItem != null) {
                T mergedItem = merge(type, items, item, existingItem);
                // The hook receives the merged result, not the item left in the map.
                item = mergedItem;
            } else {
                items.put(key, item);
            }
        } finally {
            lock.writeLock().unlock();
        }
        if (item != null) {
            this.onItemAdded(item);
        }
    }

    public void putAllForType(TaskMark type, List<T> changedItems) {
        List<T> mergedItems = null;
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        lock.writeLock().lock();
        // Items are reported in the order of changedItems, using the merged item for keys that
        // already existed.
        mergedItems = new ArrayList<T>();
        try {
            ArrayList<E> keys = keysForType(type);
            for (T item : changedItems) {
                E key = item.getKey();
                // A null key is not indexed, but the item is still stored in the map under null
                // below.
                if (key != null && !keys.contains(key)) {
                    keys.add(key);
                }

                T existingItem = items.get(key);
                if (existingItem != null) {
                    T mergedItem = merge(type, items, item, existingItem);
                    mergedItems.add(mergedItem);
                } else {
                    items.put(key, item);
                    mergedItems.add(item);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
        for (T item : mergedItems) {
            this.onItemAdded(item);
        }
    }

    public boolean containsItem(TaskMark type, E key) {
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        lock.readLock().lock();
        try {
            // Reads typeIndex directly instead of calling keysForType, so a query under the read
            // lock never inserts an empty list.
            List<E> keys = typeIndex.get(type);
            if (keys == null) {
                return false;
            }
            return keys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public ArrayList<T> getItemsForType(TaskMark type) {
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        lock.readLock().lock();
        try {
            // Returns a fresh list in index order; an unknown type gives an empty list.
            ArrayList<T> rtList = new ArrayList<T>();
            List<E> keys = typeIndex.get(type);
            if (keys != null && keys.size() > 0) {
                for (E key : keys) {
                    rtList.add(items.get(key));
                }
            }
            return rtList;
        } finally {
            lock.readLock().unlock();
        }
    }

    protected void clearItems() {
        typeIndex.clear();
        items.clear();
    }

    /**
     * Hook called outside the lock after put, insert, putAllForType, removeItem and clearType;
     * empty here, so subclasses decide what to do with it.
     */
    public void onItemAdded(T item) {
    }

    public void removeItem(TaskMark type, T item) {
        if (type == null || item == null) {
            throw new IllegalArgumentException("type == null or itemInfo == null, type: " + type + " itemInfo: " + item);
        }
        lock.writeLock().lock();
        try {
            E key = item.getKey();
            // Only this type's key list changes; the item stays in the shared map and in other
            // types' lists.
            keysForType(type).remove(key);
        } finally {
            lock.writeLock().unlock();
        }
        // The hook receives the item passed in, even when its key was not listed for the type.
        this.onItemAdded(item);
    }

    public int countForType(TaskMark type) {
        if (type == null) {
            throw new IllegalArgumentException("type can not null.");
        }
        lock.readLock().lock();
        try {
            List<E> keys = typeIndex.get(type);
            if (keys == null) {
                return 0;
            }
            return keys.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Creates and registers an empty list for a type not seen before, so it changes typeIndex and
     * is only called while the write lock is held.
     */
    protected ArrayList<E> keysForType(TaskMark type) {
        ArrayList<E> keys = typeIndex.get(type);
        if (keys == null) {
            keys = new ArrayList<E>();
            typeIndex.put(type, keys);
        }
        return keys;
    }

    /**
     * Maps the type's keys to stored items in list order; clearType calls it while holding the
     * write lock.
     */
    protected ArrayList<T> itemsForType(TaskMark type) {
        List<E> keys = this.keysForType(type);
        ArrayList<T> list = new ArrayList<T>();
        for (E key : keys) {
            list.add(items.get(key));
        }
        return list;

    }
}
