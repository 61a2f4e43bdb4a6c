/*
 * Provides string helpers: lookup in a map by key or by value, null-safe reading and writing of
 * EditText fields, and two ways of counting Chinese character strokes in a name.
 * getNameStrokeNumbers parses a JSON table from assets and adds up the count for each character.
 * getStrokeCount evaluates a bundled JavaScript library in Rhino and calls its stroke function.
 * Both methods read their asset on every call, and on failure they return 0 and -1 respectively.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ScriptableObject;

/**
 * 字符处理
 */

public class StrKit {

    //按key查找值
    public static String findVals(String name, Map<String, String> map) {
        // Scans the keys in a linear pass and returns "" when name is not a key; for example, with
        // {"a":"1"} and "a" it returns "1".
        Set<String> tt = map.keySet();
        String vals = "";
        for (Object obj : tt.toArray()) {
            String sf = (String) obj;
            String ff = map.get(sf);
            if (sf.equals(name)) {
                vals = ff;
                break;
            }
        }

        return vals;
    }

    public static String findKey(String name, Map<String, String> map) {
        //逆向查找key值

        Set<String> tt = map.keySet();
        // If several keys share the value, the one returned depends on the map's iteration order.
        String key = "";
        for (String sf : tt) {
            String ff = map.get(sf);
            if (ff.equals(name)) {
                key = sf;
                break;
            }
        }

        return key;
    }

    public static String getContent(String val){
        // Turns null and "" into "", so callers never receive null.
        return TextUtils.isEmpty(val) ? "" : val;
    }

    public static String getEditTextContent(View view, int viewId){
        EditText editText = view.findViewById(viewId);
        return StrKit.getContent(editText.getText().toString());
    }

    public static void setEditTextContent(View view, int viewId, String val){
        EditText editText = view.findViewById(viewId);
        editText.setText(val);
    }

    /**
     * 获取所有姓名的笔画数
     */
    public static int getNameStrokeNumbers(Context context, String name) {
        // An empty or null name gives 0 without opening the asset.
        int sum = 0;
        if(TextUtils.isEmpty(name))
            return sum;
        char[] nameChars = name.toCharArray();
        Map<String, Integer> commonCnCharMap = new HashMap<>();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        JsonReader jsonReader = null;
        try {
            inputStream = context.getAssets().open("common_name_strokes.json");
            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            jsonReader = new JsonReader(inputStreamReader);

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                int val = jsonReader.nextInt();
                // If the table lists a character more than once, the largest count is kept.
                if (commonCnCharMap.containsKey(key)) {
                    int val_ = commonCnCharMap.get(key);
                    if (val_ < val) commonCnCharMap.put(key, val);
                } else {
                    commonCnCharMap.put(key, val);
                }
            }

            // Works per UTF-16 char, and characters missing from the table add nothing: counts of
            // 4 and 7 plus one unknown character sum to 11.
            for(char c : nameChars) {
                String key = String.valueOf(c);
                Integer val = commonCnCharMap.get(key);
                if(val != null){
                    sum += val;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure returns 0, the same as an empty name.
            sum = 0;
        }
        return sum;
    }

    /**
     * 获取笔画数，失败时返回-1
     */
    public static int getStrokeCount(Context context, String name) {
        int result = 0;
        try {
            org.mozilla.javascript.Context rhino = ContextFactory.getGlobal().enterContext();
            // Level -1 makes Rhino interpret scripts instead of compiling them into Java classes.
            rhino.setOptimizationLevel(-1);
            ScriptableObject scope = rhino.initStandardObjects();

            // 首先执行 cnchar.min.js 脚本
            String cncharScript = loadScriptFromAssets(context, "cnchar.min.js");
            // The library has to be evaluated into this scope first, so that cnchar is defined
            // when the call below runs.
            rhino.evaluateString(scope, cncharScript, "cnchar", 1, null);

            // 转义后放入 JS 字符串字面量，防止脚本注入
            String safeName = name == null ? null : name.replace("\\", "\\\\").replace("'", "\\'");
            // 执行调用 js 函数的脚本
            String scriptToExecute = String.format("cnchar.stroke('%s')", safeName);
            Object resultObj = rhino.evaluateString(scope, scriptToExecute, "script", 1, null);
            // The result is expected to be a Double; any other type throws, which is caught and
            // returned as -1. Fractions are floored, so 12.0 becomes 12.
            double r = Math.floor((Double) resultObj);
            result = (int) r;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return result;
    }

    private static String loadScriptFromAssets(Context context, String fileName) throws Exception {
        // Decodes with the platform default charset and appends a newline after every line, so the
        // returned text ends with one.
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
        StringBuilder scriptBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            scriptBuilder.append(line).append("\n");
        }
        reader.close();
        return scriptBuilder.toString();
    }
}
