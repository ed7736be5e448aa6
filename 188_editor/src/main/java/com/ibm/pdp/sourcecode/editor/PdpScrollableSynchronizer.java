/*
 * Keeps the ruler in step with the text. It listens to the text's horizontal scroll bar
 * selections, resizes and key releases. On each one it passes the text's current horizontal pixel
 * offset to the ruler, which repaints its columns shifted by that amount. The constructor
 * registers the listeners; dispose removes them.
 */
package com.ibm.pdp.sourcecode.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * Keeps the horizontal ruler in step with the horizontal scrolling of the editor's text.
 */
public class PdpScrollableSynchronizer implements Listener {

	private StyledText _text;

	private PdpHorizontalRuler _ruler;

	public PdpScrollableSynchronizer(StyledText text, PdpHorizontalRuler ruler) {
		_text = text;
		_ruler = ruler;
		ScrollBar bar = _text.getHorizontalBar();
		if (bar != null) {
			bar.addListener(SWT_SELECTION, this);
		}
		_text.addListener(SWT_RESIZE, this);
		_text.addListener(SWT_KEY_UP, this);
		// Aligns the ruler once at once, since the text may already be scrolled before any event
		// arrives.
		_ruler.setHorizontalScroll(_text.getHorizontalPixel());
	}

	private static final int SWT_SELECTION = SWT.Selection;
	private static final int SWT_RESIZE = SWT.Resize;
	private static final int SWT_KEY_UP = SWT.KeyUp;

	public void handleEvent(Event event) {
		// An event that arrives while either widget is disposed is ignored.
		if (!_ruler.isDisposed() && !_text.isDisposed()) {
			_ruler.setHorizontalScroll(_text.getHorizontalPixel());
		}
	}

	public void dispose() {
		if (!_text.isDisposed()) {
			ScrollBar bar = _text.getHorizontalBar();
			if (bar != null) {
				bar.removeListener(SWT_SELECTION, this);
			}
			_text.removeListener(SWT_RESIZE, this);
			_text.removeListener(SWT_KEY_UP, this);
		}
	}
}
