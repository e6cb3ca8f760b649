/*
 * Pairs a string result with the authorization response it arrived with. Both fields are public
 * and mutable, so the getters and setters are optional ways to reach them.
 */
package app.model;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AuthResult {

    public String result;
    public SendAuth.Resp response;

    public SendAuth.Resp getResponse() {
        return response;
    }

    public void setResponse(SendAuth.Resp response) {
        this.response = response;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public AuthResult(String result, SendAuth.Resp response) {
        this.result = result;
        this.response = response;
    }
}
