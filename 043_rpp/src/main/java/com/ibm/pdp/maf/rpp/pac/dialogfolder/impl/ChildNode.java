/*
 * Wraps a PacChildNode, giving its node type, subschema and cardinality as value enums and its
 * display keys and child nodes as wrapper lists. The enum getters map the model's raw value
 * through ValuesService on every call. The two lists are built on first use and then reused.
 * Children are wrapped as ChildNode again, so the tree is wrapped one level at a time, only as
 * callers ask for it.
 */
package com.ibm.pdp.maf.rpp.pac.dialogfolder.impl;

import com.ibm.pdp.maf.rpp.container.impl.MAFArrayList;
import com.ibm.pdp.maf.rpp.pac.common.dialog.ScreenSubSchemaValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.CardinalityValues;
import com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacChildNode;

import java.util.List;

/**
 * MAF Abstract PacBase ChildNode.
 *
 */

public class ChildNode
		extends AbstractNode
	implements com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode {

	/**
	 * Cached child wrappers; null until getChildNodes sees a non-null model list.
	 */
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode> Childs = null;
	MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey> Keys = null;
	/**
	 * Constructor
	 */
	public ChildNode() {
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode#getTypeNode()
	*/
	public NodeTypeValues getTypeNode() {
		// Requires the model's type node to be set, since getValue is called on it directly.
		return ValuesService.getNodeTypeValue(((PacChildNode)getWrapperObject()).getTypeNode().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode#getSubSchema()
	*/
	public ScreenSubSchemaValues getSubSchema() {
		return ValuesService.getScreenSubSchemaValue(((PacChildNode)getWrapperObject()).getSubschema().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode#getDisplayKeys()
	*/
	public List<com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey> getDisplayKeys() {
		if (Keys == null ) {
			if (((PacChildNode)getWrapperObject()).getDisplayKeys() != null) {
				// Each model display key becomes a new NodeDisplayKey wrapper; the list is then
				// reused, so changes to the model after the first call are not seen.
				Keys = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.NodeDisplayKey>();
				for(Object entity : ((PacChildNode)getWrapperObject()).getDisplayKeys()) {
					NodeDisplayKey key = new NodeDisplayKey();
					key.setWrapperObject((Entity)entity);
					Keys._add(key);
				}	
			}	
		}
		return Keys;
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode#getCardinality()
	*/
	public CardinalityValues getCardinality() {
		return ValuesService.getCardinalityValue(((PacChildNode)getWrapperObject()).getCardinality().getValue());
	}

	/* (Non-javadoc)
	* @see com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode#getChildNodes()
	*/
	public List<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode> getChildNodes() {
		if (Childs == null ) {
			if (((PacChildNode)getWrapperObject()).getChildNodes() != null) {
				Childs = new MAFArrayList<com.ibm.pdp.maf.rpp.pac.dialogfolder.ChildNode>();
				for(Object entity : ((PacChildNode)getWrapperObject()).getChildNodes()) {
					// Only the direct children are wrapped here; each child builds its own
					// children when its getChildNodes is called.
					ChildNode childline = new ChildNode();
					childline.setWrapperObject((Entity)entity);
					Childs._add(childline);
				}	
			}	
		}
		return Childs;
	}
}
