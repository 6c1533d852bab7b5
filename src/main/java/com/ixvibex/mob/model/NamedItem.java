/*
 * Extends the raw KeyedItem with getName, leaving the key type unparameterized.
 */
package com.ixvibex.mob.model;

public interface NamedItem extends KeyedItem {
    String getName();
}
