/*
 * Contract for a download button view that shows or hides a progress bar, takes progress values, a
 * click listener and bound AppInfo.
 */
package app.download;

import android.view.View;

import com.torvenix.downframework.data.entity.AppInfo;

public interface AppButton {
	void setProgressBarVisibility(int visibility);
	void setOnButtonListener(View.OnClickListener onClickListener);
	void setProgress2(int progress);
	void bindAppInfo(AppInfo info);
}
