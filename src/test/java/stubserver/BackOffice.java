package stubserver;

/** What the back office does to the backend stand-in's state, and what it reads of it, for the tests. */
public final class BackOffice {

	private BackOffice() {
	}

	/**
	 * Sets an order's status by name (nothing in the app sets "paid"), with the message and seat
	 * release that go with it. False for an unknown order or name.
	 */
	public static boolean setOrderStatus(StandIn standIn, String orderId, String status) {
		synchronized (standIn.store) {
			Store.Order order = standIn.store.order(orderId);
			if (order == null || !Orders.STATUS_NAMES.contains(status)) {
				return false;
			}
			standIn.orders.apply(order, status);
			return true;
		}
	}

	/** renames a line of the catalogue, as the back office would */
	public static void setLineTitle(StandIn standIn, String lineId, String title) {
		synchronized (standIn.store) {
			try {
				standIn.store.linesById.get(lineId).put("title", title);
			} catch (org.json.JSONException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** the text of the last feedback received, or null */
	public static String lastFeedback(StandIn standIn) {
		synchronized (standIn.store) {
			return standIn.store.feedback.isEmpty() ? null : standIn.store.feedback.get(standIn.store.feedback.size() - 1).text;
		}
	}
}
