// Stand-in for PlaceHolderView's @Resolve annotation (com.mindorks:placeholderview), which no registry here
// serves. Method (no arguments) that PlaceHolderView calls each time the holder is bound to its views.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Resolve {}
