/*
 * Links an SQL column description to its segment and data element by reading a wrapped
 * PacSQLDataBaseElement. The segment and data element are resolved once through the inherited
 * getRadicalElement and kept in fields. A missing model reference leaves the field null, so the
 * lookup is tried again on the next call.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;

public class SQLComplement extends Element implements com.ibm.pdp.maf.rpp.pac.segment.SQLComplement {

	/**
	 * Declares the copyright
	 */
	public static final String copyright =
		"Licensed Materials - Property of IBM\n"
		+ "5724-T07\n"
		+ "(C) Copyright IBM Corp. 2011."
		+ "   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	RadicalElement linkedSegment=null;
	RadicalElement linkedDataElement=null;

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SQLComplement#getSegment()
	 */
	public com.ibm.pdp.maf.rpp.pac.segment.StandardSegment getSegment() {
		
		// When the element has no segment, nothing is cached and null is returned.
		if (linkedSegment == null && getPacSQLDataBaseElement() != null && getPacSQLDataBaseElement().getSegment() != null)
			linkedSegment = getRadicalElement(getPacSQLDataBaseElement().getSegment());
		return (com.ibm.pdp.maf.rpp.pac.segment.StandardSegment) linkedSegment;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SQLComplement#getDataElementColumn()
	 */
	public com.ibm.pdp.maf.rpp.pac.dataelement.DataElement getDataElementColumn() {
		
		if (linkedDataElement == null && getPacSQLDataBaseElement() != null && getPacSQLDataBaseElement().getDataElement() != null)
			linkedDataElement = getRadicalElement(getPacSQLDataBaseElement().getDataElement());
		return (DataElement) linkedDataElement;
	}

	
	/**
	 * @see com.ibm.pdp.maf.rpp.pac.segment.SQLComplement#getUndefinedDataElementColumn()
	 */
	public com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent getUndefinedDataElementColumn() {
		
		// Unlike the other two getters, nothing is cached: each call wraps the description in a
		// new UndefinedDataElementComponent, or returns null when there is no description.
		if (getPacSQLDataBaseElement() != null && getPacSQLDataBaseElement().getDataElementDescription() != null){
			UndefinedDataElementComponent udec = new UndefinedDataElementComponent();
			udec.setWrapperObject(getPacSQLDataBaseElement().getDataElementDescription());
			return udec;
		}
		return null;
	}
	
	private PacSQLDataBaseElement getPacSQLDataBaseElement() {
		// A null wrapper casts to null, which the callers' null tests absorb; any other wrapper
		// type throws ClassCastException.
		return (PacSQLDataBaseElement) getWrapperObject();
	}

}
