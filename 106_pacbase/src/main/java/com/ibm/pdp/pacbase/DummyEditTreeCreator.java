/*
 * Builds a new edit tree for replacement source text using a new text processor from the engine
 * factory. The first overload takes the generated info from an existing tree's processor and hands
 * it to the second. The second overload feeds that info and the new text to the processor and
 * forces the tree to be built before returning it.
 */
package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.PdpTool;

import java.util.Iterator;

public class DummyEditTreeCreator {

	public static final String copyright = "Licensed Materials - Property of ExampleSoft\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright ExampleSoft Inc. 2013.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //$NON-NLS-1$
	"GSA ADP Schedule Contract with ExampleSoft Inc."; //$NON-NLS-1$

	public static IEditTree getEditTree(IEditTree editTree, String newSourceText) {
		IGeneratedInfo genInfo = editTree.getTextProcessor().getGeneratedInfo();
		return getEditTree(genInfo, newSourceText);
	}

	public static IEditTree getEditTree(IGeneratedInfo genInfo, String newSourceText) {
		// Each call makes its own processor, separate from the one behind any edit tree passed in.
		// Only the generated info object is handed over.
		IEngineFactory factory = PdpTool.getEngineFactory();
		ITextProcessor lightProcessor = factory.newTextProcessor();
		lightProcessor.setGeneratedInfo(genInfo);
		lightProcessor.setText(newSourceText);
		// Walk the segments and root nodes so the edit tree gets built
		Iterator<ITextSegment> segments = lightProcessor.segments();
		while (segments.hasNext()) {
			ITextSegment seg = segments.next();
			seg.isModified();
		}
		// Root nodes are requested only after every segment has been visited. The return values of
		// these calls are discarded, because only their effect on the processor is needed.
		lightProcessor.getEditTree().rootNodes();
		return lightProcessor.getEditTree();
	}

}
