/*
 * Picks the binding class for an inflated layout and translates between layout tags, layout
 * resource ids and binding-variable names. getDataBinder first turns an R.layout id into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag names the same
 * layout before constructing that layout's binding. A layout missing from the table yields null.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString maps BR
 * ids to names. All state is static lookup tables filled during class initialization, which this
 * class only reads afterwards.
 */
package com.evtevia.eos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtevia.eos.databinding.ActFullyCustomPdfBindingImpl;
import com.evtevia.eos.databinding.ActInfoBindingImpl;
import com.evtevia.eos.databinding.ActOrderBindingImpl;
import com.evtevia.eos.databinding.ActPushListSaaBindingImpl;
import com.evtevia.eos.databinding.ActSettingBindingImpl;
import com.evtevia.eos.databinding.ActivityActPdfEditorBindingImpl;
import com.evtevia.eos.databinding.BottomSheetOrderDetailBindingImpl;
import com.evtevia.eos.databinding.FmtLoginBindingImpl;
import com.evtevia.eos.databinding.FmtOrderDetailBindingImpl;
import com.evtevia.eos.databinding.FmtOrderListBindingImpl;
import com.evtevia.eos.databinding.FmtPushGroupListBindingImpl;
import com.evtevia.eos.databinding.FmtPushListChatBindingImpl;
import com.evtevia.eos.databinding.IconTextviewBindingImpl;
import com.evtevia.eos.databinding.ItemCorporateBindingImpl;
import com.evtevia.eos.databinding.ItemOrderBindingImpl;
import com.evtevia.eos.databinding.ItemPushBindingImpl;
import com.evtevia.eos.databinding.ItemPushGroupBindingImpl;
import com.evtevia.eos.databinding.ItemPushGroupSingleDeleteBindingImpl;
import com.evtevia.eos.databinding.ItemPushSaaChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a LAYOUT_ constant with its case in
 * getDataBinder, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and a tag entry in InnerLayoutIdLookup. A
 * layout added to only some of them gets null, 0 or an exception from the lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as a layout it does not know. Each value must be unique and have a
   * matching switch case.
   */
  private static final int LAYOUT__ICONTEXTVIEW = 1;

  private static final int LAYOUT_ACTFULLYCUSTOMPDF = 2;

  private static final int LAYOUT_ACTINFO = 3;

  private static final int LAYOUT_ACTORDER = 4;

  private static final int LAYOUT_ACTPUSHLISTSAA = 5;

  private static final int LAYOUT_ACTSETTING = 6;

  private static final int LAYOUT_ACTIVITYACTPDFEDITOR = 7;

  private static final int LAYOUT_BOTTOMSHEETORDERDETAIL = 8;

  private static final int LAYOUT_FMTLOGIN = 9;

  private static final int LAYOUT_FMTORDERDETAIL = 10;

  private static final int LAYOUT_FMTORDERLIST = 11;

  private static final int LAYOUT_FMTPUSHGROUPLIST = 12;

  private static final int LAYOUT_FMTPUSHLISTCHAT = 13;

  private static final int LAYOUT_ITEMCORPORATE = 14;

  private static final int LAYOUT_ITEMORDER = 15;

  private static final int LAYOUT_ITEMPUSH = 16;

  private static final int LAYOUT_ITEMPUSHGROUP = 17;

  private static final int LAYOUT_ITEMPUSHGROUPSINGLEDELETE = 18;

  private static final int LAYOUT_ITEMPUSHSAACHAT = 19;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the initial capacity of
   * 19 equals the number of entries put in the block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once while the class initializes, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._icon_textview, LAYOUT__ICONTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_fully_custom_pdf, LAYOUT_ACTFULLYCUSTOMPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_info, LAYOUT_ACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order, LAYOUT_ACTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_push_list_saa, LAYOUT_ACTPUSHLISTSAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_act_pdf_editor, LAYOUT_ACTIVITYACTPDFEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_order_detail, LAYOUT_BOTTOMSHEETORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_login, LAYOUT_FMTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_order_detail, LAYOUT_FMTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_order_list, LAYOUT_FMTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_push_group_list, LAYOUT_FMTPUSHGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_push_list_chat, LAYOUT_FMTPUSHLISTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_corporate, LAYOUT_ITEMCORPORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push, LAYOUT_ITEMPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_group, LAYOUT_ITEMPUSHGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_group_single_delete, LAYOUT_ITEMPUSHGROUPSINGLEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_saa_chat, LAYOUT_ITEMPUSHSAACHAT);
  }

  /**
   * Single-root lookup: returns null for a layout id not in the table, but throws when a known
   * layout's root view has no tag or a tag naming a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fmt_login gives 9 and reaches the fmt_login case, while an id never put in
    // the table gives 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what proves the view came from this layout, so a missing tag on a known layout
      // is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the single string expected for its layout. Calling equals
      // on the literal also rejects a tag that is not a String, and the message then shows that
      // tag's toString.
      switch(localizedLayoutId) {
        case  LAYOUT__ICONTEXTVIEW: {
          if ("layout/_icon_textview_0".equals(tag)) {
            return new IconTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _icon_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFULLYCUSTOMPDF: {
          if ("layout/act_fully_custom_pdf_0".equals(tag)) {
            return new ActFullyCustomPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_fully_custom_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINFO: {
          if ("layout/act_info_0".equals(tag)) {
            return new ActInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORDER: {
          if ("layout/act_order_0".equals(tag)) {
            return new ActOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPUSHLISTSAA: {
          if ("layout/act_push_list_saa_0".equals(tag)) {
            return new ActPushListSaaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_push_list_saa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if ("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTPDFEDITOR: {
          if ("layout/activity_act_pdf_editor_0".equals(tag)) {
            return new ActivityActPdfEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_act_pdf_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETORDERDETAIL: {
          if ("layout/bottom_sheet_order_detail_0".equals(tag)) {
            return new BottomSheetOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTLOGIN: {
          if ("layout/fmt_login_0".equals(tag)) {
            return new FmtLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fmt_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTORDERDETAIL: {
          if ("layout/fmt_order_detail_0".equals(tag)) {
            return new FmtOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fmt_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTORDERLIST: {
          if ("layout/fmt_order_list_0".equals(tag)) {
            return new FmtOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fmt_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTPUSHGROUPLIST: {
          if ("layout/fmt_push_group_list_0".equals(tag)) {
            return new FmtPushGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fmt_push_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FMTPUSHLISTCHAT: {
          if ("layout/fmt_push_list_chat_0".equals(tag)) {
            return new FmtPushListChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fmt_push_list_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCORPORATE: {
          if ("layout/item_corporate_0".equals(tag)) {
            return new ItemCorporateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corporate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSH: {
          if ("layout/item_push_0".equals(tag)) {
            return new ItemPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHGROUP: {
          if ("layout/item_push_group_0".equals(tag)) {
            return new ItemPushGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHGROUPSINGLEDELETE: {
          if ("layout/item_push_group_single_delete_0".equals(tag)) {
            return new ItemPushGroupSingleDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_group_single_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHSAACHAT: {
          if ("layout/item_push_saa_chat_0".equals(tag)) {
            return new ItemPushSaaChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_saa_chat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root lookup: null or empty input returns null. For a known layout only the first view's
   * tag is checked, and a missing tag throws. No case here constructs a binding, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fmt_login_0" gives
   * R.layout.fmt_login, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested class, so it is built the first time this line runs rather than
    // when the mapper itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and returning that directly as int would throw
    // NullPointerException on unboxing, hence the explicit 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, for example 16 gives "loginViewModel"; SparseArray.get
   * yields null for any id outside 0 to 16.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns exactly one further mapper, the one from the androidx base adapters library, for the
   * data-binding framework to consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name pairs, which must stay identical to the constants in BR or
   * convertBrIdToString reports a different name than the id was declared with.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 is only a sizing hint; the block below puts 17 entries, ids 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onTextChanged");
      sKeys.put(2, "pushListChatViewModel");
      sKeys.put(3, "item");
      sKeys.put(4, "nativeMainViewModel");
      sKeys.put(5, "pushGroupViewModel");
      sKeys.put(6, "settingViewModel");
      sKeys.put(7, "orderDetailViewModelVariable");
      sKeys.put(8, "infoViewModel");
      sKeys.put(9, "orderListViewModel");
      sKeys.put(10, "orderDetailViewModel");
      sKeys.put(11, "corporateUrlDTO");
      sKeys.put(12, "pushRootModel");
      sKeys.put(13, "itemPushGroupViewModel");
      sKeys.put(14, "itemPushChatViewModel");
      sKeys.put(15, "itemOrderViewModel");
      sKeys.put(16, "loginViewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id. Each key must be exactly the string getDataBinder
   * compares against for the same layout, or getLayoutId and getDataBinder disagree about which
   * tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/_icon_textview_0", com.evtevia.eos.R.layout._icon_textview);
      sKeys.put("layout/act_fully_custom_pdf_0", com.evtevia.eos.R.layout.act_fully_custom_pdf);
      sKeys.put("layout/act_info_0", com.evtevia.eos.R.layout.act_info);
      sKeys.put("layout/act_order_0", com.evtevia.eos.R.layout.act_order);
      sKeys.put("layout/act_push_list_saa_0", com.evtevia.eos.R.layout.act_push_list_saa);
      sKeys.put("layout/act_setting_0", com.evtevia.eos.R.layout.act_setting);
      sKeys.put("layout/activity_act_pdf_editor_0", com.evtevia.eos.R.layout.activity_act_pdf_editor);
      sKeys.put("layout/bottom_sheet_order_detail_0", com.evtevia.eos.R.layout.bottom_sheet_order_detail);
      sKeys.put("layout/fmt_login_0", com.evtevia.eos.R.layout.fmt_login);
      sKeys.put("layout/fmt_order_detail_0", com.evtevia.eos.R.layout.fmt_order_detail);
      sKeys.put("layout/fmt_order_list_0", com.evtevia.eos.R.layout.fmt_order_list);
      sKeys.put("layout/fmt_push_group_list_0", com.evtevia.eos.R.layout.fmt_push_group_list);
      sKeys.put("layout/fmt_push_list_chat_0", com.evtevia.eos.R.layout.fmt_push_list_chat);
      sKeys.put("layout/item_corporate_0", com.evtevia.eos.R.layout.item_corporate);
      sKeys.put("layout/item_order_0", com.evtevia.eos.R.layout.item_order);
      sKeys.put("layout/item_push_0", com.evtevia.eos.R.layout.item_push);
      sKeys.put("layout/item_push_group_0", com.evtevia.eos.R.layout.item_push_group);
      sKeys.put("layout/item_push_group_single_delete_0", com.evtevia.eos.R.layout.item_push_group_single_delete);
      sKeys.put("layout/item_push_saa_chat_0", com.evtevia.eos.R.layout.item_push_saa_chat);
    }
  }
}
