package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.kernel.Element;

/**
 * Segment MoreControls Element interface.
 */
public interface MoreControls extends Element {
	
	/**
	 * Only getTransferDirection is typed by an enum. Operator, negation, control type, control
	 * value and update target are plain Strings, so no enum restricts their content here.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Operator
	 * 
	 * @return operator - Operator
	 */
	public String getOperator();

	/**
	 * Negation
	 * 
	 * @return negation - Negation
	 */
	public String getNegation();

	/**
	 * Control type
	 * 
	 * @return controlType - Control type
	 */
	public String getControlType();

	/**
	 * Control value
	 * 
	 * @return controlValue - Control value
	 */
	public String getControlValue();

	/**
	 * Update target
	 * 
	 * @return updateTarget - Update target
	 */
	public String getUpdateTarget();

	/**
	 * Transfer direction
	 * 
	 * @return transferDirection - Transfer direction
	 */
	public TransferDirectionValues getTransferDirection();

}
