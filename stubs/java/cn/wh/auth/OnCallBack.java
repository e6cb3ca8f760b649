// Stand-in for the CTID network identity SDK (not served): only the members this app calls.
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
