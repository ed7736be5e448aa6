/*
 * Computes the regions to fold so that user code and macro text are hidden, leaving only generated
 * non-macro text visible. Each non-empty segment that is either not generated or comes from a
 * macro is kept. Among non-empty segments, this is exactly the set that FoldGeneratedCodeAction
 * skips. Touching kept segments are merged before the list goes to CommonFoldingAction.run().
 */
package com.ibm.pdp.framework.filters;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.Position;

public class FoldUserCodeAndMacrosAction
	extends
		CommonFoldingAction
{
	private static String HIDE_USER_CODE_AND_MACRO = Messages.FoldUserCodeAndMacrosAction_HIDE_USER_CODE_AND_MACRO;
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public FoldUserCodeAndMacrosAction(IGeneratedCodeStructureTreeView gsv)
	{
		super(gsv);
	}

	/**
	 * 
	 * @return the positions of the user code and macro text blocks,
	 *         contiguous blocks being merged.
	 */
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

			// The cast is required to call isFromMacro(); a segment of another type would throw
			// ClassCastException.
			com.ibm.pdp.engine.internal.ITextSegment aSegment = (com.ibm.pdp.engine.internal.ITextSegment) segments
					.next();
			
			int begin = (aSegment).beginIndex();
			int end = aSegment.endIndex();
			// Only generated segments that are not from a macro are skipped. For example, a
			// generated macro segment is kept, and so is a non-generated one.
			if (end - begin == 0 || (aSegment.isGenerated() && !aSegment.isFromMacro())) continue;

			// A kept segment starting at the previous kept end extends that block. For example,
			// user text [0,8) then macro text [8,15) gives Position(0,15).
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
				// The length is recomputed from the block's offset, so a mixed run of user and
				// macro segments forms one span.
				position.setLength(end - position.getOffset());
			}
			lastIndex = end;
		}

		return hiddenBlocksOffsets;
	}

	public String getText()
	{
		return HIDE_USER_CODE_AND_MACRO;
	}

	public String getToolTipText()
	{
		return HIDE_USER_CODE_AND_MACRO;
	}

	public boolean isEnabled()
	{
		return true;
	}
}
