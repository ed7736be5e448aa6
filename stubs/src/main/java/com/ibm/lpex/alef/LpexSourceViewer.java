/*
 * Stand-in for the LPEX editor's source viewer (com.ibm.lpex.alef.LpexSourceViewer), which no
 * registry serves: written from this project's callers, on Eclipse's SourceViewer. The viewer
 * keeps an LpexView on the editor's document and shows the view (elements and their show
 * elements, coloured by their styles) in its text widget; keys, typing and the caret go to the
 * view, so the parser's actions and protected marks apply. The view's parser is the class that a
 * plug-in registers for the file extension on the extension point com.ibm.lpex.parsers.
 */
package com.ibm.lpex.alef;

import com.ibm.lpex.core.LpexDocumentLocation;
import com.ibm.lpex.core.LpexView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;

public class LpexSourceViewer extends SourceViewer {

	private static final String PARSERS = "com.ibm.lpex.parsers"; //$NON-NLS-1$

	private final ITextEditor textEditor;
	private LpexView view;
	private final Document shown = new Document();
	private final List<Integer> elementOfLine = new ArrayList<>();
	private boolean refreshing;

	public LpexSourceViewer(Composite parent, ITextEditor textEditor, IVerticalRuler ruler, int styles) {
		super(parent, ruler, styles);
		this.textEditor = textEditor;
		view = new LpexView(new Document());
		StyledText text = getTextWidget();
		view.setWindow(text, this::refresh);
		text.addVerifyListener(e -> e.doit = refreshing);
		text.addVerifyKeyListener(e -> {
			if (view == null || (e.stateMask & (SWT.CTRL | SWT.ALT | SWT.COMMAND)) != 0) {
				return;
			}
			fromWidget();
			if (e.character == SWT.CR || e.character == SWT.LF) {
				view.doAction(view.actionId("splitLine")); //$NON-NLS-1$
			} else if (e.character == SWT.BS) {
				view.doAction(view.actionId("backSpace")); //$NON-NLS-1$
			} else if (e.character == SWT.DEL) {
				view.doAction(view.actionId("delete")); //$NON-NLS-1$
			} else if (e.character >= ' ') {
				view.insertText(String.valueOf(e.character));
			} else {
				return;
			}
			e.doit = false;
			refresh();
		});
		text.addCaretListener(e -> {
			if (!refreshing) {
				fromWidget();
			}
		});
	}

	/** The view of the document shown. */
	public LpexView getLpexView() {
		return view;
	}

	public LpexView getActiveLpexView() {
		return view;
	}

	/** The offset in the document of an element and position of the view. */
	public int getDocOffset(LpexDocumentLocation location) {
		IDocument document = textEditor.getDocumentProvider().getDocument(textEditor.getEditorInput());
		try {
			int line = Math.max(0, Math.min(location.element - 1, document.getNumberOfLines() - 1));
			int length = document.getLineLength(line) - (document.getLineDelimiter(line) == null ? 0 : document.getLineDelimiter(line).length());
			return document.getLineOffset(line) + Math.max(0, Math.min(location.position - 1, length));
		} catch (BadLocationException e) {
			return 0;
		}
	}

	@Override
	public void setDocument(IDocument document, IAnnotationModel annotationModel, int modelRangeOffset, int modelRangeLength) {
		if (document == null) {
			super.setDocument(null, null, modelRangeOffset, modelRangeLength);
			return;
		}
		view.setDocument(document);
		super.setDocument(shown, null, -1, -1);
		if (view.parser() == null) {
			makeParser();
		}
		refresh();
	}

	private void makeParser() {
		IEditorInput input = textEditor.getEditorInput();
		String name = input == null ? "" : input.getName(); //$NON-NLS-1$
		String extension = name.substring(name.lastIndexOf('.') + 1);
		if (Platform.getExtensionRegistry() == null) {
			return;
		}
		for (IConfigurationElement parser : Platform.getExtensionRegistry().getConfigurationElementsFor(PARSERS)) {
			if (extension.equalsIgnoreCase(parser.getAttribute("extension"))) { //$NON-NLS-1$
				try {
					Class.forName(parser.getAttribute("class")).getConstructor(LpexView.class).newInstance(view); //$NON-NLS-1$
					view.doCommand("parse all"); //$NON-NLS-1$
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
		}
	}

	/** The cursor and block of the widget go to the view. */
	private void fromWidget() {
		StyledText text = getTextWidget();
		Point sel = text.getSelection();
		int[] from = location(sel.x);
		int[] to = location(sel.y);
		if (from == null || to == null) {
			return;
		}
		view.setBlock(from[0], from[1], to[0], to[1]);
		view.jump(from[0], from[1] + 1);
	}

	/** The element and 0-based column of a widget offset; a show line gives its element's end. */
	private int[] location(int offset) {
		StyledText text = getTextWidget();
		int line = text.getLineAtOffset(offset);
		if (line >= elementOfLine.size()) {
			return null;
		}
		int e = elementOfLine.get(line);
		if (e < 0) {
			return new int[] { -e, view.elementText(-e).length() };
		}
		return new int[] { e, offset - text.getOffsetAtLine(line) };
	}

	/** Shows the view again, after a change, with its styles and cursor. */
	public void refresh() {
		if (getDocument() != shown || getTextWidget() == null || getTextWidget().isDisposed()) {
			return;
		}
		elementOfLine.clear();
		List<LpexView.Element> lines = view.shownLines(elementOfLine);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			sb.append(LpexView.text(lines.get(i)));
			if (i < lines.size() - 1) {
				sb.append('\n');
			}
		}
		StyledText text = getTextWidget();
		refreshing = true;
		try {
			if (!sb.toString().equals(shown.get())) {
				shown.set(sb.toString());
			}
			List<StyleRange> ranges = new ArrayList<>();
			for (int i = 0; i < lines.size(); i++) {
				String style = LpexView.style(lines.get(i));
				int offset = text.getOffsetAtLine(i);
				int length = LpexView.text(lines.get(i)).length();
				for (int c = 0; c < Math.min(style.length(), length); c++) {
					Color[] colors = colors(view.styleAttributes(style.charAt(c)));
					if (colors != null) {
						ranges.add(new StyleRange(offset + c, 1, colors[0], colors[1]));
					}
				}
			}
			text.setStyleRanges(ranges.toArray(new StyleRange[0]));
			int line = elementOfLine.indexOf(view.currentElement());
			if (line >= 0) {
				text.setCaretOffset(text.getOffsetAtLine(line)
						+ Math.min(view.currentPosition() - 1, view.elementText(view.currentElement()).length()));
			}
		} finally {
			refreshing = false;
		}
	}

	private Color[] colors(String attributes) {
		if (attributes == null) {
			return null;
		}
		String[] a = attributes.trim().split("\\s+"); //$NON-NLS-1$
		if (a.length < 6) {
			return null;
		}
		int[] v = new int[6];
		for (int i = 0; i < 6; i++) {
			v[i] = Integer.parseInt(a[i]);
		}
		return new Color[] { new Color(v[0], v[1], v[2]), new Color(v[3], v[4], v[5]) };
	}

	/** Runs an action of the view on the widget's cursor and block. */
	public void doLpexAction(String name) {
		if (view != null) {
			fromWidget();
			view.doAction(view.actionId(name));
			refresh();
		}
	}
}
