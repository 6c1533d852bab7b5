/*
 * Accepts a reply only when its "ret" field is 10250 and reads no payload from it, because
 * parseBody does nothing.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class CancelResponse extends JsonMobService {
    @Override
    protected void parseBody(JSONObject json) {

    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Any other code, such as 10251, becomes a ServiceException that carries that code and
            // uses the reply's "status" text as its message.
            if (ret != 10250) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            // This catch also receives the ServiceException thrown just above, and any
            // JSONException from a missing "ret" or "status", and rethrows each unchanged.
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
