/*
 * Works out where generated text goes after the index tag on communication monitor screens. The
 * range starts at the first line of the tag text that contains "5-" and ends where the tag ends.
 * The start offset grows by each skipped line's length plus the length of the configured newline,
 * so it matches the text only when lines are split by that newline.
 */
package com.ibm.pdp.pacbase.communicationmonitor.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;

public class WFCommunicationMonitorMicroPatternHandler extends WFScreenMicroPatternHandler {

	public static final String copyright = //
	"Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"(C) Copyright IBM Corp. 2016, 2017." + "   All rights reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$

			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	@Override
	protected ITextArtefactLocation getAfterIndexLocation(IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx, String tagName, RadicalEntity re) {
		String newLine = AbstractCommonMicroPatternHandler
				.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
		// The index tag comes from the inherited screen handler, and its begin and end offsets
		// bound the result.
		IBuilderTag startTag = getIndexTag(genInfoBuilder);
		// advance past the lines preceding the first one containing "5-"
		int startIndex = startTag.getBeginIndex();
		for (String line : PdpTool.splitTextIntoArrayLines(startTag.getText().toString())) {
			if (line.contains("5-")) {
				break;
			}
			// For example, if the tag begins at 100, the newline is "\r\n" and the lines are "AB"
			// and "CD 5-", the first line adds 2 + 2 and the loop stops on the second, so the
			// start is 104.
			startIndex += line.length() + newLine.length();
		}
		// If no line contains "5-", every line is skipped and the start lands after the whole tag
		// text.
		return new TextArtefactLocation(startIndex, startTag.getEndIndex());
	}
}
