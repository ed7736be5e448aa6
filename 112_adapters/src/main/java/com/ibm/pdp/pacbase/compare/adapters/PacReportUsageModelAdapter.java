/*
 * Builds the compare-tree node for a PacReport, starting from the inherited
 * createRadicalEntityNode. Only a resolved root report is expanded: it gets child nodes for
 * namespace, generation parameter, spool structure and the CE, D, GC and L line features,
 * requested in that order. Reports that are not the root, or that are proxies, stay unexpanded.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * PacReport model usage adapter 
 * 
 *
 */
public class PacReportUsageModelAdapter extends AbstractPacModelAdapter {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/*
	 * Default constructor
	 */
	public PacReportUsageModelAdapter() {

	}

	/*
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode
	 */
	public UsageModelNode createNode(Object modelElement,boolean isTheRoot) {
		PacReport entity = (PacReport) modelElement;
		UsageModelNode newNode = createRadicalEntityNode(entity,isTheRoot);
		// eIsProxy is true for an unresolved cross-reference, so reading its features is skipped,
		// and a report that is not the root shows only as a reference.
		if(isTheRoot && !entity.eIsProxy()){
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_Namespace().getName());
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_GenerationParameter().getName());
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_SpoolStructure().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_CELines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_DLines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_GCLines().getName()); 
			populateNodeChildren(entity,newNode,PacbasePackage.eINSTANCE.getPacReport_LLines().getName()); 
		}
		return newNode;
	}
	
}
