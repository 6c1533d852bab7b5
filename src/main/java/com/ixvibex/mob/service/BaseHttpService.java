/*
 * Sends an UploadRequest synchronously as an HTTP POST and returns the response body as bytes.
 * request fills in and checks the URL, then calls execute, which builds a new client, applies
 * timeouts, headers and optional gzip of the body, and shuts the client down afterwards. Callers
 * see failures as ServiceException with code 5, or code 10 for socket errors. Subclasses supply
 * the default URL and the header map.
 */
package com.ixvibex.mob.service;

import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.Logger;
import com.ixvibex.mob.NetworkUtil;
import com.ixvibex.mob.service.http.UploadRequest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.URI;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class BaseHttpService {
	protected ABaseApplication application;
	protected final String tag;

	public BaseHttpService(ABaseApplication application, final String tag) {
		this.application = application;
		this.tag = tag;
	}

	/**
	 * Reads the whole entity into memory in 8 KB chunks and unwraps gzip when isGzip is set; a
	 * response with no entity yields an empty array.
	 */
	private byte[] readResponse(HttpResponse entityResp, boolean isGzip) throws IOException {
		HttpEntity entity = entityResp.getEntity();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (entity != null) {
			BufferedInputStream is = null;
			if (isGzip) {
				is = new BufferedInputStream(new GZIPInputStream(entity
						.getContent(), 4 * 1024), 8 * 1024);
			} else {
				is = new BufferedInputStream(entity.getContent(), 8 * 1024);
			}
			try {
				int count = 0;
				byte[] data = new byte[8 * 1024];
				while ((count = is.read(data, 0, data.length)) != -1) {
					baos.write(data, 0, count);
				}
			} finally {
				is.close();
			}
		}
		return baos.toByteArray();
	}

	/**
	 * Returns null if compression fails, and execute then sends the uncompressed body.
	 */
	private byte[] gzipCompress(byte[] data) {
		byte[] result = null;
		ByteArrayOutputStream os = null;
		GZIPOutputStream gzipOs = null;
		try {
			os = new ByteArrayOutputStream();
			gzipOs = new GZIPOutputStream(os);
			gzipOs.write(data);
			gzipOs.flush();
			gzipOs.finish();
			result = os.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				gzipOs.close();
			} catch (Exception e2) {
			}
		}
		return result;
	}

	protected abstract String getDefaultUrl();

	protected abstract Map<String, String> getHeaders(
			ABaseApplication application, UploadRequest d);

	protected void addHeaders(HttpRequestBase method, UploadRequest d) {
		Map<String, String> map = getHeaders(application, d);
		for (String key : map.keySet()) {
			method.addHeader(key, map.get(key));
		}
	}

	/**
	 * Positive values from the request are used as milliseconds, and zero or negative ones fall
	 * back to 20000.
	 */
	protected void setTimeouts(HttpParams params, UploadRequest d) {
		HttpConnectionParams.setConnectionTimeout(params,
				(d.getMaxRetry()) > 0 ? d.getMaxRetry() : 20 * 1000);
		HttpConnectionParams.setSoTimeout(params,
				(d.getType()) > 0 ? d.getType() : 20 * 1000);
	}

	/**
	 * execute service synchronized
	 */
	protected final byte[] request(UploadRequest request)
			throws ServiceException {
		try {
			// A missing URL is replaced by the default and written back to the request, so execute
			// sees the same value.
			String sUri = request.getUrl();
			if (sUri == null) {
				sUri = getDefaultUrl();
				request.setUrl(sUri);
			}

			// 检测URL地址
			URI uri = new URI(sUri);

			if (uri.getHost() == null)
				throw new ServiceException(5,
						("requred URL has no domain, urlStrl: " + sUri));

			return execute(request);

		} catch (Exception e) {
			e.printStackTrace();
			// ServiceExceptions pass through unchanged, even when they arrive wrapped as a cause.
			// Socket errors become code 10, and everything else becomes code 5 with the original
			// exception attached.
			if (e instanceof ServiceException) {
				throw (ServiceException) e;
			} else if (e.getCause() instanceof ServiceException) {
				throw (ServiceException) e.getCause();
			} else if (e instanceof SocketException) {
				throw new ServiceException(10,
						"network error, please check network:" + e.toString(),
						e);
			}
			throw new ServiceException(5,
					"operate error:" + e.toString(), e);
		}
	}

	final byte[] execute(UploadRequest d) throws Exception {
		byte[] response = null;
		DefaultHttpClient client = null;
		try {
			client = NetworkUtil.createHttpClient(application);
			// The retry handler is installed only when isEnabled() is true.
			if (d.isEnabled())
				client.setHttpRequestRetryHandler(new HttpRetryHandler(this));

			setTimeouts(client.getParams(), d);

			String uriBuilder = d.getUrl() == null ? getDefaultUrl() : d
					.getUrl();
			if (d.getToken() != null)
				uriBuilder = uriBuilder + "/" + d.getToken();

			HttpRequestBase method;

			// Every request is sent as a POST, and a request without data is sent with no entity.
			if (d.getData() != null) {
				method = new HttpPost(uriBuilder);
				byte[] realPostedData = d.getData();
				// large bodies are sent gzip-compressed when the request allows it
				if (d.isCancelled() && realPostedData.length > 2048) {
					realPostedData = gzipCompress(realPostedData);
					if (realPostedData == null) {
						realPostedData = d.getData();
					} else {
						method.setHeader("post-gzip", "gzip");
					}
					Logger.verbose(tag, "old data size: "
							+ d.getData().length + " gzip size: "
							+ (realPostedData == null ? "null"
									: realPostedData.length));
				}
				((HttpPost) method)
						.setEntity(new ByteArrayEntity(realPostedData));
			} else
				method = new HttpPost(uriBuilder);

			addHeaders(method, d);

			HttpResponse resp = client.execute(method);
			int code = resp.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes, raises code 5 with the HTTP
			// status recorded.
			if (code != HttpStatus.SC_OK) {
				throw new ServiceException(5, code,
						"operate httpcode error:" + code);
			}
			Header header = resp.getFirstHeader("Content-Encoding");
			if (header != null && header.getValue().equals("gzip")) {
				response = readResponse(resp, true);
			} else {
				response = readResponse(resp, false);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// Each call creates its own client, so its connection manager is shut down on every
			// exit path.
			if (client != null)
				client.getConnectionManager().shutdown();
		}
		return response;
	}

}
