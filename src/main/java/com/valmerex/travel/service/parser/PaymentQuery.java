/*
 * Reads a payment reply. checkResult lets only a "ret" of 10330 pass and otherwise throws a
 * ServiceException with that code and the "status" text. parseBody copies the "resultinfo" object
 * into a StatusMessage for getPayment.
 */
package com.valmerex.travel.service.parser;

import org.json.JSONObject;

import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;
import com.valmerex.travel.model.StatusMessage;

public class PaymentQuery extends JsonMobService {

	/**
	 * Null when the reply has no "resultinfo" object.
	 */
	private StatusMessage payment;

	public StatusMessage getPayment() {
		return payment;
	}

	@Override
	protected void parseBody(JSONObject json) {
		JSONObject payObj = (JSONObject) json.optJSONObject("resultinfo");
		if (payObj != null) {
			payment = new StatusMessage();
			// StatusMessage fields carry payment data: the title holds the order id, the code the
			// payment type and the message the payment info.
			payment.setTitle(payObj.optString("orderid"));
			// optInt returns 0 when "paymenttype" is missing or not numeric, so a 0 cannot be told
			// apart from an absent type.
			payment.setCode(payObj.optInt("paymenttype"));
			payment.setMessage(payObj.optString("paymentinfo"));
		}
	}

	@Override
	protected void checkResult(JSONObject json) {
		try {
			int code = json.getInt("ret");
			if (code != 10330) {
				ServiceException ex = new ServiceException();
				ex.setExCode(code);
				ex.setExMessage(json.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Throws the given exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
