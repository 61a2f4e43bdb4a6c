package tech.elrovik.com.elevatorinspectsz.bean;

/**
 * Reply carrying a maintenance record's project items (项目表).
 */
public class ProgectBean extends Result<ProjectTableItem> {
}
