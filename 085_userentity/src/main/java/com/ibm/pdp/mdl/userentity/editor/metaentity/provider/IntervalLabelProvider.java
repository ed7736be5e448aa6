/*
 * Supplies editor images for intervals: any element that is not an Interval gets the plugin's
 * "unknown" image. An Interval gets an image decorated with its initial overlay key, and in an
 * editable editor its markers are checked against the resolving paths so that the resulting
 * severity picks the overlay instead.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.Interval;
import com.ibm.pdp.mdl.kernel.editor.util.Util;

import org.eclipse.swt.graphics.Image;

public class IntervalLabelProvider extends com.ibm.pdp.mdl.kernel.editor.provider.IntervalLabelProvider {
	
	private PTDecorator _decorator;
	
	private PTEditorData _editorData;

	/**
	 * Constructor
	 * @param editorData
	 */
	public IntervalLabelProvider(PTEditorData editorData) {
		_decorator = PTDecorator.getInstance();
		_editorData = editorData;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		// quadrant of the image where the marker overlay is drawn
		int quadrant = 3;
		String overlayKey = "";
		if (element instanceof Interval) {
			Interval interval = (Interval) element;
			// This first decoration is the result whenever the editor data reports the editor as
			// not editable.
			image = _decorator.decorateImage(interval, overlayKey, quadrant);
			if (_editorData.isEditable()) {
				// The marker check runs only for editable editors, so read-only views skip it.
				int severity = Util.checkIntervalsMarkers(true, false, interval, _editorData.getResolvingPaths(), null);
				overlayKey = _decorator.getOverlayKey(severity);
				image = _decorator.decorateImage(interval, overlayKey, quadrant);
			}
		}
		return image;
	}

}
