/*
 * Converts the reply's "items" array into OrderItem records: id, order date, amount, description
 * and status. Paging state is recorded by SinceIdResponse through its onParsed hook. checkResult
 * accepts a "ret" of 10200 only.
 */
package com.valmerex.travel.service.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.valmerex.travel.model.OrderItem;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.mob.service.ServiceException;

public class OrderListResponse extends SinceIdResponse {
    /**
     * Null, not empty, when "items" is missing or holds no entries.
     */
    private List<OrderItem> orders;

    public List<OrderItem> getOrders() {
        return orders;
    }

    @Override
    protected void parseBody(JSONObject json) throws JSONException {
        JSONArray items = json.optJSONArray("items");

        if (items != null && items.length() > 0) {
            orders = new ArrayList<OrderItem>();

            JSONObject item;

            for (int i = 0; i < items.length(); i++) {
                item = items.getJSONObject(i);

                OrderItem o = new OrderItem();

                o.setOrderId(item.optString("orderid"));
                // "ordertime" is fetched with getString, so a missing value throws JSONException
                // and aborts the whole list. The text is then handed to FormatUtil.parseDate.
                o.setOrderDate(FormatUtil.parseDate(item.getString("ordertime")));
                // The amount is read as text and converted. "12.50" gives 12.5f, while a missing
                // key yields "" and makes Float.valueOf throw NumberFormatException.
                o.setAmount(Float.valueOf(item.optString("amount")));
                o.setDescription(item.optString("description"));
                // The status string is mapped to the model's status value by
                // TravelJsonParser.statusFromName.
                o.setStatus(TravelJsonParser.statusFromName(item.optString("status")));

                orders.add(o);
            }
        }
    }

    @Override
    protected void checkResult(JSONObject json) {
        try {
            int ret = json.getInt("ret");

            // Only 10200 is accepted. Other codes become a ServiceException with the reply's
            // "status" message.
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
