package unnamed;

import android.content.Context;
import android.util.Base64;

import com.aldabex.mobile.common.CommonUtils;
import com.aldabex.mobile.common.FtrLogger;

import java.net.IDN;
import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event JSON, adds default and signature headers, and queues the request. Nothing is sent
 * until baseUrl has been set.
 */
public final class AldabexApiClient {
	private static final String TAG = "AldabexAPIClient";
	public static String fallbackUrl = "";
	public static String baseUrl = "";

	public final NetworkRequestQueue requestQueue;
	public HashMap headers;
	public final ArrayList interceptors;
	public final ArrayList formatters;
	public final Context context;
	public BufferLimits config = null;
	/** Logs the requests that the server refused or that failed. */
	public final ActionListener listener = (request, response) -> {
		if (!response.isSuccessful()) {
			FtrLogger.error(TAG, "Request to " + request.getUrl() + " failed: " + response.code + " " + response.body);
		}
	};

	public AldabexApiClient(Context context) {
		this(context, new NetworkRequestQueue());
	}

	/**
	 * Creates a new instance of the AldabexApiClient.
	 *
	 * @param requestQueue   The request queue used for managing network requests.
	 * @param context        The application context.
	 */
	public AldabexApiClient(
			final Context context,
			final NetworkRequestQueue requestQueue
	) {
		// Keeps the application context rather than the caller's, so a long-lived client does not
		// hold an activity.
		this.context = context.getApplicationContext();
		this.requestQueue = requestQueue;
		interceptors = new ArrayList<>();
		formatters = new ArrayList();

		refreshConfig();
		// The session token that authentication gave goes with every request.
		interceptors.add((RequestInterceptor) request -> {
			String token = SessionTokenStore.getInstance().getState().getSessionToken();
			if (token != null) {
				request.getHeaders().put("x-aldabex-session-token", token);
			}
		});
		formatters.add(new EventSerializer());
		formatters.add(new PayloadFormatter());
	}


	/**
	 * Checks if a given host string is not a valid ASCII-compatible domain name.
	 *
	 * @param host The string to check.
	 * @return true if the string is not a valid ASCII-compatible host name, false otherwise.
	 */
	public static boolean isInvalidHost(String host) {
		try {
			// Attempt to convert the host to its ASCII Compatible Encoding (ACE).
			// The `2` flag applies the STD3 ASCII rules.
			IDN.toASCII(host, 2);
			// If the conversion succeeds without throwing an exception, the host is valid.
			return false;
		} catch (Exception e) {
			// If an exception is thrown, the host is not a valid ASCII-compatible host name.
			return true;
		}
	}

	/**
	 * Adds default fields to the JSON representation of an BaseEvent.
	 *
	 * @param event The BaseEvent instance.
	 * @return The JSON object with default fields added.
	 */
	public final JSONObject addDefaultFields(BaseEvent event) {
		JSONObject eventJson = event.toEventJson();
		try {
			AldabexClient state = AldabexClient.INSTANCE;
			synchronized (state) {
				// Re-reads config from the shared state on every event. This field is also what
				// buildCompressedEvent and postEvent read.
				this.config = state.getConfig();
			}

			// With no config yet, the two IDs are left out but sentTS is still added.
			if (config != null) {
				eventJson.put("mobileUID", CommonUtils.orEmpty(config.mobileUid()));
				eventJson.put("accountID", CommonUtils.orEmpty(config.accountId()));
			}

			eventJson.put("sentTS", Long.toString(System.currentTimeMillis()));
		} catch (JSONException e) {
			// Ignore
		}

		return eventJson;
	}

	/**
	 * Builds a compressed event JSON object containing the compressed data and signature.
	 *
	 * @param jsonData The JSON data to be compressed.
	 * @return The compressed event JSON object, or null if an exception occurred during compression.
	 */
	public final JSONObject buildCompressedEvent(final String jsonData) {
		try {
			JSONObject eventData = new JSONObject();
			String compressedData = Compressor2.compress(jsonData);
			eventData.put("data", compressedData);
			eventData.put("type", "enc");
			// The signature is derived from the site ID and the compressed data's length, not from
			// the data itself.
			eventData.put("signature", CommonUtils.result(this.config.siteId() + compressedData.length()));
			eventData.put("mobileUID", CommonUtils.orEmpty(this.config.mobileUid()));

			return eventData;
		} catch (Exception e) {
			FtrLogger.logError(TAG, "Failed to compress event data", e);

			return null;
		}
	}

	/**
	 * Refreshes the API client's configuration and default headers from the current SDK state.
	 */
	public final void refreshConfig() {
		HashMap newHeaders = new HashMap();

		AldabexClient state = AldabexClient.INSTANCE;
		synchronized (state) {
			this.config = state.getConfig();
		}

		if (config != null) {
			newHeaders.put("User-agent", this.config.userAgent());
			newHeaders.put("x-aldabex-siteid", this.config.siteId());
			newHeaders.put("x-aldabex-nativeapp", CommonUtils.nativeAppHeader());
			newHeaders.put("x-aldabex-platform", "mobile");
		}

		// The map is swapped in whole. With no config it becomes empty, never null.
		this.headers = newHeaders;
	}

	/**
	 * Intercepts the HTTP request using the registered request interceptors and adds the intercepted
	 * request to the request queue for processing.
	 *
	 * @param request The HTTP request to intercept and add to the request queue.
	 */
	public final void interceptAndQueue(final HttpRequest request) {
		try {
			// The static intercept runs once per non-null entry. One failure skips the remaining
			// entries.
			for (RequestInterceptor interceptor : (ArrayList<RequestInterceptor>) interceptors) {
				if (interceptor != null) {
					interceptor.intercept(request);
				}
			}
		} catch (Exception e) {
			FtrLogger.error(TAG, "Could not intercept request. Ex: " + e.getMessage());
		}

		// Queued even when interception threw.
		requestQueue.addRequest(request);
	}

	/**
	 * Serializes the tracking event with its default fields and local time, signs it and
	 * posts it to the events endpoint.
	 *
	 * @param event the tracking event to send
	 */
	public final void sendTrackingEvent(final TrackEvent2 event) {
		String eventName = event.getEventName();
		JSONObject json = addDefaultFields(event);

		String url = baseUrl + "/" + ConnectionTypeNames.toName(1).toLowerCase();
		try {
			// Added before serialization, so localTime is covered by the signature built from
			// eventData.
			json.put("localTime", TimeUtils.getLocalTime());
		} catch (JSONException e) {
			// Ignore
		}
		String eventData = json.toString();
		// Signs the uncompressed string, even when postEvent replaces the body with the compressed
		// form.
		HashMap headers = buildSignatureHeaders(eventData);

		postEvent(eventName, url, json, eventData, headers);
	}

	/**
	 * Sends the event to the Aldabex cloud API. If compression is enabled, the provided JSON data
	 * is compressed and used instead
	 *
	 * @param eventName  The name of the event to send
	 * @param payload   The URL the event is posted to
	 * @param json		The JSON object representing the event data to send
	 * @param eventData The string representation of the event data to send
	 * @param headers   Additional headers to include in the HTTP request
	 */
	public final boolean postEvent(
			final String eventName,
			final String payload,
			final JSONObject json,
			final String eventData,
			final HashMap headers
	) {
		try {
			// A null config throws here; the catch below returns false and nothing is queued.
			JSONObject data = config.isCompressionEnabled() ? buildCompressedEvent(eventData) : null;
			JSONObject jsonData = data != null ? data : json;
			HttpRequest request = config.isEncryptionEnabled() ? new EncryptedHttpRequest(payload, jsonData, listener) : new JsonRequest(payload, jsonData, listener);

			// Client-wide headers go on first, then the per-call headers.
			if (this.headers != null) {
				request.addHeaders(this.headers);
			}

			if (headers != null) {
				request.addHeaders(headers);
			}

			interceptAndQueue(request);

			return true;
		} catch (Exception ex) {
			// False only when building the request fails. Interceptor errors never reach this
			// point.
			return false;
		}
	}

	/**
	 * Builds a HashMap of signature headers for use in network requests.
	 *
	 * @param data A String containing the data to sign.
	 * @return A HashMap containing the signature headers.
	 */
	public final HashMap buildSignatureHeaders(final String data) {
		HashMap signatureHeaders = new HashMap();

		// The client key and certificate of device authentication
		final SigningKeyStore manager = SigningKeyStore.getInstance(context);

		try {
			signatureHeaders.put("x-aldabex-concert", ClientConstants.concert.value);

			// Without auth, the map holds only the concert header.
			if (Boolean.TRUE.equals(AldabexClient.INSTANCE.getAuthEnabled())) {
				Signature signature = manager.createSignature();

				// Check if the signature object is not null
				if (signature != null) {
					// getBytes uses the platform default charset, which is UTF-8 on Android.
					signature.update(data.getBytes());

					byte[] rawSignature = signature.sign();

					// Check if the raw signature is not null
					if (rawSignature != null) {
						// Flag 2 is Base64.NO_WRAP, so the header value has no line breaks.
						String encodedSignature = Base64.encodeToString(rawSignature, 2);
						signatureHeaders.put("x-aldabex-event-sig", encodedSignature);
					}
				}

				Certificate cert = manager.loadCertificate();

				// Check if the certificate is not null
				if (cert != null) {
					String encodedCert = Base64.encodeToString(cert.getEncoded(), 2);
					signatureHeaders.put("x-aldabex-client-cert", encodedCert);
				}
			}
		} catch (Throwable e) {
			// Deletes the stored keys. Headers put before the failure stay in the returned map.
			if (e instanceof InvalidKeyException) {
				manager.deleteKeys();
			}

			FtrLogger.logError(TAG, "Failed to append event headers: ", e);
		}

		// Never null; after a failure it may hold only some of the headers.
		return signatureHeaders;
	}
}
