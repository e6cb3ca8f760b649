/*
 * Starts a package either through ApkRepository.launch when is64 is false or through
 * ModAloneUtils' default-activity start with empty extra arguments when it is true; a null package
 * name does nothing.
 */
package com.torvenix.pellanix.sandbox.utils;

import com.torvenix.pellanix.basecommons.base.BaseApplication;

import apps.repository.ApkRepository;

public class ModStartUtils {


    public static void startApp(String packageName, boolean is64) {
        if (packageName != null) {
            if (!is64) {
                ApkRepository.getInstance().launch(null,packageName,0,null);
            } else {
                ModAloneUtils.Companion.getInstance().start64ShaheDefaultActivity(BaseApplication.appInstance,
                        "",packageName,"",false,"");
            }
        }
    }

}
