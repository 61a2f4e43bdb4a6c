/*
 * dictList is typed T like list, so headings and questions share one element type, as Qa1Bean
 * serves both.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.util.List;

/**
 * Reply of the common-problem (Q&A) endpoints: the heading dictionary comes in dictList, a page of
 * questions in list.
 */
public class Result2<T> extends Result<T> {

    private List<T> dictList;

    public List<T> getDictList() {
        return dictList;
    }
}
