package com.ibm.pdp.mdl.skeleton.util;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.MicroPatternCode;
import com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment;
import com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.SourceProperty;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage
 */
public class SkeletonSwitch<T> {
	protected static SkeletonPackage modelPackage;

	public SkeletonSwitch() {
		if (modelPackage == null) {
			modelPackage = SkeletonPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case SkeletonPackage.SKELETON: {
				Skeleton skeleton = (Skeleton)theEObject;
				T result = caseSkeleton(skeleton);
				if (result == null) result = caseRadicalEntity(skeleton);
				if (result == null) result = caseEntity(skeleton);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.SOURCE_CODE: {
				SourceCode sourceCode = (SourceCode)theEObject;
				T result = caseSourceCode(sourceCode);
				if (result == null) result = caseRadicalEntity(sourceCode);
				if (result == null) result = caseEntity(sourceCode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.SOURCE_PROPERTY: {
				SourceProperty sourceProperty = (SourceProperty)theEObject;
				T result = caseSourceProperty(sourceProperty);
				if (result == null) result = caseEntity(sourceProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.SKELETON_PROPERTY_DESCRIPTION: {
				SkeletonPropertyDescription skeletonPropertyDescription = (SkeletonPropertyDescription)theEObject;
				T result = caseSkeletonPropertyDescription(skeletonPropertyDescription);
				if (result == null) result = caseEntity(skeletonPropertyDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.MICRO_PATTERN_CODE: {
				MicroPatternCode microPatternCode = (MicroPatternCode)theEObject;
				T result = caseMicroPatternCode(microPatternCode);
				if (result == null) result = caseRadicalEntity(microPatternCode);
				if (result == null) result = caseEntity(microPatternCode);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.MICRO_PATTERN_CODE_FRAGMENT: {
				MicroPatternCodeFragment microPatternCodeFragment = (MicroPatternCodeFragment)theEObject;
				T result = caseMicroPatternCodeFragment(microPatternCodeFragment);
				if (result == null) result = caseEntity(microPatternCodeFragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case SkeletonPackage.MICRO_PATTERN_TAG_FRAGMENT: {
				MicroPatternTagFragment microPatternTagFragment = (MicroPatternTagFragment)theEObject;
				T result = caseMicroPatternTagFragment(microPatternTagFragment);
				if (result == null) result = caseEntity(microPatternTagFragment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Skeleton</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseSkeleton(Skeleton object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SourceCode</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseSourceCode(SourceCode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SourceProperty</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseSourceProperty(SourceProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SkeletonPropertyDescription</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseSkeletonPropertyDescription(SkeletonPropertyDescription object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MicroPatternCode</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseMicroPatternCode(MicroPatternCode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MicroPatternCodeFragment</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseMicroPatternCodeFragment(MicroPatternCodeFragment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>MicroPatternTagFragment</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseMicroPatternTagFragment(MicroPatternTagFragment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseEntity(Entity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RadicalEntity</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch.
	 */
	public T caseRadicalEntity(RadicalEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //SkeletonSwitch
