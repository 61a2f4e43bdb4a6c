package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying a page of failure (repair) reports.
 */
public class BreakDownReport extends Result<BreakDownReportItem> {
}
