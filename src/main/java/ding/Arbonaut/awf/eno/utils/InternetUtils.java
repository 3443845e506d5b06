/*
 * Builds and sends the form posts for login, user info and point saves, each through post, which
 * makes a new HttpClient with the connection and socket timeouts from Constants. A point goes
 * either as a URL-encoded form or, when it has a photo, as multipart text parts plus a JPEG part.
 * Both forms take their field list from pointFields and parse the reply in savePoint. Login lets
 * network exceptions reach its caller, while the other requests catch them.
 */
package ding.Arbonaut.awf.eno.utils;

import android.graphics.Bitmap;

import ding.Arbonaut.awf.eno.resources.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * all the requests to the map service; every reply is read through ParseResponseUtils
 * 
 *
 */
public class InternetUtils {

	/**
	 * sign in
	 * @return "encryptedId userId", or "-1" if the server refused the login
	 */
	public static String loginForUserID(String username, String password) throws ClientProtocolException, IOException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", password));
		// UTF-8 form encoding, so non-ASCII letters in the name or password are sent intact.
		HttpResponse response = post(Constants.LOGIN_URL, new UrlEncodedFormEntity(params, HTTP.UTF_8));
		return ParseResponseUtils.parseForUserID(response);
	}

	/**
	 * fill the shared UserInfo with the user's configuration; a network error leaves it as it was
	 */
	public static void downloadUserInfo(String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("user_id", user_id));
		try {
			HttpResponse response = post(Constants.USER_SCHOOLS_URL, new UrlEncodedFormEntity(params, HTTP.UTF_8));
			// Parsing fills shared state instead of returning it, and an IOException from the post
			// or the parsing is only printed.
			ParseResponseUtils.parseForUserInfo(response);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * upload a point without photo
	 * @return the save result, or null on a network error
	 */
	public static String uploadPoint(String user_id, int treeSpecies, int featureClass, int treeQuantity, String areaSize,
			int year, int month, int day, int visible, String latitude, String longitude, String description) {
		List<NameValuePair> fields = pointFields(user_id, treeSpecies, featureClass, treeQuantity, areaSize,
				year, month, day, visible, latitude, longitude, description);
		return savePoint(new UrlEncodedFormEntity(fields, Consts.UTF_8));
	}

	/**
	 * upload a point with its photo, sent as JPEG in a multipart request
	 * @return the save result, or null on a network error
	 */
	public static String uploadPoint(String user_id, int treeSpecies, int featureClass, int treeQuantity, String areaSize,
			int year, int month, int day, int visible, String latitude, String longitude, String description, Bitmap bm) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		for (NameValuePair field : pointFields(user_id, treeSpecies, featureClass, treeQuantity, areaSize,
				year, month, day, visible, latitude, longitude, description)) {
			// Each field becomes its own UTF-8 text part, with the same names and order as the
			// URL-encoded upload.
			builder.addTextBody(field.getName(), field.getValue(), ContentType.create("text/plain", Consts.UTF_8));
		}
		ByteArrayOutputStream photo = new ByteArrayOutputStream();
		// JPEG at quality 90 of 100; bm must not be null here, so a point without a photo goes
		// through the other overload.
		bm.compress(Bitmap.CompressFormat.JPEG, 90, photo);
		builder.addBinaryBody("photo", photo.toByteArray(), ContentType.create("image/jpeg"), "photo.jpg");
		return savePoint(builder.build());
	}

	private static String savePoint(HttpEntity entity) {
		try {
			// Any IOException, whether a timeout, a refused connection or a failed read of the
			// reply, becomes null, and callers must treat null as failure.
			return ParseResponseUtils.parseForSaveResult(post(Constants.SAVE_POINT_URL, entity));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static List<NameValuePair> pointFields(String user_id, int treeSpecies, int featureClass, int treeQuantity,
			String areaSize, int year, int month, int day, int visible, String latitude, String longitude, String description) {
		// Values are sent as given: ints become decimal text, so a treeQuantity of 12 is sent as
		// "12", while latitude and longitude arrive already as strings.
		List<NameValuePair> fields = new ArrayList<NameValuePair>();
		fields.add(new BasicNameValuePair("user_id", user_id));
		fields.add(new BasicNameValuePair("tree_species", treeSpecies + ""));
		fields.add(new BasicNameValuePair("feature_class", featureClass + ""));
		fields.add(new BasicNameValuePair("tree_quantity", treeQuantity + ""));
		fields.add(new BasicNameValuePair("area_size", areaSize));
		fields.add(new BasicNameValuePair("year", year + ""));
		fields.add(new BasicNameValuePair("month", month + ""));
		fields.add(new BasicNameValuePair("day", day + ""));
		fields.add(new BasicNameValuePair("visible", visible + ""));
		fields.add(new BasicNameValuePair("latitude", latitude));
		fields.add(new BasicNameValuePair("longitude", longitude));
		fields.add(new BasicNameValuePair("description", description));
		return fields;
	}

	private static HttpResponse post(String url, HttpEntity entity) throws ClientProtocolException, IOException {
		// A fresh client and fresh timeouts on every request, so no connection state is shared
		// between calls; the response is returned unread for the parser.
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, Constants.CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, Constants.SOCKET_TIMEOUT);
		HttpClient client = new DefaultHttpClient(httpParams);
		HttpPost request = new HttpPost(url);
		request.setEntity(entity);
		return client.execute(request);
	}
}
