package tech.elrovik.com.elevatorinspectsz.view.wheelview;

/**
 * 滚轮滚动监听器
 */
public interface OnWheelScrollListener {
	/**
	 * 滚轮开始滚动
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚轮滚动结束
	 */
	void onScrollingFinished(WheelView wheel);
}
