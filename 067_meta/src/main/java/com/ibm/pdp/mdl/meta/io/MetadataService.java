package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;

/**
 * Service for all metadata like Document and Reference
 */

public class MetadataService {
	
	public static final String copyright =  "Licensed Materials - Property of Examplesoft\n" +
											"5724-T07\n" +
											"(C) Copyright Examplesoft 2010, 2011.   All rights reserved.\n"  +
											"US Government Users Restricted Rights - " +
											"Use, duplication or disclosure restricted by GSA ADP Schedule " +
											"Contract with Examplesoft.";
	
	/**
	 * Indicates if two Documents have the same identifiers
	 * 
	 * @param metaDocument1 : first MetaDocument
	 * @param metaDocument2 : second MetaDocument
	 * @return true/false
	 */
	public static boolean isSameId(Document metaDocument1, Document metaDocument2) {
		boolean result = false;
		// Either argument null gives false, even when both are null.
		if (null != metaDocument1 && null != metaDocument2) {
			// All five fields must match, each compared with == rather than equals(), so a match
			// needs the same instance or value from each getter.
			if ((metaDocument1.getProject() == metaDocument2.getProject()) &&
				(metaDocument1.getPackage() == metaDocument2.getPackage()) &&
				(metaDocument1.getName() == metaDocument2.getName()) &&
				(metaDocument1.getMetaType() == metaDocument2.getMetaType()) &&
				(metaDocument1.getType() == metaDocument2.getType())) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Indicates if two References are similar (same relation elements)
	 * 
	 * @param metaReference1 : first MetaReference
	 * @param metaReference2 : second MetaReference
	 * @return true/false
	 */
	public static boolean isSameRelation(Reference metaReference1, Reference metaReference2) {
		boolean result = false;
		// A null reference on either side gives false, including two nulls.
		if (null != metaReference1 && null != metaReference2) {
			// Only the relation is compared, with ==; other fields are ignored.
			if (metaReference1.getRelation() == metaReference2.getRelation()) {
				result = true;
			}
		}
		return result;
	}

}
