/*
 * Parses a JSON reply in a fixed order: checkResult, then the subclass's parseBody, then the
 * onParsed hook. Any failure that is not a ServiceException, such as malformed text, becomes a
 * ServiceException with code 5.
 */
package com.ixvibex.mob.service.parser;

import com.ixvibex.mob.service.ServiceException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonMobService {

    protected abstract void parseBody(JSONObject json) throws JSONException;

    protected void onParsed(JSONObject json) {

    }

    /**
     * A nonzero ret, say 3, throws a ServiceException with code 3 and the status text. A missing
     * key throws JSONException, which parse turns into code 5.
     */
    protected void checkResult(JSONObject json) {
        try {
            int code = json.getInt("ret");

            if (code != 0) {
                ServiceException e = new ServiceException();
                e.setExCode(code);
                e.setExMessage(json.getString("status"));
                throw e;
            }

        } catch (Throwable t) {
            // 受检异常不声明，原样抛给调用方
            throw sneakyThrow(t);
        }
    }

    /**
     * Throws t unwrapped: the erased cast lets checked exceptions escape undeclared, and the
     * return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public void parse(String text) throws ServiceException {

        try {
            JSONObject json = new JSONObject(text);
            checkResult(json);
            parseBody(json);
            onParsed(json);
        } catch (Exception e) {
            e.printStackTrace();

            if (e instanceof ServiceException)
                throw (ServiceException) e;
            else
                throw new ServiceException(5, "数据解析异常");
        }

    }

    public void parse(byte[] data) throws ServiceException {
        // Decodes with the platform default charset.
        parse(new String(data));
    }
}
