/*
 * Holds the Vietnamese display strings of the game.ui screens as constants. The prefixes and
 * labels are joined with a value at run time, and the arrays are picked from by a state or choice
 * number.
 */
package game.ui;

final class Text
{
    static final String kindOnePrefix = "Thưởng cấp";

    static final String kindTwoPrefix = "Hàng cấp";

    static final String missingRequirementText = "Thiếu: ";

    static final String costLabel = "Giá: ";

    static final String durationLabel = "Thời gian: ";

    static final String durationSuffix = "";

    static final String buildHint = "Bấm chọn để xây";

    static final String produceFailedText = "Không có vật phẩm tăng tốc";

    static final String deployFailedText = "Không có bẫy";

    static final String cityCheckFailedText = "Không có khiên";

    static final String countLabel = "Số lượng: ";

    static final String doneText = "Đã xong";

    static final String[] soundOptionLabels = {"Không bao giờ", "Bật nhạc", "Luôn bật"};

    static final String soundMenuLabel = "Âm lượng";

    /**
     * SoundMenuAction appends the new volume to this prefix, so a step from 2 shows it followed by
     * 3.
     */
    static final String volumePrefix = "Âm lượng: ";

    static final String usedPrefix = "Đã dùng: ";

    static final String nothing = "chưa chọn";

    /**
     * Indexed by the skip-sound flag: Settings shows element 1 after switching the flag on and
     * element 0 after switching it off.
     */
    static final String[] skipSound = {"Bỏ hỏi nhạc: tắt", "Bỏ hỏi nhạc: bật"};

    static final String[] headers = {"Quân", "Công trình", "Tăng tốc"};

    static final String[] cityActions = {"Sản xuất", "Đặt bẫy", "Đặt khiên"};

    static final String[] answers = {"Kích hoạt (2)", "Kích hoạt (1)"};

    static final String[] buyModes = {"Mua kiểu 1", "Mua kiểu 2"};

    static final String open = "Mở";

    static final String back = "Quay lại";

    /**
     * Screen titles by number: 0 the main menu, 1 to 10 its rows, 11 to 13 a city's, a map
     * object's and a shop entry's choices.
     */
    static final String[] titles = {"Menu", "Kế hoạch", "Kho đồ", "Thành phố", "Yêu cầu", "Lựa chọn", "Chọn vật phẩm", "Nhạc", "Cửa hàng", "Liên kết", "Hẹn giờ", "Dùng vật phẩm", "Kích hoạt", "Mua"};
}
