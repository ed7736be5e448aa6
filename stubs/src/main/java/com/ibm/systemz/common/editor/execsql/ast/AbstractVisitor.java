/* Stand-in for the mainframe COBOL editor's EXEC SQL parser (no registry serves it): the visitor; each visit reports to unimplementedVisitor unless overridden. */
package com.ibm.systemz.common.editor.execsql.ast;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;

public abstract class AbstractVisitor implements IAstVisitor {

	public abstract void unimplementedVisitor(String s);

	public boolean preVisit(IAst element) {
		return true;
	}

	public void postVisit(IAst element) {
	}

	public boolean visit(DeleteStatement n) {
		unimplementedVisitor("visit(DeleteStatement)");
		return true;
	}

	public void endVisit(DeleteStatement n) {
	}

	public boolean visit(OtherStatement n) {
		unimplementedVisitor("visit(OtherStatement)");
		return true;
	}

	public void endVisit(OtherStatement n) {
	}

	public boolean visit(SelectStatement n) {
		unimplementedVisitor("visit(SelectStatement)");
		return true;
	}

	public void endVisit(SelectStatement n) {
	}

	public boolean visit(UpdateStatement n) {
		unimplementedVisitor("visit(UpdateStatement)");
		return true;
	}

	public void endVisit(UpdateStatement n) {
	}

	public boolean visit(_where_clause n) {
		unimplementedVisitor("visit(_where_clause)");
		return true;
	}

	public void endVisit(_where_clause n) {
	}

	public boolean visit(_where_current n) {
		unimplementedVisitor("visit(_where_current)");
		return true;
	}

	public void endVisit(_where_current n) {
	}
}
