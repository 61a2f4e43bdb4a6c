package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying a device's annual inspection records.
 */
public class InspectionRequest extends Result<AnnualInspectionBean> {
}
