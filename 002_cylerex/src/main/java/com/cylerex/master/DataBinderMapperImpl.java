/*
 * Maps this module's layout resources to their data binding classes, and back again. Each R.layout
 * id first becomes a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches
 * on that number and on the root view's tag to pick the default or the sw600dp binding class.
 * getLayoutId runs the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. Layouts not listed here yield null or 0, and collectDependencies returns the two
 * further mappers that cover library layouts.
 */
package com.cylerex.master;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylerex.master.databinding.MolActivityConversationV2BindingImpl;
import com.cylerex.master.databinding.MolActivityConversationV2BindingSw600dpImpl;
import com.cylerex.master.databinding.MolActivityHistoryBindingImpl;
import com.cylerex.master.databinding.MolActivityStarMarkBindingImpl;
import com.cylerex.master.databinding.MolActivityStarMarkBindingSw600dpImpl;
import com.cylerex.master.databinding.MolDialogTextTranslateBindingImpl;
import com.cylerex.master.databinding.MolFaceItemItemLanguageBindingImpl;
import com.cylerex.master.databinding.MolFaceItemTitleLanguageBindingImpl;
import com.cylerex.master.databinding.MolFragmentChoiceLanguageBindingImpl;
import com.cylerex.master.databinding.MolFragmentChoiceLanguageListBindingImpl;
import com.cylerex.master.databinding.MolFragmentTranslateResultBindingImpl;
import com.cylerex.master.databinding.MolItemChoiceLanguageBindingImpl;
import com.cylerex.master.databinding.MolItemConversationLeftSayingBindingImpl;
import com.cylerex.master.databinding.MolItemConversationLeftSayingBindingSw600dpImpl;
import com.cylerex.master.databinding.MolItemConversationLeftTextBindingImpl;
import com.cylerex.master.databinding.MolItemConversationLeftTextBindingSw600dpImpl;
import com.cylerex.master.databinding.MolItemConversationRightSayingBindingImpl;
import com.cylerex.master.databinding.MolItemConversationRightSayingBindingSw600dpImpl;
import com.cylerex.master.databinding.MolItemConversationRightTextBindingImpl;
import com.cylerex.master.databinding.MolItemConversationRightTextBindingSw600dpImpl;
import com.cylerex.master.databinding.MolItemConversationUnknownBindingImpl;
import com.cylerex.master.databinding.MolItemHistoryBindingImpl;
import com.cylerex.master.databinding.MolItemHistoryBindingSw600dpImpl;
import com.cylerex.master.databinding.MolItemHistoryEmptyBindingImpl;
import com.cylerex.master.databinding.MolItemLanguageUnknownBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initialisers, so every instance shares
 * them and needs no setup before the first call. The nested lookup classes load only when first
 * touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value above 0 as a layout this mapper owns. Each value must be unique and must
   * match exactly one switch case.
   */
  private static final int LAYOUT_MOLACTIVITYCONVERSATIONV2 = 1;

  private static final int LAYOUT_MOLACTIVITYHISTORY = 2;

  private static final int LAYOUT_MOLACTIVITYSTARMARK = 3;

  private static final int LAYOUT_MOLDIALOGTEXTTRANSLATE = 4;

  private static final int LAYOUT_MOLFACEITEMITEMLANGUAGE = 5;

  private static final int LAYOUT_MOLFACEITEMTITLELANGUAGE = 6;

  private static final int LAYOUT_MOLFRAGMENTCHOICELANGUAGE = 7;

  private static final int LAYOUT_MOLFRAGMENTCHOICELANGUAGELIST = 8;

  private static final int LAYOUT_MOLFRAGMENTTRANSLATERESULT = 9;

  private static final int LAYOUT_MOLITEMCHOICELANGUAGE = 10;

  private static final int LAYOUT_MOLITEMCONVERSATIONLEFTSAYING = 11;

  private static final int LAYOUT_MOLITEMCONVERSATIONLEFTTEXT = 12;

  private static final int LAYOUT_MOLITEMCONVERSATIONRIGHTSAYING = 13;

  private static final int LAYOUT_MOLITEMCONVERSATIONRIGHTTEXT = 14;

  private static final int LAYOUT_MOLITEMCONVERSATIONUNKNOWN = 15;

  private static final int LAYOUT_MOLITEMHISTORY = 16;

  private static final int LAYOUT_MOLITEMHISTORYEMPTY = 17;

  private static final int LAYOUT_MOLITEMLANGUAGEUNKNOWN = 18;

  /**
   * Keys are R.layout ids and values are the local constants above. Its 18 entries match the 18
   * constants, so adding a layout needs a new constant, a put here, a switch case and its tags in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_activity_conversation_v2, LAYOUT_MOLACTIVITYCONVERSATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_activity_history, LAYOUT_MOLACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_activity_star_mark, LAYOUT_MOLACTIVITYSTARMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_dialog_text_translate, LAYOUT_MOLDIALOGTEXTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_face_item_item_language, LAYOUT_MOLFACEITEMITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_face_item_title_language, LAYOUT_MOLFACEITEMTITLELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_fragment_choice_language, LAYOUT_MOLFRAGMENTCHOICELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_fragment_choice_language_list, LAYOUT_MOLFRAGMENTCHOICELANGUAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_fragment_translate_result, LAYOUT_MOLFRAGMENTTRANSLATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_choice_language, LAYOUT_MOLITEMCHOICELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_conversation_left_saying, LAYOUT_MOLITEMCONVERSATIONLEFTSAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_conversation_left_text, LAYOUT_MOLITEMCONVERSATIONLEFTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_conversation_right_saying, LAYOUT_MOLITEMCONVERSATIONRIGHTSAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_conversation_right_text, LAYOUT_MOLITEMCONVERSATIONRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_conversation_unknown, LAYOUT_MOLITEMCONVERSATIONUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_history, LAYOUT_MOLITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_history_empty, LAYOUT_MOLITEMHISTORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mol_item_language_unknown, LAYOUT_MOLITEMLANGUAGEUNKNOWN);
  }

  /**
   * The view passed in is the inflated root of layoutId. The component is handed unchanged to
   * whichever binding constructor is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.mol_item_history gives 16. An id from another module is absent, gives
    // 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag holds the resource folder and the layout name. That is what separates the
      // default and sw600dp variants, which share one R.layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout known here but inflated without a tag cannot be matched to a variant, so this
        // fails hard instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 18 has a case, and each case either returns or throws, so once
      // inside the switch control never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_MOLACTIVITYCONVERSATIONV2: {
          // The constant is on the left of equals, so a non-String tag never matches and ends in
          // the exception. Where two variants exist, the "layout-sw600dp/" tag picks the Sw600dp
          // class: "layout-sw600dp/mol_activity_conversation_v2_0" yields
          // MolActivityConversationV2BindingSw600dpImpl.
          if ("layout/mol_activity_conversation_v2_0".equals(tag)) {
            return new MolActivityConversationV2BindingImpl(component, view);
          }
          if ("layout-sw600dp/mol_activity_conversation_v2_0".equals(tag)) {
            return new MolActivityConversationV2BindingSw600dpImpl(component, view);
          }
          // A tag matching neither string means the view was not inflated from this layout, and
          // the received value is put in the message.
          throw new IllegalArgumentException("The tag for mol_activity_conversation_v2 is invalid. Received: " + tag);
        }
        // Layouts with a single variant accept only the default "layout/" tag, so an sw600dp tag
        // here throws.
        case  LAYOUT_MOLACTIVITYHISTORY: {
          if ("layout/mol_activity_history_0".equals(tag)) {
            return new MolActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLACTIVITYSTARMARK: {
          if ("layout/mol_activity_star_mark_0".equals(tag)) {
            return new MolActivityStarMarkBindingImpl(component, view);
          }
          if ("layout-sw600dp/mol_activity_star_mark_0".equals(tag)) {
            return new MolActivityStarMarkBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_activity_star_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLDIALOGTEXTTRANSLATE: {
          if ("layout/mol_dialog_text_translate_0".equals(tag)) {
            return new MolDialogTextTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_dialog_text_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLFACEITEMITEMLANGUAGE: {
          if ("layout/mol_face_item_item_language_0".equals(tag)) {
            return new MolFaceItemItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_face_item_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLFACEITEMTITLELANGUAGE: {
          if ("layout/mol_face_item_title_language_0".equals(tag)) {
            return new MolFaceItemTitleLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_face_item_title_language is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLFRAGMENTCHOICELANGUAGE: {
          if ("layout/mol_fragment_choice_language_0".equals(tag)) {
            return new MolFragmentChoiceLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_fragment_choice_language is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLFRAGMENTCHOICELANGUAGELIST: {
          if ("layout/mol_fragment_choice_language_list_0".equals(tag)) {
            return new MolFragmentChoiceLanguageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_fragment_choice_language_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLFRAGMENTTRANSLATERESULT: {
          if ("layout/mol_fragment_translate_result_0".equals(tag)) {
            return new MolFragmentTranslateResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_fragment_translate_result is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCHOICELANGUAGE: {
          if ("layout/mol_item_choice_language_0".equals(tag)) {
            return new MolItemChoiceLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_choice_language is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCONVERSATIONLEFTSAYING: {
          // This case tests the sw600dp tag first while others test the default first. The two
          // tags differ, so either order yields the same class.
          if ("layout-sw600dp/mol_item_conversation_left_saying_0".equals(tag)) {
            return new MolItemConversationLeftSayingBindingSw600dpImpl(component, view);
          }
          if ("layout/mol_item_conversation_left_saying_0".equals(tag)) {
            return new MolItemConversationLeftSayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_conversation_left_saying is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCONVERSATIONLEFTTEXT: {
          if ("layout/mol_item_conversation_left_text_0".equals(tag)) {
            return new MolItemConversationLeftTextBindingImpl(component, view);
          }
          if ("layout-sw600dp/mol_item_conversation_left_text_0".equals(tag)) {
            return new MolItemConversationLeftTextBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_conversation_left_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCONVERSATIONRIGHTSAYING: {
          if ("layout-sw600dp/mol_item_conversation_right_saying_0".equals(tag)) {
            return new MolItemConversationRightSayingBindingSw600dpImpl(component, view);
          }
          if ("layout/mol_item_conversation_right_saying_0".equals(tag)) {
            return new MolItemConversationRightSayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_conversation_right_saying is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCONVERSATIONRIGHTTEXT: {
          if ("layout-sw600dp/mol_item_conversation_right_text_0".equals(tag)) {
            return new MolItemConversationRightTextBindingSw600dpImpl(component, view);
          }
          if ("layout/mol_item_conversation_right_text_0".equals(tag)) {
            return new MolItemConversationRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_conversation_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMCONVERSATIONUNKNOWN: {
          if ("layout/mol_item_conversation_unknown_0".equals(tag)) {
            return new MolItemConversationUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_conversation_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMHISTORY: {
          if ("layout-sw600dp/mol_item_history_0".equals(tag)) {
            return new MolItemHistoryBindingSw600dpImpl(component, view);
          }
          if ("layout/mol_item_history_0".equals(tag)) {
            return new MolItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMHISTORYEMPTY: {
          if ("layout/mol_item_history_empty_0".equals(tag)) {
            return new MolItemHistoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_history_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MOLITEMLANGUAGEUNKNOWN: {
          if ("layout/mol_item_language_unknown_0".equals(tag)) {
            return new MolItemLanguageUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mol_item_language_unknown is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this
    // mapper does not handle that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, or this throws. Otherwise the method
    // returns null whether or not the layout is known, so no binding is built from several roots
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the result for any tag not listed.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block. Both variant tags map to
    // one id, so "layout-sw600dp/mol_item_history_0" and "layout/mol_item_history_0" give the same
    // result, which getDataBinder then turns into 16.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 6, so unknown variable ids give null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. The list is built anew on each call, so
    // changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cylerex.lib.language.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names: 0 is "_all", and ids 1 to 6 follow in alphabetical
   * order of name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven ids, 0 to 6, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "key");
      sKeys.put(2, "language");
      sKeys.put(3, "mItemCheckClickListener");
      sKeys.put(4, "mItemClickListener");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Holds all 25 tags that getDataBinder accepts, each mapped to its R.layout id. It must list the
   * same tags as the switch, or getLayoutId and getDataBinder will disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/mol_activity_conversation_v2_0", R.layout.mol_activity_conversation_v2);
      sKeys.put("layout-sw600dp/mol_activity_conversation_v2_0", R.layout.mol_activity_conversation_v2);
      sKeys.put("layout/mol_activity_history_0", R.layout.mol_activity_history);
      sKeys.put("layout/mol_activity_star_mark_0", R.layout.mol_activity_star_mark);
      sKeys.put("layout-sw600dp/mol_activity_star_mark_0", R.layout.mol_activity_star_mark);
      sKeys.put("layout/mol_dialog_text_translate_0", R.layout.mol_dialog_text_translate);
      sKeys.put("layout/mol_face_item_item_language_0", R.layout.mol_face_item_item_language);
      sKeys.put("layout/mol_face_item_title_language_0", R.layout.mol_face_item_title_language);
      sKeys.put("layout/mol_fragment_choice_language_0", R.layout.mol_fragment_choice_language);
      sKeys.put("layout/mol_fragment_choice_language_list_0", R.layout.mol_fragment_choice_language_list);
      sKeys.put("layout/mol_fragment_translate_result_0", R.layout.mol_fragment_translate_result);
      sKeys.put("layout/mol_item_choice_language_0", R.layout.mol_item_choice_language);
      sKeys.put("layout-sw600dp/mol_item_conversation_left_saying_0", R.layout.mol_item_conversation_left_saying);
      sKeys.put("layout/mol_item_conversation_left_saying_0", R.layout.mol_item_conversation_left_saying);
      sKeys.put("layout/mol_item_conversation_left_text_0", R.layout.mol_item_conversation_left_text);
      sKeys.put("layout-sw600dp/mol_item_conversation_left_text_0", R.layout.mol_item_conversation_left_text);
      sKeys.put("layout-sw600dp/mol_item_conversation_right_saying_0", R.layout.mol_item_conversation_right_saying);
      sKeys.put("layout/mol_item_conversation_right_saying_0", R.layout.mol_item_conversation_right_saying);
      sKeys.put("layout-sw600dp/mol_item_conversation_right_text_0", R.layout.mol_item_conversation_right_text);
      sKeys.put("layout/mol_item_conversation_right_text_0", R.layout.mol_item_conversation_right_text);
      sKeys.put("layout/mol_item_conversation_unknown_0", R.layout.mol_item_conversation_unknown);
      sKeys.put("layout-sw600dp/mol_item_history_0", R.layout.mol_item_history);
      sKeys.put("layout/mol_item_history_0", R.layout.mol_item_history);
      sKeys.put("layout/mol_item_history_empty_0", R.layout.mol_item_history_empty);
      sKeys.put("layout/mol_item_language_unknown_0", R.layout.mol_item_language_unknown);
    }
  }
}
