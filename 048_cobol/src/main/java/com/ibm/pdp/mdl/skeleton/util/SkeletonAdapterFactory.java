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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonPackage
 */
public class SkeletonAdapterFactory extends AdapterFactoryImpl {
	protected static SkeletonPackage modelPackage;

	public SkeletonAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SkeletonPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected SkeletonSwitch<Adapter> modelSwitch =
		new SkeletonSwitch<Adapter>() {
			@Override
			public Adapter caseSkeleton(Skeleton object) {
				return createSkeletonAdapter();
			}
			@Override
			public Adapter caseSourceCode(SourceCode object) {
				return createSourceCodeAdapter();
			}
			@Override
			public Adapter caseSourceProperty(SourceProperty object) {
				return createSourcePropertyAdapter();
			}
			@Override
			public Adapter caseSkeletonPropertyDescription(SkeletonPropertyDescription object) {
				return createSkeletonPropertyDescriptionAdapter();
			}
			@Override
			public Adapter caseMicroPatternCode(MicroPatternCode object) {
				return createMicroPatternCodeAdapter();
			}
			@Override
			public Adapter caseMicroPatternCodeFragment(MicroPatternCodeFragment object) {
				return createMicroPatternCodeFragmentAdapter();
			}
			@Override
			public Adapter caseMicroPatternTagFragment(MicroPatternTagFragment object) {
				return createMicroPatternTagFragmentAdapter();
			}
			@Override
			public Adapter caseEntity(Entity object) {
				return createEntityAdapter();
			}
			@Override
			public Adapter caseRadicalEntity(RadicalEntity object) {
				return createRadicalEntityAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>Skeleton</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSkeletonAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SourceCode</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSourceCodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SourceProperty</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSourcePropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>SkeletonPropertyDescription</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createSkeletonPropertyDescriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>MicroPatternCode</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMicroPatternCodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>MicroPatternCodeFragment</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMicroPatternCodeFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>MicroPatternTagFragment</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createMicroPatternTagFragmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Entity</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>RadicalEntity</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createRadicalEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>EObject</em>'.
	 * This default implementation returns null so that we can easily ignore cases.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //SkeletonAdapterFactory
