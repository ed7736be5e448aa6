package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;

/**
 * Modified macro region should not overlay in LINKAGE section.
 * 
 */
public class NoMacroOverrideRuleInLinkage extends AbstractNoMacroOverrideRule {

	/**
	 * Restricts the inherited macro-overlay check to the text node tagged LINKAGE.
	 */
	@Override
	protected ITextNode findSection(IEditTree editTree) {
		return editTree.nodeFromTagName("LINKAGE"); //$NON-NLS-1$
	}
	
}
