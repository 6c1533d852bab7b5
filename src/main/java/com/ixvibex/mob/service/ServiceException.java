/*
 * Checked exception carrying a numeric code and its own message, kept apart from the Throwable
 * message; both codes default to -1. Only the three-argument constructor sets the HTTP status.
 */
package com.ixvibex.mob.service;

/**
 * Base service exception, for application using
 */
public class ServiceException extends Exception {
	private String exMessage;
	private int exCode = -1;
	private int httpCode = -1;

	public ServiceException(int exCode, int httpCode, String exMessage) {
		this.exCode = exCode;
		this.httpCode = httpCode;
		this.exMessage = exMessage;
	}

	public ServiceException() {
	}

	public ServiceException(int exCode, String exMessage) {
		this.exCode = exCode;
		this.exMessage = exMessage;
	}

	public ServiceException(int exCode, String exMessage, Throwable e) {
		super(e);
		this.exCode = exCode;
		this.exMessage = exMessage;
	}

	public ServiceException(int exCode, Throwable e) {
		super(e);
		this.exCode = exCode;
	}

	public String getExMessage() {
		return exMessage;
	}

	public void setExCode(int exCode) {
		this.exCode = exCode;
	}

	public void setExMessage(String exMessage) {
		this.exMessage = exMessage;
	}

	public int getExCode() {
		return exCode;
	}

	/**
	 * Reports exCode and exMessage only; getMessage is not overridden, so it still returns the
	 * Throwable's message or the text of the cause.
	 */
	@Override
	public String toString() {
		return "ServiceException [exCode=" + exCode + ", exMessage="
				+ exMessage + "]";
	}
}
