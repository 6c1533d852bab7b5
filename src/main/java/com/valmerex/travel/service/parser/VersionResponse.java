/*
 * Reads the reply's "codeinfo" object into a TravelUpdateInfo holding version code, name, change
 * text, size and download URL, and exposes it through getVersion. checkResult accepts a "ret" of
 * 10200 only.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.valmerex.travel.model.TravelUpdateInfo;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class VersionResponse extends JsonMobService {
    /**
     * Null when the reply has no "codeinfo" object.
     */
    private TravelUpdateInfo version;

    public TravelUpdateInfo getVersion() {
        return version;
    }

    @Override
    protected void parseBody(JSONObject json) {
        JSONObject item = json.optJSONObject("codeinfo");

        if (item != null) {
            version = new TravelUpdateInfo();

            // optInt falls back to 0 when "vcode" or "size" is missing or not numeric, so a
            // version code of 0 may mean the value was absent.
            version.setVcode(item.optInt("vcode"));
            version.setVname(item.optString("vname"));
            version.setContent(item.optString("content"));
            version.setSize(item.optInt("size"));
            // A missing URL is stored as an empty string, not null.
            version.setDownloadUrl(item.optString("downloadurl"));
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Any other code becomes a ServiceException with that code and the reply's "status"
            // text.
            if (ret != 10200) {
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
