// Stand-in for the @View annotation of com.sam.placer (a copy of PlaceHolderView,
// com.mindorks:placeholderview, under its own package), which no registry here serves. Field that
// PlaceHolderView sets to the view with this id (R.id.x) in the holder's layout.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    int value();
}
