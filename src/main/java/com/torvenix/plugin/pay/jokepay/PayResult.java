package com.torvenix.plugin.pay.jokepay;

/**
 * The answer of an app payment: resultStatus "9000" is paid, "6001" cancelled by the user, "4000"
 * failed.
 */
public class PayResult {

    public static final String PAID = "9000";
    public static final String CANCELLED = "6001";
    public static final String FAILED = "4000";

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(String resultStatus, String result, String memo) {
        this.resultStatus = resultStatus;
        this.result = result;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
