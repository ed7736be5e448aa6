/*
 * Adapts the generic COBOL analyzer to dialog programs. The first F05 and the first F50 label are
 * left out of duplicate checking. Labels with an F35A-, F35R- or F35Z- prefix count as special.
 * The parent's verdict is checked first in both special tests.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.tree.ITextNode;

public class CobolAnalyzerDialog extends CobolAnalyzerGeneric {
	
	public static final String copyright = "Licensed Materials - Property of Northwind\n" +
			"5725-H03\n" +
			"(C) Copyright Northwind Labs 2017, 2018.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs";
	
	/**
	 * These flags belong to each analyzer instance and are never reset, so only the first F05 or
	 * F50 ever skips the table.
	 */
	boolean firstF05 = true;
	boolean firstF50 = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void stockLabelForDuplicateChecking(String etiq, Integer ind){
		// For example, with two F05 labels, the first call only clears the flag and the second
		// stores its index in labelTable.
		if ("F05".equals(etiq)){
			if (!firstF05){
				labelTable.put(etiq, ind);
				
			} else {
				firstF05 = false;
			}
		} else if ("F50".equals(etiq)){
			if (!firstF50){
				labelTable.put(etiq, ind);
				
			} else {
				firstF50 = false;
			}
		} else {
			super.stockLabelForDuplicateChecking(etiq, ind);
		}
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isSpecialEtiquet(String etiq) {
		boolean b = super.isSpecialEtiquet(etiq);
		if(b){
			return true;
		} else if (etiq != null && (etiq.startsWith("F35A-") || etiq.startsWith("F35R-") || etiq.startsWith("F35Z-")) && etiq.length()== 7) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isSpecialNode(ITextNode node) {
		boolean b = super.isSpecialNode(node);
		if(b){
			return true;
		} else {
			String label = node.getLabel().toString();
			// Nodes accept 6 to 11 characters here, unlike the exact 7 that isSpecialEtiquet
			// requires.
			if ((label.startsWith("F35A-") || label.startsWith("F35R-") || label.startsWith("F35Z-")) && label.length()> 5 && label.length() < 12) {
				String level = node.getProperties().getProperty("level");
				// A node without a level property, or with a level other than "06", is not
				// special.
				if (level != null && "06".equals(level)) {
					return true;
				}
			}
			return false;
		}
	}

}
