package com.ixvibex.mob.service;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Installed only for requests where isEnabled() is true. A failure with an execution count above 3
 * is never retried.
 */
class HttpRetryHandler implements HttpRequestRetryHandler {
	final BaseHttpService owner;
	HttpRetryHandler(BaseHttpService baseHttpService) {
		owner=baseHttpService;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {

		// Do not retry if over max retry count
		if (executionCount > 3) {
			return false;
		}
		// Retry if the server dropped the connection without a response
		if (exception instanceof NoHttpResponseException) {
			return true;
		}
		// Do not retry on SSL handshake failures
		if (exception instanceof SSLHandshakeException) {
			return false;
		}

		HttpRequest request = (HttpRequest) context
				.getAttribute(ExecutionContext.HTTP_REQUEST);

		// Requests carrying an entity count as non-idempotent and are not retried here. Every
		// request from BaseHttpService is an HttpPost, which implements
		// HttpEntityEnclosingRequest.
		boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);

		// Retry if the request is considered idempotent
		if (idempotent) {
			return true;
		}
		return false;
	}
}
