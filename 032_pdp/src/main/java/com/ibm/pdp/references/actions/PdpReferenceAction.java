package com.ibm.pdp.references.actions;

import com.ibm.pdp.explorer.model.reference.PTReferenceItem;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTReferenceView;
import com.ibm.pdp.references.PdpReferencesMgr;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The Explorer Search Reference Action
 *
 */
public class PdpReferenceAction extends Action {

	/**
	 * The action identifier
	 */
	public static final String _ID = PdpReferenceAction.class.getName()
			+ "_ID"; //$NON-NLS-1$

	// Type of search
	public static int _SUB_REF = 0;
	/**
	 * Directions are 0 and 1, and the constructors and run compare the stored direction against
	 * these values.
	 */
	public static int _SUPER_REF = 1;

	/**
	 * The PDP document uri concerned by the action
	 */
	private String _uri;

	/**
	 * The direction (SUB_REF or SUPER_REF)
	 */
	private int _direction;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n0000-X00\n(C) Copyright Example Vendor 2010.   All rights reserved."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param uri
	 *            The URI of the document
	 * @param direction
	 *            The direction (SUB_REF or SUPER_REF)
	 */
	public PdpReferenceAction(String uri, int direction) {
		_uri = uri;
		_direction = direction;
		// Any other direction value leaves the text, tooltip and image unset, but the id is still
		// set.
		if (_direction == _SUB_REF) {
			setText("Sub-references"); //$NON-NLS-1$
			setToolTipText("Sub-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"sub_ref")); //$NON-NLS-1$
		} else if (_direction == _SUPER_REF) {
			setText("Super-references"); //$NON-NLS-1$
			setToolTipText("Super-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"super_ref")); //$NON-NLS-1$
		}
		setId(_ID);
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		Shell shell = Display.getCurrent().getActiveShell();
		// The wait cursor stays up for the whole search and is reset to the default by setting
		// null at the end.
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		// An action built from a reference item has no uri, so its run only sets and resets the
		// cursor.
		if (_uri != null) {

			PdpReferencesMgr pdpReferencesMgr = PdpReferencesMgr.getInstance();
			// References are computed for the uri before the reference view is opened and given
			// that uri as input.
			pdpReferencesMgr.computeReferences(_uri, _direction);

			PTReferenceView referenceView = PTReferenceView.openInActivePerspective();

			referenceView.setViewDirection(_direction);

			referenceView.setInput(_uri);
		}

		shell.setCursor(null);
	}

	/**
	 * Constructor (the reference item is not kept, no uri is set)
	 * 
	 * @param refItem
	 *            The reference item
	 * @param direction
	 *            The direction (SUB_REF or SUPER_REF)
	 */
	public PdpReferenceAction(PTReferenceItem refItem, int direction) {
		// The reference item is not stored and _uri stays null, so run performs no search for this
		// action.
		_direction = direction;
		if (_direction == _SUB_REF) {
			setText("Sub-references"); //$NON-NLS-1$
			setToolTipText("Sub-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"sub_ref")); //$NON-NLS-1$
		} else if (_direction == _SUPER_REF) {
			setText("Super-references"); //$NON-NLS-1$
			setToolTipText("Super-references"); //$NON-NLS-1$
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor(
					"super_ref")); //$NON-NLS-1$
		}
		setId(_ID);
	}
}
