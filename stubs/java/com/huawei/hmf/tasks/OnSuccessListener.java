// Stand-in for the HMS ML Kit OCR SDK (not served): only the members this app calls.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
