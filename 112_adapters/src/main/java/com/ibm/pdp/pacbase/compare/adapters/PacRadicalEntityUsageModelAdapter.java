/*
 * Shared base for adapters of radical entities: createNode builds the entity node and always adds
 * children for the namespace and generation parameter features. No root or proxy check guards
 * these children, unlike the root-only expansion in several concrete adapters. Being abstract, it
 * is used through subclasses, which can call super.createNode and then add features of their own.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacRadicalEntity model usage adapter 
 * 
 *
 */

public abstract class PacRadicalEntityUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Default constructor
	 */
	public PacRadicalEntityUsageModelAdapter() {
		super();
	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacRadicalEntity pacRadicalEntity = (PacRadicalEntity) modelElement;
		UsageModelNode newNode = createEntityNode(pacRadicalEntity);
		populateNodeChildren(pacRadicalEntity,newNode,PacbasePackage.eINSTANCE.getPacRadicalEntity_Namespace().getName()); 
		populateNodeChildren(pacRadicalEntity,newNode,PacbasePackage.eINSTANCE.getPacRadicalEntity_GenerationParameter().getName()); 
		return newNode;
	}

}
