/*
 * Collects compiler-directive statements from a COBOL AST for reporting, with one boolean rule
 * parameter switching each directive kind on. A visitor walks the tree and gathers the enabled
 * statement nodes. COPY statements held by the resource are added next. Last come REPLACE
 * statements, taken from the base node itself or rebuilt from REPLACE tokens among the parse
 * stream's adjuncts.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.copy.parser.Ast.ReplaceStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.BasisStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CblStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.CopyStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.EjectStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ServiceLabelStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ServiceReloadStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.SkipStatement;
import com.ibm.systemz.cobol.editor.core.parser.Ast.TitleStatement;
import com.ibm.systemz.cobol.editor.core.parser.CobolLexerImpl;
import com.ibm.systemz.cobol.editor.core.parser.CobolLexerLpgLexStream;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;
import lpg.runtime.IPrsStream;
import lpg.runtime.IToken;

/**
 * Checks for the existence of compiler directives/copybook statement
 */
public class CompilerDirectivesRule extends AbstractRppCobolRule {

	static {
		try {
			// Initializes these parser classes by name when they exist, and a missing class is
			// ignored; in the second block a missing ReplaceStatement0 means the other two are not
			// tried.
			Class.forName("com.ibm.systemz.cobol.editor.core.parser.Ast.ReplaceStatement");
		}
		catch (ClassNotFoundException e) {
			// class does not exist
		}
		try {
			Class.forName("com.ibm.systemz.cobol.editor.core.parser.Ast.ReplaceStatement0");
			Class.forName("com.ibm.systemz.cobol.editor.core.parser.Ast.ReplaceStatement1");
			Class.forName("com.ibm.systemz.cobol.editor.core.parser.Ast.ReplaceStatement2");
		}
		catch (ClassNotFoundException e) {
			// class does not exist
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule#performRule(com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode)
	 */
	@Override
	public List<IAst> performRule(ASTNode baseNode) {
		final List<IAst> tokens = new ArrayList<IAst>();
		
		// A directive kind is enabled only when its parameter value equals exactly "true", so
		// "TRUE" or any other text disables it.
		final boolean BASIS_DIRECTIVE = 
			getParameter("BASIS_DIRECTIVE").getValue().equals("true");
		
		final boolean PROCESS_DIRECTIVE = 
			getParameter("PROCESS_DIRECTIVE").getValue().equals("true");
		
		final boolean COPY_DIRECTIVE = 
			getParameter("COPY_DIRECTIVE").getValue().equals("true");
		
		final boolean EJECT_DIRECTIVE = 
			getParameter("EJECT_DIRECTIVE").getValue().equals("true");
		
		final boolean REPLACE_DIRECTIVE = 
			getParameter("REPLACE_DIRECTIVE").getValue().equals("true");

		final boolean SERVICELABEL_DIRECTIVE = getParameter("SERVICELABEL_DIRECTIVE").getValue().equals("true");
		
		final boolean SERVICERELOAD_DIRECTIVE = getParameter("SERVICERELOAD_DIRECTIVE").getValue().equals("true");
		
		final boolean SKIP_DIRECTIVE = 
			getParameter("SKIP_DIRECTIVE").getValue().equals("true");
		
		final boolean TITLE_DIRECTIVE = 
			getParameter("TITLE_DIRECTIVE").getValue().equals("true");
				
				
		// Every visit returns true so the walk goes on into child nodes, and the empty
		// unimplementedVisitor leaves all other node types unreported.
		baseNode.accept(new AbstractVisitor() {
			public void unimplementedVisitor(String s) {
			}
			@Override
			public boolean visit(BasisStatement node) {
				if (BASIS_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}
			@Override
			public boolean visit(CblStatement node) {
				if (PROCESS_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}
			@Override
			public boolean visit(CopyStatement node) {
				if (COPY_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}			
			@Override
			public boolean visit(EjectStatement node) {
				if (EJECT_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}			
			@Override
			public boolean visit(ServiceLabelStatement node) {
				if (SERVICELABEL_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}
			@Override
			public boolean visit(ServiceReloadStatement node) {
				if (SERVICERELOAD_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}
			@Override
			public boolean visit(SkipStatement node) {
				if (SKIP_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}			
			@Override
			public boolean visit(TitleStatement node) {
				if (TITLE_DIRECTIVE) {
					tokens.add(node);
				}
				return true;
			}			
		});
		
		// Copy statement
		if (COPY_DIRECTIVE) {
			// Copybook COPY statements come from the resource, not the tree, and only those of the
			// copy parser's CopyStatement type are added, after all visitor hits.
			List<IAst> copybooks = getResource().getCopybooks();
			for (IAst statement: copybooks) {
				if (statement instanceof com.ibm.systemz.cobol.editor.core.copy.parser.Ast.CopyStatement) { 
					tokens.add(statement);
				}
			}
		}
		
		// Replace directive
		if (REPLACE_DIRECTIVE) {
			// The prefix test on the class name matches ReplaceStatement and its numbered
			// variants, so the base node is itself reported when it is any of them.
			if (baseNode != null 
					&& baseNode.getClass().getName().startsWith("com.ibm.systemz.cobol.editor.core.parser.Ast.ReplaceStatement")) {
				tokens.add(baseNode);
			}
			IPrsStream prsStream = baseNode.getLeftIToken().getIPrsStream();
			@SuppressWarnings("rawtypes")
			java.util.ArrayList list = prsStream.getAdjuncts();
			for (Object o: list) {
				if (o instanceof IToken) {
					IToken token = (IToken)o;
					// The REPLACE token kind is looked up by its field name for each token.
					int replaceKind = getCobolParsersymTokenFieldName("TK_REPLACE");
					if (token.getKind() == replaceKind) {
						// Rebuilding needs the COBOL lexer stream and its lexer, so with any other
						// lex stream the token is skipped, as is a null parse result.
						if (prsStream.getILexStream() instanceof CobolLexerLpgLexStream) {
							CobolLexerLpgLexStream lexStream = ((CobolLexerLpgLexStream)prsStream.getILexStream());
							ReplaceStatement replaceStmt = lexStream.getBaseIncludeStatementHandler().
									parseReplaceStmt(lexStream.getInputChars(), ((IToken)o).getStartOffset(), (CobolLexerImpl) lexStream.getLexer());
							if(replaceStmt != null){
								tokens.add(replaceStmt);
							}
						}
						
					}					
				}
			}
		}
		
		// Results come in this order: visitor hits in walk order, then copybook COPY statements,
		// then REPLACE statements.
		return tokens;
	}
}
