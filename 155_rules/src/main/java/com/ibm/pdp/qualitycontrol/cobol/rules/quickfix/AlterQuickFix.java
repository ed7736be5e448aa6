/*
 * Quick fix that ignores the node and the document and returns an empty MultiTextEdit, so applying
 * it changes no text.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.quickfix;

import com.ibm.rsar.analysis.codereview.cobol.quickfix.CobolAnalysisQuickFix;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import org.eclipse.jface.text.IDocument;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.TextEdit;

public class AlterQuickFix extends CobolAnalysisQuickFix {

  @Override
  public TextEdit fixCodeReviewResult(ASTNode theNode, IDocument docToChange) {
    return new MultiTextEdit();
  }
}
