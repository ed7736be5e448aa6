package com.ibm.pdp.maf.rpp.pac.segment;

import java.util.List;

/**
 * Segment GroupComponent Element interface.
 */
public interface GroupComponent extends Component {
	
	/**
	 * getCompositionGroup returns a List<CELine>, so a group can contain other groups or redefines
	 * groups. Any walk that must visit every CE line has to recurse into it.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5724-T07" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2012.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Name
	 * 
	 * @return name - Name
	 */
	public String getName();

	/**
	 * Label
	 * 
	 * @return label - Label
	 */
	public String getLabel();

	/**
	 * Composition group
	 * 
	 * @return compositionGroup - Composition group
	 */
	public List<CELine> getCompositionGroup();

}
