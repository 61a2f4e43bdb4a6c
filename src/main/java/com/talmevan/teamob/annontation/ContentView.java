/*
 * An annotation kept at runtime so that reflection can read it. It is allowed on classes and
 * fields and takes one required int value.
 */
package com.talmevan.teamob.annontation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a class, the layout id LayoutInject sets as its content; on a field, the id of the view
 * LayoutInject assigns to it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ContentView {
    int value();
}
