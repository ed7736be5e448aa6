package com.ibm.pdp.maf.rpp.pac.segment;

import java.util.List;

/**
 * Segment LogicalView Element interface.
 */
public interface LogicalView extends AbstractSegment {
	
	/**
	 * This type extends AbstractSegment with a transfer direction and a list of SS lines typed
	 * SubSchemaAndSubSystem. The transfer direction uses the same TransferDirectionValues type as
	 * MoreControls.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Transfer direction
	 * 
	 * @return transferDirection - Transfer direction
	 */
	public TransferDirectionValues getTransferDirection();

	/**
	 * SS Lines
	 * 
	 * @return sSLines - SS Lines
	 */
	public List<SubSchemaAndSubSystem> getSSLines();

}
