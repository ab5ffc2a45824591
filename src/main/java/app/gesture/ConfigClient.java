/*
 * Holds eight untyped slots whose meaning depends on which constructor filled them, and each
 * method casts them to the types stored by one particular constructor. The six-argument
 * constructor together with create starts two background tasks on an executor. The eight-argument
 * constructor links to such a client, so that buildBaseParams and buildDiagnostics can build a
 * key/value map from task results or from synchronous fallbacks. The no-argument constructor sets
 * up post, which form-encodes a map, sends it as an HTTP POST and parses the reply as JSON. The
 * Context constructor reads calendar style attributes into style objects and a Paint.
 */
package app.gesture;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.Log;

import com.TopIdeaDesign.Russian.Gifs.GoodMorning_Goodnight_Wishes.R;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.a41;
import com.google.android.gms.internal.ads.al1;
import com.google.android.gms.internal.ads.ed;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.ih0;
import com.google.android.gms.internal.ads.j30;
import com.google.android.gms.internal.ads.j50;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.li0;
import com.google.android.gms.internal.ads.mx0;
import com.google.android.gms.internal.ads.nb;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.pr1;
import com.google.android.gms.internal.ads.r31;
import com.google.android.gms.internal.ads.rr1;
import com.google.android.gms.internal.ads.t31;
import com.google.android.gms.internal.ads.ur1;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.x31;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.internal.ads.y31;
import com.google.android.gms.internal.ads.z31;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.datepicker.MaterialCalendar;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import style.ItemStyles;
import app.styleable.Styleable;
import theme.AttrResolver;
import theme.ColorLookup;

public final class ConfigClient {

	/**
	 * A method called on an instance built by a different constructor hits a cast error or a null
	 * error, because each slot is read as the type its own constructor stored.
	 */
	public final Object params;
	public Object executor;
	public Object task;
	public Object connection;
	public Object builder;
	public Object stream;
	public Object state;
	public Object result;

	/**
	 * Used by create; task and result stay null until create fills them with the two background
	 * tasks.
	 */
	public ConfigClient(Context context, ExecutorService execute, r31 fetch, t31 settings, y31 primarySource, z31 secondarySource) {
		params = context;
		executor = execute;
		connection = fetch;
		stream = settings;
		builder = primarySource;
		state = secondarySource;
	}

	/**
	 * The client is built before either task starts, so the x31 callables can reach its fields.
	 */
	public static ConfigClient create(Context context, ExecutorService executorService,
									  r31 fetch,
									  t31 settings) {
		final ConfigClient client =
				new ConfigClient(context, executorService, fetch, settings, new y31(), new z31());
		// If settings.b is true, the first load runs on the executor, with failures sent to an mx0
		// listener. Otherwise task is an already-completed Task holding builder's zza() value,
		// computed on the calling thread.
		if (settings.b) {
			client.task =
					Tasks.call((Executor) client.executor, new x31(client, 0)).addOnFailureListener(
							(Executor) client.executor,
							new mx0(client , 11));
		} else {
			client.task = Tasks.forResult(((a41) client.builder).zza());
		}
		// The second load always runs on the executor, whatever settings.b is.
		client.result =
				Tasks.call((Executor) client.executor, new x31(client, 1)).addOnFailureListener((Executor) client.executor,
						new mx0(client , 11));
		return client;
	}

	/**
	 * Requires the eight-argument constructor, with executor holding a client built by create.
	 * Adds four device values and optional extras to the map from buildBaseParams.
	 */
	public final HashMap buildDiagnostics() {
		HashMap baseParams = buildBaseParams();

		ConfigClient client = (ConfigClient) executor;

		a41 deviceInfo = (a41) client.builder;
		Task idTask = (Task) client.task;

		nb snapshot = deviceInfo.zza();
		// isSuccessful is false while the task is running or after it failed, so the call never
		// blocks and falls back to the synchronous zza() snapshot.
		if (idTask.isSuccessful()) {
			snapshot = (nb) idTask.getResult();
		}
		baseParams.put("gai",  ((t31) params).b);
		baseParams.put("did", snapshot.x0());
		// Reported one lower than l0(); for example, 3 is sent as 2.
		baseParams.put("dst", snapshot.l0() - 1);
		baseParams.put("doo", snapshot.i0());

		pc nt = (pc) builder;
		// Skipped when the networkInfo passed to the constructor was null.
		if (nt != null) {
			baseParams.put("nt", nt.zza_3());
		}

		hd vtsInfo = (hd) state;
		if (vtsInfo != null) {
			// Sent only when flag d is set, otherwise -1; for example, a = 100 and b = 250 gives
			// 150.
			long vertSyncTokenStolenNanos = vtsInfo.d ? vtsInfo.b - vtsInfo.a : -1;
			baseParams.put("vs", vertSyncTokenStolenNanos);
			long vertSyncTokenFailedNanos = vtsInfo.c;
			// Resetting c after reading it means each value is reported once, and later calls send
			// -1 until c is set again.
			vtsInfo.c = -1;
			baseParams.put("vf", vertSyncTokenFailedNanos);
		}

		return baseParams;
	}

	/**
	 * Reads the second background task (result) and the z31 source (state) of the linked client,
	 * using the same non-blocking fallback as buildDiagnostics.
	 */
	public final HashMap buildBaseParams() {
		HashMap params = new HashMap<>();

		t31 remoteConfigSettings = (t31) this.params;
		ConfigClient client = (ConfigClient) executor;
		a41 deviceInfo = (a41) client.state;
		Task idTask = (Task) client.result;
		nb snapshot = deviceInfo.zza();
		if (idTask.isSuccessful()) {
			snapshot = (nb) idTask.getResult();
		}

		params.put("v", remoteConfigSettings.a);
		params.put("gms", remoteConfigSettings.c);
		params.put("int", snapshot.y0());

		wc clientApp = (wc) stream;
		params.put("up", clientApp.a);
		// Stores a new Throwable, capturing the stack at this call.
		params.put("t", new Throwable());

		l0_2 tuningServerConfig = (l0_2) task;
		// The eight tuning values are added only when a tuning config was given.
		if (tuningServerConfig != null) {
			params.put("tcq", tuningServerConfig.a);
			params.put("tpq", tuningServerConfig.b);

			params.put("tcv", tuningServerConfig.c);
			params.put("tpv", tuningServerConfig.d);

			params.put("tchv", tuningServerConfig.e);
			params.put("tphv", tuningServerConfig.f);

			params.put("tcc", tuningServerConfig.g);
			params.put("tpc", tuningServerConfig.h);
		}

		return params;
	}

	/**
	 * Requires params to hold a charset name, as set by the no-argument constructor, and every map
	 * value must be a String. Pairs follow HashMap iteration order; for example, {"a": "x y"}
	 * becomes "a=x+y".
	 */
	public final JSONObject post(String urlString, HashMap postData) {
		String charset = (String) params;
		URL url;

		final StringBuilder queryBuilder = new StringBuilder();
		state = queryBuilder;
		// The loop update clears first after each key, so "&" is placed only between pairs.
		boolean first = true;
		for (Iterator iterator = postData.keySet().iterator(); iterator.hasNext(); first = false) {
			String nextKey = (String) iterator.next();
			try {
				if (!first) {
					queryBuilder.append("&");
				}
				queryBuilder.append(nextKey).append("=").append(URLEncoder.encode((String) postData.get(nextKey), charset));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		try {
			// The fields are reused here to hold the URL, the connection, the body string and the
			// output stream.
			task = url = new URL(urlString);
			// Opening the URL connection.
			connection = (HttpURLConnection)url.openConnection();
			((HttpURLConnection)connection).setDoOutput(true);
			((HttpURLConnection)connection).setRequestMethod("POST");
			((HttpURLConnection)connection).setRequestProperty("Accept-Charset", charset);
			((HttpURLConnection)connection).setReadTimeout(10000);
			((HttpURLConnection)connection).setConnectTimeout(15000);

			// Connecting.
			((HttpURLConnection)connection).connect();

			// Sending the request.
			executor = queryBuilder.toString();
			// writeBytes keeps only the low byte of each char, so it depends on the query already
			// being URL-encoded.
			stream = new DataOutputStream(((HttpURLConnection)connection).getOutputStream());
			((DataOutputStream)stream).writeBytes((String)executor);
			((DataOutputStream)stream).flush();
			((DataOutputStream)stream).close();
		} catch (IOException e) {
			// An I/O failure here is only printed, and the method still goes on to read a
			// response.
			e.printStackTrace();
		}

		// Reading the response. A reply that fails to parse gives null, not an earlier result.
		result = null;
		try {
			InputStream inputStream = new BufferedInputStream(((HttpURLConnection)connection).getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream));
			builder = new StringBuilder();
			String line;
			// readLine strips line breaks, so the JSON text is joined without them before parsing.
			while ((line = reader.readLine()) != null) {
				((StringBuilder)builder).append(line);
			}
			Log.d("JSON Parser", "result: " + ((StringBuilder)builder).toString());

			try {
				result = new JSONObject(((StringBuilder)builder).toString());
			} catch (JSONException e) {
				Log.e("JSON Parser", "Error parsing data " + e.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		((HttpURLConnection)connection).disconnect();

		// result is set only when parsing succeeds; otherwise it is null.
		return (JSONObject) result;
	}

	/**
	 * Used for diagnostics. collector and extraInfo are stored but are not read by buildBaseParams
	 * or buildDiagnostics.
	 */
	public ConfigClient(t31 settings, ConfigClient client, ed collector, wc clientApp, pc networkInfo, hd vtsInfo,
						l0_2 tuningServerConfig, pc extraInfo) {
		params = settings;
		executor = client;
		connection = collector;
		stream = clientApp;
		builder = networkInfo;
		state = vtsInfo;
		task = tuningServerConfig;
		result = extraInfo;
	}

	/**
	 * Wires providers for a dependency graph. builder and state are created before task, and task
	 * before result, because each later provider takes the earlier ones as inputs.
	 */
	public ConfigClient(j30 component, Context context, String str, zzs adParams) {
		params = component;
		executor = rr1.a(context);
		connection = rr1.a(adParams);
		stream = rr1.a(str);
		builder = pr1.b(new li0(component.y, 19, (Object) null));
		state = pr1.b(new xw0(component.n0, 2));
		ur1 contextProvider = (ur1) executor;
		ur1 sharedProvider = component.d;
		task = pr1.b(new j50(contextProvider, sharedProvider, component.B, (ur1) builder, (ur1) state, al1.f, 15));
		ur1 contextSource = (ur1) executor;
		ur1 paramsProvider = (ur1) connection;
		ur1 stringProvider = (ur1) stream;
		result = pr1.b(new ih0(contextSource,
				paramsProvider,
				stringProvider,
				(ur1) task,
				(ur1) builder,
				(ur1) state,
				component.k,
				component.D,
				component.y,
				2));
	}

	/**
	 * The charset post passes to URLEncoder and sends as Accept-Charset.
	 */
	public ConfigClient() {
		params = "UTF-8";
		result = null;
	}

	/**
	 * Resolves the calendar style from the materialCalendarStyle theme attribute and reads the
	 * indexed entries of Styleable.calendar. A missing resource id defaults to 0.
	 */
	public ConfigClient(Context context) {
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolve(context,
						MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle).data,
				Styleable.calendar);
		params = ItemStyles.create(context, obtainStyledAttributes.getResourceId(4, 0));
		task = ItemStyles.create(context, obtainStyledAttributes.getResourceId(2, 0));
		executor = ItemStyles.create(context, obtainStyledAttributes.getResourceId(3, 0));
		connection = ItemStyles.create(context, obtainStyledAttributes.getResourceId(5, 0));
		ColorStateList colors = ColorLookup.colorStateList(context, obtainStyledAttributes, 7);
		stream = ItemStyles.create(context, obtainStyledAttributes.getResourceId(9, 0));
		builder = ItemStyles.create(context, obtainStyledAttributes.getResourceId(8, 0));
		state = ItemStyles.create(context, obtainStyledAttributes.getResourceId(10, 0));
		Paint paint = new Paint();
		result = paint;
		// colors must be non-null; the Paint takes the list's default color.
		paint.setColor(colors.getDefaultColor());
		// Recycled only after every attribute has been read, since the TypedArray cannot be used
		// afterwards.
		obtainStyledAttributes.recycle();
	}
}
