// Stand-in for Firebase Dynamic Links (firebase-dynamic-links): DynamicLink and its builders.
// The long link is made on the device, as the SDK does: the domain prefix with the deep link and
// each parameter in its query (link, apn, amv, utm_*, pt, ct, st, sd). The short link has no
// Firebase server to ask: it is the prefix with a path made from the long link's hash.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {

        private final Map<String, String> params = new LinkedHashMap<>();
        private String domainUriPrefix;
        private Uri longLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            params.put("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setLongLink(Uri link) {
            longLink = link;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters p) {
            params.putAll(p.params);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters p) {
            params.putAll(p.params);
            return this;
        }

        public Builder setItunesConnectAnalyticsParameters(ItunesConnectAnalyticsParameters p) {
            params.putAll(p.params);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) {
            params.putAll(p.params);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            return new DynamicLink(longLink());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri link = longLink != null ? longLink : (domainUriPrefix != null ? longLink() : null);
            if (link == null || link.getHost() == null) {
                return Tasks.forException(new IllegalArgumentException("Missing domain uri prefix or long link"));
            }
            // The path is the long link's hash in base 36, so equal long links always give equal
            // short links; Firebase's server makes its own path instead.
            String suffix = Integer.toString(link.toString().hashCode() & 0x7fffffff, 36);
            Uri shortLink = new Uri.Builder().scheme(link.getScheme()).authority(link.getAuthority()).path(suffix).build();
            Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
            // The task is already complete here, unlike Firebase, whose task completes only after
            // its server answers or fails.
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return preview;
                }
            });
        }

        private Uri longLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) b.appendQueryParameter(e.getKey(), e.getValue());
            return b.build();
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> params;

        private AndroidParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(String packageName) {
                params.put("apn", packageName);
            }

            public Builder setMinimumVersion(int version) {
                params.put("amv", String.valueOf(version));
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(params);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Map<String, String> params;

        private GoogleAnalyticsParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setSource(String source) {
                params.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                params.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                params.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(params);
            }
        }
    }

    public static final class ItunesConnectAnalyticsParameters {
        final Map<String, String> params;

        private ItunesConnectAnalyticsParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setProviderToken(String token) {
                params.put("pt", token);
                return this;
            }

            public Builder setCampaignToken(String token) {
                params.put("ct", token);
                return this;
            }

            public ItunesConnectAnalyticsParameters build() {
                return new ItunesConnectAnalyticsParameters(params);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> params;

        private SocialMetaTagParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder setTitle(String title) {
                params.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                params.put("sd", description);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(params);
            }
        }
    }
}
