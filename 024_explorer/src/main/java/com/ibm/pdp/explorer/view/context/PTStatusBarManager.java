package com.ibm.pdp.explorer.view.context;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTStatusBar;

import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.texteditor.StatusLineContributionItem;

/**
 * Manage the status bar on a view
 */
public class PTStatusBarManager implements ISelectionChangedListener {

	/** the underlying status line manager */
	private IStatusLineManager _statusLineManager;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 * 
	 * @param statusLineManager
	 *            the status line manager
	 */
	public PTStatusBarManager(IStatusLineManager statusLineManager) {
		_statusLineManager = statusLineManager;
		init();
	}

	/**
	 * Initialize the status bar by adding the location item and the items
	 * given by the status bar contributors
	 */
	private void init() {
		// Add the location item
		_statusLineManager.add(new PTStatusLineItem(
				PTStatusLineItem._LOCATION_ID));

		// Add the items defined in the status bar contributors
		List<IPTStatusBar> statusBarContributors = PTModelManager
				.getStatusBarContributors();
		for (IPTStatusBar statusBarContributor : statusBarContributors) {
			List<IPTStatusLineItem> statusItems = statusBarContributor
					.getStatusLineItems();
			for (IPTStatusLineItem statusItem : statusItems) {
				// Contributors must return StatusLineContributionItem instances, or this cast
				// throws.
				_statusLineManager.add((StatusLineContributionItem) statusItem);
			}
		}
		// Fills the fields once so they show the current location before any selection event
		// arrives.
		updateStatusFields();
	}

	/**
	 * Update the status line fields
	 */
	@SuppressWarnings("deprecation")
	public void updateStatusFields() {
		IContributionItem[] contributionItems = _statusLineManager.getItems();
		for (int i = 0; i < contributionItems.length; i++) {
			// Every item in the status line manager must implement IPTStatusLineItem, or this cast
			// throws a ClassCastException.
			IPTStatusLineItem statusItem = (IPTStatusLineItem) contributionItems[i];
			// Each field is set from its own getter, so the image and text are recomputed from the
			// current state and pushed to the label.
			statusItem.setImage(statusItem.getImage());
			statusItem.setText(statusItem.getText());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unused")
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection) {
			// Empty or non-structured selections leave the fields unchanged, but the message line
			// is always cleared.
			if (!selection.isEmpty()) {
				updateStatusFields();
			}
		}
		_statusLineManager.setMessage(""); //$NON-NLS-1$
	}
}
