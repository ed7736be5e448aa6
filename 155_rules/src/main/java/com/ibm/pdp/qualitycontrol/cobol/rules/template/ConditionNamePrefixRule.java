/*
 * Reports each level-88 condition name whose text does not begin with the configured prefix,
 * walking the AST with a visitor that checks data description entries.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.rsar.analysis.codereview.cobol.rules.AbstractCobolAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CobolWord;
import com.ibm.systemz.cobol.editor.core.parser.Ast.DataDescriptionEntry1;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ILevelNumber;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Condition-names prefix.
 */
public class ConditionNamePrefixRule extends AbstractCobolAnalysisRule {

	/* (non-Javadoc)
	 * @see com.ibm.rsaz.analysis.core.rules.ITaskRule#performRule(com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode)
	 */
	@Override
	public List<IAst> performRule(ASTNode baseNode) {
		final List<IAst> tokens = new ArrayList<IAst>();
		
		// The prefix is compared case-insensitively, so with prefix "c-" the name "C-OPEN" passes
		// but "OPEN-FLAG" is reported.
		final String CONDITION_NAME_PREFIX = getParameter("CONDITION_NAME_PREFIX").getValue();	
		baseNode.accept(new AbstractVisitor() {
			public void unimplementedVisitor(String s) {
			}
			@Override
			public boolean visit(DataDescriptionEntry1 node) {
				ILevelNumber levelNumber = node.getLevelNumber();
				if (levelNumber != null) {
					// Only a level number written exactly as "88" marks a condition name; other
					// levels are passed over, though the walk continues into their children.
					if (levelNumber.getLeftIToken().toString().equals("88")) {
						CobolWord dataName = node.getDataName();	
						if (dataName != null) {
							String conditionNameString = dataName.getIToken().toString();
							if (!conditionNameString
									.toUpperCase()
									.startsWith(CONDITION_NAME_PREFIX.toUpperCase())) {
								// The data name word is reported, not the whole entry.
								tokens.add(dataName);
							}
						}
					}
				}
				return true;
			}
		});
		
		return tokens;
	}
}
