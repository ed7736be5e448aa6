/* Stand-in for the mainframe COBOL editor's EXEC CICS parser (no registry serves it): the visitor; each visit reports to unimplementedVisitor unless overridden. */
package com.ibm.systemz.common.editor.execcics.ast;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;

public abstract class AbstractVisitor implements IAstVisitor {

	public abstract void unimplementedVisitor(String s);

	public boolean preVisit(IAst element) {
		return true;
	}

	public void postVisit(IAst element) {
	}

	public boolean visit(CicsAPI n) {
		unimplementedVisitor("visit(CicsAPI)");
		return true;
	}

	public void endVisit(CicsAPI n) {
	}
}
