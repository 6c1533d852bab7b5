/*
 * Extracts a user id and token from the reply's "userinformation" object into a UserSafeInfo and
 * exposes it through getUserInfo. checkResult accepts a "ret" of 10110 only, and any other code is
 * raised as a ServiceException.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.valmerex.travel.model.UserSafeInfo;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class UserInfoResponse extends JsonMobService {
    /**
     * Null when the reply carries no "userinformation" object.
     */
    private UserSafeInfo userInfo;

    public UserSafeInfo getUserInfo() {
        return userInfo;
    }

    @Override
    protected void parseBody(JSONObject json) {
        JSONObject info = json.optJSONObject("userinformation");

        if (info != null) {
            userInfo = new UserSafeInfo();
            userInfo.setUserId(info.optString("userid"));
            // optString leaves an empty token when the key is missing, so callers cannot tell "no
            // token" from a null result by checking the object alone.
            userInfo.setToken(info.optString("token"));
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // The accepted code is 10110, unlike the 10200 used by the list parsers.
            if (ret != 10110) {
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
