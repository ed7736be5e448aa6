/*
 * Wraps a PacRootNode and exposes its direct child nodes as ChildNode wrappers; this is the top of
 * the node tree that Folder.getRootNode returns.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacRootNode;

import java.util.List;

/**
 * MAF Abstract PacBase RootNode.
 *
 */

public class RootNode
		extends AbstractNode
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.RootNode {

	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode> Childs = null;
	/**
	 * Constructor
	 */
	public RootNode() {
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.RootNode#getChildNodes()
	*/
	public List<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode> getChildNodes() {
		if (Childs == null ) {
			// A null model list yields null, while a non-null list is wrapped once and the same
			// list is returned afterwards.
			if (((PacRootNode)getWrapperObject()).getChildNodes() != null) {
				Childs = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode>();
				for(Object entity : ((PacRootNode)getWrapperObject()).getChildNodes()) {
					ChildNode childline = new ChildNode();
					childline.setWrapperObject((Entity)entity);
					Childs._add(childline);
				}	
			}	
		}
		return Childs;

	}
}
