// Stand-in for the @Click annotation of com.sam.placer (a copy of PlaceHolderView,
// com.mindorks:placeholderview, under its own package), which no registry here serves. Method (no
// arguments) that PlaceHolderView calls when the view with this id (R.id.x) is clicked.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    int value();
}
