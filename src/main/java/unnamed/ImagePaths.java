/*
 * Holds the resource paths of the images, each built from basePath once, when the class
 * initialises. Because the concatenation happens only then, assigning basePath later does not
 * change any of the other fields.
 */
package unnamed;

public final class ImagePaths {

    public static String basePath = "/game/calendar/images/";
    public static String logoPath = basePath + "logo3.png";
    public static String menuTopBgPath = basePath + "menutren_bg.png";
    public static String menuBottomBgPath = basePath + "menuduoi_bg.png";
    public static String titlePath = basePath + "tittle_LichVanThien.png";
    public static String menuSideBgPath = basePath + "vientren_menu.jpg";
    public static String flowerBgPath = basePath + "hoavan_trangchu.png";
    public static String leftPetalPath = basePath + "anh_trai.png";
    public static String rightPetalPath = basePath + "anh_phai.png";
    public static String goodDayLargePath = basePath + "icon-hoang-dao_lon.png";
    public static String badDayLargePath = basePath + "icon-hac-dao_lon.png";
    public static String goodDaySmallPath = basePath + "icon-hoang-dao_nho.png";
    public static String badDaySmallPath = basePath + "icon-hac-dao_nho.png";
    public static String dotGoodPath = basePath + "dot_tc.png";
    public static String dotBadPath = basePath + "dot_sk.png";
    public static String dotNeutralPath = basePath + "dot_tt.png";
    public static String iconBackPath = basePath + "icon_lui.png";
    public static String iconForwardPath = basePath + "icon_tien.png";
    /**
     * Has no file name or extension, so it is only a prefix that callers complete.
     */
    public static String digitPrefix = basePath + "so";
}
