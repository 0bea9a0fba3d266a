// Stand-in for HMS's OnSuccessListener.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<R> {
    void onSuccess(R result);
}
