// Stand-in for the Facebook Android SDK (facebook-core): AccessToken.
package com.facebook;

public final class AccessToken {

    private final String token;
    private final String applicationId;
    private final String userId;

    /**
     * The SDK's constructor also takes permissions and expiry times.
     */
    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }
}
