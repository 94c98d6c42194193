// Stand-in for PlaceHolderView's @Layout annotation (com.mindorks:placeholderview), which no registry here
// serves. The layout (R.layout.x) that PlaceHolderView inflates for the annotated holder class.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
