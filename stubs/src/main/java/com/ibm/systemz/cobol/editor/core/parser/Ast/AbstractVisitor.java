/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): the visitor; each visit reports to unimplementedVisitor unless overridden. */
package com.ibm.systemz.cobol.editor.core.parser.Ast;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;

/**
 * Only the node types listed here get a visit and endVisit pair. A visitor that LPG generates for
 * a whole grammar has a pair for every node class, ASTNodeToken included.
 */
public abstract class AbstractVisitor implements IAstVisitor {

	public abstract void unimplementedVisitor(String s);

	public boolean preVisit(IAst element) {
		return true;
	}

	public void postVisit(IAst element) {
	}

	public boolean visit(BasisStatement n) {
		unimplementedVisitor("visit(BasisStatement)");
		return true;
	}

	/**
	 * Every endVisit in this stub does nothing. The default LPG-generated visitor also reports
	 * each endVisit to unimplementedVisitor, so an override that counts those reports sees only
	 * the visit calls here.
	 */
	public void endVisit(BasisStatement n) {
	}

	public boolean visit(CallStatement n) {
		unimplementedVisitor("visit(CallStatement)");
		return true;
	}

	public void endVisit(CallStatement n) {
	}

	public boolean visit(CallStatementPrefix0 n) {
		unimplementedVisitor("visit(CallStatementPrefix0)");
		return true;
	}

	public void endVisit(CallStatementPrefix0 n) {
	}

	public boolean visit(CblStatement n) {
		unimplementedVisitor("visit(CblStatement)");
		return true;
	}

	public void endVisit(CblStatement n) {
	}

	public boolean visit(CobolWord n) {
		unimplementedVisitor("visit(CobolWord)");
		return true;
	}

	public void endVisit(CobolWord n) {
	}

	public boolean visit(CompilationUnit n) {
		unimplementedVisitor("visit(CompilationUnit)");
		return true;
	}

	public void endVisit(CompilationUnit n) {
	}

	public boolean visit(CopyStatement n) {
		unimplementedVisitor("visit(CopyStatement)");
		return true;
	}

	public void endVisit(CopyStatement n) {
	}

	public boolean visit(DataDescriptionEntry1 n) {
		unimplementedVisitor("visit(DataDescriptionEntry1)");
		return true;
	}

	public void endVisit(DataDescriptionEntry1 n) {
	}

	public boolean visit(EjectStatement n) {
		unimplementedVisitor("visit(EjectStatement)");
		return true;
	}

	public void endVisit(EjectStatement n) {
	}

	public boolean visit(EvaluateStatement n) {
		unimplementedVisitor("visit(EvaluateStatement)");
		return true;
	}

	public void endVisit(EvaluateStatement n) {
	}

	public boolean visit(ExecEndExec n) {
		unimplementedVisitor("visit(ExecEndExec)");
		return true;
	}

	public void endVisit(ExecEndExec n) {
	}

	public boolean visit(GoToStatement n) {
		unimplementedVisitor("visit(GoToStatement)");
		return true;
	}

	public void endVisit(GoToStatement n) {
	}

	public boolean visit(IfStatement n) {
		unimplementedVisitor("visit(IfStatement)");
		return true;
	}

	public void endVisit(IfStatement n) {
	}

	public boolean visit(LevelNumber n) {
		unimplementedVisitor("visit(LevelNumber)");
		return true;
	}

	public void endVisit(LevelNumber n) {
	}

	public boolean visit(Paragraph0 n) {
		unimplementedVisitor("visit(Paragraph0)");
		return true;
	}

	public void endVisit(Paragraph0 n) {
	}

	public boolean visit(Paragraph1 n) {
		unimplementedVisitor("visit(Paragraph1)");
		return true;
	}

	public void endVisit(Paragraph1 n) {
	}

	public boolean visit(Perform n) {
		unimplementedVisitor("visit(Perform)");
		return true;
	}

	public void endVisit(Perform n) {
	}

	public boolean visit(PerformTimes n) {
		unimplementedVisitor("visit(PerformTimes)");
		return true;
	}

	public void endVisit(PerformTimes n) {
	}

	public boolean visit(PerformUntil n) {
		unimplementedVisitor("visit(PerformUntil)");
		return true;
	}

	public void endVisit(PerformUntil n) {
	}

	public boolean visit(PerformVarying n) {
		unimplementedVisitor("visit(PerformVarying)");
		return true;
	}

	public void endVisit(PerformVarying n) {
	}

	public boolean visit(ProcedureDivision0 n) {
		unimplementedVisitor("visit(ProcedureDivision0)");
		return true;
	}

	public void endVisit(ProcedureDivision0 n) {
	}

	public boolean visit(ProcedureDivision1 n) {
		unimplementedVisitor("visit(ProcedureDivision1)");
		return true;
	}

	public void endVisit(ProcedureDivision1 n) {
	}

	public boolean visit(ReadStatement0 n) {
		unimplementedVisitor("visit(ReadStatement0)");
		return true;
	}

	public void endVisit(ReadStatement0 n) {
	}

	public boolean visit(ReadStatement1 n) {
		unimplementedVisitor("visit(ReadStatement1)");
		return true;
	}

	public void endVisit(ReadStatement1 n) {
	}

	public boolean visit(SearchStatement0 n) {
		unimplementedVisitor("visit(SearchStatement0)");
		return true;
	}

	public void endVisit(SearchStatement0 n) {
	}

	public boolean visit(SearchStatement1 n) {
		unimplementedVisitor("visit(SearchStatement1)");
		return true;
	}

	public void endVisit(SearchStatement1 n) {
	}

	public boolean visit(SectionHeader0 n) {
		unimplementedVisitor("visit(SectionHeader0)");
		return true;
	}

	public void endVisit(SectionHeader0 n) {
	}

	public boolean visit(SectionHeader1 n) {
		unimplementedVisitor("visit(SectionHeader1)");
		return true;
	}

	public void endVisit(SectionHeader1 n) {
	}

	public boolean visit(ServiceLabelStatement n) {
		unimplementedVisitor("visit(ServiceLabelStatement)");
		return true;
	}

	public void endVisit(ServiceLabelStatement n) {
	}

	public boolean visit(ServiceReloadStatement n) {
		unimplementedVisitor("visit(ServiceReloadStatement)");
		return true;
	}

	public void endVisit(ServiceReloadStatement n) {
	}

	public boolean visit(SkipStatement n) {
		unimplementedVisitor("visit(SkipStatement)");
		return true;
	}

	public void endVisit(SkipStatement n) {
	}

	public boolean visit(SortStatement n) {
		unimplementedVisitor("visit(SortStatement)");
		return true;
	}

	public void endVisit(SortStatement n) {
	}

	public boolean visit(Statement n) {
		unimplementedVisitor("visit(Statement)");
		return true;
	}

	public void endVisit(Statement n) {
	}

	public boolean visit(StatementList n) {
		unimplementedVisitor("visit(StatementList)");
		return true;
	}

	public void endVisit(StatementList n) {
	}

	public boolean visit(StringLiteral0 n) {
		unimplementedVisitor("visit(StringLiteral0)");
		return true;
	}

	public void endVisit(StringLiteral0 n) {
	}

	public boolean visit(StringLiteral1 n) {
		unimplementedVisitor("visit(StringLiteral1)");
		return true;
	}

	public void endVisit(StringLiteral1 n) {
	}

	public boolean visit(StringLiteral2 n) {
		unimplementedVisitor("visit(StringLiteral2)");
		return true;
	}

	public void endVisit(StringLiteral2 n) {
	}

	public boolean visit(StringLiteral3 n) {
		unimplementedVisitor("visit(StringLiteral3)");
		return true;
	}

	public void endVisit(StringLiteral3 n) {
	}

	public boolean visit(StringLiteral4 n) {
		unimplementedVisitor("visit(StringLiteral4)");
		return true;
	}

	public void endVisit(StringLiteral4 n) {
	}

	public boolean visit(StringLiteral5 n) {
		unimplementedVisitor("visit(StringLiteral5)");
		return true;
	}

	public void endVisit(StringLiteral5 n) {
	}

	public boolean visit(StringLiteral6 n) {
		unimplementedVisitor("visit(StringLiteral6)");
		return true;
	}

	public void endVisit(StringLiteral6 n) {
	}

	public boolean visit(StringLiteralLineContinuation0 n) {
		unimplementedVisitor("visit(StringLiteralLineContinuation0)");
		return true;
	}

	public void endVisit(StringLiteralLineContinuation0 n) {
	}

	public boolean visit(StringLiteralLineContinuation1 n) {
		unimplementedVisitor("visit(StringLiteralLineContinuation1)");
		return true;
	}

	public void endVisit(StringLiteralLineContinuation1 n) {
	}

	public boolean visit(StringStatement n) {
		unimplementedVisitor("visit(StringStatement)");
		return true;
	}

	public void endVisit(StringStatement n) {
	}

	public boolean visit(TitleStatement n) {
		unimplementedVisitor("visit(TitleStatement)");
		return true;
	}

	public void endVisit(TitleStatement n) {
	}
}
