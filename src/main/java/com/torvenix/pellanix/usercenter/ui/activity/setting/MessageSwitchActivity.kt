/*
 * Settings screen for message reminders: a switch, stored through SettingsPrefs, decides whether
 * the my page shows numeric reminders, and a row shows whether system notifications are enabled
 * and links to the system settings. initView wires the clicks. loadData applies the stored switch
 * value and then registers the change callback that saves and redraws. onResume re-reads the
 * notification state each time the screen returns, and on destroy the screen posts the
 * MessageCountEntity instance through EventDispatcher.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import androidx.core.content.ContextCompat
import common.NotificationHelper
import app.util3.SettingsPrefs
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.utils.setThrottledClickListener
import com.torvenix.pellanix.usercenter.databinding.ActivitySwitchSettingBinding
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import app.event.EventDispatcher

class MessageSwitchActivity :
    BmBaseActivity<ActivitySwitchSettingBinding>() {
    
    override fun getClassName(): String = getString(com.torvenix.pellanix.usercenter.R.string.message_settings)
    
    override fun getLayoutId(): Int = com.torvenix.pellanix.usercenter.R.layout.activity_switch_setting
    
    override fun initView() {
        initActionBar()
        
        binding?.apply {
            // 消息显示开关
            tbMessageDisplaySwitch.setThrottledClickListener {
                // The click only flips the switch. Saving and redrawing the icon and text are done
                // in the toggle callback registered in loadData.
                tbMessageDisplaySwitch.toggle()
            }
            
            // 系统通知消息设置
            clSystemMessagesSetting.setThrottledClickListener {
                // The status label is not updated here; onResume refreshes it when the user
                // returns from the system settings.
                NotificationHelper.openNotificationSettings(this@MessageSwitchActivity)
            }
        }
    }
    
    override fun loadData() {
        // 检查是否开启消息数字提醒
        val on = SettingsPrefs.isMessageDisplayOn(this)
        
        // When on, the screen shows the numeric reminder icon and text saying that turning it off
        // hides the numbers on the my page. When off, it shows the red dot icon and the opposite
        // text. The callback below repeats both branches, so the two must be changed together.
        if (on) {
            binding?.tbMessageDisplaySwitch?.setToggleOn()
            // 显示数字提醒图标
            binding?.ivDigitalReminder?.setImageDrawable(
                ContextCompat.getDrawable(this, com.torvenix.pellanix.usercenter.R.drawable.ic_digital_reminder)
            )
            // 设置开启状态文字
            binding?.tvReminderIntroduction?.text = "关闭后，我的页面不展示数字提醒"
                    
        } else {
            binding?.tbMessageDisplaySwitch?.setToggleOff()
            // 显示小红点图标
            binding?.ivDigitalReminder?.setImageDrawable(
                ContextCompat.getDrawable(this, com.torvenix.pellanix.usercenter.R.drawable.ic_red_dot_reminder)
            )
            // 设置关闭状态文字
            binding?.tvReminderIntroduction?.text = "打开后，我的页面展示数字提醒"
        }

        // The callback is registered after the initial state is applied, so applying the stored
        // value cannot reach it. Each change is written to SettingsPrefs before the icon and text
        // are updated.
        binding?.tbMessageDisplaySwitch?.setOnToggleChanged { on ->
            SettingsPrefs.setMessageDisplayOn(this, on)
            if (on) {
                // 显示数字提醒图标
                binding?.ivDigitalReminder?.setImageDrawable(
                    ContextCompat.getDrawable(this, com.torvenix.pellanix.usercenter.R.drawable.ic_digital_reminder)
                )
                // 设置开启状态文字
                binding?.tvReminderIntroduction?.text = "关闭后，我的页面不展示数字提醒"
            } else {
                // 显示小红点图标
                binding?.ivDigitalReminder?.setImageDrawable(
                    ContextCompat.getDrawable(this, com.torvenix.pellanix.usercenter.R.drawable.ic_red_dot_reminder)
                )
                // 设置关闭状态文字
                binding?.tvReminderIntroduction?.text = "打开后，我的页面展示数字提醒"
            }
        }
    }

    
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getDefault().post(MessageCountEntity.getInstance())
    }

    
    override fun onResume() {
        super.onResume()
        //检查消息通知开关状态
        val on = NotificationHelper.isNotificationEnabled(this)
        if (on) {
            // 已开启
            binding?.tvOpenStatus?.text = getString(com.torvenix.pellanix.usercenter.R.string.notice_opened)
            binding?.tvOpenStatus?.setTextColor(ContextCompat.getColor(this@MessageSwitchActivity, com.torvenix.pellanix.usercenter.R.color.color_C4C4C4))
            
        } else {
            // 未开启
            binding?.tvOpenStatus?.text = getString(com.torvenix.pellanix.usercenter.R.string.notice_unopened)
            binding?.tvOpenStatus?.setTextColor(ContextCompat.getColor(this@MessageSwitchActivity, com.torvenix.pellanix.usercenter.R.color.main_color))
        }
    }
    
    /**
     * 初始化 ActionBar
     */
    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleResId(com.torvenix.pellanix.usercenter.R.string.message_settings, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(com.torvenix.pellanix.usercenter.R.drawable.back_black)
            getBackBtn()?.setThrottledClickListener{
                finish()
            }
        }
    }
}
