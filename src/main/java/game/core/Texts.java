/*
 * Fixed Vietnamese display strings. Prefixes are joined with a number or a name, single texts
 * serve as labels, and arrays are picked from by a choice or a boolean.
 */
package game.core;

final class Texts {
    static final String typeOnePrefix = "Thưởng cấp";
    static final String typeTwoPrefix = "Hàng cấp";
    static final String notEnoughPrefix = "Thiếu: ";
    static final String pricePrefix = "Giá: ";
    static final String timePrefix = "Thời gian: ";
    static final String timeSuffix = "";
    static final String costNote = "Bấm chọn để xác nhận";
    static final String noToolText = "Không có vật phẩm tăng tốc";
    static final String noFirstItemText = "Không có khiên";
    static final String noSecondItemText = "Không có bẫy";
    static final String countPrefix = "Số lượng: ";
    static final String doneText = "Đã xong";
    /**
     * Three labels, one for each row of the sound prompt.
     */
    static final String[] soundOptions = { "Không bao giờ", "Bật nhạc", "Luôn bật" };
    static final String soundMenuLabel = "Âm lượng";
    static final String volumePrefix = "Âm lượng: ";
    static final String usedPrefix = "Đã dùng: ";
    static final String nothing = "chưa chọn";
    /**
     * Settings.run picks from this with skipSoundPrompt ? 1 : 0, so the first entry is shown once
     * the switch has turned off.
     */
    static final String[] autoSound = { "Nhạc tự động: tắt", "Nhạc tự động: bật" };
    static final String[] pinned = { "Quân", "Công trình", "Tăng tốc" };
    static final String[] targetActions = { "Tăng tốc", "Đặt bẫy", "Đặt khiên" };
    /**
     * The bracketed digits match the values 2 and 1 that a Target is answered with.
     */
    static final String[] answers = { "Đồng ý (2)", "Từ chối (1)" };
    static final String[] buyModes = { "Gửi (1)", "Dùng (2)" };
    static final String open = "Mở";
    static final String close = "Đóng";

    /** Screen titles by number (see Inventory.openScreen). */
    static final String[] titles = { "Menu", "Kế hoạch", "Kho đồ", "Mục tiêu", "Yêu cầu", "Thẻ",
            "Chọn vật phẩm", "Nhạc", "Cửa hàng", "Liên kết", "Hẹn giờ", "Dùng vật phẩm", "Trả lời",
            "Cửa hàng" };
}
