// Stand-in for HMS's Task: a finished task handing its result or failure to the listeners added.
package com.huawei.hmf.tasks;

public final class Task<R> {
    private final R result;
    private final Exception failure;

    public Task(R result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<R> addOnSuccessListener(OnSuccessListener<? super R> listener) {
        if (failure == null) listener.onSuccess(result);
        return this;
    }

    public Task<R> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
