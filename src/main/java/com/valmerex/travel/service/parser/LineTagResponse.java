/*
 * Reads the "linetag" object into a timestamp and a tree of TagGroup entries. parseBody walks the
 * nested "items" arrays with the recursive parseTags, and each group's children go into that
 * group's own item list. checkResult accepts two result codes, 10200 and 40950.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valmerex.travel.model.TagGroup;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class LineTagResponse extends JsonMobService {
    private List<TagGroup> tagGroups;
    /**
     * Taken from "linetag"; it is 0 when the key or the whole "linetag" object is missing.
     */
    private int timestamp;

    // Tag groups nest recursively through their "items" arrays.
    private void parseTags(JSONArray array, List<TagGroup> groups) throws JSONException {
        // An empty or null array ends the recursion, because the loop body never runs.
        if (array != null && array.length() > 0) {
            JSONObject tagObject;
            for (int i = 0; i < array.length(); i++) {
                tagObject = array.getJSONObject(i);

                TagGroup group = new TagGroup();
                group.setTag(tagObject.optString("tag"));

                // getJSONArray makes "items" required on every group, so a group without it throws
                // JSONException. For example, [{"tag":"A","items":[{"tag":"B","items":[]}]}]
                // yields group A holding child B.
                parseTags(tagObject.getJSONArray("items"), group.getItems());
                groups.add(group);
            }
        }
    }

    public List<TagGroup> getTagGroups() {
        return tagGroups;
    }

    public int getTimestamp() {
        return timestamp;
    }

    @Override
    protected void parseBody(JSONObject json) throws JSONException {
        JSONObject tagObject = json.optJSONObject("linetag");
        // Substituting an empty object lets parsing go on, so tagGroups ends up as an empty list
        // rather than null and timestamp is 0.
        if (tagObject == null) {
            tagObject = new JSONObject();
        }

        timestamp = tagObject.optInt("timestamp");

        tagGroups = new ArrayList<TagGroup>();
        parseTags(tagObject.optJSONArray("items"), tagGroups);
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Either of the two codes counts as success, and both lead to the same parseBody
            // handling.
            if (ret != 10200 && ret != 40950) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
