/*
 * Check-box action that redisplays a reference view as sub references (direction 0) or super
 * references (direction 1). The constructor chooses the label, tooltip and icon from the
 * direction. When it runs while checked against a PTReferenceView that has a current result, it
 * builds a new PTSearchRefQuery for the context and document of that result's reference item. It
 * runs the query synchronously with a NullProgressMonitor, then records the direction on the view
 * and installs the new result as the view's input.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.model.query.PTSearchRefQuery;
import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.model.result.PTSearchRefResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Display sub or super references action
 */

public class PTToggleRefAction extends PTViewAction {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	public static final String _ID = PTToggleRefAction.class.getName() + "_ID"; //$NON-NLS-1$

	/**
	 * 0 selects sub references and 1 selects super references. Other values get no label or icon
	 * but are still passed to setDirection and setViewDirection.
	 */
	private int _direction;

	public PTToggleRefAction(IPTView view_p, int direction_p) {
		super(view_p, AS_CHECK_BOX);
		_direction = direction_p;
		// 0: sub references, 1: super references
		if (_direction == 0) {
			setText(PTViewLabel.getString(PTViewLabel._SUB_REFERENCES));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SUB_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("sub_ref")); //$NON-NLS-1$
		} else if (_direction == 1) {
			setText(PTViewLabel.getString(PTViewLabel._SUPER_REFERENCES));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_SUPER_REFERENCES));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("super_ref")); //$NON-NLS-1$
		}
		setId(_ID);
	}

	@Override
	public void run() {
		Shell shell = _view.getShell();
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		if (isChecked()) {
			if (_view instanceof PTReferenceView) {
				PTReferenceView referenceView = (PTReferenceView) _view;
				// The cast assumes the view's input is a PTSearchRefResult. A non-null input of
				// another type throws ClassCastException.
				PTSearchRefResult searchResult = (PTSearchRefResult) referenceView.getInput();
				if (searchResult != null) {
					PTReferenceItem anchorItem = searchResult.getReferenceItem();
					// The query restarts from the anchor item of the current result instead of
					// reusing the earlier query, so only the context, document and direction are
					// set here.
					PTSearchRefQuery searchQuery = new PTSearchRefQuery(anchorItem.getContext(), anchorItem.getDocument());
					searchQuery.setDirection(_direction);
					// The query runs on the calling thread without progress or cancellation, and
					// the wait cursor set above stays until it returns.
					searchQuery.run(new NullProgressMonitor());
					// The direction is set before setInput, so anything that reads it while the
					// input is applied sees the new value.
					referenceView.setViewDirection(_direction);
					referenceView.setInput(searchQuery.getSearchResult());
				}
			}
		}
		shell.setCursor(null);
	}
}
