/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol.rules;

import com.ibm.rsar.analysis.codereview.cobol.CodeReviewProvider;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResource;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.IStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;
import lpg.runtime.IPrsStream;

/** A COBOL rule: performRule gives the violating nodes of the compilation unit of the file being analyzed. */
public abstract class AbstractCobolAnalysisRule extends AbstractAnalysisRule {

	@Override
	public void analyze(AnalysisHistory history) {
		String historyId = history.getHistoryId();
		CodeReviewResource resource = ((CodeReviewProvider) getProvider()).getReviewResource(historyId);
		if (resource == null || resource.getCompilationUnit() == null) {
			return;
		}
		List<IAst> results = performRule((ASTNode) resource.getCompilationUnit());
		if (results != null && !results.isEmpty()) {
			resource.generateResultsForASTNodes(this, historyId, results);
		}
	}

	public abstract List<IAst> performRule(ASTNode unit);

	/** The statements whose words match the regular expression (see nodes). */
	protected static List<IAst> statements(ASTNode unit, String regex) {
		return nodes(unit, regex, IStatement.class);
	}

	/** The nodes of one of the types whose words (upper case, one space apart) hold a match of the expression. */
	protected static List<IAst> nodes(ASTNode unit, String regex, Class<?>... types) {
		final Pattern pattern = Pattern.compile(regex);
		final List<IAst> found = new ArrayList<IAst>();
		unit.accept(new IAstVisitor() {
			public boolean preVisit(IAst node) {
				for (Class<?> type : types) {
					if (type.isInstance(node) && pattern.matcher(words(node)).find()) {
						found.add(node);
					}
				}
				return true;
			}

			public void postVisit(IAst node) {
			}
		});
		return found;
	}

	/** The tokens of the node, upper case, one space apart. */
	protected static String words(IAst node) {
		IPrsStream stream = node.getLeftIToken().getIPrsStream();
		StringBuilder words = new StringBuilder();
		for (int i = node.getLeftIToken().getTokenIndex(); i <= node.getRightIToken().getTokenIndex(); i++) {
			words.append(i == node.getLeftIToken().getTokenIndex() ? "" : " ").append(stream.getTokenAt(i).toString().toUpperCase()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return words.toString();
	}

	/** The statement that follows the node in its list, or null. */
	protected static IAst nextStatement(IAst node) {
		List<?> siblings = node.getParent() == null ? new ArrayList<Object>() : node.getParent().getChildren();
		int index = siblings.indexOf(node);
		return index >= 0 && index + 1 < siblings.size() ? (IAst) siblings.get(index + 1) : null;
	}
}
