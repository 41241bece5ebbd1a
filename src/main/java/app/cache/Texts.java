/*
 * Holds every string the screens show, as constants that the other classes read directly.
 */
package app.cache;

/**
 * The texts the screens show.
 */
final class Texts {

	static final String kindOnePrefix = "Thưởng cấp";
	static final String kindTwoPrefix = "Hàng cấp";
	static final String missingPrefix = "Thiếu: ";
	static final String pricePrefix = "Giá: ";
	static final String timePrefix = "Thời gian: ";
	static final String timeSuffix = "";
	static final String confirmHint = "Bấm chọn để xác nhận";
	static final String noKind6Item = "Không có vật phẩm tăng tốc";
	static final String noType121Item = "Không có bẫy";
	static final String noType120Item = "Không có khiên";
	static final String countPrefix = "Số lượng: ";
	static final String readyText = "Đã xong";
	static final String[] soundOptions = { "Không bao giờ", "Bật nhạc", "Luôn bật" };
	static final String settingsLabel = "Âm lượng";
	/**
	 * Prefixes are joined with a value, as soundLevelPrefix with the level or usedPrefix with an
	 * item name.
	 */
	static final String soundLevelPrefix = "Âm lượng: ";
	static final String usedPrefix = "Đã dùng: ";
	static final String nothing = "chưa chọn";
	/**
	 * Indexed by the autoSound flag: 0 while it is off, 1 while it is on.
	 */
	static final String[] autoSound = { "Nhạc tự động: tắt", "Nhạc tự động: bật" };
	static final String[] headers = { "Quân", "Công trình", "Tăng tốc" };
	/**
	 * The order matches the three rows of a target's screen and must stay in step with their
	 * handlers.
	 */
	static final String[] targetActions = { "Tăng tốc", "Đặt bẫy", "Đặt khiên" };
	/**
	 * Row 0 runs ActionTwo and row 1 ActionOne, in step with the numbers the labels carry.
	 */
	static final String[] answers = { "Đồng ý (2)", "Từ chối (1)" };
	static final String[] buyModes = { "Mua kiểu 1", "Mua kiểu 2" };
	static final String open = "Mở";
	static final String back = "Quay lại";

	/**
	 * Screen titles by number: 0 the main menu, 1 to 10 its rows, 11 to 13 a target's, a request's
	 * and a shop entry's choices.
	 */
	static final String[] titles = { "Menu", "Kế hoạch", "Kho đồ", "Mục tiêu", "Yêu cầu", "Bảng",
			"Chọn vật phẩm", "Nhạc", "Cửa hàng", "Liên kết", "Hẹn giờ", "Dùng vật phẩm", "Trả lời",
			"Mua" };
}
