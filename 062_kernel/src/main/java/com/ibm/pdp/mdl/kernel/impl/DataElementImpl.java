package com.ibm.pdp.mdl.kernel.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Data Element</b></em>'.
 *
 * @generated
 */
public class DataElementImpl extends DataDefinitionImpl implements DataElement {
	/**
	 * Constructs a new '<em><b>Data Element</b></em>' instance; the factory calls it.
	 * @generated
	 */
	protected DataElementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.DATA_ELEMENT;
	}

} //DataElementImpl
