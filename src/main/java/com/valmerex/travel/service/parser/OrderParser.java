/*
 * Builds a line order from a JSON response. checkResult rejects any "ret" other than 10200 with a
 * ServiceException. parseBody reads the "order" object and, only when its "type" is 0, hands it to
 * parseOrder, which fills a LineOrderDetail from the top-level fields and the nested
 * "ordercontent" object. getOrder returns the result, which stays null for other types or a
 * missing "order".
 */
package com.valmerex.travel.service.parser;

import com.valmerex.travel.model.BaseOrderDetail;
import com.valmerex.travel.model.LineOrderDetail;
import com.valmerex.travel.util.TravelJsonParser;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.service.ServiceException;
import com.ixvibex.mob.service.parser.JsonMobService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser extends JsonMobService {

	@Override
	protected void checkResult(JSONObject jsonObject) {
		// Every Throwable here, the ServiceException included, is rethrown unchanged by rethrow.
		try {
			int status = jsonObject.getInt("ret");
			if (status != 10200) {
				ServiceException ex = new ServiceException();
				ex.setExCode(status);
				ex.setExMessage(jsonObject.getString("status"));
				throw ex;
			}
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private BaseOrderDetail order;

	public BaseOrderDetail getOrder() {
		return order;
	}

	@Override
	protected void parseBody(JSONObject jsonObject) throws JSONException {
		JSONObject item = jsonObject.optJSONObject("order");
		if (null != item) {
			String typestr = item.optString("type");
			// A missing "type" gives an empty string from optString, so Integer.valueOf throws
			// NumberFormatException, which escapes parseBody as an unchecked exception.
			int type = Integer.valueOf(typestr).intValue();
			if( type == 0 ){//line
				order = parseOrder(item);
			}
		}
	}
	
	private LineOrderDetail parseOrder(JSONObject item)
			throws JSONException {
		LineOrderDetail order = new LineOrderDetail();
		order.setOrderId(item.optString("orderid"));
		order.setOrderTime(FormatUtil
				.parseDateTime(item.optString("ordertime")));
		order.setStatus(TravelJsonParser.statusFromName(item
				.optString("status")));
		// "amount" must be a number string: "128.5" gives 128.5f, while an absent key throws
		// NumberFormatException.
		order.setAmount(Float.valueOf(item.optString("amount"))
				.floatValue());
		// 订单类型：
		int type = Integer.valueOf(item.optString("type"))
				.intValue();
		order.setType(type);
		// Without "ordercontent", the order carries only id, time, status, amount and type.
		if (item.has("ordercontent")) {
			JSONObject detail = item.getJSONObject("ordercontent");
			order.setDate(FormatUtil.parseDate(detail
					.optString("schedule")));
			order.setDescription(detail.optString("description"));
			order.setAdultCount(detail.optInt("adultcount"));
			order.setChildCount(detail.optInt("childcount"));
			order.setRoomCount(detail.optInt("roomcount"));
			order.setRoomDiffCount(detail
					.optInt("roomdiffcount"));
			// Only the exact lowercase string "yes" sets a flag; "YES", "1" or a missing key all
			// give false.
			order.setNeedPickupService("yes".equals(detail
					.optString("isneedpickupservice")));
			order.setInsuranceCount(detail
					.optInt("insurancecount"));
			order.setRefundable("yes".equals(detail
					.optString("chummage")));
			order.setConfirmed("yes".equals(detail
					.optString("carpool")));
			order.setInfantCount( detail.optInt("cardiffcount") );
			order.setMarkup( (float) detail.optInt("cardepositcount") );
			order.setExtraScore(TravelJsonParser.parseTag(detail.optString("cartype")));
			//差价
			String diffPrice = detail.optString("cardiffprice");
			// The optional price fields are parsed only when non-empty, so absent keys leave their
			// setters uncalled, but a present non-numeric string still throws
			// NumberFormatException.
			if( !TextUtil.isEmpty(diffPrice) )
				order.setDiscount(Float.valueOf(diffPrice));
			String diffAmount = detail.optString("cardiffamount");
			if( !TextUtil.isEmpty(diffAmount) )
				order.setDeposit(Float.valueOf(diffAmount));
			String cancelFee = detail.optString("cardeposit");
			if( !TextUtil.isEmpty(cancelFee) )
				order.setCancelFee(Float.valueOf(cancelFee));
			String tax = detail.optString("cardepositamount");
			if( !TextUtil.isEmpty(tax) )
				order.setTax(Float.valueOf(tax));
			//房差
			String roomdiff = detail.optString("roomdiffamount");
			if( !TextUtil.isEmpty(roomdiff) )
				order.setRoomDiffAmount(Float.valueOf(roomdiff));
			//maxchildcount
			String maxchildcount = detail.optString("maxchildcount");
			if( !TextUtil.isEmpty(maxchildcount) )
				order.setSeatCount(Integer.valueOf(maxchildcount));
			//linePrice
			if (detail.has("lineprice")) {
				JSONObject linePrice = detail.getJSONObject("lineprice");
				order.setPriceDesc(TravelJsonParser.parseLinePrice(linePrice));
			}
			if (detail.has("scheduleday")) {
				JSONObject schedule = detail
						.getJSONObject("scheduleday");
				order.setScheduleDay(TravelJsonParser
						.parseDayNight(schedule));
			}
			/** contact info */
			if (detail.has("contact")) {
				JSONObject contact = detail
						.getJSONObject("contact");
				order.setContectName(contact.optString("name"));
				order.setContectMobile(contact
						.optString("mobile"));
				order.setContectEmail(contact
						.optString("email"));
			}
			/** service info */
			if (detail.has("pickupservice")
					&& order.isNeedPickupService()) {
				JSONObject service = detail
						.getJSONObject("pickupservice");
				order.setServiceId(service
						.optString("serviceid"));
				order.setServiceName(service
						.optString("servicecontent"));
				String servicedate = service
						.optString("starttime");
				order.setServiceDate(FormatUtil.parseDateTime(servicedate));
			}
			// The memo is read whether or not pickup is needed, and is an empty string when
			// absent.
			order.setServiceMemo(detail
					.optString("pickupservicememo"));
			/** insurance info */
			if (detail.has("insurance")) {
				JSONObject insurance = detail.getJSONObject(
						"insurance");
				order.setInsuranceInfo(TravelJsonParser.parseProduct(insurance));
			}
			if (detail.has("coupon")) {
				JSONArray coupons = detail
						.getJSONArray("coupon");
				order.setCouponList(TravelJsonParser.parseStringList(coupons));
			}
			/** partners info */
			if( detail.has("partners")){
				JSONArray array = detail.getJSONArray("partners");
				order.setPartnerList(TravelJsonParser.parseTravelers(array));
			}
			JSONObject ageRangeList = detail.optJSONObject("childfreeflaglist");
			// optJSONObject returns null both for a missing key and for a non-object value, so
			// either case skips the setter.
			if( ageRangeList != null){
				order.setAgeRangeList(TravelJsonParser.parseChildFreeRanges(ageRangeList));
			}
			JSONObject extraScores = detail.optJSONObject("carpricelist");
			if( extraScores != null){
				order.setExtraScores(TravelJsonParser.parseCarOptions(extraScores));
			}
		}
		// This returns the local order, not the field; parseBody is what stores it.
		return order;
	}

	// rethrows the original exception unchanged, checked or not
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
