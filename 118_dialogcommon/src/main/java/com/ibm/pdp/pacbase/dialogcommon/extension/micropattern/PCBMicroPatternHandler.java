/*
 * Writes one output line per DH line of a block base, but only when checkStatus accepts the
 * context and the reference is a PacScreen. Each line holds eleven spaces, "S-" and the name of
 * the DH line's PSB or PCB block. The dialog's own block base is used unless the dialog options
 * contain SSMON. With SSMON, the block base comes from the screen's GG lines whose description
 * starts with "PSB=".
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class PCBMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

	public static final String copyright = 
            "Licensed Materials - Property of Acme Systems\n" + 
            "5725-H03\n" + 
            "(C) Copyright Acme Systems 2015.   All rights reserved.\n" + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems"; //$NON-NLS-1$
    
	private static final String MPPCB_IDENTIFIER = "PCB"; //$NON-NLS-1$
	
	public String getId() {
		return MPPCB_IDENTIFIER;
	}

	@Override
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}
	
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject reference = searchReference(microPattern);
			if (reference instanceof PacScreen) {	
				operandes(microPattern);
				PacScreen screen = (PacScreen) searchReference(microPattern);		
				PacBlockBase bb = null;
				// A space is added on each side of the options so the search matches SSMON as a
				// whole word, even at the start or end of the list.
				String listeOptions = new StringBuilder(" ").append(screen.getDialog().getOptions()).append(" ").toString();
				if ((listeOptions.indexOf(" SSMON ")) == -1) {
					bb = screen.getDialog().getPacBlockBase();
				}
				else {
					// All GG lines are scanned, so the last "PSB=" line linked to a PacBlockBase
					// decides bb. A matching line linked to anything else leaves bb as it was.
					Iterator<?> ggLinesIterator = screen.getGGLines().iterator();
					if (!screen.getGGLines().isEmpty()) {
						while (ggLinesIterator.hasNext()) {
							Object ggLineObject = ggLinesIterator.next();
							PacGLine pPacGLine = (PacGLine) ggLineObject;
							String desc = pPacGLine.getDescription();
							// The length check guards the substring call. For example, "  PSB=X1"
							// matches after trimming, but "PSB" is too short.
							if ((desc.trim().length() >= 4) && (desc.trim().substring(0, 4).equals("PSB="))) {
								RadicalEntity linkedEntity = pPacGLine.getLinkedEntity();
								if (linkedEntity instanceof PacBlockBase) {		
									bb = (PacBlockBase) linkedEntity;
								}
							}
						}		
					}
				}
				// If no block base was found, for example when SSMON is set and no GG line
				// qualifies, nothing is written.
				if (bb != null) {
					Iterator<PacDHLine> dhLinesIterator = bb.getDHLines().iterator();						
					while (dhLinesIterator.hasNext()) {
						PacDHLine dhLine = dhLinesIterator.next();
						PacBlockBase blockPSB = dhLine.getPsbOrPcb();
						String bbPSB = blockPSB.getName();
						contribution.append("           ");										
						contribution.append("S-");										
						contribution.append(bbPSB);										
						contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
					}
				}
			}
		}
	}
}
