/*
 * Wraps a model description type, exposing its meta-entity type and its field. The meta-entity
 * type is resolved through MAFModelManager on every call, while the field is wrapped once and kept
 * in a private field.
 */
package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;

/**
 * Field Description.
 */
public class DescriptionType extends Element
	                         implements com.ibm.pdp.maf.rpp.kernel.DescriptionType {

    public static final String copyright =
        "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-T07\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$

	// Field
	private Field field = null;

	@Override
    public com.ibm.pdp.maf.rpp.kernel.MetaEntityType getMetaEntityType() {
		com.ibm.pdp.mdl.kernel.DescriptionType wrapper = (com.ibm.pdp.mdl.kernel.DescriptionType) getWrapperObject();
		// A null wrapped object yields null instead of a lookup.
		if (wrapper != null) {
			return (com.ibm.pdp.maf.rpp.kernel.MetaEntityType) MAFModelManager
					.getInstance().getRadicalElement(
							wrapper.getMetaEntityType());
		}
		return null;
	}

	@Override
    public com.ibm.pdp.maf.rpp.kernel.Field getField() {
		// The field wrapper is cached only once created; for a description type without a field
		// this check runs again on the next call.
		if (field == null){
			if (((com.ibm.pdp.mdl.kernel.DescriptionType)getWrapperObject()).getField() != null){
			    field = new Field();
			    field.setWrapperObject(((com.ibm.pdp.mdl.kernel.DescriptionType)getWrapperObject()).getField());
			}
		}
		return field;
	}
	
}
