package com.ibm.pdp.maf.rpp.kernel.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;

import java.util.List;

/**
 * A reference type specifies the target entity type, and optional constraints, of
 * reference values (field values and calls) and data calls.
 */
public class ReferenceType extends StringType implements com.ibm.pdp.maf.rpp.kernel.ReferenceType{

	/**	The copyright. */
	static public final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Gets the constraints on the target entities of the reference.
	 *
	 * @return the constraints on the target entities of the reference
	 */
	public List<com.ibm.pdp.maf.rpp.kernel.ReferenceConstraint> getReferenceConstraints() {
		// A new list is built on every call: kernel constraints first, in stored order, then the
		// constraints of every PacReferenceType extension.
		MAFArrayList<com.ibm.pdp.maf.rpp.kernel.ReferenceConstraint> constraints = new MAFArrayList<com.ibm.pdp.maf.rpp.kernel.ReferenceConstraint>();
		com.ibm.pdp.mdl.kernel.ReferenceType referenceType = getReferenceType();
			
		for( Object constraintObject : referenceType.getReferenceConstraints() ) {
			com.ibm.pdp.mdl.kernel.ReferenceConstraint kReferenceConstraint = (com.ibm.pdp.mdl.kernel.ReferenceConstraint) constraintObject;
				
			// User entity constraints get their own wrapper class; every other kernel constraint
			// uses the generic one.
			if (kReferenceConstraint instanceof com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint) {
				com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint kUEConstraint = (com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint)kReferenceConstraint;
				
				UserEntityReferenceConstraint constraint = new UserEntityReferenceConstraint();
				constraint.setWrapperObject(kUEConstraint);
				constraints._add(constraint);
			} else {
				ReferenceConstraint constraint = new ReferenceConstraint();
				constraint.setWrapperObject(kReferenceConstraint);
				constraints._add(constraint);
			}
		}
		
		// Pacbase constraints are wrapped as ReferenceConstraint, whose getReferenceTypeName then
		// adds the "pac" prefix to their type name.
		for (Object extensionObject : referenceType.getExtensions()){
			if (extensionObject instanceof PacReferenceType) {
				PacReferenceType pacReferenceType = (PacReferenceType)extensionObject;
				for (Object pacConstraintObject : pacReferenceType.getReferenceConstraints()) {
					ReferenceConstraint constraint = new ReferenceConstraint();
					constraint.setWrapperObject(pacConstraintObject);
					constraints._add(constraint);
				}
			}
		}
		return constraints;
	}

	/**
	 * Method isConstraint.
	 * 
	 * @return true if this reference type is a constraint dress
	 */
	@Override
	public boolean isConstraint() {
		return getReferenceType().isConstraint();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Printing rebuilds the whole constraint list and every wrapper in it.
		return "ReferenceConstraint: "+getReferenceConstraints(); //$NON-NLS-1$
	}

	/**
	 * Gets the wrapped kernel reference type
	 * @return the wrapped kernel reference type
	 */
	private com.ibm.pdp.mdl.kernel.ReferenceType getReferenceType()
	{
		return (com.ibm.pdp.mdl.kernel.ReferenceType) getWrapperObject();
	}
	
	/**
	 * Gets the data element of this reference type (in the case of a dress reference type).
	 *
	 * @return the data element
	 */
	public DataElement getDataElement(){
		// Only a Pacbase reference type extension carries a data element; without one, this
		// returns null. The cast expects the referenced element to be a DataElement.
		PacReferenceTypeExtension extension = getPacReferenceTypeExtension(getReferenceType());
		if (extension != null){
			return (DataElement) getRadicalElement(extension.getDataElement());  
		}
		return null;
	}

	/**
	 * Gets the Pac reference type extension if any.
	 *
	 * @param referenceType the reference type
	 * @return the pac reference type extension
	 */
	private PacReferenceTypeExtension getPacReferenceTypeExtension(com.ibm.pdp.mdl.kernel.ReferenceType referenceType) {
		// The first matching extension wins; any later ones are ignored.
		for (Object extensionObject : referenceType.getExtensions()) {
		    if (extensionObject instanceof PacReferenceTypeExtension){
			     return (PacReferenceTypeExtension)extensionObject;
		    }
		  }
		return null;
	}
}
