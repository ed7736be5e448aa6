/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.jfs.app.xml.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds an interface of an XML binding to the XML it reads. */
@Retention(RetentionPolicy.RUNTIME)
public @interface XPathLocation {

	String path();
}
