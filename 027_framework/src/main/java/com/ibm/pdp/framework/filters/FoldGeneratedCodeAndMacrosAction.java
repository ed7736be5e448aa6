/*
 * Computes the regions that hide all generated text, macro text included. Each non-empty generated
 * segment is kept, whatever its macro flag, and kept segments that touch are merged into one
 * Position. Only the public ITextSegment methods are used, so no cast is needed.
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;

public class FoldGeneratedCodeAndMacrosAction
	extends
		CommonFoldingAction
{
	private static String HIDE_GENERATED_CODE_AND_MACROS = Messages.FoldGeneratedCodeAndMacrosAction_HIDE_GENERATED_CODE_AND_MACROS;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public FoldGeneratedCodeAndMacrosAction(IGeneratedCodeStructureTreeView gsv)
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
			// Empty segments and segments that are not generated are skipped; isFromMacro plays no
			// part here.
			if (end - begin == 0 || !aSegment.isGenerated()) continue;

			// A kept segment whose begin equals the previous kept end is folded into that
			// Position. For example, [0,5) then [5,9) becomes Position(0,9).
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
				position.setLength(end - position.getOffset());
			}
			// lastIndex moves only for kept segments. A non-empty skipped segment such as [5,8)
			// between kept [0,5) and [8,12) therefore keeps the two Positions separate. An empty
			// [5,5) between kept [0,5) and [5,9) does not, and gives Position(0,9).
			lastIndex = end;
		}

		return hiddenBlocksOffsets;
	}

	public String getText()
	{
		return HIDE_GENERATED_CODE_AND_MACROS;
	}

	public String getToolTipText()
	{
		return HIDE_GENERATED_CODE_AND_MACROS;
	}

	public boolean isEnabled()
	{
		return true;
	}
}
