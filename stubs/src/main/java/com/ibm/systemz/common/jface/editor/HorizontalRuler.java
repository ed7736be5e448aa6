/*
 * Stand-in for the column ruler of the mainframe IDE's editors
 * (com.ibm.systemz.common.jface.editor.HorizontalRuler), which no registry serves: written from
 * this project's callers, on SWT.
 */
package com.ibm.systemz.common.jface.editor;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The column ruler shown above a source text: a mark every column, the column number every ten,
 * and the caret's column highlighted. Its text widget scrolls with the source text.
 */
public class HorizontalRuler extends Composite {

	private static final int COLUMNS = 80;

	private final StyledText text;

	private final ColorManager colorManager;

	public HorizontalRuler(Composite parent, int style, ColorManager colorManager) {
		super(parent, style);
		this.colorManager = colorManager;
		setLayout(new FillLayout());
		text = new StyledText(this, SWT.SINGLE | SWT.READ_ONLY);
		StringBuilder ruler = new StringBuilder();
		for (int column = 1; column <= COLUMNS; column++) {
			ruler.append(column % 10 == 0 ? Character.forDigit(column / 10, 10) : column % 5 == 0 ? '+' : '-');
		}
		text.setText(ruler.toString());
	}

	public StyledText getTextWidget() {
		return text;
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		text.setFont(font);
	}

	/**
	 * Highlights the column (counted from 0) where the caret of the source text stands.
	 */
	public void setCaretColumn(int column) {
		text.setStyleRange(null);
		if (column >= 0 && column < text.getCharCount()) {
			StyleRange range = new StyleRange(column, 1, null, colorManager.getColor(new RGB(255, 255, 128)));
			text.setStyleRange(range);
		}
	}
}
