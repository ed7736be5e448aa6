/*
 * Hides both code not flagged generated and any macro segment: a non-empty segment from the text
 * processor is kept when isGenerated is false or isFromMacro is true. Only generated non-macro
 * text stays visible, the exact complement of HideGeneratedCodeAction. Kept segments give begin
 * and end offset pairs that FilterAction folds as separate excluded blocks. The action is always
 * enabled.
 */
package com.ibm.pdp.pacbase.editors;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HideUserCodeAndMacrosAction extends FilterAction {
    
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Example Vendor."; //$NON-NLS-1$

    private static String HIDE_USER_CODE_AND_MACRO = Messages.HideUserCodeAndMacrosAction_HIDE_USER_CODE_AND_MACRO;
    
    public HideUserCodeAndMacrosAction(PdpCobolEditor pdpCobEditor, PdpCobolSourceViewer sourceViewer) {
        super(pdpCobEditor, sourceViewer);
    }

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
          // Zero-length segments are skipped, so no pair with begin equal to end is ever produced.
          if (end - begin == 0)
            continue;
          // Example: user 0..30, generated 30..80 and a generated macro segment 80..100 yield [0,
          // 30, 80, 100].
          if (!aSegment.isGenerated() || aSegment.isFromMacro()) {             
            hiddenBlocksOffsets.add(new Integer(begin));
            hiddenBlocksOffsets.add(new Integer(end));
          }
        }
        return hiddenBlocksOffsets;
    }

    public String getText() {
        return HIDE_USER_CODE_AND_MACRO;
    }

    public String getToolTipText() {
        return HIDE_USER_CODE_AND_MACRO;
    }

    public boolean isEnabled() {
            return true;
    }

}
