// Stand-in for Restring (dev.b3nedikt.restring:restring), which no registry here serves.
// Only the members the app calls: strings put for a locale (e.g. from the server) are served over the
// app's own string resources of the same name by the contexts that wrapContext returns.
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Restring {

    private static final Map<Locale, Map<String, CharSequence>> STRINGS = new HashMap<>();

    private Restring() {
    }

    /** Adds (or replaces) strings, by resource name, for the given locale. */
    public static void putStrings(Locale locale, Map<String, CharSequence> strings) {
        synchronized (STRINGS) {
            Map<String, CharSequence> map = STRINGS.get(locale);
            if (map == null) {
                map = new HashMap<>();
                STRINGS.put(locale, map);
            }
            map.putAll(strings);
        }
    }

    /** A context whose resources give the strings put for its locale before the app's own. */
    public static Context wrapContext(Context base) {
        return new RestringContextWrapper(base);
    }

    static CharSequence find(Locale locale, String name) {
        synchronized (STRINGS) {
            Map<String, CharSequence> map = STRINGS.get(locale);
            if (map == null) {
                // a locale put without country matches the language
                map = STRINGS.get(new Locale(locale.getLanguage()));
            }
            return map == null ? null : map.get(name);
        }
    }

    private static class RestringContextWrapper extends ContextWrapper {
        private Resources resources;

        RestringContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Resources getResources() {
            if (resources == null) {
                resources = new RestringResources(getBaseContext().getResources());
            }
            return resources;
        }

        @Override
        public Context createConfigurationContext(Configuration overrideConfiguration) {
            return new RestringContextWrapper(super.createConfigurationContext(overrideConfiguration));
        }
    }

    private static class RestringResources extends Resources {
        @SuppressWarnings("deprecation")
        RestringResources(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            // This constructor takes the system class loader for the classes named in XML
            // (drawables such as ProgressBar's); keep the loader of the resources it wraps.
            try {
                java.lang.reflect.Field loader = Resources.class.getDeclaredField("mClassLoader");
                loader.setAccessible(true);
                loader.set(this, base.getClassLoader());
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            CharSequence text = lookUp(id);
            return text != null ? text : super.getText(id);
        }

        @Override
        public CharSequence getText(int id, CharSequence def) {
            CharSequence text = lookUp(id);
            return text != null ? text : super.getText(id, def);
        }

        /**
         * Only getText and getString read the put strings here; unlike Restring, plurals and
         * string arrays come from the app's resources alone.
         */
        @Override
        public String getString(int id) throws NotFoundException {
            return getText(id).toString();
        }

        private CharSequence lookUp(int id) {
            try {
                if (!"string".equals(getResourceTypeName(id))) {
                    return null;
                }
                @SuppressWarnings("deprecation")
                Locale locale = getConfiguration().locale;
                return find(locale != null ? locale : Locale.getDefault(), getResourceEntryName(id));
            } catch (NotFoundException e) {
                return null;
            }
        }
    }
}
