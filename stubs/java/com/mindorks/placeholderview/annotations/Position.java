// Stand-in for PlaceHolderView's @Position annotation (com.mindorks:placeholderview), which no registry here
// serves. int field that PlaceHolderView sets to the holder's adapter position on each binding.
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Position {}
