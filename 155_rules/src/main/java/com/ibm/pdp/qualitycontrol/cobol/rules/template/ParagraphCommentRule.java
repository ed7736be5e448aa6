package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Paragraph0;
import com.ibm.systemz.cobol.editor.core.parser.Ast.Paragraph1;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Control that paragraphs are preceded or followed by comment(s).<p>
 * 
 * Only the paragraphs whose name contains no hyphen are controlled.
 * Depending on the location, a paragraph without a comment before or after it is reported.
 * 
 */
public class ParagraphCommentRule extends AbstractCommentRule { 

	/**
	 * A location of 0 requires a comment before the paragraph name, and 1 requires one after its
	 * period. Any other value reports nothing.
	 */
	@Override
	protected List<IAst> collectCommentViolations(ASTNode baseNode, int location) {
		// The list which will store the violating tokens
		final List<IAst> tokens = new ArrayList<IAst>();

		// Visiting all the paragraph
		baseNode.accept(new AbstractVisitor() {
			
			public void unimplementedVisitor(String s) {
		    	
		    }
			
			@Override
			public boolean visit(Paragraph0 paragraph) {
				String etiquet = paragraph.getParagraphName().toString();
				// Names containing a hyphen are exempt, so only unhyphenated names such as MAIN
				// are checked.
				int indexTiret = etiquet.indexOf("-");
				if (indexTiret==-1)
				{
					if (location == 0) {
						// Verify if the current paragraph has a comment before it
						if (!isPrecededByComment((ASTNode) paragraph.getParagraphName()))

							// We add the violating paragraph
							tokens.add(paragraph.getParagraphName());
					} else if (location == 1) {
						// Verify if the current paragraph has a comment after
						// it
						if (!isFollowedByComment(paragraph.getDOT()))
							tokens.add(paragraph.getParagraphName());
					}
				}

				// Returning true keeps the visitor descending.
				return true;
			}

			// Handled exactly like Paragraph0.
			@Override
			public boolean visit(Paragraph1 paragraph) {
				String etiquet = paragraph.getParagraphName().toString();
				int indexTiret = etiquet.indexOf("-");
				if (indexTiret==-1)
				{
					if (location == 0) {
						// Verify if the current paragraph has a comment before it
						if (!isPrecededByComment((ASTNode) paragraph.getParagraphName()))

							// We add the violating paragraph
							tokens.add(paragraph.getParagraphName());
					} else if (location == 1) {
						// Verify if the current paragraph has a comment after
						// it
						if (!isFollowedByComment(paragraph.getDOT()))
							tokens.add(paragraph.getParagraphName());
					}

					
				}
				return true;
			}

		});

		return tokens;
	}

}
