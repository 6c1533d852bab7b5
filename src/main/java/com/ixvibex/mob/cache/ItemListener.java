/*
 * Callback that ItemCache calls with each stored item, outside its lock.
 */
package com.ixvibex.mob.cache;

import com.ixvibex.mob.model.KeyedItem;

public interface ItemListener<T extends KeyedItem<E>, E> {

	public void onItemChanged(T item);

}
