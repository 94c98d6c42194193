// Stand-in for Google Play services basement: Api, the key of an API added to a GoogleApiClient
// (e.g. Auth.GOOGLE_SIGN_IN_API).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        interface HasOptions extends ApiOptions {
        }
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
