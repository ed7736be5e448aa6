/*
 * Turns a warning on a text node into an IProblem and a CharSequence view of that node's span in
 * the manager's full text. A problem either points at one entry of the node's warning list through
 * messageIndex, or uses -1 when there is no such entry; in that case it offers only a
 * restore-generated-code fix. The inner quick-fix actions read and change the enclosing problem's
 * node. The show actions swap the node's text for its generated, lost or reconciled version and
 * report the swap through the processor as a PdpTextChangedEvent. doIt returns true when the
 * problem should be dropped and false to keep it.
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

public class PdpProblem implements IProblem, Serializable {

	private static final long serialVersionUID = 1L;
	private int messageIndex;
	private TextNode node;
	private String message;
	
	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5725-H03" +
		'\n' + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Not serialized, so it is null in a deserialized copy.
	 */
	protected transient PdpTextProcessor processor;

	public PdpProblem(PdpTextProcessor processor, TextNode node, int messageIndex, String message) {
		this.node = node;
		this.messageIndex = messageIndex;
		this.processor = processor;
		// With no message given, the text is read from the node's warning list at messageIndex, so
		// the node must be a UserChangesMgr.Node and the index valid.
		if (message == null) {
			this.message = (String) ((UserChangesMgr.Node) node).getWarnings().get(messageIndex);
		} else {
			this.message = message;
		}
	}

	public Iterator<IQuickFixAction> actions() {
		// -1 marks a problem that is not backed by a node warning
		if (messageIndex == -1) {
			IQuickFixAction fix = new PdpRestoreGeneratedQuickFixAction();
			List<IQuickFixAction> list = Collections.singletonList(fix);
			return list.iterator();
		}
		// The returned list keeps this order: show generated first, then the optional lost and
		// reconciled views, then remove last.
		List<IQuickFixAction> fixes = new ArrayList<>(4);
		fixes.add(new PdpShowGeneratedCodeQuickFixAction());
		// The lost-code view is offered only when the message equals this exact text.
		if (message != null && message.equals("User code has been lost")) {
			fixes.add(new	PdpShowLostCodeQuickFixAction());
		}
		UserChangesMgr.Node n = (UserChangesMgr.Node) node;
		// The reconciled view is added only when it differs from the generated text, so it never
		// repeats what Show generated code would display.
		if (!Strings.sameCharSequences(n.getGeneratedText(), n.getReconciledText())) {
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
		return message;
	}

	public String[] parameters() {
		return null;
	}

	public void remove() {
		// A problem with no warning entry has nothing to remove from the node.
		if (messageIndex == -1) {
			// do nothing
			return;
		}
		UserChangesMgr.Node nod = (UserChangesMgr.Node)node;
		List list = nod.getWarnings();
		// The entry at messageIndex is removed by position through List.remove(int); a node with
		// no warning list is left as it is.
		if (list != null) {
			list.remove(messageIndex);
		}
	}

	/**
	 * @return the start index of the node the warning is attached to
	 */
	public int beginIndex() {
		return node.startIndex();
	}

	/**
	 * @return the stop index of the node the warning is attached to
	 */
	public int endIndex() {
		return node.stopIndex();
	}

	/**
	 * @return the whole text managed by the node's manager
	 */
	public CharSequence fullText() {
		return ((UserChangesMgr.Node) node).getRootNode().getManager().text();
	}

	public int length() {
		// The span's end is exclusive, as toString's subSequence shows; e.g. start 10 and stop 25
		// give length 15.
		return endIndex() - beginIndex();
	}

	public char charAt(int index) {
		// Indices are relative to the node start, so charAt(0) reads fullText at beginIndex().
		return fullText().charAt(beginIndex() + index);
	}

	public CharSequence subSequence(int start, int end) {
		return fullText().subSequence(beginIndex() + start, beginIndex() + end);
	}

	@Override
	public String toString() {
		return fullText().subSequence(beginIndex(), endIndex()).toString();
	}

	public String id() {
		return null;
	}

	public class PdpRemoveQuickFixAction implements IQuickFixAction, Serializable {

		private static final long serialVersionUID = 1L;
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

		public boolean doIt() {
			PdpProblem.this.remove();
			return true; // remove it
		}

	}
	public class PdpShowGeneratedCodeQuickFixAction implements IQuickFixAction, Serializable {

		String code;
		String[] parameters;

		String message = "Show generated code";
			
		public String code() {
			return code;
		}

		public String[] parameters() {
			return parameters;
		}

		/**
		 * The label gains " (now showing)" when the node text already equals the generated text,
		 * giving "Show generated code (now showing)".
		 */
		public String message() {
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getGeneratedText();
			return Strings.sameCharSequences(oldText, newText) ?
					message + " (now showing)" :
					message;
		}

		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getGeneratedText();
			// Nothing happens when the texts already match; otherwise the start index is read
			// before putGeneratedText so the event reports where the replaced text began.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putGeneratedText();
				PdpProblem.this.processor.fireEvent(new PdpTextChangedEvent(PdpProblem.this.processor, oldText, newText, startIndex));
			}
			return false; // keep it
		}	
	}
	public class PdpShowLostCodeQuickFixAction implements IQuickFixAction, Serializable {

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
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getLostText();
			return Strings.sameCharSequences(oldText, newText) ?
					message + " (now showing)" :
					message;
		}

		/**
		 * Same flow as the generated-code action, using the node's lost text and putLostText.
		 */
		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getLostText();
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putLostText();
				PdpProblem.this.processor.fireEvent(new PdpTextChangedEvent(PdpProblem.this.processor, oldText, newText, startIndex));
			}
			return false; // keep it
		}	
	}
	public class PdpShowReconciledCodeQuickFixAction implements IQuickFixAction, Serializable {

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
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getReconciledText();
			return Strings.sameCharSequences(oldText, newText) ?
					message + " (now showing)" :
					message;
		}

		/**
		 * Same flow again, using the reconciled text and putReconciledText.
		 */
		public boolean doIt() {
			UserChangesMgr.Node n = (UserChangesMgr.Node)PdpProblem.this.node;
			CharSequence oldText = n.text();
			CharSequence newText = n.getReconciledText();
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = n.startIndex();
				n.putReconciledText();
				PdpProblem.this.processor.fireEvent(new PdpTextChangedEvent(PdpProblem.this.processor, oldText, newText, startIndex));
			}
			return false; // keep it
		}	
	}
	public class PdpRestoreGeneratedQuickFixAction implements IQuickFixAction, Serializable {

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
			// The node restores its generated code, and returning true lets the problem be
			// dropped.
			PdpProblem.this.node.restoreGeneratedCode();
			return true; // remove it
		}	
	}
	
}
