/*
 * A survey row persisted with LitePal: contentId is read-only here, while the item and the
 * situation can be edited and written back, so a row can be filled in on the device and stored
 * through LitePalSupport's save methods.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One row of a failure report's survey (故障原因调查): the item surveyed and what was found.
 */
public class WbFailureSurveyContent extends LitePalSupport {

    private String contentId;
    private String surveyItem;// 调查项目
    private String surveySituation;// 调查情况

    public String getContentId() {
        return contentId;
    }

    public String getSurveyItem() {
        return surveyItem;
    }

    public void setSurveyItem(String surveyItem) {
        this.surveyItem = surveyItem;
    }

    public String getSurveySituation() {
        return surveySituation;
    }

    public void setSurveySituation(String surveySituation) {
        this.surveySituation = surveySituation;
    }
}
