/*
 * Scope marker kept in class files but not visible at runtime.
 */
package com.galteno.ui.keyboard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AppScope {
}
