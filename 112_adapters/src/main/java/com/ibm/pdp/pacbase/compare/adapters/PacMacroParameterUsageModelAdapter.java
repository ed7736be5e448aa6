/*
 * Builds compare-tree nodes for macro parameters and names them by their id. Unlike the
 * root-guarded adapters, createNode always adds children for the data aggregate, data element and
 * data unit features, whether or not the parameter is the root or a proxy. getName and
 * computeUniqueId handle PacMacroParameter themselves and hand any other entity type to the
 * superclass.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacMacroParameter model usage adapter 
 * 
 *
 */
public class PacMacroParameterUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacMacroParameterUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacMacroParameter entity = (PacMacroParameter) modelElement;
		UsageModelNode newNode = createEntityNode(entity);
		// Each feature is looked up by name from the package metadata, and the three child groups
		// are requested in this order under the new node.
		populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacMacroParameter_DataAggregate().getName());
		populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacMacroParameter_DataElement().getName()); 
		populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacMacroParameter_DataUnit().getName()); 
		return newNode;
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#getName
	 */
	protected String getName(Entity entity) {
		if(entity instanceof PacMacroParameter){
			PacMacroParameter requiredEntity = (PacMacroParameter)entity;
			StringBuilder sb = new StringBuilder();
			// A parameter with id "P1" is shown as "Parameter [P1]".
			sb.append("Parameter [");
			sb.append(requiredEntity.getId());
			sb.append("]");
			return sb.toString();
		}
		return super.getName(entity);
	}
	
	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#computeUniqueId
	 */
	protected String computeUniqueId(Entity entity) {
		if(entity instanceof PacMacroParameter){
			PacMacroParameter requiredEntity = (PacMacroParameter)entity;
			// The id is the parameter's own id without the brackets, so for "P1" it is just "P1".
			return requiredEntity.getId();
		}else{
			return super.computeUniqueId(entity);
		}
	}
}
