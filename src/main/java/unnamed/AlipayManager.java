/*
 * Wraps the Alipay SDK for user authorization and payment, and reports each step as a tracked JSON
 * event. authorize returns at once when UserService already holds an Alipay user id. Otherwise
 * requestAuthInfo fetches a config through RemoteApiClient, and handleAuthInfo extracts and
 * decodes an auth string. authAsync then runs doAuth on TaskExecutor3, which calls AuthTask.authV2
 * and posts the parsed result to the main thread; a successful status is submitted to the server
 * before the callback fires. pay runs payWithAlipay off the main thread in the same way.
 * repository exists only after setApplication, so that call must come before authorize or pay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayManager extends ApplicationHolder2 implements
		PaymentAuthenticator {
	private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Null until setApplication runs; every network call in this class (fetchConfig, submitJson,
	 * submitEvent) goes through it.
	 */
	private RemoteApiClient repository;
	/**
	 * Millisecond timestamp of the last config fetch started by requestAuthInfo; zero means none
	 * has started yet, so the one-second throttle does not apply.
	 */
	private long lastRequestTime;

	/**
	 * Static bridge that lets the anonymous Runnable in payWithAlipay reach the private
	 * saveIfSucceeded; apart from the timing check it only delegates.
	 */
	public static void checkPayResult(AlipayManager manager, String result,
			String factoryId) {
		long j2 = System.currentTimeMillis();
		manager.saveIfSucceeded(result, factoryId);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Runs on the TaskExecutor3 thread started by pay, because PayTask.payV2 blocks until the
	 * Alipay flow returns. The result map is handed to the main thread. A matching status calls
	 * onSuccess. Any other status is parsed as an integer error code, with 500 as the fallback
	 * when parsing fails. A null map yields 502. string2 is used only as the memo passed to
	 * saveIfSucceeded.
	 */
	private void payWithAlipay(final Activity activity, final String string,
			final PayCallback payCallback, final String string2) {
		long j2 = System.currentTimeMillis();
		try {
			// Fails when the Alipay SDK is not available
			Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The second argument is the SDK's show-loading flag; the call does not return until
			// the user finishes or leaves the Alipay screen.
			final Map result = new PayTask(activity).payV2(string, true);
			MainThreadPoster.postMain(new Runnable() {
				@Override
				public void run() {
					long j2 = System.currentTimeMillis();
					if (result != null) {
						String resultStatus = (String) result
								.get(StringDecoder.decode(
										new byte[] {}, new byte[] {}));
						String memo = (String) result
								.get(StringDecoder.decode(
										new byte[] {}, new byte[] {}));
						if (StringDecoder.decode(new byte[] {},
								new byte[] {}).equals(resultStatus)) {
							payCallback.onSuccess();
						} else {
							try {
								// Integer.parseInt throws for a null or non-numeric status; the
								// catch then reports code 500 instead, so the callback still gets
								// exactly one onError unless the second call also throws.
								payCallback.onError(
										Integer.parseInt(resultStatus), memo);
							} catch (Exception exception) {
								payCallback.onError(
										500,
										StringDecoder.decode(
												new byte[] {}, new byte[] {}));
							}
							// Only unsuccessful payments reach checkPayResult. Any exception from
							// it is swallowed so it cannot disturb the callback already delivered.
							try {
								AlipayManager.checkPayResult(
										AlipayManager.this,
										(String) result.get(StringDecoder
												.decode(new byte[] {},
														new byte[] {})), string2);
							} catch (Exception exception) {
							}
						}
					} else {
						payCallback.onError(
								502,
								StringDecoder.decode(
										new byte[] {}, new byte[] {}));
					}
					long j3 = System.currentTimeMillis() - j2;
					if (j3 > 1703748011510L) {
						System.out.println(j3
								+ StringDecoder.decode(new byte[] {},
										new byte[] {}));
					}
				}
			});
		} catch (ClassNotFoundException classNotFoundException) {
			// This error is delivered directly on the background thread that called payWithAlipay,
			// while the other outcomes are posted to the main thread.
			payCallback.onError(
					501,
					StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The VolleyError details are not used; the callback and the status log receive only a fixed
	 * message through reportFailure.
	 */
	private void notifyVolleyError(AuthCallback authCallback,
			VolleyError volleyError) {
		long j2 = System.currentTimeMillis();
		reportFailure(
				StringDecoder.decode(new byte[] {}, new byte[] {}),
				authCallback);
		long l = System.currentTimeMillis() - j2;
		if (l > 1703748011511L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Static bridge that lets the inner Runnables in doAuth call the private sendStatusLog.
	 */
	public static void sendStatus(AlipayManager manager, int n, String string,
			String string2, String string3) {
		long j2 = System.currentTimeMillis();
		manager.sendStatusLog(n, string, string2, string3);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Builds an event holding the result flag and message, adding userId and authCode only when
	 * they are non-empty, then tracks it with SdkFacade.trackEvent. A JSONException is only
	 * printed, so the event is still tracked with the fields put before the failure.
	 */
	private void reportAuthResult(boolean result, String msg, String userId,
			String authCode) {
		long j2 = System.currentTimeMillis();
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject
					.put(StringDecoder.decode(new byte[] {},
							new byte[] {}), result);
			jSONObject
					.put(StringDecoder.decode(new byte[] {},
							new byte[] {}), msg);
			if (!TextUtils.isEmpty(userId)) {
				jSONObject
						.put(StringDecoder.decode(
								new byte[] {}, new byte[] {}), userId);
			}
			if (!TextUtils.isEmpty(authCode)) {
				jSONObject
						.put(StringDecoder.decode(
								new byte[] {}, new byte[] {}), authCode);
			}
		} catch (JSONException jSONException) {
			jSONException.printStackTrace();
		}
		SdkFacade.trackEvent(
				StringDecoder.decode(new byte[] {},
						new byte[] {}), jSONObject);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Notifies the callback first and then logs status 3, the failure stage also used by doAuth.
	 */
	private void reportFailure(String string, AuthCallback authCallback) {
		long j2 = System.currentTimeMillis();
		authCallback.onFailure(string);
		sendStatusLog(3, string, null, null);
		long l = System.currentTimeMillis() - j2;
		if (l > 1703748011511L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Parses resultJson, reads a string from a nested object, and calls repository.submitEvent
	 * only when that string differs from the decoded constant. Null or empty input is skipped.
	 * Malformed JSON or missing keys are printed and otherwise ignored.
	 */
	private void saveIfSucceeded(String resultJson, String memo) {
		long j2 = System.currentTimeMillis();
		if (!TextUtils.isEmpty(resultJson)) {
			try {
				String resultStatus = new JSONObject(resultJson)
						.getJSONObject(
								StringDecoder.decode(
										new byte[] {}, new byte[] {}))
						.getString(
								StringDecoder.decode(new byte[] {},
										new byte[] {}));
				if (!StringDecoder.decode(new byte[] {},
						new byte[] {}).equals(resultStatus)) {
					repository.submitEvent(resultJson, memo);
				}
			} catch (JSONException jSONException) {
				jSONException.printStackTrace();
			}
		}
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Status codes used in this class are 1 when auth starts, 2 when Alipay reports success and 3
	 * on failure. string2 and string3 are optional extras added only when non-empty. A
	 * JSONException leaves a partial object that is still tracked.
	 */
	private void sendStatusLog(int n, String string, String string2,
			String string3) {
		long j2 = System.currentTimeMillis();
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject
					.put(StringDecoder.decode(new byte[] {},
							new byte[] {}), n);
			jSONObject
					.put(StringDecoder.decode(new byte[] {},
							new byte[] {}), string);
			jSONObject
					.put(StringDecoder.decode(new byte[] {},
							new byte[] {}),
							StringDecoder.decode(new byte[] {},
									new byte[] {}));
			if (!TextUtils.isEmpty(string2)) {
				jSONObject
						.put(StringDecoder.decode(
								new byte[] {}, new byte[] {}), string2);
			}
			if (!TextUtils.isEmpty(string3)) {
				jSONObject
						.put(StringDecoder.decode(
								new byte[] {}, new byte[] {}), string3);
			}
		} catch (JSONException jSONException) {
			jSONException.printStackTrace();
		}
		SdkFacade.trackEvent(
				StringDecoder.decode(new byte[] {},
						new byte[] {}), jSONObject);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Moves doAuth onto TaskExecutor3 because AuthTask.authV2 blocks the calling thread.
	 */
	private void authAsync(final Activity activity, final String string,
			final AuthCallback authCallback) {
		long j2 = System.currentTimeMillis();
		TaskExecutor3.executeTimed(new Runnable() {
			@Override
			public void run() {
				AlipayManager.this.doAuth(activity, string, authCallback);
			}
		});
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Runs off the main thread. It logs stage 1, calls the blocking authV2, and posts the outcome
	 * to the main thread, including the case where the SDK class cannot be loaded.
	 */
	private void doAuth(final Activity activity, final String string,
			final AuthCallback authCallback) {
		long j2 = System.currentTimeMillis();
		try {
			// Fails when the Alipay SDK is not available
			Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			// The branch only chooses which stage-1 message is logged; authorization proceeds
			// either way.
			if (AppUtils3.isViewIntentResolvable(activity.getApplicationContext())) {
				this.sendStatusLog(1,
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						null, null);
			} else {
				this.sendStatusLog(1,
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						null, null);
			}
			final Map result = new AuthTask(activity).authV2(string, true);
			MainThreadPoster.postMain(new Runnable() {
				// Reached when Alipay succeeded but the server submission failed. The message
				// appends the Volley error text, and the failure event still carries userId and
				// factoryType.
				private void onAuthError(AuthCallback authCallback,
						String userId, String factoryType,
						VolleyError volleyError) {
					long j2 = System.currentTimeMillis();
					String msg = StringDecoder.decode(new byte[] {},
							new byte[] {})
							+ volleyError.toString();
					AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
							msg);
					authCallback.onFailure(msg);
					AlipayManager.reportAuthEvent(AlipayManager.this, false, msg,
							userId, factoryType);
					long j3 = System.currentTimeMillis() - j2;
					if (j3 > 1703748011510L) {
						System.out.println(j3
								+ StringDecoder.decode(new byte[] {},
										new byte[] {}));
					}
				}

				// Saves the user id in UserService so later authorize calls take the stored-id
				// shortcut, then returns the id wrapped in a CacheKey. The server response
				// jSONObject is not read.
				private void onAuthSuccess(String userId,
						AuthCallback authCallback, String factoryType,
						JSONObject jSONObject) {
					long j2 = System.currentTimeMillis();
					ComponentRegistry.get(
							UserService.class).saveAliUserId(userId);
					CacheKey cacheKey = new CacheKey();
					cacheKey.setKey(userId);
					authCallback.onSuccess(cacheKey);
					String msg = StringDecoder.decode(new byte[] {},
							new byte[] {});
					AppLogger.info(StringDecoder.decode(new byte[] {},
							new byte[] {}), msg);
					AlipayManager.reportAuthEvent(AlipayManager.this, true,
							msg, userId, factoryType);
					long j3 = System.currentTimeMillis() - j2;
					if (j3 > 1703748011510L) {
						System.out.println(j3
								+ StringDecoder.decode(new byte[] {},
										new byte[] {}));
					}
				}

				@Override
				public void run() {
					long j2 = System.currentTimeMillis();
					// Values are taken from this parser's getters: getTitle gives the status,
					// getScheme gives factoryType, getQuery gives userId, and getSign is used only
					// in the failure message.
					AdConfigParser authResultParser = new AdConfigParser(result,
							true);
					String resultStatus = authResultParser.getTitle();
					AppLogger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
							StringDecoder.decode(new byte[] {},
									new byte[] {}) + resultStatus);
					if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(resultStatus)) {
						String factoryType = authResultParser.getScheme();
						String userId = authResultParser.getQuery();
						AlipayManager.sendStatus(AlipayManager.this, 2,
								StringDecoder.decode(new byte[] {},
										new byte[] {}), userId, factoryType);
						// Alipay success is not final here. The callback fires only from the
						// Volley listeners, through onAuthSuccess or onAuthError, after the server
						// has answered.
						AlipayManager.getRepository(AlipayManager.this).submitJson(
								factoryType, userId, new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject callback) {
										onAuthSuccess(userId, authCallback,
												factoryType, callback);
									}
								}, new Response.ErrorListener() {
									@Override
									public void onErrorResponse(VolleyError callback) {
										onAuthError(authCallback, userId,
												factoryType, callback);
									}
								});
					} else {
						// The formatted string with both status and getSign goes only to the
						// status log; the callback gets a shorter message containing just the
						// status.
						String string = String.format(
								StringDecoder.decode(new byte[] {},
										new byte[] {}), resultStatus,
										authResultParser.getSign());
						authCallback.onFailure(StringDecoder.decode(
								new byte[] {}, new byte[] {})
								+ resultStatus);
						AlipayManager.sendStatus(AlipayManager.this, 3,
								string, null, null);
					}
					long j3 = System.currentTimeMillis() - j2;
					if (j3 > 1703748011510L) {
						System.out.println(j3
								+ StringDecoder.decode(new byte[] {},
										new byte[] {}));
					}
				}
			});
		} catch (ClassNotFoundException classNotFoundException) {
			// Unlike payWithAlipay, the missing-SDK failure here is posted to the main thread
			// before the callback and the stage-3 log run.
			MainThreadPoster.postMain(new Runnable() {
				@Override
				public void run() {
					long j2 = System.currentTimeMillis();
					String string = StringDecoder.decode(
							new byte[] {}, new byte[] {});
					authCallback.onFailure(string);
					AlipayManager.sendStatus(AlipayManager.this, 3,
							string, null, null);
					long j3 = System.currentTimeMillis() - j2;
					if (j3 > 1703748011510L) {
						System.out.println(j3
								+ StringDecoder.decode(new byte[] {},
										new byte[] {}));
					}
				}
			});
		}
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Static accessor so the inner listener classes can reach repository; it returns null before
	 * setApplication.
	 */
	public static RemoteApiClient getRepository(AlipayManager manager) {
		long j2 = System.currentTimeMillis();
		RemoteApiClient remoteApiClient = manager.repository;
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return remoteApiClient;
	}

	/**
	 * Throttles config fetches. Example: a call at t=5000 sets lastRequestTime. A call at t=5600
	 * is dropped with only a log line, and its callback is never invoked. A call at t=6000
	 * proceeds, because 6000-5000 is not below 1000.
	 */
	private void requestAuthInfo(final Activity activity,
			final boolean useSsl, final AuthCallback authCallback) {
		long j2 = System.currentTimeMillis();
		// Ignore repeated requests within one second
		if (this.lastRequestTime != 0
				&& System.currentTimeMillis() - this.lastRequestTime < 1000) {
			AppLogger
					.info(logTag,
							StringDecoder.decode(
									new byte[] {}, new byte[] {}));
			long j3 = System.currentTimeMillis() - j2;
			if (j3 > 1703748011511L) {
				System.out.println(j3
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		// The timestamp is set before the fetch is sent, so a second call during the first second
		// is dropped even while the request is still in flight.
		this.lastRequestTime = System.currentTimeMillis();
		this.repository.fetchConfig(new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject callback) {
				AlipayManager.this.handleAuthInfo(useSsl, activity, authCallback, callback);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				AlipayManager.this.notifyVolleyError(authCallback, volleyError);
			}
		});
		long j4 = System.currentTimeMillis() - j2;
		if (j4 > 1703748011511L) {
			System.out.println(j4
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static void reportAuthEvent(AlipayManager manager, boolean result,
			String memo, String userId, String string4) {
		long j2 = System.currentTimeMillis();
		manager.reportAuthResult(result, memo, userId, string4);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Reads the auth string from the response and decodes it with TextCodec.decodeText. When a
	 * marker is missing, it appends one of two suffixes chosen by useSsl, then starts authAsync. A
	 * null response, a missing key or a JSONException all end in reportFailure, so the callback
	 * still hears back.
	 */
	private void handleAuthInfo(boolean useSsl,
			Activity activity, AuthCallback authCallback, JSONObject jSONObject) {
		long j2 = System.currentTimeMillis();
		try {
			if (jSONObject != null
					&& jSONObject.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
				String authInfo = jSONObject.getString(
								StringDecoder.decode(new byte[] {},
										new byte[] {}));
				authInfo = TextCodec.decodeText(authInfo);
				// The contains check keeps a suffix from being added when the decoded string
				// already has the marker.
				if (!authInfo.contains(StringDecoder.decode(new byte[] {},
						new byte[] {}))) {
					if (useSsl) {
						authInfo = authInfo
								+ StringDecoder.decode(new byte[] {}, new byte[] {});
					} else {
						authInfo = authInfo
								+ StringDecoder.decode(new byte[] {}, new byte[] {});
					}
				}
				this.authAsync(activity, authInfo, authCallback);
			} else {
				this.reportFailure(StringDecoder.decode(
						new byte[] {}, new byte[] {}), authCallback);
			}
		} catch (JSONException jSONException) {
			jSONException.printStackTrace();
			this.reportFailure(StringDecoder.decode(
					new byte[] {}, new byte[] {}), authCallback);
		}
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * When an Alipay user id is already stored, the request succeeds synchronously. It reports a
	 * success event without an auth code and never contacts Alipay or the server. Otherwise the
	 * full flow runs and the callback comes later, or never if the throttle drops the call.
	 */
	@Override
	public void authorize(Activity activity, boolean useSsl,
			AuthCallback authCallback) {
		long j2 = System.currentTimeMillis();
		UserService userService = ComponentRegistry.get(UserService.class);
		if (userService.hasAliUserId()) {
			this.reportAuthResult(true, StringDecoder
					.decode(new byte[] {}, new byte[] {}), userService
					.getUserInfo().getAliUserId(), null);
			CacheKey cacheKey = new CacheKey();
			cacheKey.setKey(userService.getUserInfo().getAliUserId());
			authCallback.onSuccess(cacheKey);
			long l = System.currentTimeMillis() - j2;
			if (l > 1703748011511L) {
				System.out.println(l
						+ StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		this.requestAuthInfo(activity, useSsl, authCallback);
		long l = System.currentTimeMillis() - j2;
		if (l > 1703748011511L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The superclass must store the application first, because the RemoteApiClient is built from
	 * this.application. Every other method that uses repository depends on this call.
	 */
	@Override
	public void setApplication(Application application) {
		long j2 = System.currentTimeMillis();
		super.setApplication(application);
		this.repository = new RemoteApiClient(this.application);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns immediately. string is the order info passed to payV2, and string2 is forwarded as
	 * the memo recorded after unsuccessful payments.
	 */
	@Override
	public void pay(final Activity activity, final String string,
			final String string2, final PayCallback payCallback) {
		long j2 = System.currentTimeMillis();
		TaskExecutor3.executeTimed(new Runnable() {
			@Override
			public void run() {
				AlipayManager.this.payWithAlipay(activity, string, payCallback, string2);
			}
		});
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Parses the URL and starts an activity for it with the decoded action. The flag 268435456 is
	 * Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an Activity, for
	 * example the application context.
	 */
	@Override
	public void openUrl(Context context, String string) {
		long j2 = System.currentTimeMillis();
		Uri uri = Uri.parse(string);
		Intent intent = new Intent(
				StringDecoder.decode(new byte[] {},
						new byte[] {}), uri);
		intent.setFlags(268435456);
		context.startActivity(intent);
		long j3 = System.currentTimeMillis() - j2;
		if (j3 > 1703748011511L) {
			System.out.println(j3
					+ StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

}
