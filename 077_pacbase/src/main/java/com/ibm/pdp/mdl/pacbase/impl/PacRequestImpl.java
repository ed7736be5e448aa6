package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacRequest;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Request</b></em>'.
 * @generated
 */
public abstract class PacRequestImpl extends EntityImpl implements PacRequest {

	protected PacRequestImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_REQUEST;
	}

}
