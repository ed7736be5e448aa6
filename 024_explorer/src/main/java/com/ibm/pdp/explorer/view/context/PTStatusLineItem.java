package com.ibm.pdp.explorer.view.context;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.texteditor.StatusLineContributionItem;

/**
 * An item of the status bar
 */
public class PTStatusLineItem extends StatusLineContributionItem implements IPTStatusLineItem {

	/**
	 * Inner class for the Status Line Label
	 */
	protected static class StatusLineLabel extends CLabel {

		/** a margin on both sides **/
		private static final int _INDENT = 3;
		/** the size of the label **/
		private Point _size;

		/**
		 * Constructor
		 */
		@SuppressWarnings("deprecation")
		public StatusLineLabel(Composite parent, int style, String textExtent) {
			super(parent, style);
			GC gc = new GC(parent);
			gc.setFont(parent.getFont());
			Point extent = gc.textExtent(textExtent);
			// The GC holds an OS resource, so it is released as soon as the extent is measured.
			gc.dispose();
			// Width is the measured text plus a 3 px margin on each side, and height is fixed at
			// 10. For example, a 60 px extent gives a 66 x 10 label.
			_size = new Point(extent.x + 2 * _INDENT, 10);
		}

		/**
		 * {@inheritDoc}
		 */
		@SuppressWarnings("unused")
		public Point computeSize(int wHint, int hHint, boolean changed) {
			// Hints are ignored, so the label keeps the size fixed at construction whatever the
			// text or image.
			return _size;
		}
	}

	/** Constants corresponding to status line ids */
	public static final String _LOCATION_ID = "_LOCATION_ID"; //$NON-NLS-1$

	/** a link to the status line label created */
	protected StatusLineLabel _sllLabel;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Constructor
	 */
	public PTStatusLineItem(String id) {
		super(id);
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getImage() {
		Image image = null;
		// Only the location item has an image, and only while a location is selected. Otherwise
		// this returns null.
		if (getId().equals(_LOCATION_ID)) {
			PTLocation location = PTLocation.getSelected();
			if (location != null) {
				image = PTExplorerPlugin.getDefault().getImage("location"); //$NON-NLS-1$
			}
		}
		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setImage(Image image) {
		// The label exists only after fill, so updates before that or after disposal are dropped.
		if (_sllLabel != null && !_sllLabel.isDisposed()) {
			_sllLabel.setImage(image);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getText() {
		String text = ""; //$NON-NLS-1$
		// Other ids, or no selected location, give an empty string rather than null.
		if (getId().equals(_LOCATION_ID)) {
			PTLocation location = PTLocation.getSelected();
			if (location != null) {
				text = location.getName();
			}
		}
		return text;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setText(String text) {
		if (_sllLabel != null && !_sllLabel.isDisposed()) {
			_sllLabel.setText(text);
		}
	}

	public void fill(Composite parent) {
		// The label is created once and reused, and is rebuilt only after it has been disposed.
		if (_sllLabel == null || _sllLabel.isDisposed()) {
			String textExtent = "M"; // by default, 1 character of default width //$NON-NLS-1$
			if (getId().equals(_LOCATION_ID)) {
				// The location item is sized for ten wide characters, and other items for one.
				textExtent = "MMMMMMMMMM"; // 10 characters of default width //$NON-NLS-1$
			}
			_sllLabel = new StatusLineLabel(parent, SWT.SHADOW_IN, textExtent);
			_sllLabel.setText(getText());
			_sllLabel.setImage(getImage());
		}
		_sllLabel.setData(this);
	}
}
