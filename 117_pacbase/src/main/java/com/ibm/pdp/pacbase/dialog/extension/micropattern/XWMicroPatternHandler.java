/*
 * Handles the XW micro-pattern by reusing the XRU handler's generation and adding write-side F80
 * fragments. It reports the id "XW", the access code "W" and the WRITE access type for the
 * inherited code to use. When F80 fragments are built, it first lets the parent add its own. It
 * then asks the organization-specific generator for the W and D fragments, and for the second CALL
 * fragment when that organization wants one, filling each tag only while it is still empty.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;

public class XWMicroPatternHandler 
extends 	XRUMicroPatternHandler {

	/** copyright */
	public static final String copyright = 
		"Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2012, 2017. " + //$NON-NLS-1$
		"  All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	
	  /**
	 * Gets the microPattern id.
	 *
	 * @return the microPattern id
	 */
	@Override
	public String getId() {
		return "XW";
	}
	
	@Override
	protected String getAccessCode() {
		return "W";
	}
	
	  /**
  	  * {@inheritDoc}.
  	  */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.XWMicroPattern_DESCRIPTION;
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    protected AccessTypeFileValues getAccessType() {
      return AccessTypeFileValues.WRITE;
    }

    /**
     * Adds the F80 fragments for write (W, D and the second call).
     */
	@Override
	protected void addF80Fragments(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder, String segment) {
		
		// The parent runs first, so the empty-text checks below leave alone any of these tags that
		// already carry text.
		super.addF80Fragments(microPattern, genInfoBuilder, segment);
		
	    AbstractXnnGenerationForOrganization generationForOrg = getXnnGenerationForOrg(microPattern);
	    // With no generator for the file's organization, no write-side fragment can be built.
	    if ( generationForOrg == null ) return;
	    
		// The tag is located through the organization's fragment order and the current line's file
		// rank; empty text means the fragment is not written yet, so a paragraph already produced
		// for this segment is not generated twice.
		IBuilderTag tag = SQLAndF80Utilities.getTagForF80Generation( genInfoBuilder, segment, 
				"W", getCurrentCsLine(microPattern).getCsLineFileRank(), generationForOrg.getHierarchyForF80(),true);
		if (tag != null && tag.getText().length() == 0) {
			tag.setText( generationForOrg.generateF80nn(AccessTypeFileValues.WRITE, segment, getCurrentCsLine(microPattern)));
		}
		tag = SQLAndF80Utilities.getTagForF80Generation( genInfoBuilder, segment, 
				"D", getCurrentCsLine(microPattern).getCsLineFileRank(), generationForOrg.getHierarchyForF80(),true);
		if (tag != null && tag.getText().length() == 0) {
			tag.setText( generationForOrg.generateF80nn(AccessTypeFileValues.DELETE, segment, getCurrentCsLine(microPattern)));
		}
		// In the D organization the W paragraph jumps to F80-seg-2, and this flag returns true
		// there, so that paragraph is produced.
		if ( generationForOrg.isCALLGeneratedForW() ) {
			tag = SQLAndF80Utilities.getTagForF80Generation( genInfoBuilder, segment, 
					"2", getCurrentCsLine(microPattern).getCsLineFileRank(), generationForOrg.getHierarchyForF80(),true);
			if (tag != null && tag.getText().length() == 0) {
				tag.setText( generationForOrg.generateF80nn(AccessTypeFileValues.CALL2, segment, getCurrentCsLine(microPattern)));
			}
		}
   }

}
