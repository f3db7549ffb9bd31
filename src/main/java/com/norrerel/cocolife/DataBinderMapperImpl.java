/*
 * Maps Android layout resource ids and root-view tag strings to the data-binding classes of this
 * module's 70 layouts. A static SparseIntArray turns an R.layout id into a local number from 1 to
 * 70. getDataBinder switches on that number, checks the root view's tag against the one expected
 * string and constructs the matching binding. getLayoutId goes the other way, from tag string to
 * R.layout id, through a HashMap in a nested class, and convertBrIdToString names the two
 * binding-variable ids. collectDependencies returns the mappers of three library modules, so
 * layouts this class does not know can be resolved through them.
 */
package com.norrerel.cocolife;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrerel.cocolife.databinding.ActivityFaceRecognition2BindingImpl;
import com.norrerel.cocolife.databinding.ActivityFaceRecognitionBindingImpl;
import com.norrerel.cocolife.databinding.ActivityMainBindingImpl;
import com.norrerel.cocolife.databinding.ActivityRank2BindingImpl;
import com.norrerel.cocolife.databinding.ActivityRankBindingImpl;
import com.norrerel.cocolife.databinding.ActivityRegistAndLoginBindingImpl;
import com.norrerel.cocolife.databinding.ActivityShowAdvBindingImpl;
import com.norrerel.cocolife.databinding.ActivityWebview2BindingImpl;
import com.norrerel.cocolife.databinding.ActivityWebviewBindingImpl;
import com.norrerel.cocolife.databinding.ActivityWelcomeBindingImpl;
import com.norrerel.cocolife.databinding.ContentAddTowerBindingImpl;
import com.norrerel.cocolife.databinding.ContentAutoFlyCheckBindingImpl;
import com.norrerel.cocolife.databinding.ContentCreateWaypointTaskBindingImpl;
import com.norrerel.cocolife.databinding.ContentDownloadMediaFileBindingImpl;
import com.norrerel.cocolife.databinding.ContentEditTowerBindingImpl;
import com.norrerel.cocolife.databinding.ContentHuakyzBindingImpl;
import com.norrerel.cocolife.databinding.ContentInputPasswordBindingImpl;
import com.norrerel.cocolife.databinding.ContentLineCreateBindingImpl;
import com.norrerel.cocolife.databinding.ContentLiveStreamInfoBindingImpl;
import com.norrerel.cocolife.databinding.ContentMissionSubmitBindingImpl;
import com.norrerel.cocolife.databinding.ContentMisssionSelectVoltageBindingImpl;
import com.norrerel.cocolife.databinding.ContentPopupMapTypeBindingImpl;
import com.norrerel.cocolife.databinding.ContentPopupMenuBindingImpl;
import com.norrerel.cocolife.databinding.ContentRecreationDetailBindingImpl;
import com.norrerel.cocolife.databinding.ContentRtkSettingBindingImpl;
import com.norrerel.cocolife.databinding.ContentSavePointBindingImpl;
import com.norrerel.cocolife.databinding.ContentSelectMissionBindingImpl;
import com.norrerel.cocolife.databinding.ContentSelectTowerBindingImpl;
import com.norrerel.cocolife.databinding.ContentSelectWaypointTaskBindingImpl;
import com.norrerel.cocolife.databinding.ContentShowTowerInfoBindingImpl;
import com.norrerel.cocolife.databinding.ContentTowerStudyTypeSelectBindingImpl;
import com.norrerel.cocolife.databinding.FragmentAgreementBindingImpl;
import com.norrerel.cocolife.databinding.FragmentCocoDetail2BindingImpl;
import com.norrerel.cocolife.databinding.FragmentCocoDetailBindingImpl;
import com.norrerel.cocolife.databinding.FragmentInviteBindingImpl;
import com.norrerel.cocolife.databinding.FragmentLoginBindingImpl;
import com.norrerel.cocolife.databinding.FragmentMe2BindingImpl;
import com.norrerel.cocolife.databinding.FragmentMeBindingImpl;
import com.norrerel.cocolife.databinding.FragmentMyTaskBindingImpl;
import com.norrerel.cocolife.databinding.FragmentMyTeamBindingImpl;
import com.norrerel.cocolife.databinding.FragmentNewsBindingImpl;
import com.norrerel.cocolife.databinding.FragmentNewsDetailBindingImpl;
import com.norrerel.cocolife.databinding.FragmentNewsItemBindingImpl;
import com.norrerel.cocolife.databinding.FragmentNewsTypeEditBindingImpl;
import com.norrerel.cocolife.databinding.FragmentPayManagementBindingImpl;
import com.norrerel.cocolife.databinding.FragmentRankBindingImpl;
import com.norrerel.cocolife.databinding.FragmentRankItemBindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreation2BindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreationBindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreationItem1BindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreationItem2BindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreationItem3BindingImpl;
import com.norrerel.cocolife.databinding.FragmentRecreationItem4BindingImpl;
import com.norrerel.cocolife.databinding.FragmentRegistBindingImpl;
import com.norrerel.cocolife.databinding.FragmentRepositoryBindingImpl;
import com.norrerel.cocolife.databinding.FragmentResetPwdBindingImpl;
import com.norrerel.cocolife.databinding.FragmentSettingBindingImpl;
import com.norrerel.cocolife.databinding.FragmentShowAdvBindingImpl;
import com.norrerel.cocolife.databinding.FragmentTaskListBindingImpl;
import com.norrerel.cocolife.databinding.FragmentTransferBindingImpl;
import com.norrerel.cocolife.databinding.FragmentUpdateLoginPwd2BindingImpl;
import com.norrerel.cocolife.databinding.FragmentUpdateLoginPwdBindingImpl;
import com.norrerel.cocolife.databinding.FragmentUpdatePayPwdBindingImpl;
import com.norrerel.cocolife.databinding.FragmentUserInfoBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWeatherBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWeatherCityEditBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWeatherCityQueryBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWeatherCitySelectedBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWeatherCityTodayBindingImpl;
import com.norrerel.cocolife.databinding.FragmentWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout is handled only when it appears in four places kept in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup. Each of these holds exactly 70 entries. The class has no instance fields.
 * Every table is static, filled once by a static initialiser and only read afterwards, so all
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this module does not own. A constant of 0 would make its
   * layout unreachable. The numbers are contiguous and follow the alphabetical order of the layout
   * names: activity_ first, then content_, then fragment_.
   */
  private static final int LAYOUT_ACTIVITYFACERECOGNITION = 1;

  private static final int LAYOUT_ACTIVITYFACERECOGNITION2 = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYRANK = 4;

  private static final int LAYOUT_ACTIVITYRANK2 = 5;

  private static final int LAYOUT_ACTIVITYREGISTANDLOGIN = 6;

  private static final int LAYOUT_ACTIVITYSHOWADV = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW2 = 9;

  private static final int LAYOUT_ACTIVITYWELCOME = 10;

  /**
   * The content_ layouts take 11 through 31 and follow the activity_ layouts, which end at 10.
   */
  private static final int LAYOUT_CONTENTADDTOWER = 11;

  private static final int LAYOUT_CONTENTAUTOFLYCHECK = 12;

  private static final int LAYOUT_CONTENTCREATEWAYPOINTTASK = 13;

  private static final int LAYOUT_CONTENTDOWNLOADMEDIAFILE = 14;

  private static final int LAYOUT_CONTENTEDITTOWER = 15;

  private static final int LAYOUT_CONTENTHUAKYZ = 16;

  private static final int LAYOUT_CONTENTINPUTPASSWORD = 17;

  private static final int LAYOUT_CONTENTLINECREATE = 18;

  private static final int LAYOUT_CONTENTLIVESTREAMINFO = 19;

  private static final int LAYOUT_CONTENTMISSIONSUBMIT = 20;

  /**
   * The three-s spelling matches the resource content_misssion_select_voltage, its tag literal and
   * its binding class. Correcting it in only one of those places would break the lookup or the tag
   * match.
   */
  private static final int LAYOUT_CONTENTMISSSIONSELECTVOLTAGE = 21;

  private static final int LAYOUT_CONTENTPOPUPMAPTYPE = 22;

  private static final int LAYOUT_CONTENTPOPUPMENU = 23;

  private static final int LAYOUT_CONTENTRECREATIONDETAIL = 24;

  private static final int LAYOUT_CONTENTRTKSETTING = 25;

  private static final int LAYOUT_CONTENTSAVEPOINT = 26;

  private static final int LAYOUT_CONTENTSELECTMISSION = 27;

  private static final int LAYOUT_CONTENTSELECTTOWER = 28;

  private static final int LAYOUT_CONTENTSELECTWAYPOINTTASK = 29;

  private static final int LAYOUT_CONTENTSHOWTOWERINFO = 30;

  private static final int LAYOUT_CONTENTTOWERSTUDYTYPESELECT = 31;

  /**
   * The fragment_ layouts run from 32 to 70. These constants are private and serve only as keys in
   * the first table and as switch labels. They can be renumbered without effect outside this
   * class, provided they stay distinct and above zero.
   */
  private static final int LAYOUT_FRAGMENTAGREEMENT = 32;

  private static final int LAYOUT_FRAGMENTCOCODETAIL = 33;

  private static final int LAYOUT_FRAGMENTCOCODETAIL2 = 34;

  private static final int LAYOUT_FRAGMENTINVITE = 35;

  private static final int LAYOUT_FRAGMENTLOGIN = 36;

  /**
   * fragment_me (37) and fragment_me2 (38) are separate layouts with separate numbers, tags and
   * binding classes.
   */
  private static final int LAYOUT_FRAGMENTME = 37;

  private static final int LAYOUT_FRAGMENTME2 = 38;

  private static final int LAYOUT_FRAGMENTMYTASK = 39;

  private static final int LAYOUT_FRAGMENTMYTEAM = 40;

  private static final int LAYOUT_FRAGMENTNEWS = 41;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 42;

  private static final int LAYOUT_FRAGMENTNEWSITEM = 43;

  private static final int LAYOUT_FRAGMENTNEWSTYPEEDIT = 44;

  private static final int LAYOUT_FRAGMENTPAYMANAGEMENT = 45;

  private static final int LAYOUT_FRAGMENTRANK = 46;

  private static final int LAYOUT_FRAGMENTRANKITEM = 47;

  private static final int LAYOUT_FRAGMENTRECREATION = 48;

  private static final int LAYOUT_FRAGMENTRECREATION2 = 49;

  private static final int LAYOUT_FRAGMENTRECREATIONITEM1 = 50;

  private static final int LAYOUT_FRAGMENTRECREATIONITEM2 = 51;

  private static final int LAYOUT_FRAGMENTRECREATIONITEM3 = 52;

  private static final int LAYOUT_FRAGMENTRECREATIONITEM4 = 53;

  private static final int LAYOUT_FRAGMENTREGIST = 54;

  private static final int LAYOUT_FRAGMENTREPOSITORY = 55;

  private static final int LAYOUT_FRAGMENTRESETPWD = 56;

  private static final int LAYOUT_FRAGMENTSETTING = 57;

  private static final int LAYOUT_FRAGMENTSHOWADV = 58;

  private static final int LAYOUT_FRAGMENTTASKLIST = 59;

  private static final int LAYOUT_FRAGMENTTRANSFER = 60;

  private static final int LAYOUT_FRAGMENTUPDATELOGINPWD = 61;

  private static final int LAYOUT_FRAGMENTUPDATELOGINPWD2 = 62;

  private static final int LAYOUT_FRAGMENTUPDATEPAYPWD = 63;

  private static final int LAYOUT_FRAGMENTUSERINFO = 64;

  private static final int LAYOUT_FRAGMENTWEATHER = 65;

  private static final int LAYOUT_FRAGMENTWEATHERCITYEDIT = 66;

  private static final int LAYOUT_FRAGMENTWEATHERCITYQUERY = 67;

  private static final int LAYOUT_FRAGMENTWEATHERCITYSELECTED = 68;

  private static final int LAYOUT_FRAGMENTWEATHERCITYTODAY = 69;

  /**
   * 70 is both the highest local number and the number of layouts, which is also the initial
   * capacity passed to both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTWELCOME = 70;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The table is sized for
   * its 70 entries, so the static block fills it without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // A second put with the same resource id would silently overwrite the first, so each id is put
    // exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recognition, LAYOUT_ACTIVITYFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recognition2, LAYOUT_ACTIVITYFACERECOGNITION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank2, LAYOUT_ACTIVITYRANK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_and_login, LAYOUT_ACTIVITYREGISTANDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_adv, LAYOUT_ACTIVITYSHOWADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview2, LAYOUT_ACTIVITYWEBVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_tower, LAYOUT_CONTENTADDTOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_auto_fly_check, LAYOUT_CONTENTAUTOFLYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_create_waypoint_task, LAYOUT_CONTENTCREATEWAYPOINTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_download_media_file, LAYOUT_CONTENTDOWNLOADMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_edit_tower, LAYOUT_CONTENTEDITTOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_huakyz, LAYOUT_CONTENTHUAKYZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_input_password, LAYOUT_CONTENTINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_line_create, LAYOUT_CONTENTLINECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_live_stream_info, LAYOUT_CONTENTLIVESTREAMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_mission_submit, LAYOUT_CONTENTMISSIONSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_misssion_select_voltage, LAYOUT_CONTENTMISSSIONSELECTVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_popup_map_type, LAYOUT_CONTENTPOPUPMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_popup_menu, LAYOUT_CONTENTPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_recreation_detail, LAYOUT_CONTENTRECREATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_rtk_setting, LAYOUT_CONTENTRTKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_save_point, LAYOUT_CONTENTSAVEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_mission, LAYOUT_CONTENTSELECTMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_tower, LAYOUT_CONTENTSELECTTOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_select_waypoint_task, LAYOUT_CONTENTSELECTWAYPOINTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_show_tower_info, LAYOUT_CONTENTSHOWTOWERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_tower_study_type_select, LAYOUT_CONTENTTOWERSTUDYTYPESELECT);
    // Registration of the fragment_ layouts begins here. The order of the puts does not matter,
    // because SparseIntArray keeps its keys sorted and binary-searches them on get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coco_detail, LAYOUT_FRAGMENTCOCODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coco_detail2, LAYOUT_FRAGMENTCOCODETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me2, LAYOUT_FRAGMENTME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_task, LAYOUT_FRAGMENTMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_team, LAYOUT_FRAGMENTMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_item, LAYOUT_FRAGMENTNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_edit, LAYOUT_FRAGMENTNEWSTYPEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_management, LAYOUT_FRAGMENTPAYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_item, LAYOUT_FRAGMENTRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation, LAYOUT_FRAGMENTRECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation2, LAYOUT_FRAGMENTRECREATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation_item1, LAYOUT_FRAGMENTRECREATIONITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation_item2, LAYOUT_FRAGMENTRECREATIONITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation_item3, LAYOUT_FRAGMENTRECREATIONITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recreation_item4, LAYOUT_FRAGMENTRECREATIONITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regist, LAYOUT_FRAGMENTREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repository, LAYOUT_FRAGMENTREPOSITORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd, LAYOUT_FRAGMENTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_adv, LAYOUT_FRAGMENTSHOWADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer, LAYOUT_FRAGMENTTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_login_pwd, LAYOUT_FRAGMENTUPDATELOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_login_pwd2, LAYOUT_FRAGMENTUPDATELOGINPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_pay_pwd, LAYOUT_FRAGMENTUPDATEPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_city_edit, LAYOUT_FRAGMENTWEATHERCITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_city_query, LAYOUT_FRAGMENTWEATHERCITYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_city_selected, LAYOUT_FRAGMENTWEATHERCITYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_city_today, LAYOUT_FRAGMENTWEATHERCITYTODAY);
    // This last put gives fragment_welcome local number 70, completing the 70 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.fragment_me maps to local
   * number 37, and the view's tag must equal "layout/fragment_me_0"; a FragmentMeBindingImpl
   * wrapping that view is then returned. An id not in the table gives null. An untagged root
   * throws RuntimeException, and a tag naming another layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the next test reads as a layout this module does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's 70 layout ids pass. Ids of library layouts skip the switch and reach the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a missing tag fails the same way for every
      // layout.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any layout. This raises a plain RuntimeException,
      // unlike the IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal by calling equals on the literal. A tag of any
      // type is accepted as the argument; a non-String tag simply fails to match and ends in the
      // case's exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFACERECOGNITION: {
          // The comparison is exact, not by prefix. Example: a view tagged
          // "layout/activity_face_recognition2_0" arriving with R.layout.activity_face_recognition
          // fails here and throws.
          if ("layout/activity_face_recognition_0".equals(tag)) {
            // The component and view are handed to the binding's constructor unchanged. This
            // mapper keeps no reference to the binding it returns.
            return new ActivityFaceRecognitionBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag received, so a crash log
          // shows which view carried the wrong tag.
          throw new IllegalArgumentException("The tag for activity_face_recognition is invalid. Received: " + tag);
        }
        // Local number 2 has its own binding class, ActivityFaceRecognition2BindingImpl. The tag
        // differs from case 1 only by the 2, and exact matching keeps the two apart.
        case  LAYOUT_ACTIVITYFACERECOGNITION2: {
          if ("layout/activity_face_recognition2_0".equals(tag)) {
            return new ActivityFaceRecognition2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_recognition2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK2: {
          if ("layout/activity_rank2_0".equals(tag)) {
            return new ActivityRank2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank2 is invalid. Received: " + tag);
        }
        // The tag literal keeps the spelling regist used by the resource name
        // activity_regist_and_login. Changing either alone would make every inflation of this
        // layout throw.
        case  LAYOUT_ACTIVITYREGISTANDLOGIN: {
          if ("layout/activity_regist_and_login_0".equals(tag)) {
            return new ActivityRegistAndLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist_and_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWADV: {
          if ("layout/activity_show_adv_0".equals(tag)) {
            return new ActivityShowAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW2: {
          if ("layout/activity_webview2_0".equals(tag)) {
            return new ActivityWebview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // First content_ case, local number 11. The switch lists its cases in the same order as
        // the constants, though that order does not affect which case runs.
        case  LAYOUT_CONTENTADDTOWER: {
          if ("layout/content_add_tower_0".equals(tag)) {
            return new ContentAddTowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_tower is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTAUTOFLYCHECK: {
          if ("layout/content_auto_fly_check_0".equals(tag)) {
            return new ContentAutoFlyCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_auto_fly_check is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCREATEWAYPOINTTASK: {
          if ("layout/content_create_waypoint_task_0".equals(tag)) {
            return new ContentCreateWaypointTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_create_waypoint_task is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDOWNLOADMEDIAFILE: {
          if ("layout/content_download_media_file_0".equals(tag)) {
            return new ContentDownloadMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_download_media_file is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEDITTOWER: {
          if ("layout/content_edit_tower_0".equals(tag)) {
            return new ContentEditTowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_edit_tower is invalid. Received: " + tag);
        }
        // The name huakyz is used as it stands in the constant, the resource, the tag literal and
        // the binding class. All four must agree.
        case  LAYOUT_CONTENTHUAKYZ: {
          if ("layout/content_huakyz_0".equals(tag)) {
            return new ContentHuakyzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_huakyz is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTINPUTPASSWORD: {
          if ("layout/content_input_password_0".equals(tag)) {
            return new ContentInputPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_input_password is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLINECREATE: {
          if ("layout/content_line_create_0".equals(tag)) {
            return new ContentLineCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_line_create is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLIVESTREAMINFO: {
          if ("layout/content_live_stream_info_0".equals(tag)) {
            return new ContentLiveStreamInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_live_stream_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMISSIONSUBMIT: {
          if ("layout/content_mission_submit_0".equals(tag)) {
            return new ContentMissionSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_mission_submit is invalid. Received: " + tag);
        }
        // The three-s spelling recurs in the tag literal and the exception text, matching the
        // constant and resource name.
        case  LAYOUT_CONTENTMISSSIONSELECTVOLTAGE: {
          if ("layout/content_misssion_select_voltage_0".equals(tag)) {
            return new ContentMisssionSelectVoltageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_misssion_select_voltage is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPOPUPMAPTYPE: {
          if ("layout/content_popup_map_type_0".equals(tag)) {
            return new ContentPopupMapTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_popup_map_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPOPUPMENU: {
          if ("layout/content_popup_menu_0".equals(tag)) {
            return new ContentPopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_popup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTRECREATIONDETAIL: {
          if ("layout/content_recreation_detail_0".equals(tag)) {
            return new ContentRecreationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_recreation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTRTKSETTING: {
          if ("layout/content_rtk_setting_0".equals(tag)) {
            return new ContentRtkSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_rtk_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSAVEPOINT: {
          if ("layout/content_save_point_0".equals(tag)) {
            return new ContentSavePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_save_point is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSELECTMISSION: {
          if ("layout/content_select_mission_0".equals(tag)) {
            return new ContentSelectMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_select_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSELECTTOWER: {
          if ("layout/content_select_tower_0".equals(tag)) {
            return new ContentSelectTowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_select_tower is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSELECTWAYPOINTTASK: {
          if ("layout/content_select_waypoint_task_0".equals(tag)) {
            return new ContentSelectWaypointTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_select_waypoint_task is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSHOWTOWERINFO: {
          if ("layout/content_show_tower_info_0".equals(tag)) {
            return new ContentShowTowerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_show_tower_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTOWERSTUDYTYPESELECT: {
          if ("layout/content_tower_study_type_select_0".equals(tag)) {
            return new ContentTowerStudyTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_tower_study_type_select is invalid. Received: " + tag);
        }
        // First fragment_ case, local number 32.
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new FragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOCODETAIL: {
          if ("layout/fragment_coco_detail_0".equals(tag)) {
            return new FragmentCocoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coco_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOCODETAIL2: {
          if ("layout/fragment_coco_detail2_0".equals(tag)) {
            return new FragmentCocoDetail2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coco_detail2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // fragment_me and fragment_me2 each have a case of their own. Because matching is exact,
        // "layout/fragment_me_0" satisfies only this case and throws if it arrives with the
        // fragment_me2 id.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME2: {
          if ("layout/fragment_me2_0".equals(tag)) {
            return new FragmentMe2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTASK: {
          if ("layout/fragment_my_task_0".equals(tag)) {
            return new FragmentMyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYTEAM: {
          if ("layout/fragment_my_team_0".equals(tag)) {
            return new FragmentMyTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_team is invalid. Received: " + tag);
        }
        // fragment_news, fragment_news_detail, fragment_news_item and fragment_news_type_edit are
        // four separate layouts, numbered 41 to 44, each with its own tag and binding class.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAIL: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new FragmentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSITEM: {
          if ("layout/fragment_news_item_0".equals(tag)) {
            return new FragmentNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTYPEEDIT: {
          if ("layout/fragment_news_type_edit_0".equals(tag)) {
            return new FragmentNewsTypeEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_type_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMANAGEMENT: {
          if ("layout/fragment_pay_management_0".equals(tag)) {
            return new FragmentPayManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        // fragment_rank_item (47) is distinct from fragment_rank (46) and from activity_rank and
        // activity_rank2 (4 and 5). A tag only ever satisfies the one case whose literal it
        // equals.
        case  LAYOUT_FRAGMENTRANKITEM: {
          if ("layout/fragment_rank_item_0".equals(tag)) {
            return new FragmentRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECREATION: {
          if ("layout/fragment_recreation_0".equals(tag)) {
            return new FragmentRecreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECREATION2: {
          if ("layout/fragment_recreation2_0".equals(tag)) {
            return new FragmentRecreation2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation2 is invalid. Received: " + tag);
        }
        // The four recreation item layouts, numbered 50 to 53, differ only by the digit before _0
        // in their tags, and each digit selects its own binding class.
        case  LAYOUT_FRAGMENTRECREATIONITEM1: {
          if ("layout/fragment_recreation_item1_0".equals(tag)) {
            return new FragmentRecreationItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECREATIONITEM2: {
          if ("layout/fragment_recreation_item2_0".equals(tag)) {
            return new FragmentRecreationItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECREATIONITEM3: {
          if ("layout/fragment_recreation_item3_0".equals(tag)) {
            return new FragmentRecreationItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECREATIONITEM4: {
          if ("layout/fragment_recreation_item4_0".equals(tag)) {
            return new FragmentRecreationItem4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recreation_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGIST: {
          if ("layout/fragment_regist_0".equals(tag)) {
            return new FragmentRegistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_regist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPOSITORY: {
          if ("layout/fragment_repository_0".equals(tag)) {
            return new FragmentRepositoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repository is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPWD: {
          if ("layout/fragment_reset_pwd_0".equals(tag)) {
            return new FragmentResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWADV: {
          if ("layout/fragment_show_adv_0".equals(tag)) {
            return new FragmentShowAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKLIST: {
          if ("layout/fragment_task_list_0".equals(tag)) {
            return new FragmentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFER: {
          if ("layout/fragment_transfer_0".equals(tag)) {
            return new FragmentTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
        }
        // fragment_update_login_pwd (61) and fragment_update_login_pwd2 (62) follow the same
        // pattern as the other numbered pairs: separate ids, tags and classes.
        case  LAYOUT_FRAGMENTUPDATELOGINPWD: {
          if ("layout/fragment_update_login_pwd_0".equals(tag)) {
            return new FragmentUpdateLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATELOGINPWD2: {
          if ("layout/fragment_update_login_pwd2_0".equals(tag)) {
            return new FragmentUpdateLoginPwd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_login_pwd2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPAYPWD: {
          if ("layout/fragment_update_pay_pwd_0".equals(tag)) {
            return new FragmentUpdatePayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_pay_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        // The weather layouts run from 65 to 69: the base fragment_weather and four city_
        // variants, each matched by its own tag literal.
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCITYEDIT: {
          if ("layout/fragment_weather_city_edit_0".equals(tag)) {
            return new FragmentWeatherCityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_city_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCITYQUERY: {
          if ("layout/fragment_weather_city_query_0".equals(tag)) {
            return new FragmentWeatherCityQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_city_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCITYSELECTED: {
          if ("layout/fragment_weather_city_selected_0".equals(tag)) {
            return new FragmentWeatherCitySelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_city_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERCITYTODAY: {
          if ("layout/fragment_weather_city_today_0".equals(tag)) {
            return new FragmentWeatherCityTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_city_today is invalid. Received: " + tag);
        }
        // Last case, local number 70. Every case in this switch either returns a new binding or
        // throws, so none falls through.
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of this module's layouts, because a matched
    // case always returns or throws. Null here tells the caller this mapper does not handle the
    // layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. A null or empty array returns null
   * before any lookup. For one of this module's layouts, only the first view's tag is checked, and
   * an untagged first view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the read of views[0] below. Without this check an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as in the single-view method, with 0 meaning the layout is not this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Example:
   * "layout/fragment_welcome_0" yields R.layout.fragment_welcome. A null tag, or any string not in
   * the table, yields 0, which is never a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 directly, without touching InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's initialisation.
    // The 70-entry map is therefore built on the first call here and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value. Returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id: 0 gives "_all" and 1 gives "viewModel". Any other
   * id gives null, because SparseArray.get returns null for a missing key. The first call
   * initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this app uses: the androidx base adapters,
   * com.chad.library and me.goldze.mvvmhabit. Each call creates new instances. Layout ids owned by
   * those modules are absent from INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder returns null for
   * them and they must be resolved through these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names in a nested class, so the table is built only when
   * convertBrIdToString first needs it. Only ids 0 and 1 are present.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids are SparseArray keys, so only the exact ints 0 and 1 resolve; no range or ordering is
      // implied between them.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The key-to-value reverse of the tag checks in getDataBinder: each key is the exact tag string
   * accepted for a layout, and each value is that layout's R.layout id. The map lives in a nested
   * class so its 70 strings are built only on the first non-null getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key must equal, character for character, the literal in the matching getDataBinder
      // case. A mismatch would let getLayoutId resolve a tag that getDataBinder then rejects with
      // IllegalArgumentException.
      sKeys.put("layout/activity_face_recognition_0", R.layout.activity_face_recognition);
      sKeys.put("layout/activity_face_recognition2_0", R.layout.activity_face_recognition2);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_rank2_0", R.layout.activity_rank2);
      sKeys.put("layout/activity_regist_and_login_0", R.layout.activity_regist_and_login);
      sKeys.put("layout/activity_show_adv_0", R.layout.activity_show_adv);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_webview2_0", R.layout.activity_webview2);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/content_add_tower_0", R.layout.content_add_tower);
      sKeys.put("layout/content_auto_fly_check_0", R.layout.content_auto_fly_check);
      sKeys.put("layout/content_create_waypoint_task_0", R.layout.content_create_waypoint_task);
      sKeys.put("layout/content_download_media_file_0", R.layout.content_download_media_file);
      sKeys.put("layout/content_edit_tower_0", R.layout.content_edit_tower);
      sKeys.put("layout/content_huakyz_0", R.layout.content_huakyz);
      sKeys.put("layout/content_input_password_0", R.layout.content_input_password);
      sKeys.put("layout/content_line_create_0", R.layout.content_line_create);
      sKeys.put("layout/content_live_stream_info_0", R.layout.content_live_stream_info);
      sKeys.put("layout/content_mission_submit_0", R.layout.content_mission_submit);
      // The three-s spelling appears here as well; this key, the resource name and the tag literal
      // in getDataBinder must all use it.
      sKeys.put("layout/content_misssion_select_voltage_0", R.layout.content_misssion_select_voltage);
      sKeys.put("layout/content_popup_map_type_0", R.layout.content_popup_map_type);
      sKeys.put("layout/content_popup_menu_0", R.layout.content_popup_menu);
      sKeys.put("layout/content_recreation_detail_0", R.layout.content_recreation_detail);
      sKeys.put("layout/content_rtk_setting_0", R.layout.content_rtk_setting);
      sKeys.put("layout/content_save_point_0", R.layout.content_save_point);
      sKeys.put("layout/content_select_mission_0", R.layout.content_select_mission);
      sKeys.put("layout/content_select_tower_0", R.layout.content_select_tower);
      sKeys.put("layout/content_select_waypoint_task_0", R.layout.content_select_waypoint_task);
      sKeys.put("layout/content_show_tower_info_0", R.layout.content_show_tower_info);
      sKeys.put("layout/content_tower_study_type_select_0", R.layout.content_tower_study_type_select);
      // From here each key is a fragment_ tag, in the same order as the constants 32 to 70.
      // HashMap ignores that order.
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_coco_detail_0", R.layout.fragment_coco_detail);
      sKeys.put("layout/fragment_coco_detail2_0", R.layout.fragment_coco_detail2);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_me2_0", R.layout.fragment_me2);
      sKeys.put("layout/fragment_my_task_0", R.layout.fragment_my_task);
      sKeys.put("layout/fragment_my_team_0", R.layout.fragment_my_team);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_detail_0", R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_news_item_0", R.layout.fragment_news_item);
      sKeys.put("layout/fragment_news_type_edit_0", R.layout.fragment_news_type_edit);
      sKeys.put("layout/fragment_pay_management_0", R.layout.fragment_pay_management);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_item_0", R.layout.fragment_rank_item);
      sKeys.put("layout/fragment_recreation_0", R.layout.fragment_recreation);
      sKeys.put("layout/fragment_recreation2_0", R.layout.fragment_recreation2);
      sKeys.put("layout/fragment_recreation_item1_0", R.layout.fragment_recreation_item1);
      sKeys.put("layout/fragment_recreation_item2_0", R.layout.fragment_recreation_item2);
      sKeys.put("layout/fragment_recreation_item3_0", R.layout.fragment_recreation_item3);
      sKeys.put("layout/fragment_recreation_item4_0", R.layout.fragment_recreation_item4);
      sKeys.put("layout/fragment_regist_0", R.layout.fragment_regist);
      sKeys.put("layout/fragment_repository_0", R.layout.fragment_repository);
      sKeys.put("layout/fragment_reset_pwd_0", R.layout.fragment_reset_pwd);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_show_adv_0", R.layout.fragment_show_adv);
      sKeys.put("layout/fragment_task_list_0", R.layout.fragment_task_list);
      sKeys.put("layout/fragment_transfer_0", R.layout.fragment_transfer);
      sKeys.put("layout/fragment_update_login_pwd_0", R.layout.fragment_update_login_pwd);
      sKeys.put("layout/fragment_update_login_pwd2_0", R.layout.fragment_update_login_pwd2);
      sKeys.put("layout/fragment_update_pay_pwd_0", R.layout.fragment_update_pay_pwd);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_weather_0", R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_city_edit_0", R.layout.fragment_weather_city_edit);
      sKeys.put("layout/fragment_weather_city_query_0", R.layout.fragment_weather_city_query);
      sKeys.put("layout/fragment_weather_city_selected_0", R.layout.fragment_weather_city_selected);
      sKeys.put("layout/fragment_weather_city_today_0", R.layout.fragment_weather_city_today);
      // Last of the 70 entries. Adding a layout means adding a key here as well as a constant, a
      // first-table put and a getDataBinder case.
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
    }
  }
}
