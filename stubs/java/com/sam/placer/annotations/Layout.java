// Stand-in for the @Layout annotation of com.sam.placer (a copy of PlaceHolderView,
// com.mindorks:placeholderview, under its own package), which no registry here serves. The layout
// (R.layout.x) that PlaceHolderView inflates for the annotated holder class.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
