package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Description Extension</b></em>'.
 *
 * @generated
 */
public abstract class DataDescriptionExtensionImpl extends EntityImpl implements DataDescriptionExtension {
	/**
	 * Constructs a new '<em><b>Data Description Extension</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataDescriptionExtensionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_DESCRIPTION_EXTENSION;
	}

} //DataDescriptionExtensionImpl
