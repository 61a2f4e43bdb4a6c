/*
 * Builds a horizontal date picker out of three wheels for year, month and day, each backed by a
 * list of DateObject items. The year and month wheel listeners rebuild the day list for the
 * selected year and month through setDays. Every wheel listener then calls change. change reads
 * the item under each wheel and reports year, month, day and weekday to the listener registered
 * with setOnChangeListener.
 */
package tech.elrovik.com.elevatorinspectsz.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;

public class DatePicker extends LinearLayout {
	private OnChangeListener onChangeListener;

	private WheelView newYears,newMonths,newDays;

	private ArrayList<DateObject> yearList;
	private ArrayList<DateObject>  monthList,dayList;
	/**
	 * The wheel listeners write into this calendar, but change never reads it; the reported values
	 * come from the item lists at each wheel's current index.
	 */
	private Calendar calendar = Calendar.getInstance();
	private DateObject dateObject;
	private final int MARGIN_RIGHT = 8;

	private int todayIndex=0;

	public DatePicker(Context context) {
		super(context);
		init(context);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		int years = calendar.get(Calendar.YEAR);//当前年份
		int mon = calendar.get(Calendar.MONTH) + 1;//获取当前月份
		int day = calendar.get(Calendar.DAY_OF_MONTH);//获取当前天数
		int week = calendar.get(Calendar.DAY_OF_WEEK);

		// year
		yearList = new ArrayList<>();
		monthList = new ArrayList<>();
		dayList = new ArrayList<>();

		// Produces 100 entries for j from -50 to 49. For current year Y, index 0 holds Y-50, index
		// 50 holds Y and index 99 holds Y+49, which is why the year wheel is later set to item 50.
		for (int j = -50;j<50;j++){
			dateObject = new DateObject(context,(years + j),1);
			yearList.add(dateObject);
		}


		// Twelve entries holding the values mon through mon+11, starting at the current month
		// number.
		for (int m = 0; m < 12; m++) {
			dateObject = new DateObject(context,(mon + m),2);
			monthList.add(dateObject);
		}

		//获取该月有多少天
		int monthOfDay = DateUtils.getMonthOfDay(years,mon);

		// The month is not zero-padded, so month 3 gives "Y-3-01". This string goes to
		// DateUtils.getWeek to get the weekday value of the 1st.
		String date = years+"-"+mon+"-"+"01";

		//获取XXXX-XX-XX是礼拜几
		int weeks = DateUtils.getWeek(date);

		// Day entry i gets day number i+1, weekday value i+weeks and the month length. If the 1st
		// has weekday value w, the 3rd is built with w+2.
		for (int i = 0; i < monthOfDay; i++) {
			dateObject = new DateObject(context,(i+1),(i+weeks),monthOfDay);
			dayList.add(dateObject);
		}

		newYears = new WheelView(context);
		// LayoutParams widths are in pixels: 120 for the year and month wheels and 300 for the day
		// wheel, each with an 8-pixel right margin.
		LayoutParams layoutParams = new LayoutParams(120, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, MARGIN_RIGHT, 0);
		newYears.setLayoutParams(layoutParams);
		// 设置滚轮adapter
		newYears.setAdapter(new StringWheelAdapter(yearList, 7));
		// 设置最大可见数
		newYears.setVisibleItems(5);
		newYears.setCyclic(true);
		// 设置时间
		newYears.setCurrentItem(50);
		// 添加监听器
		newYears.addChangingListener(onYearsChangedListener);
		addView(newYears);

		newMonths = new WheelView(context);
		LayoutParams layoutParams1 = new LayoutParams(120, LayoutParams.WRAP_CONTENT);
		layoutParams1.setMargins(0, 0, MARGIN_RIGHT, 0);
		newMonths.setLayoutParams(layoutParams1);
		newMonths.setAdapter(new StringWheelAdapter(monthList, 7));
		newMonths.setVisibleItems(5);
		newMonths.setCyclic(true);
		newMonths.addChangingListener(onMonthsChangedListener);
		addView(newMonths);

		newDays = new WheelView(context);
		LayoutParams layoutParams2 = new LayoutParams(300, LayoutParams.WRAP_CONTENT);
		layoutParams2.setMargins(0, 0, MARGIN_RIGHT, 0);
		newDays.setLayoutParams(layoutParams2);
		newDays.setAdapter(new StringWheelAdapter(dayList, 7));
		newDays.setVisibleItems(5);
		newDays.setCyclic(true);
		newDays.addChangingListener(onDaySsChangedListener);
		// List index 0 is day 1, so today's day of month d is at index d-1.
		newDays.setCurrentItem(day - 1);
		addView(newDays);
	}

    /**
     * 所选年份监听器
     */
    private OnWheelChangedListener onYearsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The value stored here is the wheel index, not the year. The year used to rebuild the
            // days is read from yearList at the wheel's current item.
            calendar.set(Calendar.YEAR, newValue);
            int year = yearList.get(newYears.getCurrentItem()).getYear();
            int month = monthList.get(newMonths.getCurrentItem()).getMonth();
            // The day count is recomputed from the selected year and month, so the day wheel's
            // length follows the current pair.
            setDays(DateUtils.getMonthOfDay(year, month));
            change();
        }
    };

    /**
     * 所选月份日期监听器
     */
    private OnWheelChangedListener onMonthsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            calendar.set(Calendar.MONTH, newValue);
            // 获取选中的年份
            int year = yearList.get(newYears.getCurrentItem()).getYear();
            // 获取选中的月份
            int month = monthList.get(newMonths.getCurrentItem()).getMonth();

            int mon = DateUtils.getMonthOfDay(year,month);

            setDays(mon);
            change();
        }
    };
    /**
     * 所选天数监听器
     */
	private OnWheelChangedListener onDaySsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Adds 1 to the zero-based wheel index to get a day of month.
            calendar.set(Calendar.DAY_OF_MONTH, newValue+1);
            change();
        }
    };

    /**
     * 所选天数监听器
     */
    private OnWheelChangedListener onDaysChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            calendar.set(Calendar.DAY_OF_MONTH, newValue + 1);
            change();
        }
    };

    /**
     * Takes the number of days to show. It clears and refills the same dayList instance that the
     * day wheel's adapter received in init, with weekday values computed the same way as in init.
     */
    private void setDays(int mon) {
        // 获取选中的年份和月份
        int year = yearList.get(newYears.getCurrentItem()).getYear();
        int month = monthList.get(newMonths.getCurrentItem()).getMonth();

        String date = year + "-" + month + "-" + "01";

        dayList.clear();
        // 获取该月1号是星期几
        int week = DateUtils.getWeek(date);
        for (int i = 0; i < mon; i++) {
            dateObject = new DateObject(getContext(),(i+1),(i+week),mon);
            dayList.add(dateObject);
        }
        // Moves the day wheel back to index 0 with animation. Otherwise an old index, such as 30
        // for day 31, could point past the end of a shorter new list when change reads dayList.
        newDays.setCurrentItem(0, true);
        newDays.invalidate();

    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Does nothing when no listener is set. The month index is checked against the list size. Any
     * exception from reading the lists or from the listener is caught and printed, not thrown.
     */
    private void change() {
        if (onChangeListener != null) {
            try {
                if(newMonths.getCurrentItem()<monthList.size()){
                    onChangeListener.onChange(yearList.get(newYears.getCurrentItem()).getYear(), monthList
                            .get(newMonths.getCurrentItem()).getMonth(), dayList.get(newDays.getCurrentItem()).getDay(), dayList.get(newDays.getCurrentItem()).getWeek());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnChangeListener {
        public void onChange(int year, int month, int day,int week);
    }

	/**
	 * 根据数字获取星期
	 */
	public static String getDayOfWeekCN(int day_of_week) {
		// Maps Calendar's DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday, to string
		// resources read through MyApplication.curApp. Any other value returns null.
		String week =null;
		switch (day_of_week) {
			case 1:
				week = MyApplication.curApp.getString(R.string.sunday);
				break;
			case 2:
				week = MyApplication.curApp.getString(R.string.monday);
				break;
			case 3:
				week = MyApplication.curApp.getString(R.string.tuesday);
				break;
			case 4:
				week = MyApplication.curApp.getString(R.string.wednesday);
				break;
			case 5:
				week = MyApplication.curApp.getString(R.string.thursday);
				break;
			case 6:
				week = MyApplication.curApp.getString(R.string.friday);
				break;
			case 7:
				week = MyApplication.curApp.getString(R.string.saturday);
				break;
		}
		return week;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
