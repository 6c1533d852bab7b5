/*
 * Simple holder for one list entry: an int id, the text ListDialogBuilder displays, and a free tag
 * object for caller data.
 */
package com.ixvibex.ui.dialog;

public final class ListItem {

	private int id;
	private String text;
	private Object tag;
	
	
	public Object getTag() {
		return tag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

}
