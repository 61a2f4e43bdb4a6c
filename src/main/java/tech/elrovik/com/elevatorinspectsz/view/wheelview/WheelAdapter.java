package tech.elrovik.com.elevatorinspectsz.view.wheelview;

/**
 * wheelview适配器扩展类(用于返回数据到子项目)
 */
public interface WheelAdapter {
	/**
	 * @return 项目的个数
	 */
	public int getItemsCount();
	/**
	 * 根据传进来的索引返回项目
	 * @param index 项目位置
	 * @return 项目文字，如果index超过范围，则为null
	 */
	public String getItem(int index);
	/**
	 * @return 项目的最大长度（长度以字符为单位）
	 */
	public int getMaximumLength();
}
