/*
 * Turns a finished HTTP response into one typed callback, picked by the response type fixed at
 * construction: a string, a JSON array, a JSON object or the raw content stream. Subclasses
 * override only the matching onSuccess variant plus onFailure, and the other variants stay empty
 * no-ops. Read errors, parse errors and exceptions thrown by an onSuccess override are caught in
 * onResponseReceived and passed to onFailure, so each response ends in either a success call or a
 * failure call.
 */
package net.renvonia.common.http;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class AbstractAsyncResponseListener implements AsyncResponseListener {
    /**
     * Picks which onSuccess overload gets the result; any value other than 2, 3 or 4 falls through
     * to the string case.
     */
    private int responseType;
    private final static Logger logger = LoggerFactory.getLogger();

    public static final int RESPONSE_TYPE_STRING = 1;
    public static final int RESPONSE_TYPE_JSON_ARRAY = 2;
    public static final int RESPONSE_TYPE_JSON_OBJECT = 3;
    public static final int RESPONSE_TYPE_STREAM = 4;

    public AbstractAsyncResponseListener(){
        this.responseType = RESPONSE_TYPE_JSON_OBJECT;
    }

    public AbstractAsyncResponseListener(int responseType){
        this.responseType = responseType;
    }

    public String convertEntity2String(HttpEntity entity)
    {
        String str;
        // Content length is -1 when unknown and is narrowed to int, so a missing or zero length
        // falls back to a 1 MiB reader buffer; a length of 512 gives a 512-character buffer.
        int BUFFER_SIZE = (int)entity.getContentLength();
        if (BUFFER_SIZE <= 0) {
            BUFFER_SIZE = 1024 * 1024;
        }
        StringBuilder contentStr = new StringBuilder();
        InputStream in;
        try {
            in = entity.getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), BUFFER_SIZE);
            // readLine drops line terminators, so lines are joined with no separator and "a\nb"
            // becomes "ab".
            while ((str = reader.readLine()) != null) {
                contentStr.append(str);
            }
        } catch (IOException ex) {
            // Reading stops at the error, and the text gathered so far is returned instead of an
            // exception.
            logger.trace("onResponseReceived IOException "+ex.getMessage());
        }

        return contentStr.toString();
    }


    @Override
    public void onResponseReceived(HttpEntity entity, String strReturn, ResponseBody responseBody) {
        try{
            switch (responseType){
                case RESPONSE_TYPE_JSON_ARRAY:
                    JSONArray jsonArray = null;
                    String strJSONArray = EntityUtils.toString(entity);
                    logger.trace("Return JSON String: " + strJSONArray);
                    // A blank body yields onSuccess(null) rather than a parse error.
                    if(strJSONArray != null && strJSONArray.trim().length() > 0){
                        // The cast throws ClassCastException when the top-level value is not an
                        // array, and the generic catch below turns that into onFailure.
                        jsonArray = (JSONArray)(new JSONTokener(strJSONArray)).nextValue();
                    }
                    onSuccess(jsonArray);
                    break;
                case RESPONSE_TYPE_STREAM:
                    onSuccess(entity.getContent());
                    break;
                case RESPONSE_TYPE_JSON_OBJECT:
                    JSONObject jsonObject = null;
                    // Text already supplied by the caller takes precedence; the entity is read
                    // only when that text is null.
                    if (strReturn != null) {
                        try {
                            jsonObject = (JSONObject) (new JSONTokener(strReturn)).nextValue();
                        } catch (Exception ex) {
                            logger.trace("onResponseReceived Exception " + ex.getMessage());
                            onFailure(ex);
                            // Returning here keeps onSuccess from also being called with a null
                            // object.
                            return;
                        }
                    } else {
                        // This path reads through convertEntity2String, which swallows
                        // IOExceptions, so a partial body may still be parsed.
                        String sReturn = convertEntity2String(entity);
                        if (sReturn != null && sReturn.trim().length() > 0) {
                            jsonObject = (JSONObject) (new JSONTokener(sReturn)).nextValue();
                        }
                    }
                    onSuccess(jsonObject);
                    break;
                case RESPONSE_TYPE_STRING:
                default:
                    onSuccess(EntityUtils.toString(entity));
            }
        }catch(IOException e){
            logger.trace("onResponseReceived IOException "+e.getMessage());
            onFailure(e);
        }catch(JSONException e){
            logger.trace("onResponseReceived JSONException "+e.getMessage());
            onFailure(e);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(e);
        }
    }

    @Override
    public void onResponseReceived(Throwable e) {
        onFailure(e);
    }

    protected void onSuccess(String responseString){};
    protected void onSuccess(JSONArray response){};
    protected void onSuccess(InputStream inputStream){};
    protected void onSuccess(JSONObject response) throws Exception {};
    protected void onFailure(Throwable e){};
}
