/*
 * Holds keyed items in a map guarded by a read-write lock, so several threads may call get at once
 * while put and clear take the exclusive write lock. When put meets a key that is already stored,
 * both items go through merge, which subclasses can override, and the result replaces the stored
 * one. The item that ends up stored is then handed to the listener after the lock is released.
 */
package com.ixvibex.mob.cache;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.model.KeyedItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ItemCache<T extends KeyedItem<E>, E> {
    /**
     * Non-fair mode, so waiting threads are not granted the lock in arrival order.
     */
    protected final ReadWriteLock lock = new ReentrantReadWriteLock(false);
    protected ABaseApplication app;

    protected Map<E, T> items;
    protected ItemListener<T, E> listener;

    public ItemCache(ABaseApplication app, ItemListener<T, E> listener) {
        this.app = app;
        this.listener = listener;
        this.items = new HashMap<E, T>();
    }

    // Resolves a key collision; by default the new item replaces the old one.
    protected T merge(T data, T olddata) {
        return data;
    }

    public T get(E key) {
        lock.readLock().lock();
        try {
            return items.get(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public void clear() {
        lock.writeLock().lock();
        try {
            // clearItems runs while clear holds the write lock, so an override that resets extra
            // state does so atomically with the map.
            clearItems();
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void put(T data) {
        T olddata = null;
        lock.writeLock().lock();
        try {
            if (items.containsKey(data.getKey())) {
                olddata = items.get(data.getKey());
                data = merge(data, olddata);
                items.put(data.getKey(), data);
            } else {
                items.put(data.getKey(), data);
            }
        } finally {
            lock.writeLock().unlock();
        }
        // The listener runs after the unlock, so a slow callback does not hold the write lock and
        // block other threads' get calls.
        if (data != null) {
            notifyListener(data);
        }
    }

    protected void clearItems() {
        items.clear();
    }

    public void notifyListener(T item) {
        try {
            if (listener != null && item != null) {
                listener.onItemChanged(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
