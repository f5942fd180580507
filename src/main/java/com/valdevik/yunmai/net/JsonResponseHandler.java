/*
 * Turns HTTP response text into org.json values and routes them to overridable hooks. onSuccess
 * parses the body and wraps status, headers and the parsed value in a SUCCESS_WHAT message.
 * handleMessage unpacks that message and calls dispatchResponse, which picks the object or array
 * hook chain by the value's type. onFailure parses the error body the same way and picks the
 * object, array or text failure hook. The default hooks do nothing, so subclasses override only
 * the ones they need.
 */
package com.valdevik.yunmai.net;

import android.os.Message;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResponseHandler extends HttpCallback {
    protected static final int SUCCESS_WHAT = 100;

    public void onJsonObject(JSONObject jRsp) {
    }

    public void onJsonArray(JSONArray jArray) {
    }

    /**
     * Default chain for objects: this drops the headers and calls onJsonObjectStatus, which drops
     * the status and calls onJsonObject; arrays follow the same chain.
     */
    public void onJsonObjectWithHeaders(int statusCode, Header[] headers,
                                        JSONObject response) {
        onJsonObjectStatus(statusCode, response);
    }

    public void onJsonObjectStatus(int statusCode, JSONObject response) {
        onJsonObject(response);
    }

    public void onJsonArrayWithHeaders(int statusCode, Header[] headers,
                                       JSONArray response) {
        onJsonArrayStatus(statusCode, response);
    }

    public void onJsonArrayStatus(int statusCode, JSONArray response) {
        onJsonArray(response);
    }

    public void onFailureJsonObject(Throwable e, JSONObject errorResponse) {
    }

    public void onFailureJsonArray(Throwable e, JSONArray errorResponse) {
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers,
                             final String responseBody) {
        // A 204 reply carries no body, so an empty JSONObject is sent in place of a parse and
        // still reaches onJsonObject.
        if (statusCode != HttpStatus.SC_NO_CONTENT) {
            try {
                final Object jsonResponse = parseResponse(responseBody);
                sendMessage(obtainMessage(SUCCESS_WHAT, new Object[] {
                        statusCode, headers, jsonResponse }));
            } catch (JSONException e) {
                // Malformed JSON is reported as a failure with the raw body instead of a success.
                sendFailureMessage(e, responseBody);
            }
        } else {
            sendMessage(obtainMessage(SUCCESS_WHAT, new Object[] {
                    statusCode, headers, new JSONObject() }));
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
        case SUCCESS_WHAT:
            // Index layout set in onSuccess: 0 status code, 1 headers, 2 parsed value.
            Object[] obj = (Object[]) msg.obj;
            dispatchResponse((Integer) obj[0], (Header[]) obj[1], obj[2]);
            break;
        default:
            super.handleMessage(msg);
        }
    }

    protected void dispatchResponse(int statusCode, Header[] headers,
                                    Object jsonResponse) {
        if (jsonResponse instanceof JSONObject) {
            onJsonObjectWithHeaders(statusCode, headers,
                    (JSONObject) jsonResponse);
        } else if (jsonResponse instanceof JSONArray) {
            onJsonArrayWithHeaders(statusCode, headers,
                    (JSONArray) jsonResponse);
        } else {
            // Reached when parseResponse fell back to plain text; e.g. body OK gives Unexpected
            // type java.lang.String, with a null error object.
            onFailureJsonObject(new JSONException("Unexpected type "
                    + jsonResponse.getClass().getName()), (JSONObject) null);
        }

    }

    /**
     * Only trimmed text starting with { or [ is tokenized, yielding a JSONObject, a JSONArray or a
     * JSONException; anything else, such as OK, comes back as the trimmed String, so a non-null
     * body never gives null.
     */
    protected Object parseResponse(String responseBody) throws JSONException {
        Object result = null;
        String jsonString = responseBody.trim();
        if (jsonString.startsWith("{") || jsonString.startsWith("[")) {
            result = new JSONTokener(jsonString).nextValue();
        }
        if (result == null) {
            result = jsonString;
        }
        return result;
    }

    @Override
    protected void onFailure(Throwable e, String responseBody) {
        // A null body is reported as empty text; plain text and unparseable JSON go to
        // onFailureText with the original untrimmed body.
        try {
            if (responseBody != null) {
                final Object jsonResponse = parseResponse(responseBody);
                if (jsonResponse instanceof JSONObject) {
                    onFailureJsonObject(e, (JSONObject) jsonResponse);
                } else if (jsonResponse instanceof JSONArray) {
                    onFailureJsonArray(e, (JSONArray) jsonResponse);
                } else {
                    onFailureText(e, responseBody);
                }
            } else {
                onFailureText(e, "");
            }
        } catch (JSONException ex) {
            onFailureText(e, responseBody);
        }
    }
}
