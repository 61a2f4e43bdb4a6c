package tech.elrovik.com.elevatorinspectsz.state;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: 空状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EmptyState {
    /**正常状态**/
    int NORMAL = -1;
    /**加载状态**/
    int PROGRESS = -2;
    /**空**/
    int EMPTY = 11111;
    /**没有网络**/
    int NET_ERROR = 22222;
    /**出现错误**/
    int NOT_AVAILABLE = 33333;
}
