/*
 * Groups loaded items by name into expandable-list groups and answers the expandable-list queries
 * from that grouping. regroup() must run before the group and child queries reflect new data. It
 * rebuilds the name-to-items map from loadItems() and sorts each group when a comparator is
 * present. The group and child lookups then map a position to the n-th key in the map's sorted
 * order. The flat-list methods throw, so callers must go through the expandable interface.
 */
package com.ixvibex.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;

import com.ixvibex.mob.model.NamedItem;
import com.ixvibex.ui.CommonInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class GroupedAdapter<T> extends ActionAdapter implements ExpandableListAdapter {

	/**
	 * A TreeMap keeps group keys in ascending string order, so group positions follow that order:
	 * for example "0", "Apple", "apple".
	 */
	private Map<String, List<T>> groups = new TreeMap<String, List<T>>();
	private Comparator<T> comparator;

	public GroupedAdapter(CommonInfoView view) {
		super(view);
	}

	protected abstract List<T> loadItems();

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Clears and refills the map in one pass, so no group from an earlier load survives.
	 */
	public final void regroup() {
		groups.clear();
		List<T> items = loadItems();
		for (T item : items) {
			// Items that are not NamedItem are dropped and appear in no group.
			if (item instanceof NamedItem) {
				NamedItem i = (NamedItem) item;
				// Items with a null name share the group "0" with any item actually named "0".
				String key = i.getName() == null ? "0" : i.getName();
				List<T> vals = groups.get(key);
				if (vals == null) {
					vals = new ArrayList<T>();
					groups.put(key, vals);
				}
				vals.add(item);
			}
		}
		// Each group's list is sorted in place, so child positions follow the comparator order
		// rather than load order.
		if (comparator != null) {
			Iterator<String> gi = groups.keySet().iterator();
			while (gi.hasNext()) {
				String key = gi.next();
				List<T> gitems = groups.get(key);
				if (!gitems.isEmpty()) {
					Collections.sort(gitems, comparator);
				}
			}
		}
	}

	/**
	 * Walks the sorted keys to find the one at groupPosition. A group position past the end yields
	 * null, while a child position past the group's size makes List.get throw.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		int i = 0;
		String key = null;
		Iterator<String> ki = groups.keySet().iterator();
		while (ki.hasNext()) {
			key = ki.next();
			if (i == groupPosition) {
				break;
			} else {
				key = null;
			}
			i++;
		}

		return key == null ? null : groups.get(key).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Uses the same key walk as getChild, but returns 0 instead of null for a group position past
	 * the end.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		int i = 0;
		String key = null;
		Iterator<String> ki = groups.keySet().iterator();
		while (ki.hasNext()) {
			key = ki.next();
			if (i == groupPosition) {
				break;
			} else {
				key = null;
			}
			i++;
		}

		return key == null ? 0 : groups.get(key).size();
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		// Sets the top bit and puts group id bits 0 to 30 at bits 32 to 62, then ORs in the child
		// id. For example, group 2 and child 5 give 0x8000000200000005.
		return 0x8000000000000000L | ((groupId & 0x7FFFFFFFL) << 32) | (childId & 0xFFFFFFFF);
	}

	/**
	 * The top bit is left clear, which keeps group ids apart from child ids. For example, group 2
	 * gives 0x0000000200000000.
	 */
	@Override
	public long getCombinedGroupId(long groupId) {
		return (groupId & 0x7FFFFFFFL) << 32;
	}

	@Override
	public int getCount() {
		throw new UnsupportedOperationException("please use LoadableList getMAdapter()");
	}

	@Override
	public Object getGroup(int groupPosition) {
		int i = 0;
		String key = null;
		Iterator<String> ki = groups.keySet().iterator();
		while (ki.hasNext()) {
			key = ki.next();
			if (i == groupPosition) {
				break;
			} else {
				key = null;
			}
			i++;
		}

		return key;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getItem(int position) {
		throw new UnsupportedOperationException("please use LoadableList getMAdapter()");
	}

	@Override
	public long getItemId(int position) {
		throw new UnsupportedOperationException("please use LoadableList getMAdapter()");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		throw new UnsupportedOperationException("please use LoadableList getMAdapter()");
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Emptiness is decided by the group count, so it matches what regroup() last built.
	 */
	@Override
	public boolean isEmpty() {
		return getGroupCount() == 0;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {

	}

	@Override
	public void onGroupExpanded(int groupPosition) {

	}

}
