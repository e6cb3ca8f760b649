/*
 * Shows a dialog built from an UpPasswordInformationEntity. It lays out either a game card or a
 * user card, depending on upApp.authStatus, and routes its main button to match. All layout
 * choices are made once in init through the view binding; when upApp is null no branch runs and
 * the layout keeps its defaults. The main button checks authStatus again when clicked: value 1
 * posts an UpGameDownloadEvent on the default EventBus, and any other value opens a
 * personal-center activity with a bundle. The close icon and the main button both dismiss the
 * dialog.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.ActivityLauncher
import app.common.ImageLoader2
import app.constants.AppConstants
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.UpPasswordInformationEntity
import com.torvenix.pellanix.basecommons.databinding.DialogUpPasswordBinding
import com.torvenix.pellanix.basecommons.eventbus.app.UpGameDownloadEvent
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.forum.dialog.BaseDialog
import org.greenrobot.eventbus.EventBus

class UpPasswordDialog(context: Context,wordCommand: UpPasswordInformationEntity):BaseDialog(context) {
    /**
     * The binding is inflated with no parent and then set as the whole content view.
     */
    val binding = DialogUpPasswordBinding.inflateLayout(LayoutInflater.from(context),null,false)
    init {
        setContentView(binding.root)
        val upApp = wordCommand.upApp
        if (upApp!=null){
            // authStatus 1 shows the game card and hides the user card; any other value does the
            // reverse.
            if (upApp.authStatus == 1){
                binding.userInfoLayout.visibility = View.GONE
                binding.gameIconImage.setIconImage(wordCommand.app?.icon)
                binding.gameNameText.text = wordCommand.app?.name
                binding.gameVersionText.text = "版本："+wordCommand.androidPackage?.version
                binding.gameSizeText.text = wordCommand.androidPackage?.sizeStr
                ImageLoader2.loadImageNoPlaceholder(context,wordCommand.upUserInfoVo?.avatar,binding.userIconImage)
                binding.userNameText.text = wordCommand.upUserInfoVo?.nickname
                // The label, the visible seconds icon and the bm_shape_bg_color_8bcc00_r22
                // background are used when supportSecondPlay is 1 or startMode equals
                // AppConstants.currentMode. Otherwise the download label, a hidden icon and the
                // theme background are used.
                if (wordCommand.app?.supportSecondPlay == 1){
                    binding.goIntentionText.text = "秒玩"
                    binding.secondsImage.visibility = View.VISIBLE
                    binding.buttonLayout.setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                }else {
                    if (wordCommand.app?.startMode == AppConstants.currentMode){
                        binding.goIntentionText.text = "秒玩"
                        binding.secondsImage.visibility = View.VISIBLE
                        binding.buttonLayout.setBackgroundResource(R.drawable.bm_shape_bg_color_8bcc00_r22)
                    }else{
                        binding.goIntentionText.text = "立即下载"
                        binding.secondsImage.visibility = View.GONE
                        binding.buttonLayout.setBackgroundResource(R.drawable.shape_bg_color_theme_r22)
                    }
                }

                binding.gameInfoLayout.visibility = View.VISIBLE
            }else{
                binding.gameInfoLayout.visibility = View.GONE
                ImageLoader2.loadImageNoPlaceholder(context,wordCommand.upUserInfoVo?.avatar,binding.userIconBigImage)
                binding.userNameBigText.text = wordCommand.upUserInfoVo?.nickname
                binding.goIntentionText.text = context.getString(R.string.go_homepage)
                // upMasterText is shown only when upUserFlag equals AppConstants.currentMode.
                if (wordCommand.upUserInfoVo?.upUserFlag == AppConstants.currentMode){
                    binding.upMasterText.visibility = View.VISIBLE
                }else{
                    binding.upMasterText.visibility = View.GONE
                }
                binding.secondsImage.visibility = View.GONE
                binding.userInfoLayout.visibility = View.VISIBLE
                binding.buttonLayout.setBackgroundResource(R.drawable.shape_bg_color_theme_r22)

            }
        }
        binding.closeImage.setThrottledClickListener {
            this@UpPasswordDialog.dismiss()
        }
        binding.buttonLayout.setThrottledClickListener {
            // authStatus is read again here rather than taken from a stored flag. When upApp is
            // null the click takes the else branch, even though init showed neither card.
            if (wordCommand.upApp?.authStatus == 1 ){
                EventBus.getDefault().post(UpGameDownloadEvent(wordCommand.app, wordCommand.androidPackage))

                this@UpPasswordDialog.dismiss()
            }else{
                val bundle = Bundle()
                // toString is called on a nullable value, so a missing upUserInfoVo or userId is
                // passed as the text "null".
                bundle.putString("userId", wordCommand.upUserInfoVo?.userId.toString())
                bundle.putString("extraUpWordCommand", wordCommand.upApp?.wordCommand)
                // The activity is given to ActivityLauncher as a class-name string, and the dialog
                // is dismissed right after the launch call.
                ActivityLauncher.startActivityWithBundle(bundle,"com.torvenix.community.ui.activity.CommunityPersonalCenterActivity",context)
                this@UpPasswordDialog.dismiss()
            }
        }
    }

}
