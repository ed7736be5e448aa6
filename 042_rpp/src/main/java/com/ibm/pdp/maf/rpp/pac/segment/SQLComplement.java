package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;

/**
 * Segment SQLComplement Element interface.
 */
public interface SQLComplement extends Element {
	
	/**
	 * Two getters cover the cross table column, one as a DataElement and one as an
	 * UndefinedDataElementComponent. getSegment returns a StandardSegment rather than an
	 * AbstractSegment.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Segment
	 * 
	 * @return segment - Segment
	 */
	public StandardSegment getSegment();

	/**
	 * Cross table column
	 * 
	 * @return dataElementColumn - Cross table column
	 */
	public DataElement getDataElementColumn();

	/**
	 * Undefined cross table column
	 * 
	 * @return undefinedDataElementColumn - Undefined cross table column
	 */
	public UndefinedDataElementComponent getUndefinedDataElementColumn();

}
