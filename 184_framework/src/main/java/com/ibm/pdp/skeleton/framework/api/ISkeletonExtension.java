package com.ibm.pdp.skeleton.framework.api;

/**
 * A contribution to the extension point com.ibm.pdp.skeleton.framework.skeletonExtension: a type
 * of skeleton, offered by the skeleton wizards, with the sample source a new skeleton of this type
 * starts from.
 */
public interface ISkeletonExtension {

	/**
	 * @return the skeleton type, the value a skeleton stores as its type
	 */
	String getId();

	/**
	 * @return the source a new skeleton of this type starts from (null for none)
	 */
	String getSampleSourceCode();
}
