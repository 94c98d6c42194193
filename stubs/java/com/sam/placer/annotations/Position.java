// Stand-in for the @Position annotation of com.sam.placer (a copy of PlaceHolderView,
// com.mindorks:placeholderview, under its own package), which no registry here serves. int field that
// PlaceHolderView sets to the holder's adapter position on each binding.
package com.sam.placer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Position {}
