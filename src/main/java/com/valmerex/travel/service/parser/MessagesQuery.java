/*
 * Turns a message list reply into MessageItem objects. checkResult requires a "ret" of 10200 and
 * otherwise throws a ServiceException with that code and the "status" text. parseBody walks the
 * "items" array, copying each entry's text fields and, when present, its "action" object into a
 * MessageAction. The list returned by getMessages stays null if "items" is absent or empty.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.valmerex.travel.model.MessageAction;
import com.valmerex.travel.model.MessageItem;

public class MessagesQuery extends SinceIdResponse {

	/**
	 * Null, not an empty list, when there are no items.
	 */
	private List<MessageItem> messages;
	
	public List<MessageItem> getMessages() {
		return messages;
	}

	@Override
	protected void parseBody(JSONObject json) throws JSONException {
		JSONArray itemsArray = json.optJSONArray("items");
		if (itemsArray != null && itemsArray.length() > 0) {
			messages = new ArrayList<MessageItem>();
			for (int i = 0; i < itemsArray.length(); i++) {
				// A non-object element makes getJSONObject throw JSONException, leaving only the
				// earlier items in the list.
				JSONObject itemObj = itemsArray.getJSONObject(i);
				MessageItem item = new MessageItem();
				item.setId(itemObj.optString("messageid"));
				item.setTitle(itemObj.optString("title"));
				item.setContent(itemObj.optString("content"));
				item.setTime(itemObj.optString("time"));
				// Every text field uses optString, so a missing key gives "" rather than null.
				item.setStatus(itemObj.optString("status"));
				
				JSONObject actionObj = itemObj.optJSONObject("action");
				if (actionObj != null) {
					MessageAction action = new MessageAction();
					action.setAction(actionObj.optString("actioncontent"));
					// The type string maps to an int: "url" gives 0 and "jumpline" gives 1. Any
					// other value, including a missing one (""), skips setType and leaves the type
					// unset.
					String typeStr = actionObj.optString("type");
					if ("url".equals(typeStr)) {
						action.setType(0);
					} else if ("jumpline".equals(typeStr)) {
						action.setType(1);
					}
					item.setAction(action);
				}
				// Items are appended in array order, so the list keeps the order the reply gives.
				messages.add(item);
			}
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int result = json.getInt("ret");
			if (result != 10200) {
				ServiceException ex = new ServiceException();
				ex.setExCode(result);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			// Checked exceptions pass through rethrow unchanged.
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
