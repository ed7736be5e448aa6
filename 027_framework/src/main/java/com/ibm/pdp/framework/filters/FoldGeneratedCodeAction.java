/*
 * Computes the regions to fold so that generated text is hidden. It walks the text processor's
 * segments in order. It keeps each non-empty segment that is generated and does not come from a
 * macro, and merges kept segments that touch into a single Position. The resulting list is what
 * CommonFoldingAction.run() sends to the editor.
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;

public class FoldGeneratedCodeAction
	extends
		CommonFoldingAction
{
	private static String HIDE_GENERATED_CODE = Messages.FoldGeneratedCodeAction_HIDE_GENERATED_CODE;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public FoldGeneratedCodeAction(IGeneratedCodeStructureTreeView gsv)
	{
		super(gsv);
	}

	@Override
	protected List<Position> computeIndexes()
	{
		List<Position> hiddenBlocksOffsets = new ArrayList<Position>();
		ITextProcessor textProcessor = _gsv.getController().getTextProcessor();
		Iterator<ITextSegment> segments = textProcessor.segments();
		// Holds the end of the last kept segment; -1 makes the first kept segment open a new
		// Position.
		int lastIndex = -1;
		// Index of the most recently added Position, which is extended when the next kept segment
		// is contiguous.
		int i = -1;
		while (segments.hasNext())
		{
			// The cast to the internal interface is needed for isFromMacro(); a segment of another
			// type would throw ClassCastException here.
			com.ibm.pdp.engine.internal.ITextSegment aSegment = (com.ibm.pdp.engine.internal.ITextSegment) segments
					.next();

			int begin = aSegment.beginIndex();
			int end = aSegment.endIndex();
			if (end - begin == 0 || aSegment.isFromMacro() || !aSegment.isGenerated()) continue;

			// Merge example: kept segments [10,20) and [20,35) become Position(10,25). A later
			// kept [40,50) opens Position(40,10).
			if (lastIndex != begin)
			{
				Position position = new Position(begin, end - begin);
				hiddenBlocksOffsets.add(position);
				i++;
			}
			else
			{
				// Contiguous with the previous block: extend it
				Position position = hiddenBlocksOffsets.get(i);
				// The length is recomputed from the stored offset to the new end, so a chain of
				// touching segments yields one span.
				position.setLength(end - position.getOffset());
			}
			lastIndex = end;
		}

		return hiddenBlocksOffsets;
	}

	public String getText()
	{
		return HIDE_GENERATED_CODE;
	}

	public String getToolTipText()
	{
		return HIDE_GENERATED_CODE;
	}

	public boolean isEnabled()
	{
		return true;
	}
}
