/*
 * Orders SortModel entries: a null or "#" letter sorts after all others, other letters compare as
 * strings, and equal letters fall back to the CharacterParser.getSelling text of the names.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import java.util.Comparator;

import tech.elrovik.com.elevatorinspectsz.bean.SortModel;

/**
 * Orders contacts by their index letter, A to Z, with "#" (names that start with no letter)
 * last; names with the same letter are ordered by pinyin.
 */
public class PinyinComparator implements Comparator<SortModel> {
    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getLetter() == null ? "#" : o1.getLetter();
        String l2 = o2.getLetter() == null ? "#" : o2.getLetter();
        // Example: "B" against "#" returns -1, so B comes first; "#" against "#" goes on to the
        // names.
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) {
                return 1;
            }
            if ("#".equals(l2)) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        // The converted names are compared with String.compareTo, which orders by character code.
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
