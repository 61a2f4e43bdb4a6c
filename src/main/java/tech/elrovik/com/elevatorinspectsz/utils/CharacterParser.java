package tech.elrovik.com.elevatorinspectsz.utils;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * 汉字转拼音
 * Uses ICU's Han-Latin transliteration (Android 10 and later); on older releases text is only
 * lower-cased.
 */
public class CharacterParser {
    private static CharacterParser sInstance;
    private final Transliterator transliterator;

    private CharacterParser() {
        transliterator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower") : null;
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * The pinyin of the text, lower case and without tone marks or spaces, for example
     * "张三" gives "zhangsan". Other characters pass through.
     */
    public String getSelling(String text) {
        if (text == null) {
            return "";
        }
        String result = transliterator != null ? transliterator.transliterate(text) : text;
        return result.replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
