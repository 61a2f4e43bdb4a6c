package tech.elrovik.com.elevatorinspectsz.view.wheelview;

/**
 * 滚轮值改变监听器
 */
public interface OnWheelChangedListener {
	/**
	 * 监听者必须在此方法种回调
	 * @param wheel 当前滚轮wheelview
	 * @param oldValue 上一次选到的值
	 * @param newValue 当前滚轮滚到的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
