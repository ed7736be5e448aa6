/*
 * Adds the design elements selected in a viewer to the shared current publishing session held by
 * PacPublishingManager. The static addSelection helper also serves PacPublishAction, which fills a
 * fresh session the same way.
 */
package com.ibm.pdp.pac.publishing.action;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.pac.publishing.model.PacPublishingManager;
import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * Adds the elements selected in the explorer to the current publishing session.
 */
public class PacAddToSessionAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final Viewer _viewer;

	public PacAddToSessionAction(Viewer viewer) {
		_viewer = viewer;
		setText(PacPublishWizardLabel.getString(PacPublishWizardLabel._SESSION));
	}

	@Override
	public void run() {
		// The cast assumes the viewer gives a structured selection; the manager creates the
		// session on first use, so every run adds to the same session.
		addSelection((IStructuredSelection) _viewer.getSelection(), PacPublishingManager.getSession());
	}

	/**
	 * Adds the design elements of a selection to a session.
	 */
	static void addSelection(IStructuredSelection selection, PacPublishingSession session) {
		// An entry that is a PTElement is used directly, otherwise an IAdaptable entry is asked
		// for one, and any entry yielding none is skipped.
		for (Object object : selection.toArray()) {
			PTElement element = null;
			if (object instanceof PTElement) {
				element = (PTElement) object;
			} else if (object instanceof IAdaptable) {
				element = ((IAdaptable) object).getAdapter(PTElement.class);
			}
			if (element != null) {
				session.getEditableLocation().addElement(element);
			}
		}
	}
}
