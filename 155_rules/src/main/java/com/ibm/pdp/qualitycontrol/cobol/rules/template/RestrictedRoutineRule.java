/*
 * Flags each CALL statement whose called name, with quotes removed, equals the ROUTINE_NAME
 * parameter ignoring case. A visitor walks the whole tree from baseNode and adds the matching
 * statements to the list that is returned.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CallStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CallStatementPrefix0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ICallStatementPrefix;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Check if a given routine is used
 */
public class RestrictedRoutineRule extends AbstractRppCobolRule {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2012. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Called when analyzing a given file
	 */
	public List<IAst> performRule(ASTNode baseNode) {
		List<IAst> tokens = new ArrayList<IAst>();

		String ROUTINE_NAME = getParameter("ROUTINE_NAME").getValue();
		// Without a ROUTINE_NAME value the method returns null rather than an empty list.
		if (ROUTINE_NAME == null) {
			return null;
		}
		
		baseNode.accept(new AbstractVisitor() {
			public void unimplementedVisitor(String s) {
			}

			@Override
			public boolean visit(CallStatement statement) {

				ICallStatementPrefix prefix = statement.getCallStatementPrefix();

				if (prefix != null) {
					// Only CallStatementPrefix0 prefixes are examined; other prefix kinds are
					// never reported.
					if (prefix instanceof CallStatementPrefix0) {
						CallStatementPrefix0 callPrefix = (CallStatementPrefix0) prefix;

						String token = callPrefix.getIdentifierLiteral().toString();
						// Stripping both quote styles lets 'PGMA' and "PGMA" both match a
						// parameter of pgma.
						token = token.replace("\"", "");
						token = token.replace("'", "");
						if (token.equalsIgnoreCase(ROUTINE_NAME)) {
							tokens.add(statement);
						}
					}
				}

				// Returning true keeps the walk going into nested statements.
				return true;
			}
		});
		return tokens;
	}
}
