// Stand-in for Play Core's Task: one that has already succeeded with its result.
package com.google.android.play.core.tasks;

public class Task<T> {
    public final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
