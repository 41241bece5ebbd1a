/*
 * Holds the fixed texts that the core3 screens show, as compile-time string constants and arrays
 * of labels. The texts are kept exactly as they should appear. Nothing here changes at run time.
 */
package game.core3;

/**
 * The texts the screens show.
 */
public final class Strings {
   static final String attackUnitMissing = "Không có quân tấn công";
   static final String skipItemMissing = "Không có bẫy";
   static final String amountLabel = "Số lượng: ";
   static final String valueLabel = "Giá: ";
   static final String detailLabel = "Thời gian: ";
   static final String detailSuffix = "";
   static final String teamHint = "Bấm chọn để xác nhận";
   static final String kindOneLabel = "Phần thưởng";
   static final String kindTwoLabel = "Hàng hóa";
   static final String notEnoughLabel = "Thiếu: ";
   static final String timerDone = "Đã xong";
   static final String usedLabel = "Đã dùng: ";
   static final String nothing = "chưa chọn";
   /**
    * Each array is a short list of labels picked by position. Inserting or reordering an entry
    * shifts every later index that a caller passes.
    */
   static final String[] leading = {"Bản đồ", "Nút", "Bật tắt"};
   static final String[] heroActions = {"Tấn công", "Bỏ qua"};
   static final String[] answers = {"Đồng ý (2)", "Từ chối (1)"};
   static final String open = "Mở";
   static final String back = "Quay lại";
   public static final String confirmHint = "Bấm chọn để đồng ý";

   /**
    * Screen titles by mode: 0 the main menu, 1 to 11 its rows, 12 a hero's actions and 13 a
    * request's answers.
    */
   public static final String[] titles = {"Menu", "Đội", "Kho đồ", "Anh hùng", "Yêu cầu", "Quân đoàn", "Chọn quân", "Tự động chat", "Cửa hàng", "Liên kết", "Hẹn giờ", "Tự động đăng nhập", "Hành động", "Trả lời"};
}
