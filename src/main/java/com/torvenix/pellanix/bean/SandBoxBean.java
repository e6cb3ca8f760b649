package com.torvenix.pellanix.bean;

import kotlin.Metadata;

@Metadata(mv = {1, 9, 0}, k = 1, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/torvenix/pellanix/bean/SandBoxBean;", "", "()V", "checkBool", "", "getCheckBool", "()Z", "app_ghmyappRelease"}, xi = 48)
public final class SandBoxBean {
    private boolean checkBool;
    
    public final boolean getCheckBool() {
        return checkBool;
    }
}
