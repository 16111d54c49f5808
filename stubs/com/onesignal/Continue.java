/*
 * Stand-in for the OneSignal push SDK's callback adapter: wraps a Java callback that receives
 * whether the call succeeded and its data.
 */
package com.onesignal;

import java.util.function.Consumer;

public final class Continue<T> {
    public static final class Result<T> {
        private final boolean success;
        private final T data;

        Result(boolean success, T data) {
            this.success = success;
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public T getData() {
            return data;
        }
    }

    private final Consumer<Result<T>> onFinished;

    private Continue(Consumer<Result<T>> onFinished) {
        this.onFinished = onFinished;
    }

    public static <T> Continue<T> with(Consumer<Result<T>> onFinished) {
        return new Continue<>(onFinished);
    }

    void resume(T data) {
        onFinished.accept(new Result<>(true, data));
    }
}
