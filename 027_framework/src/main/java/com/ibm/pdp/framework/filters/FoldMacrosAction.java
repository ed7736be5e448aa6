/*
 * Computes the regions to fold so that text coming from macros is hidden. It walks the text
 * processor's segments and keeps each non-empty segment flagged as coming from a macro, whether or
 * not it is generated. Kept segments that touch are merged, and the list goes to
 * CommonFoldingAction.run() for the editor.
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;

public class FoldMacrosAction extends CommonFoldingAction {
    /**
     * Label text read from the filters Messages bundle when this class is initialized; getText and
     * getToolTipText both return it.
     */
    private static String HIDE_PACBASE_MACROS = Messages.FoldMacrosAction_HIDE_PACBASE_MACROS;
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public FoldMacrosAction(IGeneratedCodeStructureTreeView gsv) {
		super(gsv);
	}
	/**
	 * 
	 * @return the positions of the text blocks coming from macros, contiguous
	 *         blocks being merged.
	 */
    protected List<Position> computeIndexes() {
		List<Position> hiddenBlocksOffsets = new ArrayList<Position>();
		ITextProcessor textProcessor = _gsv.getController().getTextProcessor();
		Iterator<ITextSegment> segments = textProcessor.segments();
		int lastIndex = -1;
		int i = -1;
		while (segments.hasNext()) {
			// The cast to the internal interface is what gives access to isFromMacro(); any other
			// segment type would throw ClassCastException.
			com.ibm.pdp.engine.internal.ITextSegment aSegment = (com.ibm.pdp.engine.internal.ITextSegment) segments.next();

			int begin = aSegment
					.beginIndex();
			int end = aSegment.endIndex();
			int len = end - begin ;
			// Only the macro flag decides; empty segments are dropped so that no zero-length
			// region is produced.
			if (len == 0 || !aSegment.isFromMacro() ) {
				continue;
			}

			// If this segment begins where the last kept one ended, for example [30,40) after
			// [20,30), it extends that Position to (20,20) instead of adding a new one.
			if (lastIndex != begin) {
				Position position = new Position(begin, len );
				hiddenBlocksOffsets.add(position );
				i ++ ;
			}
			else {
				// Contiguous with the previous block: extend it
				Position position = hiddenBlocksOffsets.get(i);
				// The new length is measured from the stored offset, so touching runs of any
				// length collapse into one span.
				position.setLength(end - position.getOffset());
			}
			lastIndex = end;
		}

		return hiddenBlocksOffsets;
	}
    
    public String getText() {
		return HIDE_PACBASE_MACROS;
	}
    public String getToolTipText() {
		return HIDE_PACBASE_MACROS;
	}
    public boolean isEnabled() {
    	return true;
    }
}
