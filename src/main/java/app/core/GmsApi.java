package app.core;

public final class GmsApi {
    public static final class ApiKey<C> {
    }

    public interface ApiClient {
        void disconnect(String reason);
    }
}
