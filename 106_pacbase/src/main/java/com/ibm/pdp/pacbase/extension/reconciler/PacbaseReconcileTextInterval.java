/*
 * Wraps a piece of text as a reconcile interval. With no block it spans the whole text; otherwise
 * it spans the block's begin and end offsets, and getText cuts that range out of the full text.
 * The rest of the interface is fixed: the interval is always applicable, never new generated text,
 * and has null tag names, problems and generated info.
 */
package com.ibm.pdp.pacbase.extension.reconciler;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;

import java.util.List;

public class PacbaseReconcileTextInterval implements IReconcileTextInterval {

	public static final String copyright = "Licensed Materials - Property of Acme Software Ltd.\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Software Ltd. 2013, 2017.  " + //$NON-NLS-1$
			" All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with Acme Software Ltd."; //$NON-NLS-1$

	private PacbaseReconcileExtension.PacBlock pacBlock;

	private String text;

	/**
	 * The block may be null. When it is not, its offsets must lie within text, since getText
	 * passes them to subSequence.
	 */
	public PacbaseReconcileTextInterval(PacbaseReconcileExtension.PacBlock fonction, String text) {
		this.pacBlock = fonction;
		this.text = text;
	}

	@Override
	public int length() {
		// The length of the interval, matching what getText returns.
		return endIndex() - beginIndex();
	}

	@Override
	public int endIndex() {
		// For block offsets 10 and 25 the interval ends at 25 and length gives 15; without a block
		// it ends at the text length.
		return this.pacBlock == null ? this.text.length() : this.pacBlock.endIndex;
	}

	@Override
	public int beginIndex() {
		return this.pacBlock == null ? 0 : this.pacBlock.beginIndex;
	}

	@Override
	public CharSequence toTagName() {
		return null;
	}

	/**
	 * The flag is ignored, so isApplicable keeps returning true.
	 */
	@Override
	public void setApplicable(boolean isApplicable) {
	}

	@Override
	public boolean isNewGeneratedText() {
		return false;
	}

	@Override
	public boolean isApplicable() {
		return true;
	}

	@Override
	public CharSequence getText() {
		if (this.pacBlock != null) {
			return this.text.subSequence(beginIndex(), endIndex());
		} else {
			return this.text;
		}
	}

	@Override
	public List<IProblem> getProblems() {
		return null;
	}

	@Override
	public IGeneratedInfo getGeneratedInfo() {
		return null;
	}

	@Override
	public CharSequence fromTagName() {
		return null;
	}

	@Override
	public CharSequence enclosingTagName() {
		return null;
	}

}
