/*
 * Message entry with an id, title, content, time, status text and an optional MessageAction. Its
 * identity is the id alone: the id serves as the KeyedItem key and drives both equals and
 * hashCode, so two items with the same id are treated as one.
 */
package com.valmerex.travel.model;

import com.ixvibex.mob.model.KeyedItem;

public class MessageItem implements KeyedItem<Object> {
	private String id;
	private String title;
	private String content;
	private String time;
	private String status;
	private MessageAction action;

	/**
	 * id字段
	 *
	 * @return String
	 */
	public String getId() {
		return id;
	}

	public void setAction(MessageAction action) {
		this.action = action;
	}

	/**
	 * id字段
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * title字段
	 *
	 * @return String
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * title字段
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * content字段
	 *
	 * @return String
	 */
	public String getContent() {
		return content;
	}

	/**
	 * content字段
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * time字段
	 *
	 * @return String
	 */
	public String getTime() {
		return time;
	}

	/**
	 * time字段
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * status字段
	 *
	 * @return String
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * status字段
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals a MessageItem.
		if (getClass() != obj.getClass()) {
			return false;
		}
		MessageItem other = (MessageItem) obj;
		// Two null ids count as equal.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	@Override
	public Object getKey() {
		return getId();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The result is 31 before the id is added, so a null id hashes to 31, and an id of "a"
		// (hash 97) gives 128; like equals, this looks only at the id.
		result = prime * result;
		if (id != null) {
			result += id.hashCode();
		}
		return result;
	}

	@Override
	public String toString() {
		return "MessageItem [id=" + id + ", title=" + title + ", content="
				+ content + ", time=" + time + ", status=" + status
				+ ", action=" + action + "]";
	}

}
