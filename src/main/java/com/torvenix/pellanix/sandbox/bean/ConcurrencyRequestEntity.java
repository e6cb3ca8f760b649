/*
 * Holds one int, the maximum number of concurrent requests, which reads 0 until set.
 */
package com.torvenix.pellanix.sandbox.bean;

public class ConcurrencyRequestEntity {
    private int maxConcurrencyRequest;//最大并发请求
    public int getMaxConcurrencyRequest() {
        return maxConcurrencyRequest;
    }

    public void setMaxConcurrencyRequest(int maxConcurrencyRequest) {
        this.maxConcurrencyRequest = maxConcurrencyRequest;
    }
}
