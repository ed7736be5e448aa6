/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol;

import com.ibm.rsar.analysis.codereview.baseline.language.AbstractReviewResource;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;
import com.ibm.systemz.cobol.editor.core.parser.CobolParser;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;
import lpg.runtime.IToken;

import org.eclipse.core.resources.IResource;
import org.eclipse.jface.text.IDocument;

/** A COBOL resource under review: its tree comes from the COBOL parser stand-in. */
public class CodeReviewResource extends AbstractReviewResource {

	private final List<IAst> copybooks = new ArrayList<IAst>();

	public CodeReviewResource(IResource resource, IDocument document) {
		super(resource, document);
	}

	@Override
	protected Object parse(List<String> errors) {
		copybooks.clear();
		CobolParser parser = new CobolParser(getDocument().get().toCharArray(),
				getResource().getFullPath().toOSString());
		Object unit = parser.parse(errors, copybooks);
		return unit;
	}

	/** The COPY statements of the source, parsed with the compilation unit. */
	public List<IAst> getCopybooks() {
		getCompilationUnit();
		return copybooks;
	}

	/** Adds a result of the rule for each node, at its first token. */
	public void generateResultsForASTNodes(AbstractAnalysisRule rule, String historyId, List<IAst> nodes) {
		for (IAst node : nodes) {
			IToken left = node.getLeftIToken();
			int end = node.getRightIToken().getEndOffset() + 1;
			CodeReviewResult result = new CodeReviewResult(getResource().getFullPath().toString(), left.getLine(),
					left.getStartOffset(), end - left.getStartOffset(), getResource(), rule, historyId, true);
			rule.addHistoryResultSet(historyId, result);
		}
	}
}
