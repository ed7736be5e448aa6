package com.ibm.pdp.skeleton.framework.api;

import com.ibm.pdp.mdl.skeleton.SourceCode;

import java.util.Map;

/**
 * A contribution to the extension point
 * com.ibm.pdp.skeleton.framework.skeletonPredefinedPropertyExtension: the properties that a
 * skeleton may reference as $name without the source code or the skeleton defining them. Its
 * refPatternId attribute names the pattern it serves, com.ibm.pdp.pattern.all for every pattern.
 */
public interface ISkeletonPredefinedPropertyExtension {

	/**
	 * @param sourceCode the source code being generated
	 * @return the property values by property name (null for none)
	 */
	Map<String, String> getPredefinedProperties(SourceCode sourceCode);
}
