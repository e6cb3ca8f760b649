/*
 * Wraps one image URL as a PatternEntity with a fixed light-grey pattern colour, "#f4f4f4". getUrl
 * maps a null URL to an empty string, while getImage_url throws NullPointerException through
 * Kotlin's null check.
 */
package com.torvenix.pellanix.bean.information;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InformImageBean implements PatternEntity{

    public String url;

    public InformImageBean(String url){
        super();
        setUrl(url);
    }

    @Override
    public String getImage_url() {
        String url = this.url;
        Intrinsics.checkNotNull(url);
        return url;
    }


    public final String getUrl() {
        String url = this.url;
        return url != null ? url : "";
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Override
    @NotNull
    public String getPatterColor() {
        return "#f4f4f4";
    }
}
