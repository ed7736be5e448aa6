/*
 * Delegates XML PARSE checking to the code review rule of the same simple name, creating a new
 * instance on each call and returning the nodes it reports.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.List;

import lpg.runtime.IAst;

public class XMLParseRule extends AbstractRppCobolRule {

    /**
     * Delegates to the code review XML PARSE rule.
     */
    public List<IAst> performRule(ASTNode baseNode) {
		// The fully qualified name is needed because this class has the same simple name.
		com.ibm.rsar.analysis.codereview.cobol.rules.XMLParseRule rule = new com.ibm.rsar.analysis.codereview.cobol.rules.XMLParseRule();
		return rule.performRule(baseNode);
    }
}
