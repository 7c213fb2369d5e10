/*
 * Each public method only builds a query path. request() opens a connection on a new thread with
 * 10-second timeouts, parses the body and converts it with toMaps, then picks a callback. The
 * callbacks therefore run off the main thread, so callers switch threads before touching views.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.net.Uri;

import com.by.yuquan.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Scanner;

/**
 * Client of the income API at R.string.income_api_url. Each request runs on its own background
 * thread; the JSON answer reaches the callback as HashMaps (in the server's order) and ArrayLists,
 * through success() when its status is 1, otherwise, or when the request fails, through fail().
 */
public class MySelfService {
    private static MySelfService instance;
    private final String baseUrl;

    private MySelfService(Context context) {
        // Only the first context passed to getInstance is read, so the URL stays fixed for the
        // singleton's whole life.
        baseUrl = context.getString(R.string.income_api_url);
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context);
        }
        return instance;
    }

    /**
     * The summary figures; type is the platform: 1 淘宝, 2 京东, 3 拼多多.
     */
    public void getMyShouyiInfo(int type, ServiceCallBack callBack) {
        request("getMyShouyiInfo?type=" + type, callBack);
    }

    /**
     * The month's income, grouped by the day paid; month is 1-based.
     */
    public void user_income_detail(String year, String month, ServiceCallBack callBack) {
        request("user_income_detail?year=" + Uri.encode(year) + "&month=" + Uri.encode(month), callBack);
    }

    private void request(final String path, final ServiceCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    // Status 400 and above is read from the error stream, so a server's JSON error
                    // body still reaches the status check below.
                    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // The \\A delimiter makes next() return the whole stream as one token; an
                    // empty body throws here and ends in fail().
                    String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    connection.disconnect();
                    answer = (HashMap) toMaps(new JSONObject(body));
                } catch (Exception e) {
                    HashMap error = new HashMap();
                    // Any exception, such as a timeout, becomes a map whose only key is "msg".
                    error.put("msg", String.valueOf(e));
                    callBack.fail(error);
                    return;
                }
                // String.valueOf accepts the status as a number or as text: 1 and "1" both call
                // success, while 1.0 gives "1.0" and goes to fail.
                if ("1".equals(String.valueOf(answer.get("status")))) {
                    callBack.success(answer);
                } else {
                    callBack.fail(answer);
                }
            }
        }).start();
    }

    /**
     * Recursively copies JSON into LinkedHashMaps and ArrayLists; strings, numbers and booleans
     * pass through and JSONObject.NULL becomes null, so {"a":[1,null]} becomes a map from a to [1,
     * null].
     */
    private static Object toMaps(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toMaps(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toMaps(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
