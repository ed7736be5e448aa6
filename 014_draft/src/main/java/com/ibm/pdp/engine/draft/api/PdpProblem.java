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
 * Warning attached to a user changes node, with its quick fix actions
 * 
 */
public class PdpProblem implements IProblem, Serializable {

	/**
	 * Serialize version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Quick fix action removing the warning
	 * 
	 */

	public class PdpRemoveQuickFixAction implements IQuickFixAction, Serializable {

		/**
		 * Serialize version UID
		 */
		private static final long	serialVersionUID	= 1L;

		String						code;

		String[]					parameters;

		String						message				= "Remove warning"; //$NON-NLS-1$

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
		 */
		public String code() {
			return code;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
		 */
		public String[] parameters() {
			return parameters;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
		 */
		public String message() {
			return message;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
		 */
		public boolean doIt() {
			// Removing the warning completes the fix, so this reports true, unlike the show
			// actions.
			remove();
			return true;
		}

	}

	/**
	 * Quick fix action showing the generated code
	 * 
	 */

	public class PdpShowGeneratedCodeQuickFixAction implements IQuickFixAction, Serializable {

		String	code;

		String[]	parameters;

		String		message	= "Show generated code"; //$NON-NLS-1$

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
		 */
		public String code() {
			return code;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
		 */
		public String[] parameters() {
			return parameters;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
		 */
		public String message() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getGeneratedText();
			// Adds "(now showing)" when the node already displays the generated text, so repeating
			// the action would change nothing.
			return (Strings.sameCharSequences(oldText, newText)) ? message + " (now showing)" : message; //$NON-NLS-1$
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
		 */
		public boolean doIt() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getGeneratedText();
			// Text is replaced and an event fired only when it differs; otherwise nothing happens.
			// This action always returns false, leaving the warning in place.
			if (!Strings.sameCharSequences(oldText, newText)) {
				// The start index is read before the text is replaced, so the event carries the
				// position of the replaced text.
				int startIndex = userNode.startIndex();
				userNode.putGeneratedText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}

	/**
	 * Quick fix action showing the lost user code
	 * 
	 */

	public class PdpShowLostCodeQuickFixAction implements IQuickFixAction, Serializable {

		String	code;

		String[]	parameters;

		String		message	= "Show lost code"; //$NON-NLS-1$

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
		 */
		public String code() {
			return code;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
		 */
		public String[] parameters() {
			return parameters;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
		 */
		public String message() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getLostText();
			// Marked "(now showing)" when the node text already equals the lost user code.
			return (Strings.sameCharSequences(oldText, newText)) ? message + " (now showing)" : message; //$NON-NLS-1$
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
		 */
		public boolean doIt() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getLostText();
			// Same rule as the generated code action: replace and notify only on a difference, and
			// keep the warning by returning false.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = userNode.startIndex();
				userNode.putLostText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}

	/**
	 * Quick fix action showing the reconciled code
	 * 
	 */

	public class PdpShowReconciledCodeQuickFixAction implements IQuickFixAction, Serializable {

		String	code;

		String[]	parameters;

		String		message	= "Show reconciled code"; //$NON-NLS-1$

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
		 */
		public String code() {
			return code;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
		 */
		public String[] parameters() {
			return parameters;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
		 */
		public String message() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getReconciledText();
			return (Strings.sameCharSequences(oldText, newText)) ? message + " (now showing)" : message; //$NON-NLS-1$
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
		 */
		public boolean doIt() {
			UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
			CharSequence oldText = userNode.text();
			CharSequence newText = userNode.getReconciledText();
			// Replaces the node text with the reconciled text only when they differ, firing one
			// change event at the original start index.
			if (!Strings.sameCharSequences(oldText, newText)) {
				int startIndex = userNode.startIndex();
				userNode.putReconciledText();
				processor.fireEvent(new PdpTextChangedEvent(processor, oldText, newText, startIndex));
			}
			return false;
		}
	}

	/**
	 * Quick fix action restoring the generated code
	 * 
	 */

	public class PdpRestoreGeneratedQuickFixAction implements IQuickFixAction, Serializable {

		String						code;

		String[]					parameters;

		String						message				= "Restore Generated Code"; //$NON-NLS-1$

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#code()
		 */
		public String code() {
			return code;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#parameters()
		 */
		public String[] parameters() {
			return parameters;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#message()
		 */
		public String message() {
			return message;
		}

		/**
		 * @see com.ibm.pdp.engine.IProblem.IQuickFixAction#doIt()
		 */
		public boolean doIt() {
			// The node restores its own generated code. True is returned because this completes
			// the fix.
			node.restoreGeneratedCode();
			return true;
		}

	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#actions()
	 */
	public Iterator<IQuickFixAction> actions() {
		// An index of -1 marks a restore generated code problem. It offers only the restore
		// action, and remove() does nothing for it.
		if (messageIndex == -1) { // -1 marks a restore generated code problem
			IQuickFixAction fix = new PdpRestoreGeneratedQuickFixAction();
			List<IQuickFixAction> list = Collections.singletonList(fix);
			return list.iterator();
		}
		// The list is ordered with show generated first and remove last. Capacity 4 is the most
		// actions that can be added.
		List<IQuickFixAction> fixes = new ArrayList<>(4);
		fixes.add(new PdpShowGeneratedCodeQuickFixAction());
		// Exact text match on the message: a warning worded differently gets no show lost code
		// action.
		if (this.message != null && this.message.equals("User code has been lost")) //$NON-NLS-1$
			fixes.add(new PdpShowLostCodeQuickFixAction());
		UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
		// The reconciled view is offered only when it differs from the generated text, since
		// otherwise it would duplicate the first action.
		if (!Strings.sameCharSequences(userNode.getGeneratedText(), userNode.getReconciledText()))
			fixes.add(new PdpShowReconciledCodeQuickFixAction());
		fixes.add(new PdpRemoveQuickFixAction());
		return fixes.iterator();
	}

	/**
	 * Constructor
	 * 
	 * @param processor
	 *            the parent processor
	 * @param node
	 *            the node where the message occurred
	 * @param messageIndex
	 *            the index of the message in the UserChange node warnings
	 * @param message
	 *            the message to return
	 */
	public PdpProblem(PdpTextProcessor processor, TextNode node, int messageIndex, String message) {
		this.node = node;
		this.messageIndex = messageIndex;
		this.processor = processor;
		if (message == null) // take the message from the node warnings
			message = (String) ((UserChangesMgr.Node) this.node).getWarnings().get(messageIndex);
		this.message = message;
	}

	/**
	 * {@inheritDoc}
	 */
	public String code() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isError() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isWarning() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public String message() {
		return message;
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] parameters() {
		return null;
	}

	/**
	 * the node where the message occurred
	 */
	private TextNode				node;

	private String					message;

	/**
	 * index of the message in the node warnings
	 */
	private int						messageIndex;

	/**
	 * the parent text processor
	 */
	protected transient PdpTextProcessor	processor;

	/**
	 * Remove this problem from the underlying Node
	 * 
	 */
	public void remove() {
		if (messageIndex == -1) { // -1 marks a restore generated code problem
			return;
		}
		UserChangesMgr.Node userNode = ((UserChangesMgr.Node) node);
		List list = userNode.getWarnings();
		if (list != null)
			list.remove(messageIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	public int beginIndex() {
		return node.startIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	public int endIndex() {
		return node.stopIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	public CharSequence fullText() {
		// All offsets of this problem refer to the text of the manager that owns the node's root.
		return ((UserChangesMgr.Node) node).getRootNode().getManager().text();
	}

	/**
	 * {@inheritDoc}
	 */
	public int length() {
		// Span of the node, for example start 10 and stop 15 give length 5.
		return endIndex() - beginIndex();
	}

	/**
	 * {@inheritDoc}
	 */
	public char charAt(int index) {
		// Index is relative to the node start: with beginIndex 10, charAt(2) reads position 12 of
		// the full text.
		return fullText().charAt(beginIndex() + index);
	}

	/**
	 * {@inheritDoc}
	 */
	public CharSequence subSequence(int start, int end) {
		// Both bounds are shifted by the node start, so subSequence(0, length()) is the node text
		// itself.
		return fullText().subSequence(beginIndex() + start, beginIndex() + end);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return fullText().subSequence(beginIndex(), endIndex()).toString();
	}

	/**
	 * @see com.ibm.pdp.engine.IProblem#id()
	 */
	public String id() {
		return null;
	}

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$  
            "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$  
            "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
            "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
