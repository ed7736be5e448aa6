/*
 * Read access to a tag's named properties, with per-property variable flags and a hidden flag.
 */
package com.ibm.pdp.engine.tree;

import java.util.Iterator;

public interface ITagProperties {

	Iterator<String> propertyNames();

	String getProperty(String propertyName);

	boolean isVariableProperty(String propertyName);

	boolean isHidden();

}
