/*
 * Fixed screen title strings, kept as public statics so screens can reuse a single copy of each.
 */
package unnamed;

public final class Labels {
	public static String helpLabel = "Hướng dẫn sử dụng";
	public static String aboutLabel = "Thông tin phần mềm";
	public static String switchCalendarLabel = "Đổi ngày âm dương";
	public static String viewDateLabel = "Xem Ngày";
	public static String biorhythmLabel = "Chu kì sinh học";
	public static String enterBirthDateLabel = "Nhập ngày sinh";
	public static String shareAppLabel = "Gửi tặng ứng dụng";
}
