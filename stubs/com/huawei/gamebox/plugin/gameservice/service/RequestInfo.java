// Stand-in for HMS game service's RequestInfo: a Parcelable carrying method and body.
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestInfo implements Parcelable {
    public final String method;
    public final String body;

    public RequestInfo(String method, String body) {
        this.method = method;
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(body);
    }
}
