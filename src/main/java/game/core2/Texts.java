/*
 * Fixed Vietnamese display strings for labels, prompts and option lists. Prefixes such as
 * costLabel, countLabel and volumeLabel end in a space so that a value can be appended to them
 * directly.
 */
package game.core2;

final class Texts {
    static final String categoryOneLabel = "Vật liệu";
    static final String categoryTwoLabel = "Hàng hóa";
    static final String notEnoughText = "Thiếu: ";
    static final String costLabel = "Giá: ";
    static final String timeLabel = "Thời gian: ";
    static final String timeSuffix = "";
    static final String planHintText = "Bấm chọn để xây";
    static final String upgradeItemMissingText = "Không có vật phẩm tăng tốc";
    static final String unitMissingText = "Không có bẫy";
    static final String buildingMissingText = "Không có khiên";
    static final String countLabel = "Số lượng: ";
    static final String doneText = "Đã xong";
    /**
     * Three prompt choices shown in this order: later, music on, music off.
     */
    static final String[] soundOptions = {"Để sau", "Bật nhạc", "Tắt nhạc"};
    static final String soundSettingsText = "Âm lượng";
    static final String volumeLabel = "Âm lượng: ";
    static final String usedLabel = "Đã dùng: ";
    static final String nothing = "chưa chọn";
    /**
     * Index 0 is the "off" text and index 1 the "on" text, so a 0 or 1 state picks the matching
     * line.
     */
    static final String[] autoSound = {"Nhạc tự động: tắt", "Nhạc tự động: bật"};
    /**
     * Section headers, followed by the option lists for building actions, speeds and orders.
     */
    static final String[] headers = {"Quân", "Công trình", "Tự động"};
    static final String[] buildingActions = {"Nâng cấp", "Đặt bẫy", "Đặt khiên"};
    static final String[] speeds = {"Tốc độ 1", "Tốc độ 2"};
    static final String[] orders = {"Đặt kiểu 1", "Đặt kiểu 2"};
    static final String open = "Mở";
    static final String back = "Quay lại";

    /**
     * Screen titles by number: 0 the main menu, 1 to 10 its rows, 11 to 13 a building's, a
     * movement's and a shop entry's choices.
     */
    static final String[] titles = {"Menu", "Kế hoạch", "Kho đồ", "Công trình", "Di chuyển", "Màn hình",
            "Chọn vật phẩm", "Nhạc", "Cửa hàng", "Liên kết", "Hẹn giờ", "Công trình", "Tốc độ", "Đặt hàng"};
}
