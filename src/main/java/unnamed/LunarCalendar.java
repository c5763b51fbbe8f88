/*
 * Computes Vietnamese lunar-calendar facts for a date held in a DateValue: stem and branch names
 * of the year, month, day and hour, the weekday, holidays and solar terms, and lists of good and
 * bad stars, hours and days. Day-level values come from toJulianDay, whose day number is taken
 * modulo 10, 12 or 7 to index stems, branches or weekday names. Solar-to-lunar conversion goes to
 * AstroMath through getLunarDate, and the lunar month it returns selects rows of the month-keyed
 * tables. Star tables are matched by searching each cell for the day's stem or branch name as a
 * substring. All state is static arrays that no method writes, so the methods can be called in any
 * order.
 */
package unnamed;

import java.util.Vector;

public final class LunarCalendar {
	/**
	 * Ten stem names, indexed by a value taken modulo 10. Year, month, day and hour stems all
	 * reduce to an index here, and getDayPairNote and getSectorOfStemBranch build "Stem Branch"
	 * names from it, so a change of spelling here must be matched in every table searched by name.
	 */
	private static String[] stems = { "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ",
			"Canh", "Tân", "Nhâm", "Quý" };
	/**
	 * Twelve branch names, indexed by a value taken modulo 12. The star and note tables are
	 * searched by substring, so these strings must match the spellings used in those tables
	 * character for character.
	 */
	private static String[] branches = { "Tí", "Sửu", "Dần", "Mão", "Thìn", "Tỵ",
			"Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi" };
	/**
	 * Indexed by toJulianDay modulo 7, where remainder 0 selects the first entry. For example,
	 * 1/1/2000 gives day number 2451545, remainder 5, which is Thứ Bảy.
	 */
	private static String[] weekdayNames = { "Thứ Hai", "Thứ Ba", "Thứ Tư", "Thứ Năm",
			"Thứ Sáu", "Thứ Bảy", "Chủ Nhật" };
	/**
	 * Same indexing as weekdayNames, giving the short form of each weekday.
	 */
	private static String[] weekdayShortNames = { "T.2", "T.3", "T.4", "T.5", "T.6", "T.7",
			"CN" };
	/**
	 * Parallel to branches: entry k is the clock span that getGoodHours prints next to branch k,
	 * so the two arrays must keep the same order.
	 */
	private static String[] hourRanges = { "23-1", "1-3", "3-5", "5-7", "7-9", "9-11",
			"11-13", "13-15", "15-17", "17-19", "19-21", "21-23" };
	/**
	 * Six rows, picked by the day's branch index modulo 6. getGoodHours halves each value to index
	 * both branches and hourRanges, so every value must stay between 0 and 23.
	 */
	private static byte[][] goodHourTable = { { 0, 2, 6, 12, 16, 18 },
			{ 4, 6, 10, 16, 20, 22 }, { 0, 2, 8, 10, 14, 20 },
			{ 0, 4, 6, 12, 14, 18 }, { 4, 8, 10, 16, 18, 22 },
			{ 2, 8, 12, 14, 20, 22 } };
	/**
	 * Branch indices (0 to 11) that getGoodDays accepts. The row is chosen by (lunar month - 1)
	 * modulo 6, so lunar months 1 and 7 share the first row.
	 */
	private static byte[][] goodDayBranches = { { 0, 1, 5, 7 }, { 2, 3, 7, 9 },
			{ 4, 5, 9, 11 }, { 6, 7, 1, 11 }, { 8, 9, 1, 3 }, { 3, 5, 10, 11 } };
	/**
	 * Branch indices that getBadDays flags, using the same row choice as goodDayBranches.
	 */
	private static byte[][] badDayBranches = { { 3, 6, 9, 11 }, { 1, 5, 8, 11 },
			{ 1, 3, 7, 10 }, { 0, 3, 5, 9 }, { 2, 5, 7, 11 }, { 1, 4, 7, 9 } };
	// Positions in the 19-year cycle that mark a lunar leap year
	private static int[] lunarLeapRemainders = { 0, 3, 6, 9, 11, 14, 17 };
	/**
	 * Looked up by position in the stem-branch cycle: getDayPairNote returns entry i for the pair
	 * built from stems[i % 10] and branches[i % 12], so the order of entries is the cycle order.
	 * Each entry starts with a space.
	 */
	private static String[] dayPairNotes = {
			" Mậu Ngọ, Nhâm Ngọ, Canh Dần, Canh Thân",
			" Kỷ Mùi, Quý Mùi, Tân Mão, Tân Dậu",
			" Giáp Thân, Nhâm Thân, Nhâm Tuất, Nhâm Thìn",
			" Ất Dậu, Quý Dậu, Quý Tị, Quý Hợi",
			" Canh Tuất, Bính Tuất", " Tân Hợi, Đinh Hợi",
			" Nhâm Tí, Bính Tí, Giáp Thân, Giáp Dần",
			" Quý Sửu, Đinh Sửu, Ất Dậu, Ất Mão",
			" Bính Dần, Canh Dần, Bính Thân",
			" Đinh Mão, Tân Mão, Đinh Dậu",
			" Nhâm Thìn, Canh Thìn, Canh Tuất",
			" Quý Tị, Tân Tị, Tân Hợi", " Canh Ngo, Mậu Ngọ",
			" Tân Mùi, Kỷ Mùi", " Canh Thân, Giáp Thân",
			" Tân Dậu, Ất Dậu", " Giáp Tuất, Mậu Tuất, Giáp Thìn",
			" Ất Hợi, Kỷ Hợi, Ất Tị",
			" Giáp Tí, Canh Ty, Bính Tuất, Bính Thìn",
			" Ất Sửu, Tân Sửu, Đinh Hợi, Đinh Tị",
			" Mậu Dần, Bính Dần, Canh Ngọ, Canh Tí",
			" Kỷ Mão, Đinh Mão, Tân Mùi, Tân Sửu",
			" Mậu Thìn, Nhâm Thìn, Nhâm Ngọ, Nhâm Tí",
			" Kỷ Tị, Quý Tị, Quý Mùi, Quý Sửu",
			" Bính Ngọ, Giáp Ngọ", " Đinh Mùi, Ất Mùi",
			" Nhâm Thân, Mậu Thân, Giáp Tí, Giáp Ngọ",
			" Quý Dậu, Kỷ Dậu, Ất Sửu, Ất Mùi",
			" Bính Tuất, Giáp Tuât, Bính Dần", " Đinh Hợi, Ất Hợi, Đinh Mão",
			" Mậu Tí, Nhâm Tí, Canh Dần, Nhâm Dần",
			" Kỷ Sửu, Quý Sửu, Tân Mão, Tân Dậu",
			" Giáp Dần, Nhâm Thân, Nhâm Tuất, Nhâm Thìn",
			" Ất Mão, Quý Mão, Quý Tị, Quý Hợi",
			" Canh Thìn, Bính Thìn", " Tân Tị, Đinh Tị.",
			" Nhâm Ngọ, Bính Ngọ, Giáp Thân, Giáp Dần",
			" Quý Mùi, Đinh Mùi, Ất Dậu, Ất Mão",
			" Canh Thân, Bính Thân, Bính Dần",
			" Tân Dậu, Đinh Dậu, Đinh Mão",
			" Nhâm Tuất, Canh Tuất, Canh Thìn",
			" Quý Hợi, Tân Hợi, Tân Tị", " Mậu Tí, Canh Tí",
			" Kỷ Sửu, Tân Sửu", " Canh Dần, Giáp Dần",
			" Tân Mão, Ất Mão", " Giáp Thìn, Mậu Thìn, Giáp Tuất",
			" Ất Tị, Kỷ Tị, Ất Hợi",
			" Giáp Ngọ, Canh Ngọ, Bính Tuất, Bính Thìn",
			" Ất Mùi, Tân Mùi, Đinh Hợi, Đinh Tỵ",
			" Mậu Thân, Bính Thân, Canh Ngọ, Canh Tí",
			" Kỷ Dậu, Đinh Dậu, Tân Mùi, Tân Sửu",
			" Mậu Tuất, Nhâm Tuất, Nhâm Ngọ, Nhâm Tí",
			" Kỷ Hợi, Quý Hợi, Quý Sửu, Quý Mùi",
			" Bính Tí, Giáp Tí", " Đinh Sửu, Ất Sửu",
			" Nhâm Dần, Mậu Dần, Giáp Tí, Giáp Ngọ",
			" Quý Mão, Kỷ Mão, Ất Sửu, Ất Mùi",
			" Bính Thìn, Giáp Thìn, Bính Thân, Bính Dần",
			" Đinh Tị, Ất Tị, Đinh Mão, Đinh Dậu" };
	/**
	 * Read only through fixed indices in getJoyDirection and getWealthDirection, so reordering the
	 * entries changes the results of both.
	 */
	private static String[] directions = { "Đông Bắc", "Tây Bắc", "Tây Nam", "Đông Nam",
			"Đông", "Bắc", "Nam", "Tây" };
	/**
	 * Entry i names the star whose day rule sits in column i of each goodStarTable row.
	 * getGoodStars reads this array with that same index, so names and columns must stay aligned.
	 */
	private static String[] goodStarNames = { "Thiên đức (*)", "Thiên đức hợp(*)",
			"Nguyệt Đức(*)", "Nguyệt đức hợp(*)", "Thiên hỷ (trực thành)",
			"Thiên phú (trực mãn)", "Thiên Quý(*)", "Thiên Xá(*)",
			"Sinh khí (trực khai)", "Thiên Phúc",
			"Thiên thành(*) (Ngọc đường Hoàng Đạo)",
			"Thiên Quan(*) (trùng với Tư mệnh Hoàng Đạo)",
			"Thiên Mã (Lộc mã) trùng với Bạch hổ: xấu",
			"Thiên tài (trùng ngày Kim Quỹ Hoàng Đạo)",
			"Địa tài (trùng ngày Bảo quang Hoàng đạo)", "Nguyệt Tài",
			"Nguyệt Ân(*)", "Nguyệt Không",
			"Minh tinh (trùng với Thiên lao Hắc Đạo- xấu)", "Thánh tâm",
			"Ngũ phú(*)", "Lộc khố", "Phúc Sinh", "Cát Khánh", "Âm Đức",
			"U Vi tinh", "Mãn đức tinh", "Kính Tâm", "Tuế hợp", "Nguyệt giải",
			"Hoạt điệu", "Giải thần", "Phổ hộ (Hội hộ)", "Ích Hậu", "Tục Thế",
			"Yếu yên (thiên Quý)(*)", "Dịch Mã(*)", "Tam Hợp(*)", "Lục Hợp(*)",
			"Mẫu Thương(*)", "Phúc hậu", "Đại Hồng Sa", "Dân nhật-thời đức",
			"Hoàng Ân(*)", "Thanh Long(*)", "Minh đường(*)", "Kim đường(*)",
			"Ngọc đường(*)", "Thiên Ân" };

	/**
	 * Column-aligned with goodStarNames. getGoodStarUses skips only entries equal to the empty
	 * string, so the single-space and no-break-space entries are still appended as they are.
	 */
	private static String[] goodStarUses = { "", "", "", "Kỵ tố tụng", "Hôn thú",
			"Xây dựng nhà cửa, khai trương và an táng", "",
			"Tế tự, giải oan, trừ sao xấu,kỵ động thổ. Nếu gặp trực khai thì rất tốt tức là ngày thiên xá gặp sinh khí",
			"Làm nhà, sửa nhà, động thổ, trồng cây",
			"", " ", " ", "Xuất hành, giao dịch, cầu tài lộc",
			"Cầu tài lộc, khai trương",
			"Cầu tài lộc, khai trương",
			"Cầu tài lộc, khai trương, xuất hành, di chuyển, giao dịch", "",
			"Làm nhà, làm gường", "", "Cầu phúc, tế tự", "",
			"Cầu tài, khai trương, giao dịch", "", "", "", "", "",
			"Tang lễ", "", "",
			"Tốt, nhưng gặp thụ tử thì xấu",
			"Tế tự,tố tụng, gải oan (trừ được các sao xấu)",
			"Làm phúc, giá thú, xuất hành", "Giá thú", "Giá thú",
			"Giá thú", "Xuất hành", "", "", "Cầu tài lộc, khai trương",
			"Cầu tài lộc, khai trương", "", "", "\u00a0", "", "", "", "",
			"Hướng phúc ân,Làm nhà ,khai trương" };

	// One row per lunar month, one column per entry of goodStarNames
	private static String[][] goodStarTable = {
			{ "Đinh", "Nhâm", "Bính", "Tân", "Tuất", "Thìn", "Giáp Ất",
					"Mậu Dần", "Tí", "Kỷ", "Mùi", "Tuất", "Ngọ", "Thìn", "Tỵ",
					"Ngọ", "Bính", "Nhâm", "Thân", "Hợi", "Hợi", "Thìn", "Dậu",
					"Dậu", "Dậu", "Hợi", "Dần", "Mùi", "Sửu", "Thân", "Tỵ",
					"Thân", "Thân", "Tí", "Sửu ", "Dần", "Thân", "NgọTuất",
					"Hợi", "HợiTí", "Dần", "Tí Sửu", "Ngọ", "Tuất", "Tí",
					"Sửu", "Tỵ", "Mùi", "Tuất" },
			{ "Thân", "Tỵ", "Giáp", "Kỷ", "Hợi", "Tỵ", "Giáp Ất", "MậuDần",
					"Sửu", "Mậu", "Dậu", "Tí", "Thân", "Ngọ", "Mùi", "Tỵ",
					"Đinh", "Canh", "Tuất", "Tỵ", "Dần", "Tỵ", "Mão", "Dần",
					"Mùi", "Thìn", "Mùi", "Sửu", "Tí", "Thân", "Tuất", "Thân",
					"Dần", "Ngọ", "Mùi", "Thân", "Tỵ", "MùiHợi", "Tuất",
					"HợiTí", "Dần", "Tí Sửu", "Ngọ", "Sửu", "Dần", "Mão",
					"Mùi", "Dậu", "Sửu" },
			{ "Nhâm", "Đinh", "Nhâm", "Đinh", "Tí", "Ngọ ", "Giáp Ất",
					"Mậu Dần", "Dần", "\u00a0 xxx", "Hợi", "Dần", "Tuất", "Thân",
					"Dậu", "Tỵ", "Canh", "Bính", "Tí", "Tí", "Tỵ", "Ngọ ",
					"Tuất", "Hợi", "Tỵ", "Sửu", "Thìn", "Thân", "Hợi", "Dậu",
					"Mùi", "Tuất", "Dậu", "Sửu", "Dần", "Mão", "Dần", "ThânTí",
					"Dậu", "HợiTí", "Dần", "Tí Sửu", "Ngọ", "Dần", "Thìn",
					"Tỵ", "Dậu", "Hợi", "Dần" },
			{ "Tân", "Bính", "Canh", "Ất", "Sửu", "Mùi", "Bính Đinh",
					"Giáp Ngọ", "Mão", "Tân Quý", "Sửu", "Thìn", "Tí", "Tuất",
					"Hợi ", "Mùi", "Kỷ", "Giáp", "Dần", "Ngọ", "Thân", "Mùi",
					"Thìn", "Thìn", "Mão", "Ngọ", "Dậu", "Dần", "Tuất", "Dậu",
					"Tí", "Tuất", "Mão", "Mùi", "Thân", "Dậu", "Hợi",
					"Dậu Sửu", "Thân", "Dần Mão", "Tỵ", "Thìn Tỵ", "Dậu",
					"Tỵ", "Ngọ", "Mùi", "Hợi", "Sửu", "Tỵ" },
			{ "Hợi", "Dần", "Bính", "Tân", "Dần", "Thân", "Bính Đinh",
					"\u00a0 xxx", "Thìn", "Tân Nhâm", "Mão", "Ngọ", "Dần", "Tí",
					"Sửu", "Dậu", "Mậu", "Nhâm", "Thìn", "Sửu", "Hợi", "Thân",
					"Hợi", "Sửu", "Sửu", "Mão", "Ngọ", "Dậu", "Dậu", "Tuất",
					"Dậu", "Tí", "Tuất", "Dần", "Mão", "Thìn", "Thân",
					"Tuất Dần", "Mùi", "Dần Mão", "Tỵ", "Thìn Tỵ", "Dậu",
					"Dậu", "Thân", "Dậu", "Sửu", "Mão", "Dậu" },
			{ "Giáp", "Kỷ", "Giáp", "Kỷ", "Mão", "Dậu", "Bính Đinh",
					"Giáp Ngọ", "Tỵ", "\u00a0 xxx", "Tỵ", "Thân", "Thìn", "Dần",
					"Mão", "Hợi", "Tân", "Canh", "Ngọ", "Mùi", "Dần", "Dậu",
					"Tỵ", "Ngọ", "Hợi", "Thân", "Hợi", "Mão", "Thân", "Tuất",
					"Dần", "Tí", "Thìn", "Thân", "Dậu", "Tuất", "Tỵ",
					"Hợi Mão", "Ngọ", "Dần Mão", "Tỵ", "Thìn Tỵ", "Dậu", "Mão",
					"Tuất", "Hợi", "Mão", "Tỵ", "Mão" },
			{ "Quý", "Mậu", "Nhâm", "Đinh", "Thìn", "Tuất", "Canh  Tân",
					"Mậu  Thân", "Ngọ ", "Ất", "Mùi", "Tuất", "Ngọ", "Thìn",
					"Tỵ", "Ngọ", "Nhâm", "Bính", "Thân", "Dần", "Tỵ", "Tuất",
					"Tí", "Mão", "Dậu", "Tỵ", "Thân", "Tuất", "Mùi", "Hợi",
					"Hợi", "Dần", "Hợi", "Mão", "Thìn", "Tỵ", "Dần", "Tí Thìn",
					"Tỵ", "Thìn Sửu", "Thân", "Ngọ Mùi", "Tí", "Tí", "Tí",
					"Sửu", "Tỵ", "Mùi", "Tí" },
			{ "Dần", "Hợi", "Canh", "Ất", "Tỵ", "Hợi", "Canh  Tân",
					"Mậu Thân", "Mùi", "Giáp", "Dậu", "Tí", "Thân", "Ngọ",
					"Mùi", "Tỵ", "Quý", "Giáp", "Tuất", "Thân", "Thân", "Hợi",
					"Ngọ", "Thân", "Mùi", "Tuất", "Sửu", "Thìn", "Ngọ", "Hợi",
					"Thìn", "Dần", "Tỵ", "Dậu", "Tuất", "Hợi", "Hợi", "Sửu Tỵ",
					"Thìn", "Thìn Sửu", "Thân", "Ngọ Mùi", "Tí", "Ngọ",
					"Dần", "Mão", "Mùi", "Dậu", "Ngọ" },
			{ "Bính", "Tân", "Bính", "Tân", "Ngọ ", "Tí", "Canh  Tân",
					"Mậu  Thân", "Thân", "\u00a0 xxx", "Hợi", "Dần", "Tuất", "Thân",
					"Dậu", "Tỵ", "Canh", "Nhâm", "Tí", "Mão", "Hợi", "Tí",
					"Sửu", "Tỵ", "Tỵ", "Mùi", "Tuất", "Hợi", "Tỵ", "Ngọ",
					"Sửu", "Thìn", "Tí", "Thìn", "Tỵ", "Ngọ", "Thân",
					"Dần Ngọ", "Mão", "Thìn Sửu", "Thân", "Ngọ Mùi", "Tí",
					"Hợi", "Thìn", "Tỵ", "Dậu", "Hợi", "Thân" },
			{ "Ất", "Canh", "Giáp", "Kỷ", "Mùi", "Sửu", "Nhâm Quý",
					"Giáp Tí", "Dậu", "Đinh", "Sửu", "Thìn", "Tí", "Tuất",
					"Hợi ", "Mùi", "Ất", "Canh", "Dần", "Dậu", "Dần", "Sửu",
					"Mùi", "Tuất", "Mão", "Tí", "Mão", "Tỵ", "Thìn", "Ngọ",
					"Ngọ", "Thìn", "Ngọ", "Tuất", "Hợi", "Tí", "Tỵ", "Mão Mùi",
					"Dần", "Thân Dậu", "Hợi", "Thân Tuất", "Mão", "Thìn", "Ngọ",
					"Mùi", "Hợi", "Sửu", "Thìn" },
			{ "Tỵ", "Thân", "Nhâm", "Đinh", "Thân", "Dần", "Nhâm Quý",
					"\u00a0 xxx", "Tuất", "Bính", "Mão", "Ngọ", "Dần", "Tí", "Sửu",
					"Dậu", "Giáp", "Bính", "Thìn", "Thìn", "Tỵ", "Dần", "Dần",
					"Mùi", "Sửu", "Dậu", "Tí", "Tí", "Mão", "Mùi", "Mão",
					"Ngọ", "Sửu", "Tỵ", "Ngọ", "Mùi", "Dần", "Thìn Thân", "Sửu",
					"Thân Dậu", "Hợi", "Thân Tuất", "Mão", "Thân", "Thân",
					"Dậu", "Sửu", "Mão", "Thân" },
			{ "Canh", "Ất", "Canh", "Ất", "Dậu", "Mão", "Nhâm Quý",
					"Giáp Tí", "Hợi", "\u00a0 xxx", "Tỵ", "Thân", "Thìn", "Dần",
					"Mão", "Hợi", "Tân", "Giáp", "Ngọ", "Tuất", "Thân", "Mão",
					"Thân", "Tí", "Hợi", "Dần", "Tỵ", "Ngọ", "Dần", "Mùi",
					"Thân", "Ngọ", "Mùi", "Hợi", "Tí", "Sửu", "Hợi", "Tỵ Dậu",
					"Tí", "Thân Dậu", "Hợi", "Thân Tuất", "Mão", "Mùi", "Tuất",
					"Hợi", "Mão", "Tỵ", "Mùi" } };
	/**
	 * Three rows chosen by getMonthAdviceText's month group. Each row is searched as one string
	 * for the full day name, so the separator between names does not affect a match.
	 */
	private static String[] satCongDays = { "Đinh Mão,Bính Tí,Ất Dậu,Giáp Ngọ,Quý Mão,Nhâm Tí,Tân Dậu",
			"Bính Dần,Ất Hợi,Giáp Thân,Quý Tỵ,Nhâm Dần,Tân Hợi,Canh Thân",
			"Ất Sửu,Giáp Tuất,Quý Mùi,Nhâm Thìn,Tân Sửu,Canh Tuất,Kỷ Mùi" };
	/**
	 * Second of the three advice lists, used with the same month group and substring search as
	 * satCongDays.
	 */
	private static String[] trucTinhDays = { "Mậu Thìn, Đinh Sửu, Bính Tuất, Ất Mùi, Giáp Thìn,\u00a0Quý Sửu, Nhâm Tuất",
			"Đinh Mão, Bính Tí, Ất Dậu, Giáp Ngọ, Quý Mão, Nhâm Tí, Tân Dậu",
			"Bính Dần, Ất Hợi, Giáp Thân, Quý Tỵ, Nhâm Dần, Tân Hợi, Canh Thân" };
	/**
	 * Third advice list, with the same grouping and search as the other two.
	 */
	private static String[] nhanChuyenDays = { "Tân Mùi, Canh Thìn, Kỷ Sửu, Mậu Tuất, Đinh Mùi, Bính Thìn",
			"Canh Ngọ, Kỷ Mão, Mậu Tí, Đinh Dậu, Bính Ngọ, Ất Mão\u00a0",
			"Kỷ Tỵ, Mậu Dần, Đinh Hợi, Bính Thân, Ất Tỵ, Giáp Dần, Quý Hợi" };
	/**
	 * One comma-bounded list of lunar days per lunar month, indexed by month - 1 in getBadStars.
	 */
	private static String[] xichKhauDays = { ",3,9,15,21,27,", ",2,8,14,20,26,",
			",1,7,13,19,25,", ",6,12,18,24,30,", ",5,11,17,23,29,",
			",4,10,16,22,28,", ",3,9,15,21,27,", ",2,8,14,20,26,",
			",1,7,13,19,25,", ",6,12,18,24,30,", ",5,11,17,23,29,",
			",4,10,16,22,28," };
	/**
	 * Same format and indexing as xichKhauDays, read by getBadStars for the Đại không vong label.
	 */
	private static String[] daiKhongVongDays = { ",6,14,22,30,", ",5,13,21,29,",
			",4,12,20,28,", ",3,11,19,27,", ",2,10,18,26,",
			",1,9,17,25,", ",8,16,24,", ",7,15,23,",
			",6,14,22,30,", ",5,13,21,29,", ",4,12,20,28,",
			",3,11,19,27," };
	/**
	 * Same format and indexing as xichKhauDays, read by getBadStars for the Tiểu không vong label.
	 */
	private static String[] tieuKhongVongDays = { ",2,10,18,26,", ",1,9,17,25,",
			",8,16,24,", ",7,15,23,", ",6,14,22,30,",
			",5,13,21,29,", ",4,12,20,28,", ",3,11,19,27,",
			",2,10,18,26,", ",1,9,17,25,", ",8,16,24,", ",7,15,23," };
	/**
	 * Same comma-bounded format, with one or two days per lunar month, read by getBadStars for the
	 * Dương công kỵ label.
	 */
	private static String[] duongCongKyDays = { ",13,", ",11,", ",9,", ",7,", ",5,", ",3,",
			",1,29,", ",27,", ",25,", ",23,", ",21,", ",19," };
	/**
	 * Entry i is reported by getBadStars when column i of the lunar month's badStarTable row
	 * matches the day.
	 */
	private static String[] badStarNames = { "Thiên Cương(Diệt Môn) (*)", "Thiên Lại",
			"Thiên Ngục Thiên Hoả", "Tiểu Hồng Sa",
			"Đại Hao (Tử khí, quan phú) (*)", "Tiểu Hao", "Nguyệt phá",
			"Kiếp sát (*)", "Địa phá", "Thổ phủ", "Thổ ôn (thiên cẩu)",
			"Thiên ôn", "Thụ tử (*)", "Hoang vu", "Thiên tặc", "Địa Tặc",
			"Hoả tai", "Nguyệt Hoả Độc Hoả", "Nguyệt Yếm đại hoạ",
			"Nguyệt Hư(Nguyệt Sát)", "Hoàng Sa", "Lục Bất thành", "Nhân Cách",
			"Thần cách", "Phi Ma sát (Tai sát)", "Ngũ Quỹ", "Băng tiêu ngoạ hãm",
			"Hà khôi Cẩu Giảo", "Vãng vong (Thổ kỵ)", "Cửu không", "Trùng Tang (*)",
			"Trùng phục", "Chu tước hắc đạo", "Bạch hổ (trùng ngày với Thiên giải -> sao tốt)",
			"Huyền Vũ", "Câu Trận", "Lôi công", "Cô thần", "Quả tú",
			"Sát chủ (*)", "Nguyệt Hình", "Tội chỉ",
			"Nguyệt Kiến chuyển sát", "Thiên địa\u00a0 chính chuyển",
			"Thiên địa chuyển sát", "Lỗ ban sát", "Phủ đầu dát", "Tam tang",
			"Ngũ hư", "Tứ thời đại mộ", "Thổ cẩm", "Ly sàng",
			"Tứ thời cô quả", "Không phòng", "Âm thác",
			"Dương thác", "Quỷ khốc" };
	/**
	 * Column-aligned with badStarNames. getBadStarUses appends only entries other than the empty
	 * string.
	 */
	private static String[] badStarUses = { "", "", "Lợp nhà", "", "",
			"Kinh doanh, Cầu tài", "Xây Nhà",
			"Xuất hành, giá thú, an táng, xây dựng", "Xây dựng",
			"Xây dựng,động thổ", "Kỵ xây dựng, đào ao, đào giếng,tế tự",
			"Kỵ xây dựng", " (trừ săn bắn tốt)", "",
			"Khởi tạo, động thổ, nhập trạch, khai trương",
			"Khởi tạo, an táng, động thổ, xuất hành", "Làm nhà, lợp nhà",
			"Lợp nhà, làm bếp", "Xuất hành, giá thú", "Giá thú, mở cửa, mở hàng",
			"Xuất hành", "Xây dựng", "Xấu đối với giá thú, khởi tạo",
			"Tế tự", "Giá thú nhập trạch", "Xuất hành", "", "Khởi công xây nhà cửa, ",
			"Xuất hành, giá thú, cầu tài lộc, động thổ",
			"Xuất hành, cầu tài, khai trương",
			"Giá thú, an táng, khởi công xây nhà", "Giá thú, an táng",
			"Nhập trạch, khai trương", "Mai táng", "Mai táng", "Mai táng",
			"Xây dựng nhà cửa", "Giá thú", "Giá thú", "", "", "Tế tự, kiện cáo",
			"Kỵ động thổ", "Kỵ động thổ", "Kỵ động thổ", "Kỵ khởi tạo", "Kỵ khởi tạo",
			"Khởi tạo, giá thú, an táng", "Khởi tạo, giá thú, an táng", "Kỵ an táng",
			"Xây dựng, an táng", "Kỵ giá thú", "Kỵ giá thú", "Kỵ giá thú",
			"Xuất hành, giá thú, an táng", "Xuất hành, giá thú, an táng", "Tế tự, mai táng" };
	// One row per lunar month, one column per entry of badStarNames
	private static String[][] badStarTable = {
			{ "Tỵ", "Dậu", "Tí", "Tỵ", "Ngọ", "Tỵ", "Thân", "Hợi", "Hợi",
					"Dần", "Thìn", "Mùi", "Tuất", "Tỵ, Dậu, Sửu", "Thìn", "Sửu",
					"Sửu", "Tỵ", "Tuất", "Sửu", "Ngọ", "Dần", "Dậu", "Tỵ", "Tí",
					"Ngọ", "Tỵ", "Hợi", "Dần", "Thìn", "Giáp", "Canh", "Mão",
					"Ngọ", "Dậu", "Hợi", "Dần", "Tuất", "Thìn", "Tỵ", "Tỵ",
					"Ngọ", "Mão", "Quý Mão", "Ất Mão", "Tí", "Thìn", "Thìn",
					"Tỵ", "Ất Mùi", "Hợi", "Dậu", "Sửu", "Thìn", "Canh Tuất",
					"Giáp Dần", "Tuất" },
			{ "Tí", "Ngọ", "Mão", "Dậu", "Mùi", "Ngọ", "Dậu (Tuất )", "Thân",
					"Tí", "Mão", "Tỵ", "Tuất", "Thìn",
					"Tỵ , Dậu , Sửu", "Dậu", "Tí", "Mùi", "Thìn", "Dậu",
					"Tuất", "Dần", "Ngọ", "Mùi", "Mão", "Dậu", "Dần", "Tí",
					"Ngọ", "Tỵ", "Sửu", "Ất", "Tân", "Tỵ", "Thân", "Hợi", "Tỵ",
					"Hợi", "Hợi", "Tỵ", "Tí", "Tí", "Tí", "Mão", "Quý Mão",
					"Ất Mão", "Tí", "Thìn", "Thìn", "Dậu", "Ất Mùi", "Hợi",
					"Dậu", "Sửu", "Tỵ", "Tân Dậu", "Ất Mão", "Tuất" },
			{ "Mùi", "Mão", "Ngọ", "Sửu", "Thân", "Mùi", "Tuất", "Tỵ",
					"Sửu", "Thìn", "Ngọ", "Thìn", "Hợi", "Tỵ Dậu Sửu", "Dần",
					"Hợi", "Dần", "Mão", "Thân", "Mùi", "Tí", "Tuất", "Tỵ",
					"Sửu", "Ngọ", "Thìn", "Sửu", "Sửu", "Thân", "Tuất", "Kỷ",
					"Kỷ", "Mùi", "Tuất", "Tỵ", "Mão", "Tỵ", "Tí", "Ngọ ",
					"Mùi", "Thìn", "Mùi", "Mão", "Quý Mão", "Ất Mão", "Tí",
					"Thìn", "Thìn", "Sửu", "Ất Mùi", "Hợi", "Dậu", "Sửu", "Tí",
					"Canh Thân", "Giáp Thìn", "Tuất" },
			{ "Dần", "Tí", "Dậu", "Tỵ", "Dậu", "Thân", "Hợi", "Dần",
					"Dần", "Tỵ", "Mùi", "Dần", "Tỵ", "Thân Tí Thìn", "Mùi",
					"Tuất", "Thân", "Dần", "Mùi", "Thìn", "Ngọ", "Tỵ", "Mão",
					"Hợi", "Mão", "Dậu", "Dần", "Thân", "Hợi", "Mùi", "Bính",
					"Nhâm", "Dậu", "Tí", "Mão", "Sửu", "Thân", "Sửu", "Mùi",
					"Mão", "Thân", "Sửu", "Ngọ", "Bính Ngọ", "Bính Ngọ", "Mão",
					"Mùi", "Mùi", "Thân", "Bính Tuất", "Dần", "Dần,Ngọ",
					"Thìn", "Tuất", "Đinh Mùi", "Đinh Tỵ", "Tuất" },
			{ "Dậu", "Dậu", "Tí", "Dậu", "Tuất", "Dậu", "Tí (Sửu)",
					"Hợi", "Mão", "Ngọ", "Thân", "Ngọ", "Tí", "Thân Tí Thìn",
					"Tí", "Dậu", "Mão", "Sửu", "Ngọ", "Sửu", "Dần", "Dậu",
					"Sửu", "Dậu", "Tí", "Mão", "Mão", "Mão", "Mão", "Mão",
					"Đinh", "Quý", "Hợi", "Dần", "Sửu", "Mùi", "Dần", "Dần",
					"Thân", "Thân", "Ngọ", "Thân", "Ngọ", "Bính Ngọ",
					"Bính Ngọ", "Mão", "Mùi", "Mùi", "Tí", "Bính Tuất", "Dần",
					"Dần,Ngọ", "Thìn", "Hợi", "Bính Ngọ", "Bính Ngọ", "Tuất" },
			{ "Thìn", "Ngọ", "Mão", "Sửu", "Hợi", "Tuất", "Sửu", "Thân",
					"Thìn", "Mùi", "Dậu", "Tí", "Ngọ", "Thân Tí Thìn", "Tỵ",
					"Thân", "Dậu", "Tí", "Tỵ", "Tuất", "Tí", "Sửu", "Hợi",
					"Mùi", "Dậu", "Thân", "Tuất", "Tuất", "Ngọ", "Tí", "Kỷ",
					"Mậu", "Sửu", "Thìn", "Mùi", "Dậu", "Hợi", "Mão", "Dậu",
					"Tuất", "Sửu", "Dần", "Ngọ", "Bính Ngọ", "Bính Ngọ", "Mão",
					"Mùi", "Mùi", "Thìn", "Bính Tuất", "Dần", "Dần,Ngọ",
					"Thìn", "Mùi", "Đinh Tỵ", "Đinh Mùi", "Tuất" },
			{ "Hợi", "Mão", "Ngọ", "Tỵ", "Tí", "Hợi", "Dần", "Tỵ", "Tỵ",
					"Thân", "Tuất", "Dậu", "Sửu", "Hợi Mão Mùi", "Tuất", "Mùi",
					"Thìn", "Hợi", "Thìn", "Mùi", "Ngọ", "Thân", "Dậu", "Tỵ",
					"Ngọ", "Sửu", "Hợi", "Tỵ", "Dậu", "Dậu", "Canh", "Giáp", "Mão",
					"Ngọ", "Dậu", "Hợi", "Tỵ", "Thìn", "Tuất", "Sửu", "Dần",
					"Dậu", "Dậu", "Đinh Dậu", "Tân Dậu", "Ngọ", "Dậu", "Tuất",
					"Hợi", "Tân Sửu", "Tỵ", "Tuất", "Mùi", "Dần", "Giáp Thìn",
					"Canh Thân", "Tuất" },
			{ "Ngọ", "Tí", "Dậu", "Dậu", "Sửu", "Tí", "Mão (Thìn)",
					"Dần", "Ngọ", "Dậu", "Hợi", "Thân", "Mùi", "Hợi Mão Mùi",
					"Mão", "Ngọ", "Tuất", "Tuất", "Mão", "Thìn", "Dần", "Tí",
					"Mùi", "Mão", "Mão", "Tỵ", "Ngọ", "Tí", "Tí", "Ngọ", "Tân",
					"Ất", "Tỵ", "Thân", "Hợi", "Tỵ", "Thân", "Tỵ", "Hợi",
					"Hợi", "Dậu", "Mão", "Dậu", "Đinh Dậu", "Tân Dậu", "Ngọ",
					"Dậu", "Tuất", "Mão", "Tân Sửu", "Tỵ", "Tuất", "Mùi",
					"Mão", "Ất Mão", "Tân Dậu", "Tuất" },
			{ "Sửu", "Dậu", "Tí", "Sửu", "Dần", "Sửu", "Thìn", "Hợi",
					"Mùi", "Tuất", "Tí", "Tỵ", "Dần", "Hợi Mão Mùi", "Thân",
					"Tỵ", "Tỵ", "Dậu", "Dần", "Sửu", "Tí", "Thìn", "Tỵ", "Sửu",
					"Tí", "Tí", "Mùi", "Mùi", "Thìn", "Dần", "Kỷ", "Kỷ", "Mùi",
					"Tuất", "Tỵ", "Mão", "Dần", "Ngọ ", "Tí", "Ngọ", "Mùi",
					"Tuất", "Dậu", "Đinh Dậu", "Tân Dậu", "Ngọ", "Dậu", "Tuất",
					"Mùi", "Tân Sửu", "Tỵ", "Tuất", "Mùi", "Ngọ", "Giáp Dần",
					"Canh Tuất", "Tuất" },
			{ "Thân", "Ngọ", "Mão", "Tỵ", "Mão", "Dần", "Tỵ", "Thân",
					"Thân", "Hợi", "Sửu", "Hợi", "Thân", "Dần Ngọ Tuất", "Sửu",
					"Thìn", "Hợi", "Thân", "Sửu", "Tuất", "Ngọ", "Hợi", "Mão",
					"Hợi", "Dậu", "Hợi", "Thân", "Dần", "Mùi", "Hợi", "Nhâm",
					"Nhâm", "Dậu", "Tí", "Mão", "Sửu", "Hợi", "Mùi", "Sửu",
					"Dậu", "Hợi", "Thìn", "Tí", "Canh Tí", "Nhâm Tí", "Dậu",
					"Tí", "Sửu", "Dần", "Nhâm Thìn", "Thân", "Tỵ", "Tuất",
					"Thân", "Quý Sửu", "Quý Hợi", "Tuất" },
			{ "Mão", "Mão", "Ngọ", "Dậu", "Thìn", "Mão", "Ngọ( Mùi )",
					"Tỵ", "Dậu", "Tí", "Dần", "Tí", "Mão", "Dần Ngọ Tuất",
					"Ngọ", "Mão", "Ngọ", "Mùi", "Tí", "Mùi", "Dần", "Mão",
					"Sửu", "Dậu", "Ngọ", "Mùi", "Dậu", "Dậu", "Tuất", "Thân",
					"Quý", "Quý", "Hợi", "Dần", "Sửu", "Mùi", "Tỵ", "Thân",
					"Dần", "Dần", "Mão", "Hợi", "Tí", "Canh Tí", "Nhâm Tí",
					"Dậu", "Tí", "Sửu", "Ngọ", "Nhâm Thìn", "Thân", "Tỵ",
					"Tuất", "Dậu", "Nhâm Tí", "Nhâm Tí", "Tuất" },
			{ "Tuất", "Tí", "Dậu", "Sửu", "Tỵ", "Thìn", "Mùi", "Dần",
					"Tuất", "Sửu", "Mão", "Mão", "Dậu", "Dần Ngọ Tuất", "Hợi",
					"Dần", "Tí", "Ngọ", "Hợi", "Thìn", "Tí", "Mùi", "Hợi",
					"Mùi", "Mão", "Tuất", "Thìn", "Thìn", "Sửu", "Tỵ", "Kỷ",
					"Kỷ", "Sửu", "Thìn", "Mùi", "Dậu", "Thân", "Dậu", "Mão",
					"Thìn", "Tuất", "Tỵ", "Tí", "Canh Tí", "Nhâm Tí", "Dậu",
					"Tí", "Sửu", "Tuất", "Nhâm Thìn", "Thân", "Tỵ", "Tuất",
					"Sửu", "Quý Hợi", "Quý Sửu", "Tuất" } };

	/**
	 * Stem of a year. For 2024, (2024 + 6) % 10 = 0, which gives Giáp. Years below -6 make the
	 * remainder negative, and the array access then throws.
	 */
	public static String getYearStem(int year) {
		int idx = (year + 6) % 10;
		return stems[idx];
	}

	/**
	 * Branch of a year. For 2024, (2024 + 8) % 12 = 4, which gives Thìn.
	 */
	public static String getYearBranch(int year) {
		int idx = (year + 8) % 12;
		return branches[idx];
	}

	/**
	 * Counts months as 12 * year + month, shifted by 3, and takes the count modulo 10, so each new
	 * year moves the stem of a given month by 2 places because 12 % 10 = 2. Example: month 1 of
	 * 2024 gives 24288 + 1 + 3 = 24292, remainder 2, Bính.
	 */
	public static String getMonthStem(int month, int year) {
		int monthCount = ((12 * year) + month) + 3;
		int idx = monthCount % 10;
		return stems[idx];
	}

	/**
	 * Joins getMonthStem and getMonthBranch with one space, for example "Bính Dần" for month 1 of
	 * 2024.
	 */
	public static String getMonthLabel(int month, int year) {
		return new StringBuffer().append(getMonthStem(month, year)).append(" ")
				.append(getMonthBranch(month)).toString();
	}

	/**
	 * Delegates to AstroMath.convertSolarToLunar with 7.0 as the last argument and wraps its four
	 * returned values, in order, in a new DateValue. Callers in this class read its month and day
	 * as the lunar month and day.
	 */
	public static DateValue getLunarDate(DateValue date, int offset) {
		int[] converted = AstroMath.convertSolarToLunar(date.day, date.month, date.year, 7.0D);
		DateValue result = new DateValue(converted[0], converted[1],
				converted[2], converted[3]);
		return result;
	}

	/**
	 * Reverse conversion through AstroMath.convertLunarToSolar, passing 0 as the fourth argument
	 * and 7.0 as the last. Only the first three returned values go into the resulting DateValue.
	 */
	public static DateValue getSolarDate(DateValue lunarDate, int offset, int mode) {
		int[] converted = AstroMath.convertLunarToSolar(lunarDate.day, lunarDate.month, lunarDate.year, 0,
				7.0D);
		DateValue result = new DateValue(converted[0], converted[1],
				converted[2]);
		return result;
	}

	/**
	 * Integer day number of a solar date, computed with the year shifted to start in March: a is 1
	 * for January and February, which count as months 10 and 11 of the previous year. Example:
	 * 1/1/2000 gives a = 1, y = 6799, m = 10 and a result of 2451545. The stem, branch and weekday
	 * methods all take this value modulo 10, 12 or 7, so any change here shifts all of them.
	 */
	static int toJulianDay(DateValue d) {
		int a = (14 - d.month) / 12;
		int y = d.year + 4800 - a;
		int m = d.month + 12 * a - 3;

		// The (153 * m + 2) / 5 term gives the days before month m of the shifted year, and y / 4
		// - y / 100 + y / 400 adds the Gregorian leap days.
		int jd = d.day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100
				+ y / 400 - 32045;
		// Below this day number the result is recomputed with only the y / 4 leap rule and a
		// different constant, so earlier dates follow a plain four-year leap cycle.
		if (jd < 2299161) {
			jd = d.day + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
		}
		return jd;
	}

	/**
	 * Adds 9 before the modulo: 1/1/2000 gives 2451554 % 10 = 4, Mậu. getDayStemIndex uses the
	 * same offset, so the two must change together.
	 */
	public static String getDayStem(DateValue pDate) {
		int base = toJulianDay(pDate) + 9;
		int idx = base % 10;
		return stems[idx];
	}

	/**
	 * Index form of getDayStem with the same offset, used by getHourStem to derive the hour stem.
	 */
	public static int getDayStemIndex(DateValue pDate) {
		int base = toJulianDay(pDate) + 9;
		return base % 10;
	}

	/**
	 * Adds 1 before the modulo: 1/1/2000 gives 2451546 % 12 = 6, Ngọ.
	 */
	public static String getDayBranch(DateValue pDate) {
		int base = toJulianDay(pDate) + 1;
		int idx = base % 12;
		return branches[idx];
	}

	/**
	 * Index form of getDayBranch with the same +1 offset. The good-hour, good-day and bad-day
	 * lookups compare their table values against it.
	 */
	private static int getDayBranchIndex(DateValue pDate) {
		int base = toJulianDay(pDate) + 1;
		return base % 12;
	}

	/**
	 * Produces "Stem Branch" with one space, the form that the advice lists and getDayPairNote
	 * search for; 1/1/2000 gives "Mậu Ngọ".
	 */
	public static String getDayName(DateValue pDate) {
		return new StringBuffer().append(getDayStem(pDate)).append(" ")
				.append(getDayBranch(pDate)).toString();
	}

	public static String getHourBranch(int hour) {
		// The spans of hourRanges: hours 23 and 0 give Tí, 1-2 Sửu and so on. Example: hour 13 gives
		// 7, which is Mùi. The hour must be between 0 and 23.
		return branches[((hour + 1) / 2) % 12];
	}

	/**
	 * Combines the day stem with the hour branch so that each day moves the first hour's stem by
	 * two places. Example: hour 13 on 1/1/2000 gives branch 7 and day stem 4, so 4 * 2 + 7 = 15
	 * and 15 % 10 = 5, Kỷ.
	 */
	public static String getHourStem(int hour, DateValue pDate) {
		int branchIdx = ((hour + 1) / 2) % 12;
		int dayStemIdx = getDayStemIndex(pDate);
		int hourStemIdx = dayStemIdx * 2 + branchIdx;
		return stems[hourStemIdx % 10];
	}

	/**
	 * Month 1 maps to branches[2] (Dần) and each later month one place further, while months 11
	 * and 12 wrap to Tí and Sửu. Month 0 gives Sửu, and months above 12 index past the array and
	 * throw.
	 */
	public static String getMonthBranch(int month) {
		return month == 11 ? branches[0]
				: (month == 12) ? branches[1] : branches[month + 1];
	}

	/**
	 * Same remainder as getWeekdayIndex, used to pick the short weekday name.
	 */
	public static String getWeekdayShort(DateValue pDate) {
		int jd = toJulianDay(pDate);
		int idx = jd % 7;
		return weekdayShortNames[idx];
	}

	/**
	 * Returns 0 for the first entry of weekdayNames and 6 for the last; isSpecialDay treats 5 and
	 * 6 as special days.
	 */
	public static int getWeekdayIndex(DateValue pDate) {
		int jd = toJulianDay(pDate);
		return jd % 7;
	}

	/**
	 * Full weekday name from the day number modulo 7; 1/1/2000 gives Thứ Bảy.
	 */
	public static String getWeekdayName(DateValue pDate) {
		int dayOfWeek = toJulianDay(pDate) % 7;
		return weekdayNames[dayOfWeek];
	}

	/**
	 * Solar month length using the Gregorian rule of isLeapYear(true, ...). The two branches
	 * differ only in February, which has 28 or 29 days.
	 */
	public static byte getDaysInMonth(int month, int year) {
		boolean leapYear = isLeapYear(true, year);
		if (!leapYear) {
			if (month == 1 || month == 3 || month == 5 || month == 7
					|| month == 8 || month == 10 || month == 12) {
				return (byte) 31;
			}

			if (month == 4 || month == 6 || month == 9 || month == 11) {
				return (byte) 30;
			}

			if (month == 2) {
				return (byte) 28;
			}
		} else {
			if (month == 1 || month == 3 || month == 5 || month == 7
					|| month == 8 || month == 10 || month == 12) {
				return (byte) 31;
			}

			if (month == 4 || month == 6 || month == 9 || month == 11) {
				return (byte) 30;
			}

			if (month == 2) {
				return (byte) 29;
			}
		}

		// Reached only for a month outside 1 to 12. isValidField then rejects any day above 1 for
		// such a month.
		return (byte) 1;
	}

	/**
	 * Produces count samples of 100 + 100 * sin(2π * t / period), where t is the day distance from
	 * refDate to pDate plus the sample index, so each value lies between 0 and 200 after the cast
	 * truncates toward zero. Example: t equal to a quarter of the period gives 200. With period 0
	 * the floating division gives infinity or NaN, sin returns NaN, the int cast of NaN is 0, and
	 * each value is 100.
	 */
	public static int[] computeBiorhythm(DateValue refDate,
			DateValue pDate, int count, int period) {
		int[] values = new int[count];
		// Negative when pDate is before refDate; sin accepts negative input and gives the mirrored
		// value.
		int offset = toJulianDay(pDate) - toJulianDay(refDate);
		for (int i = 0; i < count; i++) {
			values[i] = 100 + (int) (100.0D * Math.sin(6.283185307179586D
					* (offset + i) / period));
		}

		return values;
	}

	/**
	 * Builds count labels in day/month form without padding, such as "5/3".
	 */
	public static String[] getDateStrings(DateValue startDate, int count) {
		String[] strings = new String[count];

		for (int i = 0; i < count; i++) {
			// currentDate is the same object as startDate and the return of nextDay is not used,
			// so the labels advance only if nextDay changes startDate in place; in that case the
			// caller's startDate has moved count days when this returns.
			DateValue currentDate = startDate;
			strings[i] = new StringBuffer().append(currentDate.day)
					.append("/").append(currentDate.month).toString();
			startDate.nextDay();
		}

		return strings;
	}

	/**
	 * Builds a description from pDate, read as a lunar date, and cDate, read as a solar date, in
	 * three parts: at most one lunar festival, at most one solar holiday, and a solar-term name.
	 * Example: lunar 15/8 with solar 23/9 gives "Ngày Tết Trung Thu. Tiết khí : Thu Phân". An
	 * empty string means none of the three applies.
	 */
	public static String getHolidayDescription(DateValue cDate, DateValue pDate) {
		String result = "";
		// Lunar New Year's Eve falls on day 29 of month 12 when isLeapYear(false, ...) is false
		// for the year, and on day 30 when it is true.
		if (pDate.month == 12 && pDate.day == 29 && !isLeapYear(false, pDate.year)) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày đón Giao Thừa").toString();
		} else if (pDate.month == 12 && pDate.day == 30 && isLeapYear(false, pDate.year)) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày đón Giao Thừa").toString();
		} else if ((pDate.day == 1 || pDate.day == 2 || pDate.day == 3)
				&& pDate.month == 1) {
			// Covers days 1 to 3 of lunar month 1 and puts the day number into the text, for
			// example "Mùng 2 tết Nguyên Đán".
			result = new StringBuffer(String.valueOf(result)).append("Mùng ")
					.append(pDate.day).append(" tết Nguyên Đán").toString();
		} else {
			if (pDate.day == 15 && pDate.month == 1) {
				result = new StringBuffer(String.valueOf(result)).append(
						"Ngày lễ Thượng Nguyên").toString();
			} else {
				if (pDate.day == 10 && pDate.month == 3) {
					result = new StringBuffer(String.valueOf(result)).append(
							"Giỗ Tổ Hùng Vương ").toString();
				} else {
					if (pDate.day == 15 && pDate.month == 4) {
						result = new StringBuffer(String.valueOf(result))
								.append("Ngày lễ Phật Đản").toString();
					} else {
						if (pDate.day == 5 && pDate.month == 5) {
							result = new StringBuffer(String.valueOf(result))
									.append("Ngày tết Đoan Ngọ").toString();
						} else {
							if (pDate.day == 15 && pDate.month == 7) {
								result = new StringBuffer(String.valueOf(result))
										.append("Ngày lễ Vu Lan").toString();
							} else {
								if (pDate.day == 15 && pDate.month == 8) {
									result = new StringBuffer(String.valueOf(result))
											.append("Ngày Tết Trung Thu").toString();
								} else {
									if (pDate.day == 10 && pDate.month == 10) {
										result = new StringBuffer(String.valueOf(result))
												.append("Ngày Tết Thường Tân").toString();
									} else {
										if (pDate.day == 15 && pDate.month == 10) {
											result = new StringBuffer(String.valueOf(result))
													.append("Ngày Tết Nguyên Hạ").toString();
										} else
											if (pDate.day == 23 && pDate.month == 12) {
											result = new StringBuffer(String.valueOf(result))
													.append("Ngày Táo Quân lên trời").toString();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The separator is added only after a lunar festival, so a solar holiday that follows is
		// set off by ". ".
		if (!result.equals("")) {
			result = new StringBuffer(String.valueOf(result)).append(". ")
					.toString();
		}

		// At most one solar holiday is added, because the checks form a single else-if chain on
		// day and month.
		if (cDate.day == 1 && cDate.month == 1) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Tết Dương Lịch").toString();
		} else if (cDate.day == 9 && cDate.month == 1) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày học sinh , sinh viên Việt Nam").toString();
		} else if (cDate.day == 3 && cDate.month == 2) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày thành lập Đảng Cộng Sản Việt Nam").toString();
		} else if (cDate.day == 14 && cDate.month == 2) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Tình Yêu Valentine ").toString();
		} else if (cDate.day == 27 && cDate.month == 2) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày thầy thuốc Việt Nam ").toString();
		} else if (cDate.day == 8 && cDate.month == 3) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Quốc tế Phụ nữ 8-3 ").toString();
		} else if (cDate.day == 26 && cDate.month == 3) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày thành lập Đoàn 26-3").toString();
		} else if (cDate.day == 1 && cDate.month == 4) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Cá tháng 4 ").toString();
		} else if (cDate.day == 18 && cDate.month == 4) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày giỗ tổ Hùng Vương ").toString();
		} else if (cDate.day == 30 && cDate.month == 4) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Giải phóng Sài Gòn").toString();
		} else if (cDate.day == 1 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Quốc tế Lao động ").toString();
		} else if (cDate.day == 7 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày chiến thắng Điện Biên Phủ ").toString();
		} else if (cDate.day == 15 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày thành lập đội Thiếu niên tiền phong ").toString();
		} else if (cDate.day == 19 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày sinh nhật Bác Hồ  ").toString();
		} else if (cDate.day == 1 && cDate.month == 6) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Quốc tế thiếu nhi ").toString();
		} else if (cDate.day == 27 && cDate.month == 7) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Thương binh liệt sĩ ").toString();
		} else if (cDate.day == 19 && cDate.month == 8) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày cách mạng tháng 8-1945 thành công ").toString();
		} else if (cDate.day == 2 && cDate.month == 9) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Quốc khánh Việt Nam").toString();
		} else if (cDate.day == 10 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Giải phóng thủ đô").toString();
		} else if (cDate.day == 20 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày Phụ nữ Việt Nam ").toString();
		} else if (cDate.day == 31 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày lễ Hallowen ").toString();
		} else if (cDate.day == 13 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày doanh nhân Việt Nam").toString();
		} else if (cDate.day == 20 && cDate.month == 11) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày nhà giáo Việt Nam").toString();
		} else if (cDate.day == 22 && cDate.month == 12) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày thành lập quân đội nhân dân ").toString();
		} else if (cDate.day == 25 && cDate.month == 12) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Ngày lễ Giáng Sinh").toString();
		}
		// getSolarTermName is called twice, once to test and once to append; it depends only on
		// day and month, so both calls give the same name.
		if (!getSolarTermName(cDate).equals("")) {
			// Skips the separator when the text already ends in ". ", which happens after a lunar
			// festival with no solar holiday.
			if (!result.equals("") && !result.endsWith(". ")) {
				result = new StringBuffer(String.valueOf(result)).append(". ")
						.toString();
			}
			result = new StringBuffer(String.valueOf(result))
					.append("Tiết khí : ").append(getSolarTermName(cDate))
					.toString();
		}

		return result;
	}

	/**
	 * Maps fixed solar days to the 24 solar-term names. The same date is used every year,
	 * regardless of the year field, and any other date gives an empty string.
	 */
	private static String getSolarTermName(DateValue cDate) {
		String result = "";
		if (cDate.day == 4 && cDate.month == 2) {
			result = new StringBuffer(String.valueOf(result)).append("Lập Xuân")
					.toString();
		} else if (cDate.day == 19 && cDate.month == 2) {
			result = new StringBuffer(String.valueOf(result)).append("Vũ Thủy")
					.toString();
		} else if (cDate.day == 5 && cDate.month == 3) {
			result = new StringBuffer(String.valueOf(result))
					.append("Kinh Trập").toString();
		} else if (cDate.day == 21 && cDate.month == 3) {
			result = new StringBuffer(String.valueOf(result))
					.append("Xuân Phân").toString();
		} else if (cDate.day == 5 && cDate.month == 4) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Thanh Minh").toString();
		} else if (cDate.day == 20 && cDate.month == 4) {
			result = new StringBuffer(String.valueOf(result)).append("Cốc Vũ")
					.toString();
		} else if (cDate.day == 6 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append("Lập Hạ")
					.toString();
		} else if (cDate.day == 21 && cDate.month == 5) {
			result = new StringBuffer(String.valueOf(result)).append("Tiểu Mãn")
					.toString();
		} else if (cDate.day == 6 && cDate.month == 6) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Mang Chủng").toString();
		} else if (cDate.day == 21 && cDate.month == 6) {
			result = new StringBuffer(String.valueOf(result)).append("Hạ Chí")
					.toString();
		} else if (cDate.day == 7 && cDate.month == 7) {
			result = new StringBuffer(String.valueOf(result)).append("Tiểu Thử")
					.toString();
		} else if (cDate.day == 23 && cDate.month == 7) {
			result = new StringBuffer(String.valueOf(result)).append("Đại Thử")
					.toString();
		} else if (cDate.day == 7 && cDate.month == 8) {
			result = new StringBuffer(String.valueOf(result)).append("Lập Thu")
					.toString();
		} else if (cDate.day == 23 && cDate.month == 8) {
			result = new StringBuffer(String.valueOf(result)).append("Xử Thử")
					.toString();
		} else if (cDate.day == 8 && cDate.month == 9) {
			result = new StringBuffer(String.valueOf(result)).append("Bạch Lộ")
					.toString();
		} else if (cDate.day == 23 && cDate.month == 9) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Thu Phân").toString();
		} else if (cDate.day == 8 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append("Hàn Lộ")
					.toString();
		} else if (cDate.day == 23 && cDate.month == 10) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Sương Giáng").toString();
		} else if (cDate.day == 7 && cDate.month == 11) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Lập Đông").toString();
		} else if (cDate.day == 22 && cDate.month == 11) {
			result = new StringBuffer(String.valueOf(result)).append(
					"Tiểu Tuyết").toString();
		} else if (cDate.day == 7 && cDate.month == 12) {
			result = new StringBuffer(String.valueOf(result)).append("Đại Tuyết")
					.toString();
		} else if (cDate.day == 22 && cDate.month == 12) {
			result = new StringBuffer(String.valueOf(result)).append("Đông chí")
					.toString();
		} else if (cDate.day == 6 && cDate.month == 1) {
			result = new StringBuffer(String.valueOf(result)).append("Tiểu Hàn")
					.toString();
		} else if (cDate.day == 21 && cDate.month == 1) {
			result = new StringBuffer(String.valueOf(result)).append("Đại Hàn")
					.toString();
		}
		return result;
	}

	/**
	 * Lists six hours for the day as "Branch(range)" items joined by ". ", with no separator after
	 * the last.
	 */
	public static String getGoodHours(DateValue pDate) {
		int dayBranchIdx = getDayBranchIndex(pDate);
		// Branches k and k + 6 share a row of goodHourTable.
		int rowIdx = dayBranchIdx % 6;
		String result = "";

		for (int i = 0; i < 6; i++) {
			if (i > 0) {
				result = new StringBuffer(String.valueOf(result)).append(". ")
						.toString();
			}
			// Halving maps each table value to one of the 12 two-hour branches, and the same index
			// picks the clock span, so each name is always printed with its own range.
			int hourIdx = goodHourTable[rowIdx][i];
			result = new StringBuffer(String.valueOf(result)).append(
					new StringBuffer().append(branches[hourIdx / 2]).append("(")
							.append(hourRanges[hourIdx / 2]).append(")").toString())
					.toString();
		}

		return result;
	}

	/**
	 * Scans every day of a solar month and returns, as unpadded strings, the day numbers whose day
	 * branch appears in the goodDayBranches row for that day's lunar month. The result is in
	 * ascending day order.
	 */
	public static Vector getGoodDays(int month, int year) {
		Vector matchingDays = new Vector();
		byte daysInMonth = getDaysInMonth(month, year);

		for (int day = 1; day <= daysInMonth; day++) {
			DateValue currentDate = new DateValue(day, month, year);
			// Only the lunar month is taken from the conversion. It can change partway through a
			// solar month, so days within one call may use different rows.
			currentDate = getLunarDate(currentDate, 7);
			int lunarMonth = currentDate.month;
			// The solar date is rebuilt because getDayBranchIndex works through toJulianDay, which
			// expects solar fields, not the lunar DateValue that replaced currentDate.
			currentDate = new DateValue(day, month, year);
			// lunarMonth must be at least 1 for the row index to be non-negative; lunar months m
			// and m + 6 share a row.
			byte[] auspiciousBranches = goodDayBranches[(lunarMonth - 1) % 6];
			int dayBranchIdx = getDayBranchIndex(currentDate);
			// The break adds each day at most once, even if a row listed its branch twice.
			for (int i = 0; i < auspiciousBranches.length; i++) {
				if (auspiciousBranches[i] == dayBranchIdx) {
					matchingDays.addElement(new StringBuffer()
							.append(day).append("").toString());
					break;
				}
			}
		}

		return matchingDays;
	}

	/**
	 * Mirror of getGoodDays using badDayBranches. With the shown tables, the good and bad rows for
	 * the same month share no branch index, so no day appears in both lists.
	 */
	public static Vector getBadDays(int month, int year) {
		Vector matchingDays = new Vector();
		byte daysInMonth = getDaysInMonth(month, year);

		for (int day = 1; day <= daysInMonth; day++) {
			DateValue currentDate = new DateValue(day, month, year);
			currentDate = getLunarDate(currentDate, 7);
			int lunarMonth = currentDate.month;
			currentDate = new DateValue(day, month, year);
			// Same grouping as goodDayBranches: lunar months m and m+6 share a row.
			byte[] badBranches = badDayBranches[(lunarMonth - 1) % 6];
			int dayBranchIdx = getDayBranchIndex(currentDate);
			for (int i = 0; i < badBranches.length; i++) {
				if (badBranches[i] == dayBranchIdx) {
					matchingDays.addElement(new StringBuffer()
							.append(day).append("").toString());
					break;
				}
			}
		}

		return matchingDays;
	}

	/**
	 * Recomputes the whole month with getGoodDays, one lunar conversion per day, and compares the
	 * day as an unpadded string. When the list is already at hand, containsDay gives the same
	 * answer without that work.
	 */
	public static boolean isGoodDay(DateValue pDate) {
		Vector auspiciousDays = getGoodDays(pDate.month, pDate.year);
		for (int i = 0; i < auspiciousDays.size(); i++) {
			String dayStr = (String) auspiciousDays.elementAt(i);
			if (dayStr
					.equals(new StringBuffer().append(pDate.day).append("")
							.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A match needs the day written exactly as getGoodDays and getBadDays write it, with no leading
	 * zero.
	 */
	public static boolean containsDay(DateValue pDate, Vector dayList) {
		for (int i = 0; i < dayList.size(); i++) {
			String dayStr = (String) dayList.elementAt(i);
			if (dayStr
					.equals(new StringBuffer().append(pDate.day).append("")
							.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same approach as isGoodDay with getBadDays; containsDayValue gives the same answer for a
	 * list already built.
	 */
	public static boolean isBadDay(DateValue pDate) {
		Vector badDays = getBadDays(pDate.month, pDate.year);
		for (int i = 0; i < badDays.size(); i++) {
			String dayStr = (String) badDays.elementAt(i);
			if (dayStr
					.equals(new StringBuffer().append(pDate.day).append("")
							.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same test as containsDay; for the same arguments the two return the same result.
	 */
	public static boolean containsDayValue(DateValue pDate, Vector dayList) {
		for (int i = 0; i < dayList.size(); i++) {
			String dayStr = (String) dayList.elementAt(i);
			if (dayStr
					.equals(new StringBuffer().append(pDate.day).append("")
							.toString())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * With solarCalendar true this is the Gregorian rule: 2000 and 2024 are leap years, 1900 is
	 * not. Otherwise a year counts as leap when year % 19 is one of lunarLeapRemainders, 7 of the
	 * 19 positions; for 2023, 2023 % 19 = 9, so the result is true. Negative years give a negative
	 * remainder and never match.
	 */
	private static boolean isLeapYear(boolean solarCalendar, int year) {
		if (solarCalendar) {
			return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
		}
		for (int i = 0; i < lunarLeapRemainders.length; i++) {
			if (lunarLeapRemainders[i] == year % 19) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks one field of a date, chosen by fieldType, and returns true for any other fieldType.
	 * The day check uses the solar month length, so the month should be valid first: an invalid
	 * month gives length 1.
	 */
	public static boolean isValidField(byte fieldType, DateValue pDate) {
		boolean valid = true;
		if (fieldType == Mode.dayField) {
			if (pDate.day <= 0 || pDate.day > getDaysInMonth(pDate.month, pDate.year)) {
				valid = false;
			}
		} else if (fieldType == Mode.monthField) {
			if (pDate.month <= 0 || pDate.month > 12) {
				valid = false;
			}
		} else if (fieldType == Mode.yearField) {
			// Years from 1000 to 2100 inclusive are accepted.
			if (pDate.year < 1000 || pDate.year > 2100) {
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Walks cycle positions i from 0, pairing stems[i % 10] with branches[i % 12]. Since the two
	 * cycles realign only every 60 steps, each of the first 60 positions gives a distinct pair.
	 * "Giáp Tí" matches at i = 0 and "Ất Sửu" at i = 1. The argument must use the same spelling
	 * and a single space, or the result is the empty string.
	 */
	public static String getDayPairNote(String dayPair) {
		int length = dayPairNotes.length;
		for (int i = 0; i < length; i++) {
			String s = new StringBuffer().append(stems[i % 10]).append(" ")
					.append(branches[i % 12]).toString();
			if (s.equals(dayPair)) {
				return dayPairNotes[i];
			}
		}
		return "";
	}

	/**
	 * Stem indices k and k + 5 give the same direction: 0 or 5 give directions[0], Đông Bắc, and 3
	 * or 8 give directions[6], Nam. Any index outside 0 to 9 gives the empty string.
	 */
	public static String getJoyDirection(int stemIndex) {
		if (stemIndex == 0 || stemIndex == 5) {
			return directions[0];
		}
		if (stemIndex == 1 || stemIndex == 6) {
			return directions[1];
		}
		if (stemIndex == 2 || stemIndex == 7) {
			return directions[2];
		}
		if (stemIndex == 3 || stemIndex == 8) {
			return directions[6];
		}
		if (stemIndex == 4 || stemIndex == 9) {
			return directions[3];
		}
		return "";
	}

	/**
	 * Maps a stem index to a direction, in pairs for 0-1, 2-3 and 6-7 and singly for 4, 5, 8 and
	 * 9; for example 4 gives directions[5], Bắc. Indices outside 0 to 9 give the empty string.
	 */
	public static String getWealthDirection(int stemIndex) {
		if (stemIndex == 0 || stemIndex == 1) {
			return directions[3];
		}
		if (stemIndex == 2 || stemIndex == 3) {
			return directions[4];
		}
		if (stemIndex == 4) {
			return directions[5];
		}
		if (stemIndex == 5) {
			return directions[6];
		}
		if (stemIndex == 6 || stemIndex == 7) {
			return directions[2];
		}
		if (stemIndex == 9) {
			return directions[7];
		}
		if (stemIndex == 8) {
			return directions[1];
		}
		return "";
	}

	/**
	 * Finds the 1-based loop count i whose cycle position (i + 56) % 60 names the given pair, then
	 * maps ranges of i to a direction, with counts 33 to 48 giving "--". A pair that matches no
	 * position gives the empty string.
	 */
	public static String getSectorOfStemBranch(String stemBranch) {
		int totalElements = 60;
		for (int i = 1; i <= totalElements; i++) {
			// The shift puts Giáp Tí (position 0) at i = 4 and makes i = 1 the position-57 pair,
			// Tân Dậu; both fall in the 1 to 5 range and give Đông Nam, as does i = 60, Canh Thân.
			int cycleIdx = (i + 60 - 4) % 60;
			String s = new StringBuffer().append(stems[cycleIdx % 10]).append(" ")
					.append(branches[cycleIdx % 12]).toString();
			if (s.equals(stemBranch)) {
				int cnt = i;
				if (cnt >= 33 && cnt <= 48) {
					return "--";
				}
				if (cnt >= 49 && cnt <= 54) {
					return "Đông Bắc";
				}
				if (cnt >= 55 && cnt <= 59) {
					return "Đông";
				}
				if ((cnt > 0 && cnt <= 5) || cnt == 60) {
					return "Đông Nam";
				}
				if (cnt >= 6 && cnt <= 10) {
					return "Nam";
				}
				if (cnt >= 11 && cnt <= 16) {
					return "Tây Nam";
				}
				if (cnt >= 17 && cnt <= 21) {
					return "Tây";
				}
				if (cnt >= 22 && cnt <= 27) {
					return "Tây Bắc";
				}
				if (cnt >= 28 && cnt <= 32) {
					return "Bắc";
				}
				return "";
			}
		}
		return "";
	}

	/**
	 * Uses the solar date for the day's stem and branch and the lunar month from getLunarDate to
	 * choose the goodStarTable row. Each cell that contains the stem or branch name as a substring
	 * adds the star at that column, followed by " , ". The month advice from getMonthAdviceText is
	 * appended last.
	 */
	public static String getGoodStars(DateValue pDate) {
		String advice = "";
		String dayStem = getDayStem(pDate);
		String dayBranch = getDayBranch(pDate);

		DateValue lunarDate = getLunarDate(pDate, 7);
		int lunarMonth = lunarDate.month;
		// lunarMonth must be from 1 to 12, or the row lookup throws.
		String[] starList = goodStarTable[lunarMonth - 1];

		for (int i = 0; i < starList.length; i++) {
			String star = starList[i];
			// Substring matching lets one cell hold several names, such as "Giáp Ất" or "HợiTí",
			// and a cell containing none of the stem or branch names never matches.
			if (star.indexOf(dayBranch) >= 0 || star.indexOf(dayStem) >= 0) {
				advice = new StringBuffer().append(advice).append(goodStarNames[i])
						.append(" , ").toString();
			}
		}

		// The advice lists are searched with the "Stem Branch" name of the solar date.
		advice = new StringBuffer().append(advice).append(
				getMonthAdviceText(lunarMonth, getDayName(pDate))).toString();
		return advice;
	}

	/**
	 * Uses the same match as getGoodStars but collects the goodStarUses text of matched columns,
	 * each followed by " , ", and does not add the month advice.
	 */
	public static String getGoodStarUses(DateValue pDate) {
		String notes = "";
		String dayStem = getDayStem(pDate);
		String dayBranch = getDayBranch(pDate);

		DateValue lunarDate = getLunarDate(pDate, 7);
		int lunarMonth = lunarDate.month;
		String[] starList = goodStarTable[lunarMonth - 1];

		for (int i = 0; i < starList.length; i++) {
			String star = starList[i];
			if (star.indexOf(dayBranch) >= 0 || star.indexOf(dayStem) >= 0) {
				String note = goodStarUses[i];
				// Only the exact empty string is skipped, so whitespace-only use texts are still
				// appended.
				if (!note.equals("")) {
					notes = new StringBuffer().append(notes).append(note)
							.append(" , ").toString();
				}
			}
		}

		return notes;
	}

	// Lunar months are grouped by season position: 1/4/7/10, 2/5/8/11, 3/6/9/12
	private static String getMonthAdviceText(int lunarMonth, String dayName) {
		String advice = "";
		int adviceIndex = -1;
		// Picks the row of satCongDays, trucTinhDays and nhanChuyenDays from lunarMonth. A month
		// outside 1 to 12 leaves the index at -1, and the first array access then throws
		// ArrayIndexOutOfBoundsException.
		if (lunarMonth == 1 || lunarMonth == 4 || lunarMonth == 7
				|| lunarMonth == 10) {
			adviceIndex = 0;
		} else if (lunarMonth == 2 || lunarMonth == 5 || lunarMonth == 8
				|| lunarMonth == 11) {
			adviceIndex = 1;
		} else if (lunarMonth == 3 || lunarMonth == 6 || lunarMonth == 9
				|| lunarMonth == 12) {
			adviceIndex = 2;
		}

		// Each list is searched for the full day name as a substring, and every list that contains
		// it adds its label, so one day can collect more than one. For lunar month 4 and the day
		// "Giáp Ngọ", only satCongDays[0] contains it, giving "Sát cống,".
		String satCong = satCongDays[adviceIndex];
		if (satCong.indexOf(dayName) >= 0) {
			advice = new StringBuffer().append(advice).append("Sát cống,")
					.toString();
		}

		String trucTinh = trucTinhDays[adviceIndex];
		if (trucTinh.indexOf(dayName) >= 0) {
			advice = new StringBuffer().append(advice).append("Trực tinh,")
					.toString();
		}

		String nhanChuyen = nhanChuyenDays[adviceIndex];
		if (nhanChuyen.indexOf(dayName) >= 0) {
			advice = new StringBuffer().append(advice).append("Nhân chuyên,")
					.toString();
		}

		return advice;
	}

	/**
	 * Collects the badStarUses text for every matched column, skipping empty entries, each
	 * followed by " , ".
	 */
	public static String getBadStarUses(DateValue pDate) {
		String result = "";
		String dayStem = getDayStem(pDate);
		String dayBranch = getDayBranch(pDate);

		DateValue lunarDate = getLunarDate(pDate, 7);
		int lunarMonth = lunarDate.month;
		// Columns line up with badStarNames and badStarUses by index. The same substring rule as
		// getGoodStars applies.
		String[] starList = badStarTable[lunarMonth - 1];
		String note;

		for (int i = 0; i < starList.length; i++) {
			String entry = starList[i];
			if (entry.indexOf(dayBranch) >= 0
					|| entry.indexOf(dayStem) >= 0) {
				note = badStarUses[i];
				if (!note.equals("")) {
					result = new StringBuffer(String.valueOf(result)).append(
							note).append(" , ").toString();
				}
			}
		}

		return result;
	}

	/**
	 * Lists matched bad-star names in the same way as getGoodStars, then appends four labels
	 * decided by the lunar day within its lunar month. lunarDate.month must be from 1 to 12 for
	 * all five table lookups.
	 */
	public static String getBadStars(DateValue pDate) {
		String result = "";
		String dayStem = getDayStem(pDate);
		String dayBranch = getDayBranch(pDate);

		DateValue lunarDate = getLunarDate(pDate, 7);
		int lunarMonth = lunarDate.month;
		String[] starList = badStarTable[lunarMonth - 1];
		for (int i = 0; i < starList.length; i++) {
			String entry = starList[i];
			if (entry.indexOf(dayBranch) >= 0
					|| entry.indexOf(dayStem) >= 0) {
				result = new StringBuffer(String.valueOf(result)).append(badStarNames[i])
						.append(" , ").toString();
			}
		}

		// The four labels are held apart and joined after the star names, so their order in the
		// output is always Xích khẩu, Đại không vong, Tiểu không vong, Dương công kỵ.
		String ximkhau = "";
		String daikhongvong = "";
		String tieukhong = "";
		String duongcongky = "";

		// Searches for ",day," in the row for the lunar month: lunar day 3 of month 1 finds ",3,"
		// in ",3,9,15,21,27," and adds Xích khẩu. The surrounding commas keep 3 from matching
		// inside 13 or 23.
		if (xichKhauDays[lunarDate.month - 1].indexOf(","
				+ new StringBuffer().append(lunarDate.day).append(",")
						.toString()) >= 0) {
			ximkhau = new StringBuffer(String.valueOf(ximkhau)).append(
					"Xích khẩu,").toString();
		}

		// Same comma-bounded search against daiKhongVongDays; lunar day 6 of month 1 finds ",6,"
		// and adds Đại không vong.
		if (daiKhongVongDays[lunarDate.month - 1].indexOf(","
				+ new StringBuffer().append(lunarDate.day).append(",")
						.toString()) >= 0) {
			daikhongvong = new StringBuffer(String.valueOf(daikhongvong))
					.append("Đại không vong,").toString();
		}

		// Same search against tieuKhongVongDays; a lunar day can collect this label together with
		// the others when it appears in more than one list.
		if (tieuKhongVongDays[lunarDate.month - 1].indexOf(","
				+ new StringBuffer().append(lunarDate.day).append(",")
						.toString()) >= 0) {
			tieukhong = new StringBuffer(String.valueOf(tieukhong)).append(
					"Tiểu không vong,").toString();
		}

		// Same search against duongCongKyDays, whose rows hold only one or two days each.
		if (duongCongKyDays[lunarDate.month - 1].indexOf(","
				+ new StringBuffer().append(lunarDate.day).append(",")
						.toString()) >= 0) {
			duongcongky = new StringBuffer(String.valueOf(duongcongky)).append(
					"Dương công kỵ,").toString();
		}

		// Each label found keeps its trailing comma and follows the " , " after the last star
		// name.
		result = new StringBuffer(String.valueOf(result)).append(ximkhau)
				.append(daikhongvong).append(tieukhong).append(duongcongky)
				.toString();
		return result;
	}

	/**
	 * True for solar 1/1 and 2/9, for weekday indices 5 and 6 (the last two weekdayNames), for
	 * lunar days 29 and 30 of month 12, and for lunar days 1 to 3 of month 1.
	 */
	public static boolean isSpecialDay(DateValue pDate) {
		if (pDate.day == 1 && pDate.month == 1)
			return true;
		if (pDate.day == 2 && pDate.month == 9)
			return true;
		// getWeekdayIndex may be called twice, and each call recomputes the day number.
		if (getWeekdayIndex(pDate) == 5 || getWeekdayIndex(pDate) == 6)
			return true;

		// The lunar conversion runs only when the solar checks fail. Lunar 29/12 counts here even
		// in a year whose month 12 has 30 days, unlike the single eve chosen in
		// getHolidayDescription.
		DateValue lunarDate = getLunarDate(pDate, 7);
		if (lunarDate.day == 30 && lunarDate.month == 12 || lunarDate.day == 29
				&& lunarDate.month == 12)
			return true;
		if ((lunarDate.day == 1 || lunarDate.day == 2 || lunarDate.day == 3)
				&& lunarDate.month == 1)
			return true;
		return false;
	}
}
