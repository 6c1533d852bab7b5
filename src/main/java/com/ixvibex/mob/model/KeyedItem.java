/*
 * Serializable item whose getKey value the caches use as map key.
 */
package com.ixvibex.mob.model;

import java.io.Serializable;

public interface KeyedItem<T> extends Serializable{
    T getKey();
}
