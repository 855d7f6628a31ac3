/*
 * Tells the data binding framework which generated binding class belongs to each of this module's
 * 21 layouts. A layout resource id is first turned into a small local code, and the inflated root
 * view's tag is checked against the expected "layout/<name>_0" string. The matching *BindingImpl
 * is then built. Layouts that are not recognized return null, and the framework can then try the
 * library mappers listed by collectDependencies. Two inner lookup tables serve the reverse
 * directions: from tag to layout id, and from BR id to property name.
 */
package com.miveza.cstore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.databinding.ActivityAboutBindingImpl;
import com.miveza.cstore.databinding.ActivityEditpasswordBindingImpl;
import com.miveza.cstore.databinding.ActivityLoginBindingImpl;
import com.miveza.cstore.databinding.ActivityMainBindingImpl;
import com.miveza.cstore.databinding.ActivityMangaPicBindingImpl;
import com.miveza.cstore.databinding.ActivityMineHistoryVideoBindingImpl;
import com.miveza.cstore.databinding.ActivityNovelBindingImpl;
import com.miveza.cstore.databinding.ActivityShareLayoutBindingImpl;
import com.miveza.cstore.databinding.ActivitySplashLayoutBindingImpl;
import com.miveza.cstore.databinding.ActivityTeamworkBindingImpl;
import com.miveza.cstore.databinding.ActivityWebViewLayoutBindingImpl;
import com.miveza.cstore.databinding.FragmentHomeBindingImpl;
import com.miveza.cstore.databinding.FragmentHomeOtherBindingImpl;
import com.miveza.cstore.databinding.FragmentLoginBindingImpl;
import com.miveza.cstore.databinding.FragmentMineBindingImpl;
import com.miveza.cstore.databinding.FragmentMineBuyNovelBindingImpl;
import com.miveza.cstore.databinding.FragmentRegisterBindingImpl;
import com.miveza.cstore.databinding.ItemPostsPhotoBindingImpl;
import com.miveza.cstore.databinding.ItemPostsVideoBindingImpl;
import com.miveza.cstore.databinding.LayoutDataListBindingImpl;
import com.miveza.cstore.databinding.LayoutPostsPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local code from 1 to 21. Code 0 is never stored, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder uses that 0 to mean the
   * layout is not one of these.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(21);

  static {
    layoutCodes.put(R.layout.activity_about, 1);

    layoutCodes.put(R.layout.activity_editpassword, 2);

    layoutCodes.put(R.layout.activity_login, 3);

    layoutCodes.put(R.layout.activity_main, 4);

    layoutCodes.put(R.layout.activity_manga_pic, 5);

    layoutCodes.put(R.layout.activity_mine_history_video, 6);

    layoutCodes.put(R.layout.activity_novel, 7);

    layoutCodes.put(R.layout.activity_share_layout, 8);

    layoutCodes.put(R.layout.activity_splash_layout, 9);

    layoutCodes.put(R.layout.activity_teamwork, 10);

    layoutCodes.put(R.layout.activity_web_view_layout, 11);

    layoutCodes.put(R.layout.fragment_home, 12);

    layoutCodes.put(R.layout.fragment_home_other, 13);

    layoutCodes.put(R.layout.fragment_login, 14);

    layoutCodes.put(R.layout.fragment_mine, 15);

    layoutCodes.put(R.layout.fragment_mine_buy_novel, 16);

    layoutCodes.put(R.layout.fragment_register, 17);

    layoutCodes.put(R.layout.item_posts_photo, 18);

    layoutCodes.put(R.layout.item_posts_video, 19);

    layoutCodes.put(R.layout.layout_data_list, 20);

    // The codes must stay in step with the case labels in getDataBinder. A layout that is added
    // here without a case, or given a duplicate code, falls through the switch and returns null.
    layoutCodes.put(R.layout.layout_posts_player, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers for the base adapters library and the com.androidx.lv.base module, so
    // bindings for layouts declared there are resolved by those mappers rather than this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.androidx.lv.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 12, and any id not put in the static block gives
    // 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root view. A null tag means the view was not
      // inflated from a data-binding layout, so the failure is raised here rather than as a cast
      // or lookup error later.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. A view from another layout, or from
      // a variant with a different suffix, throws IllegalArgumentException with the tag it
      // received instead of building the wrong binding.
      switch(localizedLayoutId) {
        case  1: {
          // Trace: layoutId R.layout.activity_about maps to code 1. The tag must equal
          // "layout/activity_about_0", and then ActivityAboutBindingImpl wraps the view.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_editpassword_0".equals(tag)) {
            return new ActivityEditpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editpassword is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_manga_pic_0".equals(tag)) {
            return new ActivityMangaPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manga_pic is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_mine_history_video_0".equals(tag)) {
            return new ActivityMineHistoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_history_video is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_novel_0".equals(tag)) {
            return new ActivityNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_share_layout_0".equals(tag)) {
            return new ActivityShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_splash_layout_0".equals(tag)) {
            return new ActivitySplashLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_teamwork_0".equals(tag)) {
            return new ActivityTeamworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teamwork is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_web_view_layout_0".equals(tag)) {
            return new ActivityWebViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_layout is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_home_other_0".equals(tag)) {
            return new FragmentHomeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_other is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_mine_buy_novel_0".equals(tag)) {
            return new FragmentMineBuyNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_buy_novel is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_posts_photo_0".equals(tag)) {
            return new ItemPostsPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_posts_photo is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_posts_video_0".equals(tag)) {
            return new ItemPostsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_posts_video is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_data_list_0".equals(tag)) {
            return new LayoutDataListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_posts_player_0".equals(tag)) {
            return new LayoutPostsPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_posts_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for the id. A null result tells the caller that
    // this mapper does not handle the layout; it is not an error.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers only need to check for 0.
    if (tag == null) {
      return 0;
    }
    // Unboxing tmpVal when it is null would throw, which is why the null check picks 0 first. For
    // example, "layout/fragment_mine_0" returns R.layout.fragment_mine.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a recognized layout, this overload still requires the first view to carry a tag. With no
    // cases after that check, every call that does not throw returns null, including calls for
    // layouts listed in layoutCodes.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Holds the ids 0 to 72 in order, 73 entries in all. Each index is the BR field id for the
     * property name stored with it, so adding a property means renumbering to match the generated
     * BR ids.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Id 0 is the "_all" entry, which stands for every property at once rather than a single
      // field.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "actionType");
      sKeys.put(3, "annId");
      sKeys.put(4, "appName");
      sKeys.put(5, "bala");
      sKeys.put(6, "buy");
      sKeys.put(7, "canWatch");
      sKeys.put(8, "checkSum");
      sKeys.put(9, "cityCode");
      sKeys.put(10, "cityName");
      sKeys.put(11, "click");
      sKeys.put(12, "content");
      sKeys.put(13, "coverImg");
      sKeys.put(14, "createdAt");
      sKeys.put(15, "creator");
      sKeys.put(16, "d");
      sKeys.put(17, "editState");
      sKeys.put(18, "endTime");
      sKeys.put(19, "expiredVip");
      sKeys.put(20, "fakeFavorites");
      sKeys.put(21, "fakeLikes");
      sKeys.put(22, "fakeScoreNum");
      sKeys.put(23, "fakeShareNum");
      sKeys.put(24, "fakeWatchNum");
      sKeys.put(25, "gender");
      sKeys.put(26, "gold");
      sKeys.put(27, "h");
      sKeys.put(28, "height");
      sKeys.put(29, "id");
      sKeys.put(30, "imgDomain");
      sKeys.put(31, "invitationCode");
      sKeys.put(32, "inviteCode");
      sKeys.put(33, "inviteUserNum");
      sKeys.put(34, "level");
      sKeys.put(35, "link");
      sKeys.put(36, "linkText");
      sKeys.put(37, "logo");
      sKeys.put(38, "m");
      sKeys.put(39, "main");
      sKeys.put(40, "mobile");
      sKeys.put(41, "name");
      sKeys.put(42, "nickName");
      sKeys.put(43, "personSign");
      sKeys.put(44, "playStatus");
      sKeys.put(45, "playTime");
      sKeys.put(46, "position");
      sKeys.put(47, "previewUrl");
      sKeys.put(48, "price");
      sKeys.put(49, "provinceCode");
      sKeys.put(50, "provinceName");
      sKeys.put(51, "proxyCode");
      sKeys.put(52, "reasonType");
      sKeys.put(53, "recharge");
      sKeys.put(54, "s");
      sKeys.put(55, "show");
      sKeys.put(56, "size");
      sKeys.put(57, "startTime");
      sKeys.put(58, "status");
      sKeys.put(59, "statusRefresh");
      sKeys.put(60, "svip");
      sKeys.put(61, "title");
      sKeys.put(62, "token");
      sKeys.put(63, "updatedAt");
      sKeys.put(64, "url");
      sKeys.put(65, "userId");
      sKeys.put(66, "userInfo");
      sKeys.put(67, "version");
      sKeys.put(68, "videoId");
      sKeys.put(69, "videoType");
      sKeys.put(70, "videoUrl");
      sKeys.put(71, "vipStatus");
      sKeys.put(72, "width");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Built from the same 21 tags that getDataBinder compares against. Any tag changed in one
     * place must be changed in both, or getLayoutId and getDataBinder will disagree about which
     * layout a view came from.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_editpassword_0", R.layout.activity_editpassword);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manga_pic_0", R.layout.activity_manga_pic);
      sKeys.put("layout/activity_mine_history_video_0", R.layout.activity_mine_history_video);
      sKeys.put("layout/activity_novel_0", R.layout.activity_novel);
      sKeys.put("layout/activity_share_layout_0", R.layout.activity_share_layout);
      sKeys.put("layout/activity_splash_layout_0", R.layout.activity_splash_layout);
      sKeys.put("layout/activity_teamwork_0", R.layout.activity_teamwork);
      sKeys.put("layout/activity_web_view_layout_0", R.layout.activity_web_view_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_other_0", R.layout.fragment_home_other);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_buy_novel_0", R.layout.fragment_mine_buy_novel);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/item_posts_photo_0", R.layout.item_posts_photo);
      sKeys.put("layout/item_posts_video_0", R.layout.item_posts_video);
      sKeys.put("layout/layout_data_list_0", R.layout.layout_data_list);
      sKeys.put("layout/layout_posts_player_0", R.layout.layout_posts_player);
    }
  }
    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for an id with no entry, so an id below 0 or above 72 gives
        // null rather than an exception. For example, 41 gives "name".
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }
}
