package com.taptap.sdk.net;

/** Stand-in for the TapTap login SDK's network callbacks. */
public class Api {
    public interface ApiCallback<T> {
        void onSuccess(T result);

        void onError(Throwable error);
    }
}
