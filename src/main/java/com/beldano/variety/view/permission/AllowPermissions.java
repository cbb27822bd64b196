/*
 * Marks a class with permission name strings that stay available at runtime through reflection.
 */
package com.beldano.variety.view.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AllowPermissions {
    String[] value();

}
