/*
 * Turns HTTP responses from the server into strings or into the shared UserInfo object. Bodies are
 * read as text by getStringResponse, line by line, or by getStringResult, through EntityUtils. A
 * leading U+FEFF byte order mark is removed before use, and read failures come back as the string
 * "-1". parseForUserInfo then parses the login reply as JSON and writes its fields into the
 * UserInfo singleton.
 */
package ding.Arbonaut.awf.eno.utils;

import android.util.Log;

import ding.Arbonaut.awf.eno.data.UserInfo;
import ding.Arbonaut.awf.eno.resources.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * after parse the response, set up and set down the corresponding response
 * 
 *
 */

public class ParseResponseUtils {
	
	
	/**
	 * after login, get the user's information from the server
	 * @param response response of the request
	 * @return userInfo la user info
	 */
	public static UserInfo parseForUserInfo(HttpResponse response){
		
		// A read failure yields "-1", which is not a JSON object, so it ends in the JSONException
		// branch below.
		String result = getStringResponse(response).replaceFirst("^\uFEFF", "");
		
		Log.d(Constants.PRU, "for userInfo");
		
		try {
			JSONObject jObject = new JSONObject(result);			
			
			// Expects top-level "workspace" and "workspaceBaseUrl" strings, plus a "userInfo"
			// object holding user_id, name and the integers role_id and city_id; any missing or
			// mistyped key throws.
			UserInfo.getUserInfo().setWorkplace(jObject.getString("workspace"));
			UserInfo.getUserInfo().setWorkPlaceBaseUrl(jObject.getString("workspaceBaseUrl"));
			
			jObject = jObject.getJSONObject("userInfo");
			UserInfo.getUserInfo().setUser_id(jObject.getString("user_id"));
			UserInfo.getUserInfo().setName(jObject.getString("name"));
			UserInfo.getUserInfo().setRole_id(jObject.getInt("role_id"));
			UserInfo.getUserInfo().setCity_id(jObject.getInt("city_id"));
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Setters that ran before the failing key are dropped along with the instance; the
			// value returned is whatever getUserInfo gives after this reset.
			UserInfo.USER_INFO = null;
		}
		
		
		return UserInfo.getUserInfo();
	}
	
	/**
	 * 
	 * @param response
	 * @return
	 */
	public static String parseForUserID(HttpResponse response){
		String result = getStringResponse(response).replaceFirst("^\uFEFF", "");
		System.out.println(result);
		// An empty body and a read failure both come back as "-1", so callers cannot tell them
		// apart.
		return result.length() > 0 ? result : "-1";
	}
	
	/**
	 * 
	 * @param response
	 * @return saveStatus string from the response
	 */
	public static String parseForSaveResult(HttpResponse response){
		// Unlike getStringResponse, EntityUtils keeps line breaks and decodes with the entity's
		// declared charset.
		String result =getStringResult(response);
		
		System.out.println(result);
		if(result.startsWith("\uFEFF")){
			result =  result.substring(1);
		}
		
		return result;
	}
	
	/**
	 * get the string from the response
	 * @param response
	 * @return the response text, or "-1" if reading failed
	 */
	public static String getStringResponse(HttpResponse response){
		
		HttpEntity responseEntity = response.getEntity();
		StringBuffer result = new StringBuffer();
		
		try (BufferedReader br = new BufferedReader(new InputStreamReader(
					responseEntity.getContent()))) {
			String data;
		      // readLine drops line terminators, so a body of "a\nb" becomes "ab"; the reader
		      // decodes with the platform default charset.
		      while ((data = br.readLine()) != null) {
		        result.append(data);
		        System.out.println(data);
		      }
			
			// The try-with-resources closes the reader, and with it the entity stream, before the
			// value is returned.
			return result.toString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Reached only after an exception; an empty body still returns "".
		return "-1";
	}
	
	/**
	 * get the string from the response
	 * @param response
	 * @return
	 */
	public static String getStringResult(HttpResponse response){	
			
			try {
				String result=EntityUtils.toString(response.getEntity());
				return result; 
			} catch (ParseException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			return "-1";
		}
}
