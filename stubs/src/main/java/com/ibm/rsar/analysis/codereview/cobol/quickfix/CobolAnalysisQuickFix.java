/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol.quickfix;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import org.eclipse.jface.text.IDocument;
import org.eclipse.text.edits.TextEdit;

/** A quick fix of a COBOL rule: the edit that fixes the violating node in the document. */
public abstract class CobolAnalysisQuickFix {

	public abstract TextEdit fixCodeReviewResult(ASTNode node, IDocument document);
}
