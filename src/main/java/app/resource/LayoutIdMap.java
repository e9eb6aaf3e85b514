/*
 * Resolves layout keys to their generated R.layout ids; the table is filled once, when the class
 * loads. Each key has the form "layout/" + layout file name + "_0". Lookups use the exact string,
 * so a key that lacks the "layout/" prefix or the "_0" suffix finds nothing.
 */
package app.resource;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Holds 50 entries. HashMap rounds the requested capacity of 50 up to a 64-slot table with a
     * resize threshold of 48 at load factor 0.75, so the 49th put grows the table to 128 slots
     * once during static initialisation. get on an unknown key returns null, and unboxing that
     * into an int throws NullPointerException, so callers must check for null before unboxing.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(50);

    static{
        // Each key pairs with the R.layout constant of the same file; a new layout needs both the
        // key and the constant, added in this form. The entries are listed in alphabetical order
        // by file name, but HashMap ignores that order, so it only helps reading.
        layoutIds.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_picture_compress_0", R.layout.activity_picture_compress);
        layoutIds.put("layout/activity_picture_split_0", R.layout.activity_picture_split);
        layoutIds.put("layout/activity_picture_stitch_0", R.layout.activity_picture_stitch);
        layoutIds.put("layout/dialog_back_scan_0", R.layout.dialog_back_scan);
        layoutIds.put("layout/dialog_backup_tip_0", R.layout.dialog_backup_tip);
        layoutIds.put("layout/dialog_code_loading_0", R.layout.dialog_code_loading);
        layoutIds.put("layout/dialog_date_select_0", R.layout.dialog_date_select);
        layoutIds.put("layout/dialog_password_create_0", R.layout.dialog_password_create);
        layoutIds.put("layout/dialog_recognize_0", R.layout.dialog_recognize);
        layoutIds.put("layout/fragment_backup_0", R.layout.fragment_backup);
        layoutIds.put("layout/fragment_code_0", R.layout.fragment_code);
        layoutIds.put("layout/fragment_code_list_0", R.layout.fragment_code_list);
        layoutIds.put("layout/fragment_code_look_0", R.layout.fragment_code_look);
        layoutIds.put("layout/fragment_code_result_0", R.layout.fragment_code_result);
        layoutIds.put("layout/fragment_date_0", R.layout.fragment_date);
        layoutIds.put("layout/fragment_date_select_0", R.layout.fragment_date_select);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_message_0", R.layout.fragment_message);
        layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
        layoutIds.put("layout/fragment_my_backup_0", R.layout.fragment_my_backup);
        layoutIds.put("layout/fragment_my_backup_detail_0", R.layout.fragment_my_backup_detail);
        layoutIds.put("layout/fragment_number_0", R.layout.fragment_number);
        layoutIds.put("layout/fragment_password_book_0", R.layout.fragment_password_book);
        layoutIds.put("layout/fragment_photo_0", R.layout.fragment_photo);
        layoutIds.put("layout/fragment_photo_backup_0", R.layout.fragment_photo_backup);
        layoutIds.put("layout/fragment_photo_detail_0", R.layout.fragment_photo_detail);
        layoutIds.put("layout/fragment_photo_select_0", R.layout.fragment_photo_select);
        layoutIds.put("layout/fragment_picture_watermark_0", R.layout.fragment_picture_watermark);
        layoutIds.put("layout/fragment_result_0", R.layout.fragment_result);
        layoutIds.put("layout/fragment_space_0", R.layout.fragment_space);
        layoutIds.put("layout/fragment_space_list_0", R.layout.fragment_space_list);
        layoutIds.put("layout/fragment_tools_0", R.layout.fragment_tools);
        layoutIds.put("layout/fragment_translate_0", R.layout.fragment_translate);
        layoutIds.put("layout/fragment_words_0", R.layout.fragment_words);
        layoutIds.put("layout/include_item_photo_0", R.layout.include_item_photo);
        layoutIds.put("layout/include_number_0", R.layout.include_number);
        layoutIds.put("layout/item_code_0", R.layout.item_code);
        layoutIds.put("layout/item_code_list_0", R.layout.item_code_list);
        layoutIds.put("layout/item_color_0", R.layout.item_color);
        layoutIds.put("layout/item_date_0", R.layout.item_date);
        layoutIds.put("layout/item_file_0", R.layout.item_file);
        layoutIds.put("layout/item_file_list_0", R.layout.item_file_list);
        layoutIds.put("layout/item_file_photo_0", R.layout.item_file_photo);
        layoutIds.put("layout/item_music_0", R.layout.item_music);
        layoutIds.put("layout/item_password_book_0", R.layout.item_password_book);
        layoutIds.put("layout/item_select_file_0", R.layout.item_select_file);
        layoutIds.put("layout/item_video_0", R.layout.item_video);
        // A duplicate key would silently overwrite the earlier entry, keeping only the id from the
        // last put.
        layoutIds.put("layout/item_vip_goods_0", R.layout.item_vip_goods);
    }
}
