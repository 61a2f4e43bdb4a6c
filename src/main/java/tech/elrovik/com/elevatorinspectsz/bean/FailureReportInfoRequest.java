package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply of getFailureReportInfo: the failure report in its list.
 */
public class FailureReportInfoRequest extends Result<FailureReportInfoBean> {
}
