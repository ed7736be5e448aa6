/*
 * Builds the compare-tree node for a PacLibrary and expands the library's own features only when
 * it is the tree's root. createNode starts from the inherited createRadicalEntityNode and then,
 * for a resolved root library, adds child nodes for the GC lines, GO lines and namespace features,
 * each looked up by its feature name.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacLibrary model usage adapter 
 * 
 *
 */
public class PacLibraryUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacLibraryUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacLibrary entity = (PacLibrary) modelElement;
		UsageModelNode newNode = createRadicalEntityNode(entity,isTheRoot);
		// A proxy is an unresolved reference, so its features are not read, and a library that is
		// not the root stays a reference without children.
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacLibrary_GCLines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacLibrary_GOLines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacLibrary_Namespace().getName()); 
		}
		return newNode;
	}
	
}
