/*
 * A process-wide list of live activities in insertion order, so the last one added counts as the
 * top. addActivity2 and removeActivity also forward each activity to autoclick2.ActivityStack and
 * ActivityScriptManager, so callers should pair them to keep the three registries in step.
 * finishAll finishes and forgets every tracked activity but does not notify those other
 * registries.
 */
package app.timer;

import android.app.Activity;

import com.syvimex.script.utils.ActivityScriptManager;

import java.util.ArrayList;
import java.util.List;

/**
 * app栈
 */
public class ActivityStack {

  public static volatile ActivityStack instance = null;

  /**
   * Double-checked locking; the volatile field keeps other threads from seeing a half-built
   * instance.
   */
  public static ActivityStack getInstance(){
    if (instance == null){
      synchronized (ActivityStack.class){
        if (instance == null){
          instance = new ActivityStack();
        }
      }
    }
    return instance;
  }


  public List<Activity> activities = new ArrayList<>();

  public void addActivity2(Activity activity){
    autoclick2.ActivityStack.getInstance().push(activity);
    ActivityScriptManager.getInstance().addActivity(activity);
    // A duplicate is skipped, so adding an activity again keeps its old position rather than
    // moving it to the top.
    if (!activities.contains(activity)){
      activities.add(activity);
    }
  }

  public void finishAll(){
    if (activities.size() > 0){
      for (int i = 0;i < activities.size();i++) {
        Activity activity = activities.get(i);
        activity.finish();
      }
    }
    activities.clear();
  }

  public Activity getTopActivity(){
    if (activities.size() > 0){
      return activities.get(activities.size() - 1);
    }
    return null;
  }

  public void removeActivity(Activity activity){
    autoclick2.ActivityStack.getInstance().remove(activity);
    ActivityScriptManager.getInstance().remoreActivity(activity);
    if (activities.contains(activity)){
      activities.remove(activity);
    }
  }


  public Activity getActivity(){
    Activity curActivity = getTopActivity();
    // A finishing or destroyed top activity yields null here rather than a fall back to the one
    // below it.
    if (curActivity == null){
      return null;
    }
    if (curActivity.isFinishing() || curActivity.isDestroyed()){
      return null;
    }
    return curActivity;
  }
}
