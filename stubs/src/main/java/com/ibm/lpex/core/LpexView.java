/*
 * Stand-in for the LPEX editor's view (com.ibm.lpex.core.LpexView), which no registry serves:
 * written from this project's callers. The view is a list of elements (the lines of an Eclipse
 * IDocument, numbered from 1) with a style string and classes each, show elements (parser
 * messages shown after an element, not part of the document), marks, the commands and queries
 * the callers use, and default actions that edit the elements and write them back to the
 * document. Parsers may replace actions by name; LpexSourceViewer shows the view in a text widget.
 */
package com.ibm.lpex.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.swt.widgets.Control;

public class LpexView {

	/** The parser of a view: called on the whole view and on a changed element. */
	public interface Parser {
		void parseAll();

		void parseElement(int element);
	}

	/** A line: document element or show element. */
	public static final class Element {
		String text;
		/** The line delimiter read after the element, empty for a new element. */
		String eol = ""; //$NON-NLS-1$
		String style = ""; //$NON-NLS-1$
		long classes;
		final List<Element> shows = new ArrayList<>();

		Element(String text) {
			this.text = text;
		}
	}

	private static final class Mark {
		Element element;
		boolean protect;
	}

	private static final String[] DEFAULT_ACTIONS = { "splitLine", "openLine", "backSpace", "delete", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"deleteLine", "undo", "redo", "copy", "eclipseCut", "eclipsePaste", "blockDelete" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

	private IDocument document;
	private String delimiter;
	/** Index 0 holds the show elements before element 1. */
	private final List<Element> elements = new ArrayList<>();
	private final Map<String, Mark> marks = new HashMap<>();
	private final List<String> actionNames = new ArrayList<>();
	private final Map<Integer, LpexAction> actions = new HashMap<>();
	private final List<String> classNames = new ArrayList<>();
	private final Map<Character, String> styles = new HashMap<>();
	private final List<LpexCursorListener> cursorListeners = new ArrayList<>();
	private final Stack<List<String>> undoStack = new Stack<>();
	private final Stack<List<String>> redoStack = new Stack<>();
	private Parser parser;
	private Control window;
	private Runnable changeListener;
	private int currentElement = 1;
	private int currentPosition = 1;
	private int blockTop, blockBottom, blockStart, blockEnd;
	private String clipboard = ""; //$NON-NLS-1$
	private String messageText;
	/** The changes since the document was set or last saved, less those undone. */
	private int changes;
	private boolean writing;

	private final IDocumentListener documentListener = new IDocumentListener() {
		public void documentAboutToBeChanged(DocumentEvent event) {
		}

		public void documentChanged(DocumentEvent event) {
			if (!writing) {
				load();
				parseAll();
			}
		}
	};

	public LpexView(IDocument document) {
		for (String name : DEFAULT_ACTIONS) {
			actionNames.add(name);
		}
		setDocument(document);
	}

	/** Stand-in plumbing: the document the view edits, from now on. */
	public void setDocument(IDocument newDocument) {
		if (document != null) {
			document.removeDocumentListener(documentListener);
		}
		document = newDocument;
		delimiter = TextUtilities.getDefaultLineDelimiter(document);
		undoStack.clear();
		redoStack.clear();
		changes = 0;
		load();
		document.addDocumentListener(documentListener);
	}

	private void load() {
		elements.clear();
		elements.add(new Element("")); //$NON-NLS-1$
		for (int i = 0; i < document.getNumberOfLines(); i++) {
			try {
				String eol = document.getLineDelimiter(i) == null ? "" : document.getLineDelimiter(i); //$NON-NLS-1$
				Element e = new Element(document.get(document.getLineOffset(i), document.getLineLength(i) - eol.length()));
				e.eol = eol;
				elements.add(e);
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
		}
		currentElement = Math.min(currentElement, elements());
	}

	// ----- elements

	public int elements() {
		return elements.size() - 1;
	}

	private Element element(int i) {
		return i >= 1 && i <= elements() ? elements.get(i) : null;
	}

	public String elementText(int element) {
		Element e = element(element);
		return e == null ? null : e.text;
	}

	public void setElementText(int element, String text) {
		Element e = element(element);
		if (e != null && !e.text.equals(text)) {
			change();
			e.text = text;
			written(element);
		}
	}

	/** The style characters of an element, one a character of its text, at least one. */
	public String elementStyle(int element) {
		Element e = element(element);
		if (e == null) {
			return null;
		}
		StringBuilder s = new StringBuilder(e.style);
		while (s.length() < Math.max(1, e.text.length())) {
			s.append(' ');
		}
		return s.toString();
	}

	public void setElementStyle(int element, String style) {
		Element e = element(element);
		if (e != null) {
			e.style = style;
		}
	}

	public long elementClasses(int element) {
		Element e = element(element);
		return e == null ? 0 : e.classes;
	}

	public void setElementClasses(int element, long classes) {
		Element e = element(element);
		if (e != null) {
			e.classes = classes;
		}
	}

	public long registerClass(String name) {
		if (!classNames.contains(name)) {
			classNames.add(name);
		}
		return classMask(name);
	}

	public long classMask(String name) {
		int i = classNames.indexOf(name);
		return i < 0 ? 0 : 1L << i;
	}

	// ----- show elements (stand-in plumbing for the parser)

	public void addShowElement(int after, String text, long classes, String style) {
		if (after >= 0 && after <= elements()) {
			Element show = new Element(text);
			show.classes = classes;
			show.style = style;
			elements.get(after).shows.add(show);
		}
	}

	public void removeShowElements(int first, int last, long classMask) {
		for (int i = Math.max(0, first - 1); i <= Math.min(last, elements()); i++) {
			elements.get(i).shows.removeIf(s -> (s.classes & classMask) != 0);
		}
	}

	/** The view's lines as shown: each element followed by its show elements. */
	public List<Element> shownLines(List<Integer> elementOfLine) {
		List<Element> lines = new ArrayList<>();
		for (int i = 0; i <= elements(); i++) {
			if (i > 0) {
				lines.add(elements.get(i));
				elementOfLine.add(i);
			}
			for (Element show : elements.get(i).shows) {
				lines.add(show);
				elementOfLine.add(-Math.max(i, 1));
			}
		}
		return lines;
	}

	public static String text(Element line) {
		return line.text;
	}

	public static String style(Element line) {
		return line.style;
	}

	// ----- cursor and block

	public int currentElement() {
		return currentElement;
	}

	public int currentPosition() {
		return currentPosition;
	}

	public LpexDocumentLocation documentLocation() {
		return new LpexDocumentLocation(currentElement, currentPosition);
	}

	public void jump(int element, int position) {
		if (element >= 1 && element <= elements()) {
			boolean moved = element != currentElement || position != currentPosition;
			currentElement = element;
			currentPosition = Math.max(1, position);
			if (moved) {
				for (LpexCursorListener l : new ArrayList<>(cursorListeners)) {
					l.elementChanged(this);
				}
			}
		}
	}

	public void addLpexCursorListener(LpexCursorListener listener) {
		cursorListeners.add(listener);
	}

	/** Stand-in plumbing: the selection of the widget, elements and 0-based columns; none if empty. */
	public void setBlock(int top, int start, int bottom, int end) {
		blockTop = top;
		blockStart = start;
		blockBottom = bottom;
		blockEnd = end;
	}

	private String blockText() {
		if (blockTop < 1 || blockBottom > elements() || (blockTop == blockBottom && blockStart >= blockEnd)) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = blockTop; i <= blockBottom; i++) {
			String t = elementText(i);
			int from = i == blockTop ? Math.min(blockStart, t.length()) : 0;
			int to = i == blockBottom ? Math.min(blockEnd, t.length()) : t.length();
			sb.append(t, from, Math.max(from, to));
			if (i < blockBottom) {
				sb.append(delimiter);
			}
		}
		return sb.toString();
	}

	// ----- commands and queries

	public void doCommand(String command) {
		String[] w = command.trim().split("\\s+", 3); //$NON-NLS-1$
		if (w[0].equals("parse") && w.length > 1 && w[1].equals("all")) { //$NON-NLS-1$ //$NON-NLS-2$
			parseAll();
		} else if (w[0].equals("locate") && w.length > 2 && w[1].equals("element")) { //$NON-NLS-1$ //$NON-NLS-2$
			jump(Integer.parseInt(w[2].trim()), 1);
		} else if (w[0].equals("set") && w.length > 1) { //$NON-NLS-1$
			String value = w.length > 2 ? w[2] : ""; //$NON-NLS-1$
			if (w[1].equals("messageText")) { //$NON-NLS-1$
				messageText = value;
			} else if (w[1].startsWith("mark.")) { //$NON-NLS-1$
				String[] v = value.split("\\s+"); //$NON-NLS-1$
				Element e = element(Integer.parseInt(v[v.length - 1]));
				if (e != null) {
					marks.computeIfAbsent(w[1].substring(5), k -> new Mark()).element = e;
				}
			} else if (w[1].startsWith("markProtect.")) { //$NON-NLS-1$
				Mark m = marks.get(w[1].substring(12));
				if (m != null) {
					m.protect = value.equals("on"); //$NON-NLS-1$
				}
			}
		}
	}

	public String query(String parameter) {
		switch (parameter) {
		case "changes": //$NON-NLS-1$
			return String.valueOf(changes);
		case "dirty": //$NON-NLS-1$
			return changes != 0 ? "on" : "off"; //$NON-NLS-1$ //$NON-NLS-2$
		case "messageText": //$NON-NLS-1$
			return messageText;
		case "block.text": //$NON-NLS-1$
			return blockText();
		case "block.topElement": //$NON-NLS-1$
			return blockText() == null ? null : String.valueOf(blockTop);
		case "block.bottomElement": //$NON-NLS-1$
			return blockText() == null ? null : String.valueOf(blockBottom);
		default:
			if (parameter.startsWith("markProtect.")) { //$NON-NLS-1$
				Mark m = marks.get(parameter.substring(12));
				return m == null ? null : m.protect ? "on" : "off"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			return null;
		}
	}

	public int queryInt(String parameter) {
		String v = query(parameter);
		return v == null ? -1 : Integer.parseInt(v);
	}

	/** Stand-in plumbing: whether an element is under a protected mark. */
	public boolean isProtected(int element) {
		Element e = element(element);
		return marks.values().stream().anyMatch(m -> m.protect && m.element == e);
	}

	/** Stand-in plumbing: the document was saved, the changes count starts again. */
	public void saved() {
		changes = 0;
	}

	// ----- actions

	public int actionId(String name) {
		int i = actionNames.indexOf(name);
		return i < 0 ? 0 : i + 1;
	}

	public void defineAction(String name, LpexAction action) {
		if (actionId(name) == 0) {
			actionNames.add(name);
		}
		actions.put(actionId(name), action);
	}

	public void doAction(int id) {
		LpexAction action = actions.get(id);
		if (action != null) {
			action.doAction(this);
		} else {
			doDefaultAction(id);
		}
	}

	public boolean actionAvailable(int id) {
		LpexAction action = actions.get(id);
		return action != null ? action.available(this) : defaultActionAvailable(id);
	}

	public boolean defaultActionAvailable(int id) {
		String name = id < 1 || id > DEFAULT_ACTIONS.length ? "" : actionNames.get(id - 1); //$NON-NLS-1$
		switch (name) {
		case "undo": //$NON-NLS-1$
			return !undoStack.isEmpty();
		case "redo": //$NON-NLS-1$
			return !redoStack.isEmpty();
		case "copy": //$NON-NLS-1$
		case "eclipseCut": //$NON-NLS-1$
		case "blockDelete": //$NON-NLS-1$
			return blockText() != null;
		default:
			return !name.isEmpty();
		}
	}

	public void doDefaultAction(int id) {
		if (id < 1 || id > DEFAULT_ACTIONS.length) {
			return;
		}
		String name = actionNames.get(id - 1);
		int e = currentElement;
		String text = elementText(e);
		if (text == null) {
			return;
		}
		int pos = Math.min(currentPosition, text.length() + 1);
		switch (name) {
		case "undo": //$NON-NLS-1$
		case "redo": //$NON-NLS-1$
			Stack<List<String>> from = name.equals("undo") ? undoStack : redoStack; //$NON-NLS-1$
			if (!from.isEmpty()) {
				(name.equals("undo") ? redoStack : undoStack).push(texts()); //$NON-NLS-1$
				changes += name.equals("undo") ? -1 : 1; //$NON-NLS-1$
				restore(from.pop());
			}
			return;
		case "copy": //$NON-NLS-1$
			if (blockText() != null) {
				clipboard = blockText();
			}
			return;
		default:
		}
		if (isProtected(e)) {
			return;
		}
		switch (name) {
		case "splitLine": //$NON-NLS-1$
			change();
			Element tail = new Element(text.substring(pos - 1));
			tail.eol = elements.get(e).eol;
			elements.get(e).text = text.substring(0, pos - 1);
			elements.get(e).eol = ""; //$NON-NLS-1$
			elements.add(e + 1, tail);
			written(e);
			jump(e + 1, 1);
			break;
		case "openLine": //$NON-NLS-1$
			openLine();
			break;
		case "backSpace": //$NON-NLS-1$
			if (pos > 1) {
				setElementText(e, text.substring(0, pos - 2) + text.substring(pos - 1));
				jump(e, pos - 1);
			} else if (e > 1 && !isProtected(e - 1)) {
				int end = elementText(e - 1).length() + 1;
				join(e - 1);
				jump(e - 1, end);
			}
			break;
		case "delete": //$NON-NLS-1$
		case "eclipseCut": //$NON-NLS-1$
		case "blockDelete": //$NON-NLS-1$
			if (blockText() != null) {
				if (!name.equals("delete")) { //$NON-NLS-1$
					clipboard = blockText();
				}
				replaceBlock(""); //$NON-NLS-1$
			} else if (pos <= text.length()) {
				setElementText(e, text.substring(0, pos - 1) + text.substring(pos));
			} else if (e < elements() && !isProtected(e + 1)) {
				join(e);
			}
			break;
		case "deleteLine": //$NON-NLS-1$
			change();
			elements.remove(e);
			if (elements() == 0) {
				elements.add(new Element("")); //$NON-NLS-1$
			}
			written(0);
			jump(Math.min(e, elements()), 1);
			break;
		case "eclipsePaste": //$NON-NLS-1$
			if (blockText() != null) {
				replaceBlock(""); //$NON-NLS-1$
			}
			insertText(clipboard);
			break;
		default:
		}
	}

	/** The "openLine" default: a new empty element after the current one. */
	public void openLine() {
		change();
		elements.add(currentElement + 1, new Element("")); //$NON-NLS-1$
		written(currentElement + 1);
		jump(currentElement + 1, 1);
	}

	/** Stand-in plumbing: text typed or pasted at the cursor, lines split at its delimiters. */
	public void insertText(String inserted) {
		int e = currentElement;
		String text = elementText(e);
		if (text == null || isProtected(e)) {
			return;
		}
		int pos = Math.min(currentPosition, text.length() + 1);
		String[] lines = (text.substring(0, pos - 1) + inserted + "\u0000" + text.substring(pos - 1)).split("\r\n|\r|\n", -1); //$NON-NLS-1$ //$NON-NLS-2$
		change();
		int at = e;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			int caret = line.indexOf('\u0000');
			line = line.replace("\u0000", ""); //$NON-NLS-1$ //$NON-NLS-2$
			if (i == 0) {
				elements.get(e).text = line;
			} else {
				elements.add(++at, new Element(line));
			}
			if (caret >= 0) {
				currentElement = at;
				currentPosition = caret + 1;
			}
		}
		written(e);
		for (int i = e + 1; i <= at && parser != null; i++) {
			parser.parseElement(i);
		}
	}

	private void replaceBlock(String replacement) {
		String top = elementText(blockTop);
		String bottom = elementText(blockBottom);
		change();
		elements.get(blockTop).text = top.substring(0, Math.min(blockStart, top.length()))
				+ bottom.substring(Math.min(blockEnd, bottom.length()));
		for (int i = blockBottom; i > blockTop; i--) {
			elements.remove(i);
		}
		int e = blockTop;
		int p = blockStart + 1;
		blockTop = blockBottom = 0;
		written(e);
		jump(e, p);
	}

	private void join(int e) {
		change();
		Element next = elements.remove(e + 1);
		elements.get(e).text = elements.get(e).text + next.text;
		elements.get(e).eol = next.eol;
		elements.get(e).shows.addAll(next.shows);
		written(e);
	}

	private List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (int i = 1; i <= elements(); i++) {
			texts.add(elements.get(i).text);
		}
		return texts;
	}

	private void restore(List<String> texts) {
		elements.subList(1, elements.size()).clear();
		for (String t : texts) {
			elements.add(new Element(t));
		}
		written(0);
		jump(Math.min(currentElement, elements()), 1);
	}

	/** Before a change: the elements are kept for undo. */
	private void change() {
		undoStack.push(texts());
		redoStack.clear();
		changes++;
	}

	/** After a change: the document gets the elements' text, the parser the changed element. */
	private void written(int element) {
		StringBuilder sb = new StringBuilder();
		for (int i = 1; i <= elements(); i++) {
			sb.append(elements.get(i).text);
			if (i < elements()) {
				sb.append(elements.get(i).eol.isEmpty() ? delimiter : elements.get(i).eol);
			}
		}
		// Only the part that differs is replaced, so listeners see the edit where it was made.
		String before = document.get();
		String after = sb.toString();
		int start = 0;
		while (start < before.length() && start < after.length() && before.charAt(start) == after.charAt(start)) {
			start++;
		}
		int end = 0;
		while (end < before.length() - start && end < after.length() - start
				&& before.charAt(before.length() - 1 - end) == after.charAt(after.length() - 1 - end)) {
			end++;
		}
		writing = true;
		try {
			document.replace(start, before.length() - start - end, after.substring(start, after.length() - end));
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		} finally {
			writing = false;
		}
		if (parser != null) {
			if (element >= 1 && element <= elements()) {
				parser.parseElement(element);
			} else {
				parser.parseAll();
			}
		}
		if (changeListener != null) {
			changeListener.run();
		}
	}

	// ----- parser, styles, window

	public Parser parser() {
		return parser;
	}

	/** Stand-in plumbing: the parser of this view, set when the parser is made. */
	public void setParser(Parser parser) {
		this.parser = parser;
	}

	private void parseAll() {
		if (parser != null) {
			parser.parseAll();
		}
		if (changeListener != null) {
			changeListener.run();
		}
	}

	/** Stand-in plumbing: the attributes "fr fg fb br bg bb" of the style characters. */
	public void setStyle(String styleCharacters, String attributes) {
		for (char c : styleCharacters.toCharArray()) {
			styles.put(c, attributes);
		}
	}

	public String styleAttributes(char style) {
		return styles.get(style);
	}

	public String paletteBackground() {
		return "255 255 255"; //$NON-NLS-1$
	}

	/** The widget that shows this view, null when none does. */
	public Control window() {
		return window;
	}

	/** Stand-in plumbing: the widget that shows this view, told after each change. */
	public void setWindow(Control window, Runnable changeListener) {
		this.window = window;
		this.changeListener = changeListener;
	}
}
