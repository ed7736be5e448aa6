/*
 * Computes the regions to fold so that user-written text is hidden. It keeps each non-empty
 * segment that is not generated, without checking the macro flag, and merges kept segments that
 * touch into one Position. The result is passed to the editor by CommonFoldingAction.run().
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;

public class FoldUserCodeAction
	extends
		CommonFoldingAction
{
	private static String HIDE_USER_CODE = Messages.FoldUserCodeAction_HIDE_USER_CODE;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public FoldUserCodeAction(IGeneratedCodeStructureTreeView gsv)
	{
		super(gsv);
	}

	@Override
	protected List<Position> computeIndexes()
	{
		List<Position> hiddenBlocksOffsets = new ArrayList<Position>();
		ITextProcessor textProcessor = _gsv.getController().getTextProcessor();
		Iterator<ITextSegment> segments = textProcessor.segments();
		int lastIndex = -1;
		int i = -1;
		while (segments.hasNext())
		{
			ITextSegment aSegment = segments.next();

			int begin = aSegment.beginIndex();
			int end = aSegment.endIndex();
			// Empty segments and generated segments are skipped, so only non-generated text
			// remains.
			if (end - begin == 0 || aSegment.isGenerated()) continue;

			// Touching kept segments merge. For example, user text [0,12) then [12,20) gives
			// Position(0,20); generated text between them would leave two Positions.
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
				// Extends the last Position to cover up to this segment's end.
				position.setLength(end - position.getOffset());
			}
			lastIndex = end;
		}

		return hiddenBlocksOffsets;
	}

	public String getText()
	{
		return HIDE_USER_CODE;
	}

	public String getToolTipText()
	{
		return HIDE_USER_CODE;
	}

	public boolean isEnabled()
	{
		return true;
	}
}
