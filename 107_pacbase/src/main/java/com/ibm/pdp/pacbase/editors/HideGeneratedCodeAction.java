/*
 * Hides the generated parts of the COBOL source while leaving macro text visible. computeIndexes
 * walks the text processor's segments in order and, for each non-empty segment flagged generated
 * but not from a macro, appends its begin and end offsets. FilterAction then folds each pair as a
 * separate block marked excluded. The action is always enabled.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HideGeneratedCodeAction extends FilterAction {
    
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

    private static String HIDE_GENERATED_CODE = Messages.HideGeneratedCodeAction_HIDE_GENERATED_CODE;
    
    public HideGeneratedCodeAction(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
        super(pdpCobEditor, sourceViewer);
    }

    /**
     * Offsets are appended two at a time, so the list length is always even, as
     * applyGeneralFolding requires.
     */
    protected List<Integer> computeIndexes() {
        List<Integer> hiddenBlocksOffsets = new ArrayList<Integer> ();
        ITextProcessor textProcessor = sourceViewer.getTextProcessor();
        Iterator<ITextSegment> segments = textProcessor.segments();
        ITextSegment aSegment;
        int begin, end;
          
        while (segments.hasNext()) {
          aSegment = segments.next();   
          begin = aSegment.beginIndex();
          end = aSegment.endIndex();
          // An empty segment need not be hidden
          if (end - begin == 0)
            continue;
          
          // Example: a generated segment 40..90 and a macro segment 90..130 yield only [40, 90].
          if (aSegment.isFromMacro()) continue;
                    
          if (aSegment.isGenerated()) {             
            hiddenBlocksOffsets.add(new Integer(begin));
            hiddenBlocksOffsets.add(new Integer(end));
          }
        } 
        return hiddenBlocksOffsets;
    }

    public String getText() {
        return HIDE_GENERATED_CODE;
    }

    public String getToolTipText() {
        return HIDE_GENERATED_CODE;
    }

    public boolean isEnabled() {
            return true;
    }

}
