/*
 * Keeps the session's shared lists and single values in memory: each set method empties one of
 * four fixed lists and copies the new elements in, and lookups and deletes scan a list in order
 * for a matching id. Methods that change or search a list hold the instance lock; the plain
 * getters and the insurance and update fields do not.
 */
package com.valmerex.travel.storage;

import com.valmerex.travel.model.InsuranceInfo;
import com.valmerex.travel.model.MessageItem;
import com.valmerex.travel.model.PartnerInfo;
import com.valmerex.travel.model.TagGroup;
import com.valmerex.travel.model.TravelUpdateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the app keeps in memory besides its item caches: the user's travellers, system messages,
 * search tags, the last insurance and update info, and the offline-pay bank blocks. The lists are
 * live: adapters read them as they are.
 */
public class DataStore {

	/**
	 * The lists are final and never replaced, so a reference taken from a getter keeps seeing
	 * later set, add and delete calls.
	 */
	private final List<PartnerInfo> partners = new ArrayList<PartnerInfo>();
	private final List<MessageItem> messages = new ArrayList<MessageItem>();
	private final List<TagGroup> tagGroups = new ArrayList<TagGroup>();
	private final List<HashMap<String, String>> offlinePayInfoList = new ArrayList<HashMap<String, String>>();
	private InsuranceInfo insuranceInfo;
	private TravelUpdateInfo updateInfo;

	public synchronized void setPartners(List<PartnerInfo> list) {
		partners.clear();
		partners.addAll(list);
	}

	public synchronized void addPartner(PartnerInfo partner) {
		partners.add(partner);
	}

	/** replaces the traveller with the same id **/
	public synchronized void updatePartner(PartnerInfo partner) {
		// The loop does not stop at the first match, so every entry with that id is replaced; an
		// unknown id changes nothing.
		for (int i = 0; i < partners.size(); i++) {
			if (partners.get(i).getPartnerId().equals(partner.getPartnerId())) {
				partners.set(i, partner);
			}
		}
	}

	public synchronized void deletePartner(String partnerId) {
		// For an unknown id getPartner returns null and nothing is removed; with duplicate ids
		// only the first match goes.
		partners.remove(getPartner(partnerId));
	}

	public synchronized PartnerInfo getPartner(String partnerId) {
		for (PartnerInfo partner : partners) {
			if (partner.getPartnerId().equals(partnerId)) {
				return partner;
			}
		}
		return null;
	}

	public List<PartnerInfo> getPartnerList() {
		return partners;
	}

	public synchronized void setMessages(List<MessageItem> list) {
		messages.clear();
		messages.addAll(list);
	}

	public List<MessageItem> getMessages() {
		return messages;
	}

	public synchronized MessageItem getMessage(String messageId) {
		for (MessageItem message : messages) {
			if (message.getId().equals(messageId)) {
				return message;
			}
		}
		return null;
	}

	public synchronized void deleteMessage(String messageId) {
		// Same lookup-then-remove as deletePartner: only the first message with that id goes.
		messages.remove(getMessage(messageId));
	}

	public synchronized void setCategories(List<TagGroup> list) {
		tagGroups.clear();
		tagGroups.addAll(list);
	}

	public List<TagGroup> getTagGroups() {
		return tagGroups;
	}

	public synchronized void setOfflinePayInfoList(List<HashMap<String, String>> list) {
		offlinePayInfoList.clear();
		offlinePayInfoList.addAll(list);
	}

	public List<HashMap<String, String>> getOfflinePayInfoList() {
		return offlinePayInfoList;
	}

	/**
	 * Replaces the held value outright; passing null clears it.
	 */
	public void saveInsurance(InsuranceInfo insuranceInfo) {
		this.insuranceInfo = insuranceInfo;
	}

	public InsuranceInfo getInsuranceInfo() {
		return insuranceInfo;
	}

	public void saveUpdate(TravelUpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}

	public TravelUpdateInfo getUpdateInfo() {
		return updateInfo;
	}
}
