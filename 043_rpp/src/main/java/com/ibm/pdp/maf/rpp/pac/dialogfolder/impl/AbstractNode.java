/*
 * Wraps a PacAbstractNode and exposes its node code together with the logical view and server it
 * refers to. The two references are turned into rpp elements by getRadicalElement and kept after
 * the first non-null lookup.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;

/**
 * MAF Abstract PacBase AbstractNode.
 *
 * 
 */

public class AbstractNode
		extends Element
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractNode {

	LogicalView lv = null;
	Server srv = null;
	/**
	 * Constructor
	 */
	public AbstractNode() {
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractNode#getNodeCode()
	*/
	public String getNodeCode() {
		return ((PacAbstractNode)getWrapperObject()).getNodeCode();
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractNode#getLogicalView()
	*/
	public LogicalView getLogicalView() {
		// A node without a logical view returns null and checks the model again on every call.
		if (lv == null) {
			if (((PacAbstractNode)getWrapperObject()).getLogicalView() != null) {
				lv = (LogicalView)getRadicalElement(((PacAbstractNode)getWrapperObject()).getLogicalView());
			}
		}
		return lv;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.AbstractNode#getServer()
	*/
	public Server getServer() {
		if (srv == null) {
			// Same caching rule as getLogicalView: only a non-null model server is converted and
			// kept.
			if (((PacAbstractNode)getWrapperObject()).getPacServer() != null) {
				srv = (Server)getRadicalElement(((PacAbstractNode)getWrapperObject()).getPacServer());
			}
		}
		return srv;
	}
}
