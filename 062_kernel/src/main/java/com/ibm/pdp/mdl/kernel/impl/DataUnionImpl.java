package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Union</b></em>'.
 *
 * @generated
 */
public class DataUnionImpl extends DataDefinitionImpl implements DataUnion {
	/**
	 * Constructs a new '<em><b>Data Union</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataUnionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_UNION;
	}

} //DataUnionImpl
