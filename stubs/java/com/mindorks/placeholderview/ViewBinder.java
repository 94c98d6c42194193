// Part of the stand-in for PlaceHolderView (com.mindorks:placeholderview), which no registry here serves:
// binds a holder object to the views inflated from its @Layout, by reflection over its annotations.
package com.mindorks.placeholderview;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ViewBinder {

    private static final Map<Class<?>, ViewBinder> BINDERS = new ConcurrentHashMap<>();

    private final int layoutId;
    private final List<Field> viewFields = new ArrayList<>();
    private final List<Field> positionFields = new ArrayList<>();
    private final List<Method> clickMethods = new ArrayList<>();
    private final List<Method> resolveMethods = new ArrayList<>();

    static ViewBinder of(Class<?> type) {
        ViewBinder binder = BINDERS.get(type);
        if (binder == null) {
            binder = new ViewBinder(type);
            BINDERS.put(type, binder);
        }
        return binder;
    }

    private ViewBinder(Class<?> type) {
        Layout layout = null;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            if (layout == null) {
                layout = c.getAnnotation(Layout.class);
            }
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(View.class)) {
                    f.setAccessible(true);
                    viewFields.add(f);
                } else if (f.isAnnotationPresent(Position.class)) {
                    f.setAccessible(true);
                    positionFields.add(f);
                }
            }
            for (Method m : c.getDeclaredMethods()) {
                if (!seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) {
                    // overridden in a subclass: the subclass's method is the one called
                    continue;
                }
                if (m.isAnnotationPresent(Click.class)) {
                    m.setAccessible(true);
                    clickMethods.add(m);
                }
                if (m.isAnnotationPresent(Resolve.class)) {
                    m.setAccessible(true);
                    resolveMethods.add(m);
                }
            }
        }
        if (layout == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Layout");
        }
        layoutId = layout.value();
    }

    int layoutId() {
        return layoutId;
    }

    /** Sets the @View and @Position fields, wires the @Click methods, then calls the @Resolve methods. */
    void bind(final Object resolver, android.view.View itemView, int position) {
        for (Field f : viewFields) {
            int id = f.getAnnotation(View.class).value();
            android.view.View view = itemView.findViewById(id);
            try {
                f.set(resolver, view);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                throw new IllegalStateException("@View " + resolver.getClass().getName() + "." + f.getName()
                        + ": the view with id " + name(itemView, id) + " is a "
                        + (view == null ? "null" : view.getClass().getName()), e);
            }
        }
        for (Field f : positionFields) {
            try {
                f.setInt(resolver, position);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (final Method m : clickMethods) {
            android.view.View view = itemView.findViewById(m.getAnnotation(Click.class).value());
            if (view != null) {
                view.setOnClickListener(v -> invoke(m, resolver));
            }
        }
        for (Method m : resolveMethods) {
            invoke(m, resolver);
        }
    }

    private static String name(android.view.View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "0x" + Integer.toHexString(id);
        }
    }

    private static void invoke(Method m, Object resolver) {
        try {
            m.invoke(resolver);
        } catch (InvocationTargetException e) {
            // as the library does: a failing @Resolve/@Click method is printed, the row stays as it is
            e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
