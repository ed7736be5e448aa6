/*
 * Draws, in the band between the left and right parts, one line per change that is visible on both
 * sides, from the left mark to the right mark. On each paint it indexes the right viewer's visible
 * wrappers by change, then walks the left ones. A change visible on one side only gets no line.
 * Nothing is drawn while the parent viewer has no comparison snapshot.
 */
package com.ibm.pdp.compare.ui.viewer.content.part;

import com.ibm.pdp.compare.ui.viewer.PTCompareViewerColor;
import com.ibm.pdp.mdl.compare.change.ChangeElement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The band between the left and right parts of the pdp content merge viewer: it links the marks
 * of each change displayed on both sides with a line.
 */
public class PTCenterCanvas extends Canvas {

	private PTContentMergePart _leftPart;

	private PTContentMergePart _rightPart;

	public PTCenterCanvas(Composite parent, PTContentMergePart leftPart, PTContentMergePart rightPart) {
		super(parent, SWT.DOUBLE_BUFFERED);
		_leftPart = leftPart;
		_rightPart = rightPart;
		// Lines are computed anew on each paint from the wrappers visible at that moment.
		addPaintListener(this::paint);
	}

	private void paint(PaintEvent event) {
		if (_leftPart.getParentViewer().getComparisonSnapshot() == null) {
			return;
		}
		Map<ChangeElement, PTGraphicWrapper> rightWrappers = new HashMap<>();
		for (PTGraphicWrapper wrapper : _rightPart.getCurrentViewer().getVisibleWrappers()) {
			rightWrappers.put(wrapper.getChange(), wrapper);
		}
		GC gc = event.gc;
		int width = getClientArea().width;
		for (PTGraphicWrapper leftWrapper : _leftPart.getCurrentViewer().getVisibleWrappers()) {
			PTGraphicWrapper rightWrapper = rightWrappers.get(leftWrapper.getChange());
			if (rightWrapper != null) {
				String colorId = leftWrapper.getLineColorId();
				gc.setForeground(PTCompareViewerColor.getColor(colorId));
				// The line weight is halved and one is added: weight 0 or 1 gives width 1, and
				// weight 4 gives width 3.
				gc.setLineWidth(1 + PTCompareViewerColor.getLineWeight(colorId) / 2);
				// Each end sits at the wrapper's y minus its vertical offset, and the line spans
				// the full client width.
				gc.drawLine(0, leftWrapper.getY() - leftWrapper.getVerticalOffset(), width,
						rightWrapper.getY() - rightWrapper.getVerticalOffset());
			}
		}
	}
}
