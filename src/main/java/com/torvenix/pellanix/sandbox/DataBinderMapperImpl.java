/*
 * Maps layout resource ids and view tags from this module to the binding classes that wrap
 * inflated views, and resolves binding-variable ids to their names. getDataBinder first turns an
 * R.layout id into a local id from 1 to 28 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected string before it constructs the matching binding.
 * getLayoutId runs the other way, from a tag string back to the R.layout id, through
 * InnerLayoutIdLookup. Each layout appears in four places: a constant, the lookup put, a switch
 * case and a tag entry, and all four have to agree.
 */
package com.torvenix.pellanix.sandbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.databinding.ActivityArchiveAuditBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityArchiveAuditFileBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityHanHuaCenterBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityInstallModProgressBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityModDownloadInstallStartBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityModstartAdvBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityMyCloudFileBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ActivityMyCloudFileShareBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ArchiveDetailsActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.CloudFileListActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.DialogFreeReceiveHanHuaBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.DialogHanHuaTimesIllustrateBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.DialogModUninstallBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.DialogSandboxDescriptionBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.DialogSecondPlayCloudBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.FragmentClassifyPlayerArchiveBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.FragmentFilePublishedBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.FragmentFilePublishingBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.IncludeItemBmdExchangeBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.IncludeItemNumberPurchasesBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.InstalldownloadActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ItemArchiveDetailsBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.PlayerArchiveActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.PlayerArchiveFragmentBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.SandboxHomeFragmentBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.SandboxListappsActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.ShareCloudFileActivityBindingImpl;
import com.torvenix.pellanix.sandbox.databinding.VirtualStartupActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides rather
 * than application code. Both lookup tables are static and filled once, when each class is first
 * loaded, and are only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 28, one per layout. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats only values above 0 as
   * known layouts.
   */
  private static final int LAYOUT_ACTIVITYARCHIVEAUDIT = 1;

  private static final int LAYOUT_ACTIVITYARCHIVEAUDITFILE = 2;

  private static final int LAYOUT_ACTIVITYHANHUACENTER = 3;

  private static final int LAYOUT_ACTIVITYINSTALLMODPROGRESS = 4;

  private static final int LAYOUT_ACTIVITYMODDOWNLOADINSTALLSTART = 5;

  private static final int LAYOUT_ACTIVITYMODSTARTADV = 6;

  private static final int LAYOUT_ACTIVITYMYCLOUDFILE = 7;

  private static final int LAYOUT_ACTIVITYMYCLOUDFILESHARE = 8;

  private static final int LAYOUT_ARCHIVEDETAILSACTIVITY = 9;

  private static final int LAYOUT_CLOUDFILELISTACTIVITY = 10;

  private static final int LAYOUT_DIALOGFREERECEIVEHANHUA = 11;

  private static final int LAYOUT_DIALOGHANHUATIMESILLUSTRATE = 12;

  private static final int LAYOUT_DIALOGMODUNINSTALL = 13;

  private static final int LAYOUT_DIALOGSANDBOXDESCRIPTION = 14;

  private static final int LAYOUT_DIALOGSECONDPLAYCLOUD = 15;

  private static final int LAYOUT_FRAGMENTCLASSIFYPLAYERARCHIVE = 16;

  private static final int LAYOUT_FRAGMENTFILEPUBLISHED = 17;

  private static final int LAYOUT_FRAGMENTFILEPUBLISHING = 18;

  private static final int LAYOUT_INCLUDEITEMBMDEXCHANGE = 19;

  private static final int LAYOUT_INCLUDEITEMNUMBERPURCHASES = 20;

  private static final int LAYOUT_INSTALLDOWNLOADACTIVITY = 21;

  private static final int LAYOUT_ITEMARCHIVEDETAILS = 22;

  private static final int LAYOUT_PLAYERARCHIVEACTIVITY = 23;

  private static final int LAYOUT_PLAYERARCHIVEFRAGMENT = 24;

  private static final int LAYOUT_SANDBOXHOMEFRAGMENT = 25;

  private static final int LAYOUT_SANDBOXLISTAPPSACTIVITY = 26;

  private static final int LAYOUT_SHARECLOUDFILEACTIVITY = 27;

  /**
   * 28 is the highest local id and equals the layout count, which is why both lookup tables below
   * are sized 28.
   */
  private static final int LAYOUT_VIRTUALSTARTUPACTIVITY = 28;

  /**
   * Converts the sparse, project-wide R.layout ids into the small local ids above, so the switch
   * in getDataBinder can branch on 1 to 28. For example, R.layout.activity_my_cloud_file maps to
   * 7.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Every value stored here has a matching case in the single-view getDataBinder. A layout added
    // here without a case would fall out of the switch and get null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive_audit, LAYOUT_ACTIVITYARCHIVEAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive_audit_file, LAYOUT_ACTIVITYARCHIVEAUDITFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_han_hua_center, LAYOUT_ACTIVITYHANHUACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_mod_progress, LAYOUT_ACTIVITYINSTALLMODPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mod_download_install_start, LAYOUT_ACTIVITYMODDOWNLOADINSTALLSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modstart_adv, LAYOUT_ACTIVITYMODSTARTADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cloud_file, LAYOUT_ACTIVITYMYCLOUDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cloud_file_share, LAYOUT_ACTIVITYMYCLOUDFILESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archive_details_activity, LAYOUT_ARCHIVEDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_file_list_activity, LAYOUT_CLOUDFILELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_receive_han_hua, LAYOUT_DIALOGFREERECEIVEHANHUA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_han_hua_times_illustrate, LAYOUT_DIALOGHANHUATIMESILLUSTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mod_uninstall, LAYOUT_DIALOGMODUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sandbox_description, LAYOUT_DIALOGSANDBOXDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_second_play_cloud, LAYOUT_DIALOGSECONDPLAYCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_player_archive, LAYOUT_FRAGMENTCLASSIFYPLAYERARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_published, LAYOUT_FRAGMENTFILEPUBLISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_publishing, LAYOUT_FRAGMENTFILEPUBLISHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_bmd_exchange, LAYOUT_INCLUDEITEMBMDEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_item_number_purchases, LAYOUT_INCLUDEITEMNUMBERPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.installdownload_activity, LAYOUT_INSTALLDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archive_details, LAYOUT_ITEMARCHIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_archive_activity, LAYOUT_PLAYERARCHIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_archive_fragment, LAYOUT_PLAYERARCHIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sandbox_home_fragment, LAYOUT_SANDBOXHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sandbox_listapps_activity, LAYOUT_SANDBOXLISTAPPSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_cloud_file_activity, LAYOUT_SHARECLOUDFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_startup_activity, LAYOUT_VIRTUALSTARTUPACTIVITY);
  }

  /**
   * Builds the binding for one inflated root view. For a known layout it returns a new binding or
   * throws, and it never returns null. Null comes back only when layoutId is not one of this
   * module's 28 layouts, which leaves that id to another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so a layout from another module gives 0 here and skips straight to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the layout is known to belong here. An untagged view with a
      // foreign layout id therefore still gives null and does not throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws. Because every stored local id has a case, no
      // known layout reaches the return null below the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARCHIVEAUDIT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a different
          // string, simply fails the comparison and leads to the IllegalArgumentException. The
          // match must be exact, suffix included.
          if ("layout/activity_archive_audit_0".equals(tag)) {
            return new ActivityArchiveAuditBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated from the wrong layout version
          // shows what it actually held.
          throw new IllegalArgumentException("The tag for activity_archive_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARCHIVEAUDITFILE: {
          if ("layout/activity_archive_audit_file_0".equals(tag)) {
            return new ActivityArchiveAuditFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_archive_audit_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANHUACENTER: {
          if ("layout/activity_han_hua_center_0".equals(tag)) {
            return new ActivityHanHuaCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_han_hua_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTALLMODPROGRESS: {
          if ("layout/activity_install_mod_progress_0".equals(tag)) {
            return new ActivityInstallModProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_install_mod_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODDOWNLOADINSTALLSTART: {
          if ("layout/activity_mod_download_install_start_0".equals(tag)) {
            return new ActivityModDownloadInstallStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mod_download_install_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODSTARTADV: {
          if ("layout/activity_modstart_adv_0".equals(tag)) {
            return new ActivityModstartAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modstart_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLOUDFILE: {
          // Worked case: layoutId R.layout.activity_my_cloud_file gives local id 7, and a root tag
          // of "layout/activity_my_cloud_file_0" produces an ActivityMyCloudFileBindingImpl over
          // that view.
          if ("layout/activity_my_cloud_file_0".equals(tag)) {
            return new ActivityMyCloudFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cloud_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLOUDFILESHARE: {
          if ("layout/activity_my_cloud_file_share_0".equals(tag)) {
            return new ActivityMyCloudFileShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cloud_file_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVEDETAILSACTIVITY: {
          if ("layout/archive_details_activity_0".equals(tag)) {
            return new ArchiveDetailsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archive_details_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDFILELISTACTIVITY: {
          if ("layout/cloud_file_list_activity_0".equals(tag)) {
            return new CloudFileListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_file_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREERECEIVEHANHUA: {
          if ("layout/dialog_free_receive_han_hua_0".equals(tag)) {
            return new DialogFreeReceiveHanHuaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_receive_han_hua is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHANHUATIMESILLUSTRATE: {
          if ("layout/dialog_han_hua_times_illustrate_0".equals(tag)) {
            return new DialogHanHuaTimesIllustrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_han_hua_times_illustrate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODUNINSTALL: {
          if ("layout/dialog_mod_uninstall_0".equals(tag)) {
            return new DialogModUninstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mod_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSANDBOXDESCRIPTION: {
          if ("layout/dialog_sandbox_description_0".equals(tag)) {
            return new DialogSandboxDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sandbox_description is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSECONDPLAYCLOUD: {
          if ("layout/dialog_second_play_cloud_0".equals(tag)) {
            return new DialogSecondPlayCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_second_play_cloud is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYPLAYERARCHIVE: {
          if ("layout/fragment_classify_player_archive_0".equals(tag)) {
            return new FragmentClassifyPlayerArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_player_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEPUBLISHED: {
          if ("layout/fragment_file_published_0".equals(tag)) {
            return new FragmentFilePublishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_published is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEPUBLISHING: {
          if ("layout/fragment_file_publishing_0".equals(tag)) {
            return new FragmentFilePublishingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_publishing is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMBMDEXCHANGE: {
          // Included item layouts follow the same rule as full screens: the include's root view
          // has to carry its own tag.
          if ("layout/include_item_bmd_exchange_0".equals(tag)) {
            return new IncludeItemBmdExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_bmd_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMNUMBERPURCHASES: {
          if ("layout/include_item_number_purchases_0".equals(tag)) {
            return new IncludeItemNumberPurchasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_item_number_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTALLDOWNLOADACTIVITY: {
          if ("layout/installdownload_activity_0".equals(tag)) {
            return new InstalldownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for installdownload_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVEDETAILS: {
          if ("layout/item_archive_details_0".equals(tag)) {
            return new ItemArchiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_archive_details is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERARCHIVEACTIVITY: {
          if ("layout/player_archive_activity_0".equals(tag)) {
            return new PlayerArchiveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_archive_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERARCHIVEFRAGMENT: {
          if ("layout/player_archive_fragment_0".equals(tag)) {
            return new PlayerArchiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_archive_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SANDBOXHOMEFRAGMENT: {
          if ("layout/sandbox_home_fragment_0".equals(tag)) {
            return new SandboxHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SANDBOXLISTAPPSACTIVITY: {
          if ("layout/sandbox_listapps_activity_0".equals(tag)) {
            return new SandboxListappsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_listapps_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARECLOUDFILEACTIVITY: {
          if ("layout/share_cloud_file_activity_0".equals(tag)) {
            return new ShareCloudFileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_cloud_file_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALSTARTUPACTIVITY: {
          if ("layout/virtual_startup_activity_0".equals(tag)) {
            // Last case, local id 28. Its tag string is also the last key in InnerLayoutIdLookup.
            return new VirtualStartupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_startup_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id does not belong to this module.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a tag string into its R.layout id. Both a
   * null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so the null check is what guarantees 0 here rather than a lookup
    // of a null entry.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers InnerLayoutIdLookup's static block on first use, so the map is filled
    // before this first get.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit, for example "layout/dialog_mod_uninstall_0" gives
    // R.layout.dialog_mod_uninstall, and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose binding spans several root views. The first view's tag stands in
   * for the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so a foreign layout id again gives 0
    // and then null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and it must carry a tag even though the result below does not
      // depend on which tag it is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case here, so for any of this module's layouts the method returns null
      // once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Lists the mappers of modules this one depends on. Each call builds a new list of three fresh
   * instances and shares no state between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the data binding library itself is listed alongside the two
    // other module mappers that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvenix.pellanix.basecommons.DataBinderMapperImpl());
    result.add(new com.torvenix.downloadframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name. An id not in InnerBrLookup returns null, because
   * that is SparseArray.get's result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked case: 2 gives "sandboxInstall", 0 gives "_all", and 4 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the id-to-name table for binding variables. It is nested, so the table loads only when
   * convertBrIdToString first runs.
   */
  public static class InnerBrLookup {
    /**
     * Four entries, for ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Insertion order does not matter: SparseArray keeps its keys sorted, so putting 1 before 0
      // still gives an ordered table.
      sKeys.put(1, "SandboxHome");
      sKeys.put(0, "_all");
      sKeys.put(2, "sandboxInstall");
      sKeys.put(3, "sandboxStart");
    }

    /**
     * The private constructor blocks instances. Only the static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. It is loaded separately from the outer
   * class, on first use.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so the two tables have to
     * change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each value is fully qualified with this module's R class, so the ids resolve to this
      // module's layouts.
      sKeys.put("layout/activity_archive_audit_0", com.torvenix.pellanix.sandbox.R.layout.activity_archive_audit);
      sKeys.put("layout/activity_archive_audit_file_0", com.torvenix.pellanix.sandbox.R.layout.activity_archive_audit_file);
      sKeys.put("layout/activity_han_hua_center_0", com.torvenix.pellanix.sandbox.R.layout.activity_han_hua_center);
      sKeys.put("layout/activity_install_mod_progress_0", com.torvenix.pellanix.sandbox.R.layout.activity_install_mod_progress);
      sKeys.put("layout/activity_mod_download_install_start_0", com.torvenix.pellanix.sandbox.R.layout.activity_mod_download_install_start);
      sKeys.put("layout/activity_modstart_adv_0", com.torvenix.pellanix.sandbox.R.layout.activity_modstart_adv);
      sKeys.put("layout/activity_my_cloud_file_0", com.torvenix.pellanix.sandbox.R.layout.activity_my_cloud_file);
      sKeys.put("layout/activity_my_cloud_file_share_0", com.torvenix.pellanix.sandbox.R.layout.activity_my_cloud_file_share);
      sKeys.put("layout/archive_details_activity_0", com.torvenix.pellanix.sandbox.R.layout.archive_details_activity);
      sKeys.put("layout/cloud_file_list_activity_0", com.torvenix.pellanix.sandbox.R.layout.cloud_file_list_activity);
      sKeys.put("layout/dialog_free_receive_han_hua_0", com.torvenix.pellanix.sandbox.R.layout.dialog_free_receive_han_hua);
      sKeys.put("layout/dialog_han_hua_times_illustrate_0", com.torvenix.pellanix.sandbox.R.layout.dialog_han_hua_times_illustrate);
      sKeys.put("layout/dialog_mod_uninstall_0", com.torvenix.pellanix.sandbox.R.layout.dialog_mod_uninstall);
      sKeys.put("layout/dialog_sandbox_description_0", com.torvenix.pellanix.sandbox.R.layout.dialog_sandbox_description);
      sKeys.put("layout/dialog_second_play_cloud_0", com.torvenix.pellanix.sandbox.R.layout.dialog_second_play_cloud);
      sKeys.put("layout/fragment_classify_player_archive_0", com.torvenix.pellanix.sandbox.R.layout.fragment_classify_player_archive);
      sKeys.put("layout/fragment_file_published_0", com.torvenix.pellanix.sandbox.R.layout.fragment_file_published);
      sKeys.put("layout/fragment_file_publishing_0", com.torvenix.pellanix.sandbox.R.layout.fragment_file_publishing);
      sKeys.put("layout/include_item_bmd_exchange_0", com.torvenix.pellanix.sandbox.R.layout.include_item_bmd_exchange);
      sKeys.put("layout/include_item_number_purchases_0", com.torvenix.pellanix.sandbox.R.layout.include_item_number_purchases);
      sKeys.put("layout/installdownload_activity_0", com.torvenix.pellanix.sandbox.R.layout.installdownload_activity);
      sKeys.put("layout/item_archive_details_0", com.torvenix.pellanix.sandbox.R.layout.item_archive_details);
      sKeys.put("layout/player_archive_activity_0", com.torvenix.pellanix.sandbox.R.layout.player_archive_activity);
      sKeys.put("layout/player_archive_fragment_0", com.torvenix.pellanix.sandbox.R.layout.player_archive_fragment);
      sKeys.put("layout/sandbox_home_fragment_0", com.torvenix.pellanix.sandbox.R.layout.sandbox_home_fragment);
      sKeys.put("layout/sandbox_listapps_activity_0", com.torvenix.pellanix.sandbox.R.layout.sandbox_listapps_activity);
      sKeys.put("layout/share_cloud_file_activity_0", com.torvenix.pellanix.sandbox.R.layout.share_cloud_file_activity);
      // Last of the 28 entries, matching the last local id, LAYOUT_VIRTUALSTARTUPACTIVITY.
      sKeys.put("layout/virtual_startup_activity_0", com.torvenix.pellanix.sandbox.R.layout.virtual_startup_activity);
    }

    /**
     * Private, so the class serves only as a holder for the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
