/*
 * Entity implementation whose only own behaviour is reporting PAC_SCREEN_CALL_SEGMENT as its
 * metaclass, so reflective model code treats its instances as that type; all state comes from
 * EntityImpl.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.pacbase.PacScreenCallSegment;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;

public class PacScreenCallSegmentImpl extends EntityImpl implements PacScreenCallSegment {
	protected PacScreenCallSegmentImpl() {
		super();
	}

	/**
	 * @see com.ibm.pdp.mdl.kernel.impl.EntityImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_SCREEN_CALL_SEGMENT;
	}
}
