/*
 * Reports every COPY statement held by the resource whose text name equals the COPYBOOK_NAME
 * parameter, ignoring case.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.copy.parser.Ast.CopyStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Copybook Rule
 */
public class CopybookRule extends AbstractRppCobolRule{

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule#performRule(com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode)
	 */
	@Override
	public List<IAst> performRule(ASTNode baseNode) {
		List<IAst> tokens = new ArrayList<IAst>();
		
		String COPYBOOK = getParameter("COPYBOOK_NAME").getValue();	
		
		// With no configured name there is nothing to match, so the empty list is returned.
		if (COPYBOOK == null) {
			return(tokens);
		}
		
		List<IAst> copyStatements = getResource().getCopybooks();
		
		for (IAst statement: copyStatements) {
			try {
				// A statement that is not a copy-parser CopyStatement, or whose name cannot be
				// read, throws and is skipped by the empty catch.
				CopyStatement stmt = (CopyStatement)statement;
				String copybook = 
					(stmt.getTextNameLiteral()).toString();
				if (copybook != null) {
					// For example, "custrec" matches COPY CUSTREC.
					if (copybook.equalsIgnoreCase(COPYBOOK)) {
						tokens.add(stmt);
					}
				}
			}
			catch (Exception exception) {
				// Do nothing
			}
		}
		return(tokens);
	}
}
