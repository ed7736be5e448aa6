package com.ibm.pdp.mdl.skeleton;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage
 */
public interface SkeletonFactory extends EFactory {

	/** The singleton instance of the factory. */
	SkeletonFactory eINSTANCE = com.ibm.pdp.mdl.skeleton.impl.SkeletonFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Skeleton</em>'.
	 */
	Skeleton createSkeleton();

	/**
	 * Returns a new object of class '<em>SourceCode</em>'.
	 */
	SourceCode createSourceCode();

	/**
	 * Returns a new object of class '<em>SourceProperty</em>'.
	 */
	SourceProperty createSourceProperty();

	/**
	 * Returns a new object of class '<em>SkeletonPropertyDescription</em>'.
	 */
	SkeletonPropertyDescription createSkeletonPropertyDescription();

	/**
	 * Returns a new object of class '<em>MicroPatternCode</em>'.
	 */
	MicroPatternCode createMicroPatternCode();

	/**
	 * Returns a new object of class '<em>MicroPatternCodeFragment</em>'.
	 */
	MicroPatternCodeFragment createMicroPatternCodeFragment();

	/**
	 * Returns a new object of class '<em>MicroPatternTagFragment</em>'.
	 */
	MicroPatternTagFragment createMicroPatternTagFragment();

	/**
	 * Returns the package supported by this factory.
	 */
	SkeletonPackage getSkeletonPackage();

} //SkeletonFactory
