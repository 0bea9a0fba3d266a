package app.core;

public final class TelemetryApiHolder {
    public static final GmsApi.ApiKey<TelemetryServiceClient> clientKey = new GmsApi.ApiKey<>();
}
