package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.provider.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;
import lpg.runtime.IPrsStream;
import lpg.runtime.IToken;

/**
 * Analysis Rule verifying if a comment is present in one of these location:
 * <ul>
 * <li>Before the start of a node</li>
 * <li>After the end of a node</li>
 * </ul>
 */
public abstract class AbstractCommentRule extends AbstractRppCobolRule {

	protected static final int BEFORE = 0;
	protected static final int AFTER = 1;

	/**
	 * Read the location parameter of the rule
	 */
	public List<IAst> performRule(ASTNode baseNode) {
		// Without a LOCATION value, or with a non-numeric one, the rule reports nothing.
		String LOCATION = getParameter("LOCATION").getValue();
		if (LOCATION == null) {
			return new ArrayList<IAst>();
		}
		// Meant to be BEFORE (0) or AFTER (1); other numbers are passed on as they are.
		int location = 0;
		try {
			location = Integer.parseInt(LOCATION);
		} catch (NumberFormatException nfe) {
			return new ArrayList<IAst>();
		}
		return collectCommentViolations(baseNode, location);
	}

	protected abstract List<IAst> collectCommentViolations(ASTNode baseNode, int location);

	protected boolean isPrecededByComment(ASTNode node) {
		IToken token = node.getLeftIToken();
		IPrsStream stream = token.getIPrsStream();
		IToken[] preceding = stream.getPrecedingAdjuncts(token.getTokenIndex());
		// Only single-line comment tokens among the adjuncts count.
		int kind = getCobolParsersymTokenFieldName("TK_SINGLE_LINE_COMMENT");
		for (IToken t : preceding) {
			if (t.getKind() == kind) {
				String s = t.toString();
				// Only the first 66 characters are looked at, and the trimmed text must exceed one
				// character, so a one-character comment does not count.
				if (s.length() > 66) {
					s = s.substring (0, 66);
				}
				if (s.trim().length() > 1) {
					// There is a comment line on top of it
					return true;
				}
			}
		}
		return false;
	}

	protected boolean isFollowedByComment(ASTNode node) {
		IToken token = node.getRightIToken();
		IPrsStream stream = token.getIPrsStream();
		IToken[] following = stream.getFollowingAdjuncts(token.getTokenIndex() + 1);
		int kind = getCobolParsersymTokenFieldName("TK_SINGLE_LINE_COMMENT");
		for (IToken t : following) {
			if (t.getKind() == kind) {
				String s = t.toString();
				// Same 66-character limit and length test as for preceding comments.
				if (s.length() > 66) {
					s = s.substring (0, 66);
				}
				if (s.trim().length() > 1) {
					// There is a comment line after it
					return true;
				}
			}
		}
		return false;
	}
}
