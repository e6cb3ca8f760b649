// Stand-in for the CTID network identity SDK (not served): only the members this app calls.
package cn.wh.auth.bean;

public class ResultData {
    private final String idCardAuthData;

    public ResultData(String idCardAuthData) {
        this.idCardAuthData = idCardAuthData;
    }

    public String getIdCardAuthData() {
        return idCardAuthData;
    }
}
