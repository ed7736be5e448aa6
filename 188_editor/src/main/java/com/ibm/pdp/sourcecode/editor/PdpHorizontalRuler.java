package com.ibm.pdp.sourcecode.editor;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The column ruler above the text of the source code editor when wrapping is on: a tick every
 * column, the column number every ten, and the left and right wrap margins marked.
 */
public class PdpHorizontalRuler extends Canvas {

	private int _left;

	private int _right;

	/** Pixels between the ruler's left edge and the first column of the text */
	private int _textOffset = 0;

	/** Pixels of the text scrolled out on the left */
	private int _horizontalScroll = 0;

	private String _fontKey;

	private IPropertyChangeListener _fontListener;

	public PdpHorizontalRuler(Composite parent, int style, int left, int right) {
		super(parent, style | SWT.DOUBLE_BUFFERED);
		_left = left;
		_right = right;
		addPaintListener(e -> paint(e.gc));
	}

	/**
	 * Aligns the ruler with the text: it starts after the vertical ruler plus textOffset, draws with
	 * the text's font and follows that font when its preference (fontPreferenceKey) changes.
	 */
	public void initialize(IVerticalRuler verticalRuler, int textOffset, Font font, String fontPreferenceKey) {
		_textOffset = (verticalRuler == null ? 0 : verticalRuler.getWidth()) + textOffset;
		setFont(font);
		_fontKey = fontPreferenceKey;
		if (_fontKey != null) {
			_fontListener = new IPropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					if (_fontKey.equals(event.getProperty()) && !isDisposed()) {
						setFont(JFaceResources.getFont(_fontKey));
					}
				}
			};
			JFaceResources.getFontRegistry().addListener(_fontListener);
		}
	}

	public void setFont(Font font) {
		super.setFont(font);
		GC gc = new GC(this);
		int height = gc.getFontMetrics().getHeight() + 6;
		gc.dispose();
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = height;
		setLayoutData(data);
		redraw();
	}

	/**
	 * Called when the text scrolls horizontally.
	 */
	public void setHorizontalScroll(int pixels) {
		_horizontalScroll = pixels;
		redraw();
	}

	private void paint(GC gc) {
		double charWidth = gc.getFontMetrics().getAverageCharacterWidth();
		int height = getClientArea().height;
		int width = getClientArea().width;
		for (int column = 1; ; column++) {
			int x = _textOffset - _horizontalScroll + (int) Math.round((column - 1) * charWidth);
			if (x > width)
				break;
			if (x < _textOffset)
				continue;
			if (column % 10 == 0) {
				gc.drawLine(x, height - 6, x, height);
				gc.drawString(String.valueOf(column), x - gc.stringExtent(String.valueOf(column)).x / 2, 0, true);
			}
			else {
				gc.drawLine(x, height - (column % 5 == 0 ? 4 : 2), x, height);
			}
			if (column == _left || column == _right) {
				gc.fillRectangle(x - 1, height - 6, 3, 6);
			}
		}
	}

	public void dispose() {
		if (_fontListener != null) {
			JFaceResources.getFontRegistry().removeListener(_fontListener);
			_fontListener = null;
		}
		super.dispose();
	}
}
