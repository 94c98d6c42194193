// Stand-in for PlaceHolderView's @View annotation (com.mindorks:placeholderview), which no registry here
// serves. Field that PlaceHolderView sets to the view with this id (R.id.x) in the holder's layout.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface View {
    int value();
}
