/*
 * Presents one warning on a text node as a warning-level IProblem, and as a CharSequence over that
 * node's span of the whole text. The message is read from the node's warning list at messageIndex
 * unless one is passed in. actions() builds quick fixes as inner classes that share the enclosing
 * node and processor. The show actions swap the node's text and report it through
 * processor.fireEvent with a PdpTextChangedEvent. A messageIndex of -1 offers only the restore
 * action and makes remove() do nothing.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;
import com.ibm.pdp.util.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A problem corresponding to a node in the textual model.
 * The message associated with the problem is taken from the node's warnings
 * unless one is given.
 */
public class PdpProblem implements IProblem, Serializable {

	/**
	 * Position of this warning in the node's warning list, or -1 for the restore-only case.
	 */
	private int messageIndex;
	private TextNode node;
	private String message;
	protected PdpTextProcessor processor;

	public PdpProblem(PdpTextProcessor processor, TextNode node, int messageIndex, String message) {
		this.node = node;
		this.messageIndex = messageIndex;
		this.processor = processor;
		// With no message given, the node must be a UserChangesMgr.Node and messageIndex must be a
		// valid position in its warnings.
		if (message == null) {
			this.message = (String) ((UserChangesMgr.Node) node).getWarnings().get(messageIndex);
		}
		else {
			this.message = message;
		}
	}
	
	public class PdpRemoveQuickFixAction implements IProblem.IQuickFixAction, Serializable  {
		String code;
		String[] parameters;
		String message = "Remove warning";
		public String code() {
			return code;
		}
		public String[] parameters() {
			return parameters;
		}
		public String message() {
			return message;
		}
		/**
		 * Returns true, as the restore action does, while the three show actions return false.
		 */
		public boolean doIt() {
			remove();
			return true;
		}
	}
	public class PdpShowGeneratedCodeQuickFixAction implements IProblem.IQuickFixAction, Serializable {
		String code;
		String[] parameters;
		String message = "Show generated code";
		public String code() {
			return code;
		}
		public String[] parameters() {
			return parameters;
		}
		public String message() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getGeneratedText();
			// The label gains " (now showing)" when the node's current text already equals its
			// generated text.
			return Strings.sameCharSequences(oldText, newText) ? message + " (now showing)" : message;
		}
		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getGeneratedText();
			// Text is replaced and an event fired only when the texts differ, so a repeated call
			// fires nothing. startIndex is read before putGeneratedText so the event carries the
			// position taken before the change.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putGeneratedText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}
	public class PdpShowLostCodeQuickFixAction implements IProblem.IQuickFixAction, Serializable  {
		String code;
		String[] parameters;
		String message = "Show lost code";
		public String code() {
			return code;
		}
		public String[] parameters() {
			return parameters;
		}
		public String message() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getLostText();
			return Strings.sameCharSequences(oldText, newText) ? message + " (now showing)" : message;
		}
		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getLostText();
			// Same pattern as the generated-code action, using the node's lost text.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putLostText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}
	public class PdpShowReconciledCodeQuickFixAction implements IProblem.IQuickFixAction, Serializable  {
		String code;
		String[] parameters;
		String message = "Show reconciled code";
		public String code() {
			return code;
		}
		public String[] parameters() {
			return parameters;
		}
		public String message() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getReconciledText();
			return Strings.sameCharSequences(oldText, newText) ? message + " (now showing)" : message;
		}
		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node) node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getReconciledText();
			// Same pattern again, using the node's reconciled text.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putReconciledText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}
	public class PdpRestoreGeneratedQuickFixAction implements IProblem.IQuickFixAction, Serializable  {
		String code;
		String[] parameters;
		String message = "Restore Generated Code";
		public String code() {
			return code;
		}
		public String[] parameters() {
			return parameters;
		}
		public String message() {
			return message;
		}
		public boolean doIt() {
			node.restoreGeneratedCode();
			return true;
		}
	}

	/**
	 * Example: a "User code has been lost" warning whose generated and reconciled texts differ
	 * yields, in order, show generated, show lost, show reconciled, then remove. The initial
	 * capacity of 4 matches this largest case.
	 */
	public Iterator<IQuickFixAction> actions() {
		if (messageIndex == -1) {
			IProblem.IQuickFixAction fix = new PdpRestoreGeneratedQuickFixAction();
			List<IProblem.IQuickFixAction> list = Collections.singletonList(fix);
			return list.iterator();
		}
		List<IProblem.IQuickFixAction> fixes = new ArrayList<IProblem.IQuickFixAction>(4);
		fixes.add(new PdpShowGeneratedCodeQuickFixAction());
		// Matched by exact string equality, so any other wording gets no show-lost action.
		if (message != null && message.equals("User code has been lost")) {
			fixes.add(new PdpShowLostCodeQuickFixAction());
		}
		UserChangesMgr.Node n = (UserChangesMgr.Node) node;
		// The reconciled view is offered only when it would show something different from the
		// generated text.
		if (! Strings.sameCharSequences(n.getGeneratedText(), n.getReconciledText())) {
			fixes.add(new PdpShowReconciledCodeQuickFixAction());
		}
		fixes.add(new PdpRemoveQuickFixAction());
		return fixes.iterator();
	}

	public String code() {
		return null;
	}

	public boolean isError() {
		return false;
	}

	public boolean isWarning() {
		return true;
	}

	public String message() {
		return this.message;
	}

	public String[] parameters() {
		return null;
	}

	/** Removes the warning from the node's list of warnings. */
	public void remove() {
		// The restore-only problem has no warning entry to remove.
		if (messageIndex == -1) {
			return;
		}
		UserChangesMgr.Node nod = (UserChangesMgr.Node) node;
		List list = nod.getWarnings();
		if (list != null) {
			// The raw List's remove(int) deletes by position, so later warnings on the same node
			// move down by one index.
			list.remove(messageIndex);
		}
	}

	public int beginIndex() {
		return node.startIndex();
	}

	public int endIndex() {
		return node.stopIndex();
	}

	public CharSequence fullText() {
		// The text of the node's whole manager; the CharSequence methods below offset into it by
		// beginIndex().
		return ((UserChangesMgr.Node) node).getRootNode().getManager().text();
	}

	public int length() {
		return endIndex() - beginIndex();
	}
	
	public char charAt(int index) {
		// Indices are relative to the node: with beginIndex() 10, charAt(2) reads position 12 of
		// the full text.
		return fullText().charAt(beginIndex() + index);
	}
	
	public CharSequence subSequence(int start, int end) {
		return fullText().subSequence(beginIndex() + start, beginIndex() + end);
	}

	@Override
	public String toString() {
		return fullText().subSequence(beginIndex(), endIndex()).toString();
	}

}
