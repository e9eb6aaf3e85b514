/*
 * Collects layout resource ids under their resource names in one holder with no state and no
 * behaviour. Each public static final int is set from the R.layout field of the same name, and
 * callers read the constants directly. aapt assigns the ids when the app is built, so they hold
 * only for that build and should not be persisted.
 */
package app.resource;

/**
 * Layout ids by name: the 50 data-binding layouts of LayoutIdMap plus activity_splash. R here is
 * app.resource.R, which aapt writes through --extra-packages.
 */
public final class LayoutIds {
    /**
     * The private constructor leaves the class uninstantiable, so the fields are reached only
     * statically.
     */
    private LayoutIds() {
    }

    /**
     * Six activity layouts open the list, kept in alphabetical order like the rest. A new entry
     * needs a layout resource of the same name, or R.layout has no such field and this class fails
     * to compile.
     */
    public static final int activity_buy_vip = R.layout.activity_buy_vip;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_picture_compress = R.layout.activity_picture_compress;
    public static final int activity_picture_split = R.layout.activity_picture_split;
    public static final int activity_picture_stitch = R.layout.activity_picture_stitch;
    public static final int activity_splash = R.layout.activity_splash;
    /**
     * Six dialog layouts, all prefixed dialog_.
     */
    public static final int dialog_back_scan = R.layout.dialog_back_scan;
    public static final int dialog_backup_tip = R.layout.dialog_backup_tip;
    public static final int dialog_code_loading = R.layout.dialog_code_loading;
    public static final int dialog_date_select = R.layout.dialog_date_select;
    public static final int dialog_password_create = R.layout.dialog_password_create;
    public static final int dialog_recognize = R.layout.dialog_recognize;
    /**
     * Twenty-five fragment layouts, from fragment_backup to fragment_words.
     */
    public static final int fragment_backup = R.layout.fragment_backup;
    public static final int fragment_code = R.layout.fragment_code;
    public static final int fragment_code_list = R.layout.fragment_code_list;
    public static final int fragment_code_look = R.layout.fragment_code_look;
    public static final int fragment_code_result = R.layout.fragment_code_result;
    public static final int fragment_date = R.layout.fragment_date;
    public static final int fragment_date_select = R.layout.fragment_date_select;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_message = R.layout.fragment_message;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int fragment_my_backup = R.layout.fragment_my_backup;
    public static final int fragment_my_backup_detail = R.layout.fragment_my_backup_detail;
    public static final int fragment_number = R.layout.fragment_number;
    public static final int fragment_password_book = R.layout.fragment_password_book;
    public static final int fragment_photo = R.layout.fragment_photo;
    public static final int fragment_photo_backup = R.layout.fragment_photo_backup;
    public static final int fragment_photo_detail = R.layout.fragment_photo_detail;
    public static final int fragment_photo_select = R.layout.fragment_photo_select;
    public static final int fragment_picture_watermark = R.layout.fragment_picture_watermark;
    public static final int fragment_result = R.layout.fragment_result;
    public static final int fragment_space = R.layout.fragment_space;
    public static final int fragment_space_list = R.layout.fragment_space_list;
    public static final int fragment_tools = R.layout.fragment_tools;
    public static final int fragment_translate = R.layout.fragment_translate;
    public static final int fragment_words = R.layout.fragment_words;
    /**
     * Two include_ layouts, then twelve item_ layouts close the list.
     */
    public static final int include_item_photo = R.layout.include_item_photo;
    public static final int include_number = R.layout.include_number;
    public static final int item_code = R.layout.item_code;
    public static final int item_code_list = R.layout.item_code_list;
    public static final int item_color = R.layout.item_color;
    public static final int item_date = R.layout.item_date;
    public static final int item_file = R.layout.item_file;
    public static final int item_file_list = R.layout.item_file_list;
    public static final int item_file_photo = R.layout.item_file_photo;
    public static final int item_music = R.layout.item_music;
    public static final int item_password_book = R.layout.item_password_book;
    public static final int item_select_file = R.layout.item_select_file;
    public static final int item_video = R.layout.item_video;
    public static final int item_vip_goods = R.layout.item_vip_goods;
}
