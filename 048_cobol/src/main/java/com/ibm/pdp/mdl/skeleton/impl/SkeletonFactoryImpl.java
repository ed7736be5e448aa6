/*
 * Creates instances of the seven skeleton model classes. init looks in the global EPackage
 * registry for a factory registered under the package namespace URI and returns it. If none is
 * found, or the lookup fails, it builds a fresh SkeletonFactoryImpl. create(EClass) turns a
 * classifier ID into a call to the matching createX method, which is how reflective EMF code
 * builds these objects. Each createX method calls the protected constructor of the impl class,
 * which this factory can reach because it sits in the same package.
 */
package com.ibm.pdp.mdl.skeleton.impl;

import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonFactory;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SkeletonFactoryImpl extends EFactoryImpl implements SkeletonFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SkeletonFactory init() {
		try {
			// A registered object that is not a SkeletonFactory causes a ClassCastException, which
			// the catch below logs before falling back.
			SkeletonFactory theSkeletonFactory = (SkeletonFactory)EPackage.Registry.INSTANCE.getEFactory(SkeletonPackage.eNS_URI);
			if (theSkeletonFactory != null) {
				return theSkeletonFactory;
			}
		}
		catch (Exception exception) {
			// The failure is only logged; init still returns a usable new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw an exception. This new instance
		// is not put into the registry here.
		return new SkeletonFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SkeletonFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The classifier ID is taken from the given EClass. An ID that matches none of the seven
		// cases throws an IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case SkeletonPackage.SKELETON: return createSkeleton();
			case SkeletonPackage.SOURCE_CODE: return createSourceCode();
			case SkeletonPackage.SOURCE_PROPERTY: return createSourceProperty();
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION: return createSkeletonPropertyDescription();
			case SkeletonPackage.MICRO_PATTERN_CODE: return createMicroPatternCode();
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT: return createMicroPatternCodeFragment();
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT: return createMicroPatternTagFragment();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Skeleton createSkeleton() {
		// The impl constructors are protected, and this same-package factory is the normal way to
		// reach them.
		SkeletonImpl skeleton = new SkeletonImpl();
		return skeleton;
	}

	public SourceCode createSourceCode() {
		SourceCodeImpl sourceCode = new SourceCodeImpl();
		return sourceCode;
	}

	public SourceProperty createSourceProperty() {
		SourcePropertyImpl sourceProperty = new SourcePropertyImpl();
		return sourceProperty;
	}

	public SkeletonPropertyDescription createSkeletonPropertyDescription() {
		SkeletonPropertyDescriptionImpl skeletonPropertyDescription = new SkeletonPropertyDescriptionImpl();
		return skeletonPropertyDescription;
	}

	public MicroPatternCode createMicroPatternCode() {
		MicroPatternCodeImpl microPatternCode = new MicroPatternCodeImpl();
		return microPatternCode;
	}

	public MicroPatternCodeFragment createMicroPatternCodeFragment() {
		MicroPatternCodeFragmentImpl microPatternCodeFragment = new MicroPatternCodeFragmentImpl();
		return microPatternCodeFragment;
	}

	public MicroPatternTagFragment createMicroPatternTagFragment() {
		MicroPatternTagFragmentImpl microPatternTagFragment = new MicroPatternTagFragmentImpl();
		return microPatternTagFragment;
	}

	public SkeletonPackage getSkeletonPackage() {
		// Returns null until an EPackage has been assigned to this factory, since casting null
		// succeeds.
		return (SkeletonPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static SkeletonPackage getPackage() {
		// The deprecated static accessor returns the package singleton directly, without going
		// through any factory instance.
		return SkeletonPackage.eINSTANCE;
	}

} //SkeletonFactoryImpl
