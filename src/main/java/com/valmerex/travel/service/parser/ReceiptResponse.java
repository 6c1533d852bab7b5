/*
 * Accepts a reply whose "ret" is 10260 or 10261 and reads no payload, because parseBody is empty.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

public class ReceiptResponse extends JsonMobService {
    @Override
    protected void parseBody(JSONObject json) {

    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Either code counts as success. A reply with 10262, for example, becomes a
            // ServiceException with that code and the "status" text.
            if (ret != 10260 && ret != 10261) {
                ServiceException exception = new ServiceException();
                exception.setExCode(ret);
                exception.setExMessage(json.getString("status"));
                throw exception;
            }
        } catch (Throwable e) {
            // The ServiceException thrown above and JSON lookup failures are rethrown here
            // unchanged.
            throw rethrow(e);
        }
    }

    // Passes any exception on unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
