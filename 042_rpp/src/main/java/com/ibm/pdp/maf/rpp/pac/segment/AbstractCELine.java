package com.ibm.pdp.maf.rpp.pac.segment;

import com.ibm.pdp.maf.rpp.pac.common.GLine;

import java.util.List;

/**
 * Segment AbstractCELine Element interface.
 */
public interface AbstractCELine extends CELine {
	
	/**
	 * This is the shared base of Component, Filler and LogicalViewComponent. It adds more-controls
	 * entries and three separate G line lists (GC, GE and GG), all typed List<GLine>.
	 */
	String copyright = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$
			"5725-H03" + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved." + "\n" + //$NON-NLS-1$//$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * More controls
	 * 
	 * @return moreControls - More controls
	 */
	public List<MoreControls> getMoreControls();

	/**
	 * GC Lines
	 * 
	 * @return gCLines - GC Lines
	 */
	public List<GLine> getGCLines();

	/**
	 * GE Lines
	 * 
	 * @return gELines - GE Lines
	 */
	public List<GLine> getGELines();

	/**
	 * GG Lines
	 * 
	 * @return gGLines - GG Lines
	 */
	public List<GLine> getGGLines();

}
