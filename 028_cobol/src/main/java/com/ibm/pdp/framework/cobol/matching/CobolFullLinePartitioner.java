package com.ibm.pdp.framework.cobol.matching;

import com.ibm.pdp.framework.common.matching.FullLineTextPartitioner;

/**
 * COBOL Text Partitioner. This class extends the basic full line text partitioner.
 */
public class CobolFullLinePartitioner extends FullLineTextPartitioner
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
