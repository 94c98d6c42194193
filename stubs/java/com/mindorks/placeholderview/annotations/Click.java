// Stand-in for PlaceHolderView's @Click annotation (com.mindorks:placeholderview), which no registry here
// serves. Method (no arguments) that PlaceHolderView calls when the view with this id (R.id.x) is clicked.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Click {
    int value();
}
