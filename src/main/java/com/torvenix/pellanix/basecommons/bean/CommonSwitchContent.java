package com.torvenix.pellanix.basecommons.bean;

/**
 * The configuration entries asked for by key, one property per key.
 */
public class CommonSwitchContent {
    private CommonSingleConfig app_tab;
    private CommonSingleConfig gamelib_newuser_guide;
    private CommonSingleConfig syvimex_app_filings;
    private CommonSingleConfig home_activity_push;
    private CommonSingleConfig home_welfare_center;
    private CommonSingleConfig up_web_desk_config;
    private CommonSingleConfig post_type_config;
    private CommonSingleConfig mobile_security_alliance_cert;
    private CommonSingleConfig app_black_white_switch;
    private CommonSingleConfig mod_switch;
    private CommonSingleConfig treasure_show_switch;
    private CommonSingleConfig account_transaction_return_bmd_activity;
    private CommonSingleConfig new_achievement_activity;
    private CommonSingleConfig release_post_threshold;
    private CommonSingleConfig syvimex_mall_config;
    private CommonSingleConfig speed_up_config;
    private CommonSingleConfig experience_task_switch;
    private CommonSingleConfig account_written_off_config;
    private CommonSingleConfig syvimex_account_recycle_adv;
    private CommonSingleConfig modify_price_time_limit;
    private CommonSingleConfig biu_tag_num;
    private CommonSingleConfig infringement_remind;
    private CommonSingleConfig anniversary_icon_switch;
    private CommonSingleConfig email_order_add_switch;
    private CommonSingleConfig in_card_description;
    private CommonSingleConfig app_cpc_auth_config;
    private CommonSingleConfig cloud_archive_upload;
    private CommonSingleConfig mod_update_content_410;
    private CommonSingleConfig vip_center_open_way;
    private CommonSingleConfig vip_day;
    private CommonSingleConfig mod_float_ball_speed_switch;
    private CommonSingleConfig comment_guide_content;
    private CommonSingleConfig pay_wallet_rule;
    private CommonSingleConfig pcdn_config;
    private CommonSingleConfig speed_sandbox_page;
    private CommonSingleConfig platform_currency_withdrawal;
    private CommonSingleConfig mod_online_action_time_limit;
    private CommonSingleConfig speed_sandbox_function;
    private CommonSingleConfig google_download;
    private CommonSingleConfig score_authority_config;
    private CommonSingleConfig app_click;
    private CommonSingleConfig app_recorder;
    private CommonSingleConfig icp_configuration;
    private CommonSingleConfig webdisk_share_config;
    private CommonSingleConfig plateShareUpAppConfig;
    private CommonSingleConfig reward_limit;
    private CommonSingleConfig new_task_reward_increase_activity;
    private CommonSingleConfig bmd_center_comment_activity;

    public CommonSingleConfig getApp_tab() {
        return app_tab;
    }

    public void setApp_tab(CommonSingleConfig app_tab) {
        this.app_tab = app_tab;
    }

    public CommonSingleConfig getGamelib_newuser_guide() {
        return gamelib_newuser_guide;
    }

    public void setGamelib_newuser_guide(CommonSingleConfig gamelib_newuser_guide) {
        this.gamelib_newuser_guide = gamelib_newuser_guide;
    }

    public CommonSingleConfig getSyvimex_app_filings() {
        return syvimex_app_filings;
    }

    public void setSyvimex_app_filings(CommonSingleConfig syvimex_app_filings) {
        this.syvimex_app_filings = syvimex_app_filings;
    }

    public CommonSingleConfig getHome_activity_push() {
        return home_activity_push;
    }

    public void setHome_activity_push(CommonSingleConfig home_activity_push) {
        this.home_activity_push = home_activity_push;
    }

    public CommonSingleConfig getHome_welfare_center() {
        return home_welfare_center;
    }

    public void setHome_welfare_center(CommonSingleConfig home_welfare_center) {
        this.home_welfare_center = home_welfare_center;
    }

    public CommonSingleConfig getUp_web_desk_config() {
        return up_web_desk_config;
    }

    public void setUp_web_desk_config(CommonSingleConfig up_web_desk_config) {
        this.up_web_desk_config = up_web_desk_config;
    }

    public CommonSingleConfig getPost_type_config() {
        return post_type_config;
    }

    public void setPost_type_config(CommonSingleConfig post_type_config) {
        this.post_type_config = post_type_config;
    }

    public CommonSingleConfig getMobile_security_alliance_cert() {
        return mobile_security_alliance_cert;
    }

    public void setMobile_security_alliance_cert(CommonSingleConfig mobile_security_alliance_cert) {
        this.mobile_security_alliance_cert = mobile_security_alliance_cert;
    }

    public CommonSingleConfig getApp_black_white_switch() {
        return app_black_white_switch;
    }

    public void setApp_black_white_switch(CommonSingleConfig app_black_white_switch) {
        this.app_black_white_switch = app_black_white_switch;
    }

    public CommonSingleConfig getMod_switch() {
        return mod_switch;
    }

    public void setMod_switch(CommonSingleConfig mod_switch) {
        this.mod_switch = mod_switch;
    }

    public CommonSingleConfig getTreasure_show_switch() {
        return treasure_show_switch;
    }

    public void setTreasure_show_switch(CommonSingleConfig treasure_show_switch) {
        this.treasure_show_switch = treasure_show_switch;
    }

    public CommonSingleConfig getAccount_transaction_return_bmd_activity() {
        return account_transaction_return_bmd_activity;
    }

    public void setAccount_transaction_return_bmd_activity(CommonSingleConfig account_transaction_return_bmd_activity) {
        this.account_transaction_return_bmd_activity = account_transaction_return_bmd_activity;
    }

    public CommonSingleConfig getNew_achievement_activity() {
        return new_achievement_activity;
    }

    public void setNew_achievement_activity(CommonSingleConfig new_achievement_activity) {
        this.new_achievement_activity = new_achievement_activity;
    }

    public CommonSingleConfig getRelease_post_threshold() {
        return release_post_threshold;
    }

    public void setRelease_post_threshold(CommonSingleConfig release_post_threshold) {
        this.release_post_threshold = release_post_threshold;
    }

    public CommonSingleConfig getSyvimex_mall_config() {
        return syvimex_mall_config;
    }

    public void setSyvimex_mall_config(CommonSingleConfig syvimex_mall_config) {
        this.syvimex_mall_config = syvimex_mall_config;
    }

    public CommonSingleConfig getSpeed_up_config() {
        return speed_up_config;
    }

    public void setSpeed_up_config(CommonSingleConfig speed_up_config) {
        this.speed_up_config = speed_up_config;
    }

    public CommonSingleConfig getExperience_task_switch() {
        return experience_task_switch;
    }

    public void setExperience_task_switch(CommonSingleConfig experience_task_switch) {
        this.experience_task_switch = experience_task_switch;
    }

    public CommonSingleConfig getAccount_written_off_config() {
        return account_written_off_config;
    }

    public void setAccount_written_off_config(CommonSingleConfig account_written_off_config) {
        this.account_written_off_config = account_written_off_config;
    }

    public CommonSingleConfig getSyvimex_account_recycle_adv() {
        return syvimex_account_recycle_adv;
    }

    public void setSyvimex_account_recycle_adv(CommonSingleConfig syvimex_account_recycle_adv) {
        this.syvimex_account_recycle_adv = syvimex_account_recycle_adv;
    }

    public CommonSingleConfig getModify_price_time_limit() {
        return modify_price_time_limit;
    }

    public void setModify_price_time_limit(CommonSingleConfig modify_price_time_limit) {
        this.modify_price_time_limit = modify_price_time_limit;
    }

    public CommonSingleConfig getBiu_tag_num() {
        return biu_tag_num;
    }

    public void setBiu_tag_num(CommonSingleConfig biu_tag_num) {
        this.biu_tag_num = biu_tag_num;
    }

    public CommonSingleConfig getInfringement_remind() {
        return infringement_remind;
    }

    public void setInfringement_remind(CommonSingleConfig infringement_remind) {
        this.infringement_remind = infringement_remind;
    }

    public CommonSingleConfig getEmail_order_add_switch() {
        return email_order_add_switch;
    }

    public CommonSingleConfig getAnniversary_icon_switch() {
        return anniversary_icon_switch;
    }

    public void setAnniversary_icon_switch(CommonSingleConfig anniversary_icon_switch) {
        this.anniversary_icon_switch = anniversary_icon_switch;
    }

    public CommonSingleConfig getIn_card_description() {
        return in_card_description;
    }

    public void setIn_card_description(CommonSingleConfig in_card_description) {
        this.in_card_description = in_card_description;
    }

    public CommonSingleConfig getApp_cpc_auth_config() {
        return app_cpc_auth_config;
    }

    public void setApp_cpc_auth_config(CommonSingleConfig app_cpc_auth_config) {
        this.app_cpc_auth_config = app_cpc_auth_config;
    }

    public CommonSingleConfig getCloud_archive_upload() {
        return cloud_archive_upload;
    }

    public void setCloud_archive_upload(CommonSingleConfig cloud_archive_upload) {
        this.cloud_archive_upload = cloud_archive_upload;
    }

    public CommonSingleConfig getMod_update_content_410() {
        return mod_update_content_410;
    }

    public void setMod_update_content_410(CommonSingleConfig mod_update_content_410) {
        this.mod_update_content_410 = mod_update_content_410;
    }

    public CommonSingleConfig getVip_center_open_way() {
        return vip_center_open_way;
    }

    public void setVip_center_open_way(CommonSingleConfig vip_center_open_way) {
        this.vip_center_open_way = vip_center_open_way;
    }

    public CommonSingleConfig getVip_day() {
        return vip_day;
    }

    public void setVip_day(CommonSingleConfig vip_day) {
        this.vip_day = vip_day;
    }

    public CommonSingleConfig getMod_float_ball_speed_switch() {
        return mod_float_ball_speed_switch;
    }

    public void setMod_float_ball_speed_switch(CommonSingleConfig mod_float_ball_speed_switch) {
        this.mod_float_ball_speed_switch = mod_float_ball_speed_switch;
    }

    public CommonSingleConfig getComment_guide_content() {
        return comment_guide_content;
    }

    public void setComment_guide_content(CommonSingleConfig comment_guide_content) {
        this.comment_guide_content = comment_guide_content;
    }

    public CommonSingleConfig getPay_wallet_rule() {
        return pay_wallet_rule;
    }

    public void setPay_wallet_rule(CommonSingleConfig pay_wallet_rule) {
        this.pay_wallet_rule = pay_wallet_rule;
    }

    public CommonSingleConfig getPcdn_config() {
        return pcdn_config;
    }

    public void setPcdn_config(CommonSingleConfig pcdn_config) {
        this.pcdn_config = pcdn_config;
    }

    public CommonSingleConfig getSpeed_sandbox_page() {
        return speed_sandbox_page;
    }

    public void setSpeed_sandbox_page(CommonSingleConfig speed_sandbox_page) {
        this.speed_sandbox_page = speed_sandbox_page;
    }

    public CommonSingleConfig getPlatform_currency_withdrawal() {
        return platform_currency_withdrawal;
    }

    public void setPlatform_currency_withdrawal(CommonSingleConfig platform_currency_withdrawal) {
        this.platform_currency_withdrawal = platform_currency_withdrawal;
    }

    public CommonSingleConfig getMod_online_action_time_limit() {
        return mod_online_action_time_limit;
    }

    public void setMod_online_action_time_limit(CommonSingleConfig mod_online_action_time_limit) {
        this.mod_online_action_time_limit = mod_online_action_time_limit;
    }

    public CommonSingleConfig getSpeed_sandbox_function() {
        return speed_sandbox_function;
    }

    public void setSpeed_sandbox_function(CommonSingleConfig speed_sandbox_function) {
        this.speed_sandbox_function = speed_sandbox_function;
    }

    public CommonSingleConfig getGoogle_download() {
        return google_download;
    }

    public void setGoogle_download(CommonSingleConfig google_download) {
        this.google_download = google_download;
    }

    public CommonSingleConfig getScore_authority_config() {
        return score_authority_config;
    }

    public void setScore_authority_config(CommonSingleConfig score_authority_config) {
        this.score_authority_config = score_authority_config;
    }

    public CommonSingleConfig getApp_click() {
        return app_click;
    }

    public void setApp_click(CommonSingleConfig app_click) {
        this.app_click = app_click;
    }

    public CommonSingleConfig getApp_recorder() {
        return app_recorder;
    }

    public void setApp_recorder(CommonSingleConfig app_recorder) {
        this.app_recorder = app_recorder;
    }

    public CommonSingleConfig getIcp_configuration() {
        return icp_configuration;
    }

    public void setIcp_configuration(CommonSingleConfig icp_configuration) {
        this.icp_configuration = icp_configuration;
    }

    public CommonSingleConfig getWebdisk_share_config() {
        return webdisk_share_config;
    }

    public void setWebdisk_share_config(CommonSingleConfig webdisk_share_config) {
        this.webdisk_share_config = webdisk_share_config;
    }

    public CommonSingleConfig getPlateShareUpAppConfig() {
        return plateShareUpAppConfig;
    }

    public void setPlateShareUpAppConfig(CommonSingleConfig plateShareUpAppConfig) {
        this.plateShareUpAppConfig = plateShareUpAppConfig;
    }

    public CommonSingleConfig getReward_limit() {
        return reward_limit;
    }

    public void setReward_limit(CommonSingleConfig reward_limit) {
        this.reward_limit = reward_limit;
    }

    public CommonSingleConfig getNew_task_reward_increase_activity() {
        return new_task_reward_increase_activity;
    }

    public CommonSingleConfig getBmd_center_comment_activity() {
        return bmd_center_comment_activity;
    }

}
