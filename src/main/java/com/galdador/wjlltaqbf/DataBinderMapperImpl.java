/*
 * Resolves Android data-binding objects for this module's layouts. A layout resource id is first
 * translated through the static layoutIdMap into a local index from 1 to 50, and getDataBinder
 * then switches on that index to construct the matching binding class for an inflated view. Before
 * any binding is constructed, the root view's tag must equal the exact string "layout/<layout
 * name>_0" for that index, or an exception is thrown. Layout ids that are absent from the map
 * yield null, and collectDependencies supplies the mappers of other packages to consult alongside
 * this one. getLayoutId and convertBrIdToString are plain lookups into the shared tables
 * LayoutIdMap.layoutIds and BindingIds.idToName.
 */
package com.galdador.wjlltaqbf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galdador.wjlltaqbf.databinding.ActivityBuyVipBindingImpl;
import com.galdador.wjlltaqbf.databinding.ActivityMainBindingImpl;
import com.galdador.wjlltaqbf.databinding.ActivityPictureCompressBindingImpl;
import com.galdador.wjlltaqbf.databinding.ActivityPictureSplitBindingImpl;
import com.galdador.wjlltaqbf.databinding.ActivityPictureStitchBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogBackScanBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogBackupTipBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogCodeLoadingBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogDateSelectBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogPasswordCreateBindingImpl;
import com.galdador.wjlltaqbf.databinding.DialogRecognizeBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentBackupBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentCodeBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentCodeListBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentCodeLookBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentCodeResultBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentDateBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentDateSelectBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentHomeBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentMessageBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentMineBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentMyBackupBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentMyBackupDetailBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentNumberBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPasswordBookBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPhotoBackupBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPhotoBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPhotoDetailBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPhotoSelectBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentPictureWatermarkBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentResultBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentSpaceBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentSpaceListBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentToolsBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentTranslateBindingImpl;
import com.galdador.wjlltaqbf.databinding.FragmentWordsBindingImpl;
import com.galdador.wjlltaqbf.databinding.IncludeItemPhotoBindingImpl;
import com.galdador.wjlltaqbf.databinding.IncludeNumberBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemCodeBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemCodeListBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemColorBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemDateBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemFileBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemFileListBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemFilePhotoBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemMusicBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemPasswordBookBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemSelectFileBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemVideoBindingImpl;
import com.galdador.wjlltaqbf.databinding.ItemVipGoodsBindingImpl;

import app.resource.BindingIds;
import app.resource.LayoutIdMap;
import app.resource.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields, and every lookup goes through the static layoutIdMap or the
 * LayoutIdMap and BindingIds tables, so separately created instances answer every call
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding indexes used in getDataBinder.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(50);

  static {
    // Each number stored here is a case label in getDataBinder. A layout added to this table needs
    // a case with the same number and its own tag string there, or getDataBinder falls through the
    // switch and returns null for it. If two layouts shared a number, both would reach the same
    // tag comparison, and the one whose tag differs would always throw.
    layoutIdMap.put(LayoutIds.activity_buy_vip, 1);
    layoutIdMap.put(LayoutIds.activity_main, 2);
    layoutIdMap.put(LayoutIds.activity_picture_compress, 3);
    layoutIdMap.put(LayoutIds.activity_picture_split, 4);
    layoutIdMap.put(LayoutIds.activity_picture_stitch, 5);
    layoutIdMap.put(LayoutIds.dialog_back_scan, 6);
    layoutIdMap.put(LayoutIds.dialog_backup_tip, 7);
    layoutIdMap.put(LayoutIds.dialog_code_loading, 8);
    layoutIdMap.put(LayoutIds.dialog_date_select, 9);
    layoutIdMap.put(LayoutIds.dialog_password_create, 10);
    layoutIdMap.put(LayoutIds.dialog_recognize, 11);
    layoutIdMap.put(LayoutIds.fragment_backup, 12);
    layoutIdMap.put(LayoutIds.fragment_code, 13);
    layoutIdMap.put(LayoutIds.fragment_code_list, 14);
    layoutIdMap.put(LayoutIds.fragment_code_look, 15);
    layoutIdMap.put(LayoutIds.fragment_code_result, 16);
    layoutIdMap.put(LayoutIds.fragment_date, 17);
    layoutIdMap.put(LayoutIds.fragment_date_select, 18);
    layoutIdMap.put(LayoutIds.fragment_home, 19);
    layoutIdMap.put(LayoutIds.fragment_message, 20);
    layoutIdMap.put(LayoutIds.fragment_mine, 21);
    layoutIdMap.put(LayoutIds.fragment_my_backup, 22);
    layoutIdMap.put(LayoutIds.fragment_my_backup_detail, 23);
    layoutIdMap.put(LayoutIds.fragment_number, 24);
    layoutIdMap.put(LayoutIds.fragment_password_book, 25);
    layoutIdMap.put(LayoutIds.fragment_photo, 26);
    layoutIdMap.put(LayoutIds.fragment_photo_backup, 27);
    layoutIdMap.put(LayoutIds.fragment_photo_detail, 28);
    layoutIdMap.put(LayoutIds.fragment_photo_select, 29);
    layoutIdMap.put(LayoutIds.fragment_picture_watermark, 30);
    layoutIdMap.put(LayoutIds.fragment_result, 31);
    layoutIdMap.put(LayoutIds.fragment_space, 32);
    layoutIdMap.put(LayoutIds.fragment_space_list, 33);
    layoutIdMap.put(LayoutIds.fragment_tools, 34);
    layoutIdMap.put(LayoutIds.fragment_translate, 35);
    layoutIdMap.put(LayoutIds.fragment_words, 36);
    // include_item_photo (37) and include_number (38) go through the same single-view path as the
    // activity and fragment layouts, so their root view also needs a tag of the form
    // layout/<name>_0 before a binding can be built.
    layoutIdMap.put(LayoutIds.include_item_photo, 37);
    layoutIdMap.put(LayoutIds.include_number, 38);
    layoutIdMap.put(LayoutIds.item_code, 39);
    layoutIdMap.put(LayoutIds.item_code_list, 40);
    layoutIdMap.put(LayoutIds.item_color, 41);
    layoutIdMap.put(LayoutIds.item_date, 42);
    layoutIdMap.put(LayoutIds.item_file, 43);
    layoutIdMap.put(LayoutIds.item_file_list, 44);
    layoutIdMap.put(LayoutIds.item_file_photo, 45);
    layoutIdMap.put(LayoutIds.item_music, 46);
    layoutIdMap.put(LayoutIds.item_password_book, 47);
    layoutIdMap.put(LayoutIds.item_select_file, 48);
    layoutIdMap.put(LayoutIds.item_video, 49);
    layoutIdMap.put(LayoutIds.item_vip_goods, 50);
  }

  /**
   * Returns a new list on every call, holding one newly constructed mapper from each of eight
   * other packages. Layout ids missing from layoutIdMap get null from getDataBinder here, so a
   * binding for such a layout has to come from one of these mappers instead.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the number of add calls that follow, so the list never
    // needs to resize while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The androidx base-adapters mapper is added first, and the seven package mappers follow it in
    // a fixed order; the list preserves that insertion order for whoever iterates it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hftn.base.DataBinderMapperImpl());
    result.add(new com.hftn.commonbase.DataBinderMapperImpl());
    result.add(new com.hftn.login.qq.DataBinderMapperImpl());
    result.add(new com.hftn.login.wechat.DataBinderMapperImpl());
    result.add(new com.hftn.pay.alipay.DataBinderMapperImpl());
    result.add(new com.nopever.viewx.DataBinderMapperImpl());
    result.add(new com.pelnonia.netdisk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in two steps: layoutIdMap turns layoutId into a local index, then the
   * switch checks the root view's tag and builds the binding. For example, LayoutIds.fragment_home
   * gives index 19, and a view tagged "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl; the same view passed with LayoutIds.item_video (index 49) throws
   * IllegalArgumentException, because its tag is not "layout/item_video_0".
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads back as 0, the SparseIntArray default, which skips the
    // whole block and returns null instead of throwing.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layout ids held in layoutIdMap, so views of layouts outside the
      // table need no tag for this method to return null.
      final Object tag = view.getTag();
      // The two failures differ in exception type: a view with no tag at all gets a plain
      // RuntimeException, while a tag that is present but does not match gets the
      // IllegalArgumentException thrown inside the matching case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index stored in layoutIdMap, 1 through 50, has a case here, and each case either
      // returns a binding or throws, so none falls through into the next. The default branch is
      // therefore reached only if the table gains an index that has no matching case.
      switch(localizedLayoutId) {
        case 1: {
          // The tag must equal the literal exactly. Calling equals on the literal rather than on
          // the tag means a tag of any type can be compared: a non-String tag, such as an Integer,
          // simply compares unequal and leads to the exception below.
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(component, view);
          }
          // The message concatenates the received tag, so the report shows what the view actually
          // carried, for instance "Received: layout/activity_main_0" when a view inflated from
          // activity_main is passed with the id of activity_buy_vip.
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_picture_compress_0".equals(tag)) {
            return new ActivityPictureCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_compress is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_picture_split_0".equals(tag)) {
            return new ActivityPictureSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_split is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_picture_stitch_0".equals(tag)) {
            return new ActivityPictureStitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_stitch is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/dialog_back_scan_0".equals(tag)) {
            return new DialogBackScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back_scan is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/dialog_backup_tip_0".equals(tag)) {
            return new DialogBackupTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backup_tip is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/dialog_code_loading_0".equals(tag)) {
            return new DialogCodeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_code_loading is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/dialog_date_select_0".equals(tag)) {
            return new DialogDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_select is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/dialog_password_create_0".equals(tag)) {
            return new DialogPasswordCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password_create is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/dialog_recognize_0".equals(tag)) {
            return new DialogRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recognize is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_backup_0".equals(tag)) {
            return new FragmentBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_code_0".equals(tag)) {
            return new FragmentCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_code_list_0".equals(tag)) {
            return new FragmentCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_list is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/fragment_code_look_0".equals(tag)) {
            return new FragmentCodeLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_look is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/fragment_code_result_0".equals(tag)) {
            return new FragmentCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_result is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/fragment_date_0".equals(tag)) {
            return new FragmentDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/fragment_date_select_0".equals(tag)) {
            return new FragmentDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_select is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/fragment_my_backup_0".equals(tag)) {
            return new FragmentMyBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_backup is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/fragment_my_backup_detail_0".equals(tag)) {
            return new FragmentMyBackupDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_backup_detail is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/fragment_number_0".equals(tag)) {
            return new FragmentNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_password_book_0".equals(tag)) {
            return new FragmentPasswordBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_book is invalid. Received: " + tag);
        }
        // Cases 26 to 29 all start with fragment_photo. Because the check is exact equality and
        // not a prefix match, a tag of "layout/fragment_photo_backup_0" is rejected by case 26 and
        // is accepted only under index 27.
        case 26: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_photo_backup_0".equals(tag)) {
            return new FragmentPhotoBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_backup is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_photo_detail_0".equals(tag)) {
            return new FragmentPhotoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_detail is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/fragment_photo_select_0".equals(tag)) {
            return new FragmentPhotoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_select is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/fragment_picture_watermark_0".equals(tag)) {
            return new FragmentPictureWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_watermark is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_space_0".equals(tag)) {
            return new FragmentSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_space_list_0".equals(tag)) {
            return new FragmentSpaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space_list is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_translate_0".equals(tag)) {
            return new FragmentTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_words_0".equals(tag)) {
            return new FragmentWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_words is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/include_item_photo_0".equals(tag)) {
            return new IncludeItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_photo is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/include_number_0".equals(tag)) {
            return new IncludeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_number is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/item_code_0".equals(tag)) {
            return new ItemCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/item_code_list_0".equals(tag)) {
            return new ItemCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code_list is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        // item_file (43), item_file_list (44) and item_file_photo (45) share a prefix too; each
        // case accepts only its own complete tag string.
        case 44: {
          if ("layout/item_file_list_0".equals(tag)) {
            return new ItemFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_list is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/item_file_photo_0".equals(tag)) {
            return new ItemFilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_photo is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/item_music_0".equals(tag)) {
            return new ItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/item_password_book_0".equals(tag)) {
            return new ItemPasswordBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_password_book is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/item_select_file_0".equals(tag)) {
            return new ItemSelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_file is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/item_vip_goods_0".equals(tag)) {
            return new ItemVipGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_goods is invalid. Received: " + tag);
        }
        default:
        break;
      }
    }
    // Reached for a layout id missing from layoutIdMap, which reads back as index 0, and through
    // the default branch for any index without a case. A null result means this mapper produced no
    // binding for the layout.
    return null;
  }

  /**
   * Overload for a binding whose layout spans several root views. It returns null for a null or
   * empty array, throws RuntimeException when layoutId is in layoutIdMap and the first view has no
   * tag, and otherwise returns null, since no layout in this table is matched to a multi-view
   * binding class here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction of the tag check in getDataBinder, mapping a tag string to its
   * layout resource id through LayoutIdMap.layoutIds. A null tag and a tag missing from that map
   * both give 0, so the caller can read 0 as an unknown tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check comes before the lookup, so a null tag never reaches the shared map.
    if (tag == null) {
      return 0;
    }
    // The lookup result is cast to Integer, so the map has to hold Integer values. A null result
    // passes the cast unchanged and is turned into 0 on the next line.
    Integer layoutId = (Integer) LayoutIdMap.layoutIds.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  /**
   * Looks the binding variable id up in BindingIds.idToName and returns the stored name cast to
   * String. It does no range check of its own, so the result for any id is whatever that table
   * holds under it.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) BindingIds.idToName.get(localId);
  }
}
