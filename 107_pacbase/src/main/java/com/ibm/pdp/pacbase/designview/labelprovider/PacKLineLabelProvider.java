/*
 * Builds the display text for a K line from the name of its data element, or else of its data
 * element description, or else a translated unknown label. It then appends a parenthesised order
 * word, chosen by the SQL record type of the DR line that holds the K line. getText calls the
 * private getParentLine to find that DR line by scanning every DR line of the block that owns the
 * K line. When no DR line holds it, only the name is returned.
 */
package com.ibm.pdp.pacbase.designview.labelprovider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;

import java.util.Iterator;

/**
 * 
 *         PDP labelProvider
 * 
 */
public class PacKLineLabelProvider extends CommonLabelProvider {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	
	/**
	 * Finds the DR line of the owning block that contains the given K line.
	 * 
	 * @param kline
	 *            the K line
	 * @return the containing DR line, or null if none
	 */
	private PacDRLine getParentLine(PacKLine kline) {
	    PacDRLine drline = null;
	    // Assumes the K line's owner is a block; any other owner makes this cast throw
	    // ClassCastException.
	    PacBlockBase block = (PacBlockBase) kline.getOwner();
	    Iterator<PacDRLine> iterator = block.getDRLines().iterator();
	    // The loop does not stop at the first match, so if several DR lines hold the same K line,
	    // the last one in the block's list wins; null means none holds it.
	    while (iterator.hasNext()) {
	        PacDRLine line = iterator.next();
	        if (line.getKLines().contains(kline)) {
	            drline = line;
	        }
	    }
	    return drline;
	}
	
    public String getText(PacKLine aPacKLine) {
        // Fallback text, used only when the K line has neither a data element nor a data element
        // description.
        String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);
        StringBuilder result = new StringBuilder(); 
        if (aPacKLine.getDataElement() != null) {
            result.append(aPacKLine.getDataElement().getName());
        }
        else if (aPacKLine.getDataElementDescription() != null) {
        	result.append(aPacKLine.getDataElementDescription().getName()); 
        }
        else {
            result.append(label);
        }
        PacDRLine drline = getParentLine(aPacKLine);
        if (drline != null) {
            // For record type A the order reads as drop, modify or add, and orders A and D both
            // read as drop. The opening parenthesis is written before the order is checked, so any
            // other order leaves empty parentheses.
            if (drline.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)) {
                result.append(" (");
                if (aPacKLine.getOrder().equals(PacKLineOrderValues._A_LITERAL)
                    || (aPacKLine.getOrder().equals(PacKLineOrderValues._D_LITERAL))) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_DROP));
                }
                else if (aPacKLine.getOrder().equals(PacKLineOrderValues._M_LITERAL)) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_MODIFY));
                }
                else if (aPacKLine.getOrder().equals(PacKLineOrderValues._NONE_LITERAL)) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_ADD));
                }
                result.append(")");
            }
            if (drline.getSqlRecordType().equals(PacSQLRecordTypeValues._I_LITERAL)) {
                result.append(" (");
                if (aPacKLine.getOrder().equals(PacKLineOrderValues._A_LITERAL)) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_ASCENDING));
                }
                else if (aPacKLine.getOrder().equals(PacKLineOrderValues._D_LITERAL)) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_DESCENDING));
                }
                else if (aPacKLine.getOrder().equals(PacKLineOrderValues._NONE_LITERAL)) {
                    result.append(PacbaseEditorLabel.getString(PacbaseEditorLabel._KLINE_NO_ORDER));
                }
                result.append(")");
            }
        }
        return result.toString();
    }
    
}
