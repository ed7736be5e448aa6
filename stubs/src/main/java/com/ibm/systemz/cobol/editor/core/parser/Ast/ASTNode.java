/* Stand-in for the mainframe COBOL editor's COBOL parser (no registry serves it): the base of its tree nodes. */
package com.ibm.systemz.cobol.editor.core.parser.Ast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;
import lpg.runtime.IToken;

/** A node over the tokens leftIToken..rightIToken; its parts are kept by name, its children in source order. */
public abstract class ASTNode implements IAst {

	private final IToken leftIToken;
	private final IToken rightIToken;
	private IAst parent;
	private final ArrayList<IAst> children = new ArrayList<IAst>();
	private final Map<String, Object> parts = new HashMap<String, Object>();

	public ASTNode(IToken leftIToken, IToken rightIToken) {
		this.leftIToken = leftIToken;
		this.rightIToken = rightIToken;
	}

	public IToken getLeftIToken() {
		return leftIToken;
	}

	public IToken getRightIToken() {
		return rightIToken;
	}

	public IAst getParent() {
		return parent;
	}

	public IAst getNextAst() {
		return null;
	}

	public IToken[] getPrecedingAdjuncts() {
		return leftIToken.getPrecedingAdjuncts();
	}

	public IToken[] getFollowingAdjuncts() {
		return rightIToken.getFollowingAdjuncts();
	}

	/**
	 * Both this and getAllChildren hand back the node's own live list, so edits by a caller change
	 * the tree. In LPG-generated nodes, getAllChildren builds a new list from the parts, and
	 * getChildren drops its null entries.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getChildren() {
		return children;
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getAllChildren() {
		return children;
	}

	public void addChild(ASTNode child) {
		children.add(child);
		child.parent = this;
	}

	public Object get(String part) {
		return parts.get(part);
	}

	public void set(String part, Object value) {
		parts.put(part, value);
	}

	public void accept(IAstVisitor v) {
		if (!v.preVisit(this)) {
			return;
		}
		if (visit(v)) {
			for (IAst child : children) {
				child.accept(v);
			}
		}
		endVisit(v);
		v.postVisit(this);
	}

	protected boolean visit(IAstVisitor v) {
		return true;
	}

	protected void endVisit(IAstVisitor v) {
	}

	@Override
	public String toString() {
		return leftIToken.getILexStream().toString(leftIToken.getStartOffset(), rightIToken.getEndOffset());
	}
}
