/*
 * Overlays a tag tree from the shared controller onto an LPEX COBOL editor view. After the base
 * COBOL parse, it walks the tree's text nodes in order and matches each editor element to the next
 * unmatched content line. It inserts a styled label message whenever the computed label changes,
 * and it locks lines whose parent tag has a "type" property as protected model lines. The fields
 * nodes, indiceNodes, indiceLines and label form a cursor that macroParsing resets and
 * parseOneElement advances, so elements must be parsed in document order. Redefined editing
 * actions refuse edits that would hit a label line or span two tags.
 */
package com.ibm.pdp.macro.pacbase.editors;

import com.ibm.icu.util.UResourceBundle;
import com.ibm.lpex.cobol.CobolParser;
import com.ibm.lpex.core.LpexAction;
import com.ibm.lpex.core.LpexDocumentLocation;
import com.ibm.lpex.core.LpexPaletteAttributes;
import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.macro.common.Controler;
import com.ibm.pdp.macro.common.UndoElement;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.merge.NodeTreePublication;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.TreeSelection;

/**
 * Macro parser
 * 
 */
public class MacroParser extends CobolParser {

	/**
	 * Name of the element class registered in initializeParser for label message lines; removeTags
	 * strips messages by this class's mask.
	 */
	public static final String CLASS_TAG = "Tags";

	public static final String CLASS_MODEL = "Model";

	/**
	 * Style character of label message lines; the editing actions compare the first character of
	 * an element's style against it.
	 */
	public static final char STYLE_MESSAGE = 'T';

	/**
	 * Style character of protected model lines, those whose parent tag has a "type" property.
	 */
	public static final char STYLE_MODEL = 'Y';

	/**
	 * Node tree from pac file
	 */
	private NodeTree pnt;

	/**
	 * Class for tags
	 */
	protected long _classTag;

	/**
	 * Class for model
	 */
	protected long _classModel;

	/**
	 * List of nodes of the tree
	 */
	private ArrayList<NodeText> nodes;

	/**
	 * Index of current find node list
	 */
	private int indiceNodes = 0;

	/**
	 * Index of current find content for current tag
	 */
	private int indiceLines = 0;

	/**
	 * Current label
	 */
	private String label = "";

	/**
	 * Parsing mode
	 */
	private int _parsingMode = 0;

	public final static String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param lpexview
	 */
	public MacroParser(LpexView lpexview) {
		super(lpexview);
		// Default mode, so parseAll adds label messages unless another mode is set before parsing.
		setParsingMode(Controler.PARSING_WITHTAGS);
	}

	/**
	 * Style name for the given style character
	 * 
	 * @param c
	 * @return
	 */
	public String getStyleName(char c) {
		String s = super.getStyleName(c);
		// Styles the base COBOL parser has no name for, such as 'T' and 'Y', are looked up under
		// "COBOL.styleName." plus the character in the ProfileMacro bundle.
		if (s == null) {
			s = UResourceBundle.getBundle("com.ibm.pdp.macro.pacbase.editors.ProfileMacro").getString(
					"COBOL.styleName." + c);
		}
		return s;
	}

	/**
	 * Computing label for current node tag
	 * 
	 * @param nt
	 *            the node tag
	 * @return the label
	 */
	private String getLabel(NodeTag nt) {
		// The label is chosen from the "sort" property. A sort starting with "9" takes the first 3
		// or 5 characters of the name, or is delegated to the parent. Sorts starting with "2",
		// "I", "100", "101", "160" or a "7…D" sort are delegated or use the full name. Any other
		// case falls back to the full name.
		String sort = nt.getProperty("sort");

		if ((sort.startsWith("9")) && (!sort.equals("9  0")) && (!(sort.endsWith("A")))
				&& (!(nt.getName().endsWith("-FN"))) && (!(nt.getName().endsWith("-900")))) {
			// The parent qualifies only if it is not the root, its sort is not "9", and either its
			// own character at index 4 is non-blank or this node's is blank.
			if ((nt.getParentNode() != null) && (!(nt.getParentNode() instanceof NodeRootTag))
					&& (!(nt.getParentNode().getProperty("sort").equals("9")))
					&& ((nt.getParentNode().getProperty("sort").substring(4, 5).trim().length()) != 0 || (sort
							.substring(4, 5).trim().length() == 0))) {

				if (nt.getParentNode() != null) {
					if ((sort.startsWith("9")) && (sort.length() > 8)) {
						String parentSort = nt.getParentNode().getProperty("sort");
						// With a sort longer than 8 characters, a difference from the parent at
						// indexes 1–2 or 4–5 starts a new label of the first five name characters;
						// otherwise the parent's label is inherited.
						if ((!(parentSort.substring(1, 3).equals(sort.substring(1, 3))))
								|| (!(parentSort.substring(4, 6).equals(sort.substring(4, 6))))) {
							return nt.getName().substring(0, 5).trim();
						}
					}
					return getLabel(nt.getParentNode());
				}

			}

			else if (sort.length() > 4) {
				// Example: sort "91020" with a root parent has '0' at index 4, so the label is the
				// first five name characters trimmed; with a blank there, it is the first three.
				if (sort.substring(4, 5).trim().length() == 0) {
					return (nt.getName().substring(0, 3).trim());
				}
				else {
					return (nt.getName().substring(0, 5).trim());
				}
			}
		}
		else if ((sort.startsWith("3")) || (sort.startsWith("7"))) {
			// A "3" or "7" sort ending in "D" whose characters 1–2 are not numeric returns the
			// first four name characters; a numeric "7…D" sort goes on to the second exception and
			// takes its parent's label.
			if (sort.endsWith("D")) {
				String startingWk = sort.substring(1, 3);
				try {
					Integer.parseInt(startingWk);
				} catch (NumberFormatException e) {
					return (nt.getName().substring(0, 4));
				}
			}
		}
		// 1st exception
		if (sort.startsWith("2")) {
			// A "2" sort with blanks at indexes 3–4 is its own label; otherwise it inherits the
			// parent's.
			if (sort.substring(3, 5).trim().length() == 0) {
				return nt.getName();
			}
			else {
				return getLabel(nt.getParentNode());
			}

			// 2nd exception
		} else if (((sort.startsWith("I")) && (sort.trim().length() > 5))
				|| ((sort.startsWith("100")) && (sort.trim().length() > 5))
				|| ((sort.startsWith("101")) && (sort.trim().length() > 5))
				|| ((sort.startsWith("160")) && (sort.trim().length() > 3)) ||
				((sort.startsWith("7") && (sort.endsWith("D"))))) {
			return getLabel(nt.getParentNode());
		}

		// Fallback, also reached when the "9" branch finds a sort of four characters or fewer.
		return nt.getName();
	}

	/**
	 * Method to locate parameter based on token
	 */
	protected boolean isParameter() {
		// if the token contains $
		if (_tokenText.toString().contains("$"))
			return true;

		// Only the presence of '$' is checked here; parseParameter validates what follows it.
		return false;
	}

	/**
	 * return parsing mode
	 * 
	 * @return
	 */
	public int getParsingMode() {
		return _parsingMode;
	}

	/**
	 * Macro parsing
	 * 
	 * @param findLabel
	 *            indicate if the parsing must find the tags
	 * @param first
	 *            first element
	 * @param last
	 *            last element
	 */
	private void macroParsing(boolean findLabel, int first, int last) {
		// Nothing is parsed until a controller with a node tree exists.
		if (UtilMacroParser.getControler() != null && UtilMacroParser.getControler().getNodeTree() != null) {
			pnt = (PacbaseNodeTree) UtilMacroParser.getControler().getNodeTree();
			if (pnt != null && pnt.getRootTag() != null) {
				// Flattened list of text nodes whose lines parseOneElement matches against editor
				// elements.
				nodes = pnt.getRootTag().getNodeTexts(true);
			}
			// Resetting the cursor restarts matching at the first line of the first node. With
			// label empty, the first matched non-blank element always gets a label message unless
			// its computed label is also empty.
			indiceNodes = 0;
			indiceLines = 0;
			label = "";

			// Element numbers are 1-based, as returned by view.elements().
			for (int element = first; element <= last; element++) {
				parseOneElement(element, findLabel);
			}
		}

	}

	/**
	 * methode parseAll
	 */
	public void parseAll() {
		// With tags, the base parse runs first and then the overlay adds labels and model styling.
		// Without tags, only model styling is added. REMOVE_TAG deletes label messages and does
		// not reparse.
		if (getParsingMode() == Controler.PARSING_WITHTAGS) {
			super.parseAll();
			macroParsing(true, 1, view.elements());
		}

		else if (getParsingMode() == Controler.PARSING_WITHOUT_TAGS) {
			super.parseAll();
			macroParsing(false, 1, view.elements());
		}

		else if (getParsingMode() == Controler.REMOVE_TAG)
			removeTags();
	}

	/**
	 * parseErrorToken
	 */
	@Override
	protected void parseErrorToken() {

		// Tokens the COBOL grammar rejects but that contain '$' are treated as macro parameters
		// instead of errors.
		if (isParameter())
			parseParameter();

		else
			super.parseErrorToken();
	}

	/**
	 * parsElement
	 * 
	 * @param i
	 */
	@Override
	public void parseElement(int i) {
		// Incremental reparsing is skipped while the tag tree is itself updating the editor text.
		if (!UtilMacroParser.getControler().getEditorLink().isCurrentUpdateInTree())
			super.parseElement(i);

	}

	/**
	 * Parse one element
	 * 
	 * @param element
	 * @param findLabel
	 *            find label if true
	 */
	public void parseOneElement(int element, boolean findLabel) {

		// The element is matched by prefix against node lines from the cursor onward, and the
		// first line starting with the element text wins. An empty element matches any line, so
		// blank elements consume the next line without being styled. If nothing matches, the
		// cursor does not move.
		String text = view.elementText(element);
		boolean tag = false;
		for (int i = indiceNodes; i < nodes.size(); i++) {
			NodeText nt = nodes.get(i);
			// Node content uses CRLF line breaks, so each piece is one source line.
			String[] lines = nt.getContent().split("\r\n");
			for (int j = indiceLines; j < lines.length; j++) {

				if (lines[j].startsWith(text)) {

					if (text.trim().length() > 0) {
						NodeTag parentNode = nt.getParentNode();

						if (findLabel) {
							String newLabel = getLabel(parentNode);
							if (!label.equals(newLabel)) {
								// The label message takes the classes of the element before the
								// match plus the tag class, so removeTags can find it by the tag
								// class mask.
								long cl = view.elementClasses(element - 1);
								cl |= _classTag;

								addMessage(element - 1, newLabel, cl, STYLE_MESSAGE);
								label = newLabel;
							}
						}

						// Model lines get the 'Y' style over their whole text and the model class,
						// and a mark named after the element is created and protected so the line
						// cannot be edited.
						if (parentNode.getProperty("type") != null) {
							long cl = view.elementClasses(element);
							cl |= _classModel;

							view.setElementStyle(element, styleString(STYLE_MODEL, text.length()));
							view.setElementClasses(element, cl);
							view.doCommand("set mark." + element + " element " + element);
							view.doCommand("set markProtect." + element + " on");
						}
					}
					// The cursor moves past the matched line; after a node's last line it moves to
					// the first line of the next node.
					indiceLines = j + 1;
					if (j == (lines.length - 1)) {
						indiceNodes = i + 1;
						indiceLines = 0;
					}
					tag = true;
					break;
				}
			}
			if (tag) {
				break;
			}
		}
	}

	/**
	 * method parseParameter
	 */
	protected void parseParameter() {
		// Each '$' must be followed by a–j, A–J or 0–9. For example "$A" or "$5" gives a parameter
		// token 'a', while "$K" or a trailing '$' gives an error token with "invalidItem".
		for (int i = 0; i < _tokenText.toString().length(); i++) {

			// Get char at position i
			char c1 = _tokenText.toString().charAt(i);

			// if current character is $
			if (c1 == '$') {

				// Ensure this is not the last character
				if (i + 1 >= _tokenText.toString().length()) {
					setToken('e', _classError, "invalidItem");
				} else {

					// Get next character
					char c2 = _tokenText.toString().charAt(i + 1);
					// If valid singular parameter, then set parameter token
					if (((c2 >= 'a') && (c2 <= 'j')) || ((c2 >= 'A') && (c2 <= 'J')) || ((c2 >= '0') && (c2 <= '9'))) {
						setToken('a');
					} else {

						// Invalid token
						setToken('e', _classError, "invalidItem");
					}
				}
			}

		}
	}

	/**
	 * Remove all tags messages
	 */
	public void removeTags() {
		// Removes messages of the tag class over the whole document; model styling is left as is.
		removeMessages(1, view.elements(), view.classMask(CLASS_TAG));
	}

	/**
	 * Set parsing mode.
	 * 
	 * @param parsingMode
	 */
	public void setParsingMode(final int parsingMode) {
		_parsingMode = parsingMode;
	}

	/**
	 * setStyleAttributes
	 */
	public void setStyleAttributes() {
		super.setStyleAttributes();

		// Both palette entries are converted against the view's current background so the label
		// and model styles match the active palette.
		String toBground = LpexPaletteAttributes.background(view);
		setStyle(String.valueOf(STYLE_MESSAGE), LpexPaletteAttributes.convert("034 139 034 255 255 0", "255 255 255",
				toBground));
		setStyle(String.valueOf(STYLE_MODEL), LpexPaletteAttributes.convert("128 128 128 255 255 255", "255 255 255",
				toBground));
	}

	/**
	 * make possible or not the action openLine
	 */
	@Override
	protected void openLine() {
		// Opening a line is refused on label and model lines.
		if (isNewLinePossible()) {
			super.openLine();
		}
	}

	private boolean isNewLinePossible() {
		// A single-element document showing the "create a tag first" message means no tag exists
		// yet, so no line may be opened.
		if (view.elements() == 1) {
			String message = view.query("messageText");
			if (message != null && message.equals(PdpMacroPacbaseLabels.CREATE_TAG_BEFORE_STARTING)) {
				return false;
			}
		}
		int i = view.currentElement();
		if (startsWithStyle(view.elementStyle(i), MacroParser.STYLE_MODEL))
			return false;
		else if (startsWithStyle(view.elementStyle(i), MacroParser.STYLE_MESSAGE))
			return false;
		return true;
	}

	/**
	 * initialize the parser
	 */
	@Override
	protected void initializeParser() {
		super.initializeParser();
		// Both classes must be registered before any parse, since parseOneElement and removeTags
		// use them.
		_classTag = view.registerClass(CLASS_TAG);
		_classModel = view.registerClass(CLASS_MODEL);
		defineActions();
	}

	/**
	 * Actions of the parser
	 */
	private void defineActions() {

		/** Action PASTE **/
		view.defineAction("eclipsePaste", new LpexAction() {
			public void doAction(LpexView view) {
				// Pasting onto a label line is refused with a message; otherwise the default paste
				// runs.
				if (view.elementStyle(view.currentElement()).substring(0, 1).equals(
						String.valueOf(MacroParser.STYLE_MESSAGE))) {
					view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_LABEL);
				} else {
					view.doDefaultAction(view.actionId("eclipsePaste"));
				}
			}

			public boolean available(LpexView view) {
				return (view.defaultActionAvailable(view.actionId("eclipsePaste")));
			}
		});

		/** Action UNDO **/
		view.defineAction("undo", new LpexAction() {
			public void doAction(LpexView view) {
				// The tree is published to text before the default undo runs, so undoRedoProcess
				// can work from the prior state together with the change count.
				TagsTreeView treeView = UtilMacroParser.getControler().getEditorLink().getStructuredView();
				PdpMacroPacbaseEditor editor = (PdpMacroPacbaseEditor) treeView.getAssociatedEditor();

				// Construction of the undo element
				UndoElement undoElement = new UndoElement();
				undoElement.setCblgen(UtilMacroParser.getControler().getNodeTree().publish(new NodeTreePublication()));
				undoElement.setNbChanges(editor.getCurrentNumberOfChanges());
				editor.setUndoElement(undoElement);

				// Launch of the undo process
				UtilMacroParser.getControler().getEditorLink().setUndoAction(true);
				UtilMacroParser.getControler().getEditorLink().setRedoAction(false);
				editor.setPreviousNb(editor.getCurrentNumberOfChanges());
				MacroParser.this.view.doDefaultAction(view.actionId("undo"));
				editor.undoRedoProcess(treeView, UtilMacroParser.getControler().getEditorLink().getUndoStack(),
						UtilMacroParser.getControler().getEditorLink().getRedoStack(), true);

				// Reinitialization of variables monitoring states
				UtilMacroParser.getControler().getEditorLink().setUndoAction(false);
				// Last-action-is-undo stays true only while the undo stack still has entries.
				if (UtilMacroParser.getControler().getEditorLink().getUndoStack().isEmpty()) {
					UtilMacroParser.getControler().getEditorLink().setLastActionIsUndo(false);
				} else {
					UtilMacroParser.getControler().getEditorLink().setLastActionIsUndo(true);
				}
			}

			public boolean available(LpexView view) {
				return (view.defaultActionAvailable(view.actionId("undo")));
			}
		});

		/** Action REDO **/
		view.defineAction("redo", new LpexAction() {
			public void doAction(LpexView view) {
				TagsTreeView treeView = UtilMacroParser.getControler().getEditorLink().getStructuredView();
				PdpMacroPacbaseEditor editor = (PdpMacroPacbaseEditor) treeView.getAssociatedEditor();

				// Construction of the redo element
				UndoElement undoElement = new UndoElement();
				// Same snapshot as undo, but without the change count, and with the undo and redo
				// stacks passed in swapped order.
				undoElement.setCblgen(UtilMacroParser.getControler().getNodeTree().publish(new NodeTreePublication()));
				editor.setUndoElement(undoElement);

				// Launch of the redo process
				UtilMacroParser.getControler().getEditorLink().setUndoAction(false);
				UtilMacroParser.getControler().getEditorLink().setRedoAction(true);
				editor.setPreviousNb(editor.getCurrentNumberOfChanges());
				MacroParser.this.view.doDefaultAction(view.actionId("redo"));
				editor.undoRedoProcess(treeView, UtilMacroParser.getControler().getEditorLink().getRedoStack(),
						UtilMacroParser.getControler().getEditorLink().getUndoStack(), false);

				// Reinitialization of variables monitoring states
				UtilMacroParser.getControler().getEditorLink().setRedoAction(false);
				UtilMacroParser.getControler().getEditorLink().setLastActionIsUndo(false);
			}

			public boolean available(LpexView view) {
				return (view.defaultActionAvailable(view.actionId("redo")));
			}
		});

		/** Action BACKSPACE **/
		view.defineAction("backSpace", new LpexAction() {

			public void doAction(LpexView view) {

				boolean actionAvailable = true;
				LpexDocumentLocation location = view.documentLocation();
				// Position 1 means the caret is at the start of the element, so backspace would
				// join it to the previous element; the first element has none.
				if (location.position == 0x00000001 && view.currentElement() > 1) {
					int currentElt = view.currentElement();

					// Joining onto a label line is refused. The message is shown only from element
					// 3 onward, so at element 2 the refusal is silent.
					if (startsWithStyle(view.elementStyle(currentElt - 1), MacroParser.STYLE_MESSAGE)) {

						if (currentElt > 2) {
							view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_MANY_TAGS);
						}
						actionAvailable = false;
					} else {
						// Otherwise the two joined lines must belong to the same tag.
						actionAvailable = verifyNodes(view, currentElt - 1, currentElt);
						if (!actionAvailable) {
							view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_MANY_TAGS);
						}
					}
				}
				if (actionAvailable) {
					view.doDefaultAction(view.actionId("backSpace"));
				}
			}

			public boolean available(LpexView view) {
				return (view.defaultActionAvailable(view.actionId("backSpace")));
			}
		});

		/** Action DELETE **/
		view.defineAction("delete", new LpexAction() {
			public void doAction(LpexView view) {

				boolean actionAvailable = true;
				boolean control = true;
				boolean delete = true;
				int currentElt = view.currentElement();
				int nextElt = 0;

				String text = view.query("block.text");

				// With a selection, its top and bottom elements are checked. A one-element
				// selection is refused only on a label line and needs no cross-tag check. A wider
				// one is refused if either end is a label.
				if (text != null && text.length() > 0) {
					currentElt = Integer.valueOf(view.query("block.topElement"));
					nextElt = Integer.valueOf(view.query("block.bottomElement"));
					if (currentElt == nextElt) {
						if (view.elementStyle(currentElt).substring(0, 1).equals(String.valueOf(STYLE_MESSAGE))) {
							actionAvailable = false;
						}
						else {
							control = false;
						}
					} else if (view.elementStyle(currentElt).substring(0, 1).equals(String.valueOf(STYLE_MESSAGE))
							|| view.elementStyle(nextElt).substring(0, 1).equals(String.valueOf(STYLE_MESSAGE))) {
						view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_LABEL);
						actionAvailable = false;
					}

				}

				else if (startsWithStyle(view.elementStyle(currentElt), STYLE_MESSAGE)) {
					actionAvailable = false;
				} else {

					// Check whether the caret is past the end of the element
					LpexDocumentLocation location = view.documentLocation();
					text = view.elementText(location.element);
					if (text == null) {
						delete = false;
					} else if (location.position > text.length()) {
						nextElt = currentElt;

						// We are not on the last element
						if (view.currentElement() < view.elements()) {
							if (view.elementStyle(currentElt + 1).substring(0, 1).equals(String.valueOf(STYLE_MESSAGE))) {
								if (text.length() == 0) {
									view.doCommand("set messageText " + PdpMacroPacbaseLabels.DELETE_ON_TAGS_TREE_VIEW);
								} else {
									view.doCommand("set messageText "
											+ PdpMacroPacbaseLabels.DELETE_IMPOSSIBLE_ON_MANY_TAGS);
								}
								actionAvailable = false;
							}

							// The next element becomes the far end of the cross-tag check; on the
							// last element both ends stay the current element.
							nextElt = currentElt + 1;
						}

						// The caret is not in the last position of an element
					} else
						control = false;
				}

				// Checked joins and multi-element selections must stay within one tag; the message
				// depends on whether a selection exists.
				if (actionAvailable && control) {
					actionAvailable = verifyNodes(view, currentElt, nextElt);
					if (!actionAvailable) {
						String bloc = view.query("block.text");
						if (bloc == null) {
							view.doCommand("set messageText " + PdpMacroPacbaseLabels.DELETE_IMPOSSIBLE_ON_MANY_TAGS);
						} else {
							view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_MANY_TAGS);
						}
					}
				}

				if (actionAvailable) {
					// If the element text could not be read, the whole line is deleted instead of
					// one character.
					if (delete) {
						view.doDefaultAction(view.actionId("delete"));
					} else {
						view.doDefaultAction(view.actionId("deleteLine"));
					}
				}
			}

			public boolean available(LpexView view) {
				return true;
			}
		});

		view.defineAction("splitLine", new LpexAction() {
			public void doAction(LpexView view) {
				int currentElt = view.currentElement();

				if (isNewLinePossible()) {
					String text = view.elementText(currentElt);

					// pos is the 0-based caret column.
					int pos = view.currentPosition() - 1;
					int startCurrentText = searchStartIndex(text);
					int startSplit = startCurrentText;
					// When the caret is left of the indentation, the previous non-label element's
					// indentation is used instead, if there is one.
					if (pos < startCurrentText) {
						int previousElt = 0;
						if (currentElt > 0) {
							previousElt = currentElt - 1;
						}
						if (previousElt > 0 && !startsWithStyle(view.elementStyle(previousElt), STYLE_MESSAGE)) {
							startSplit = searchStartIndex(view.elementText(previousElt));
						}
					}

					if (pos <= text.length() - 1) {
						// Splitting inside the text inserts startSplit blanks at the caret so the
						// new line keeps the indentation. Then diff blanks at 72 + startSplit
						// restore the columns past 72. Example: startSplit 11, pos 20 gives diff
						// 9, and original index 72 lands at 63 on the new line; the 9 blanks put
						// it back at 72.
						if (pos >= startSplit) {
							int diff = pos - startSplit;
							StringBuffer oldText = new StringBuffer(text);
							StringBuffer newText = oldText;

							StringBuffer spaces = new StringBuffer("");
							for (int i = 0; i < startSplit; i++) {
								spaces.append(" ");
							}
							if (pos < oldText.length()) {
								newText = oldText.insert(pos, spaces);
							}
							spaces = new StringBuffer("");
							for (int i = 0; i < diff; i++) {
								spaces.append(" ");
							}
							if (text.length() > 72) {
								newText = newText.insert(72 + startSplit, spaces);
							}
							view.setElementText(currentElt, newText.toString());
							// Jump positions are 1-based, hence pos + 1; after the split the caret
							// goes to the indentation on the new line.
							view.jump(currentElt, pos + 1);
							view.doDefaultAction(view.actionId("splitLine"));
							view.jump(view.currentElement(), startSplit + 1);
						} else {
							int diff = Math.abs(startSplit - startCurrentText);
							boolean shiftRight = startSplit > startCurrentText;
							// The caret is left of the indentation, so the line is shifted by diff
							// to match the previous line's indentation. When shifted left, diff
							// blanks at 72 - diff put the text past column 72 back at index 72;
							// when shifted right, the diff columns before 72 are removed instead.
							StringBuffer newText = new StringBuffer(shiftRight ? text : text.substring(diff));
							StringBuffer spaces = new StringBuffer("");
							for (int i = 0; i < diff; i++) {
								spaces.append(" ");
							}
							if (shiftRight) {
								newText.insert(0, spaces);
								if (text.length() > 72) {
									newText.delete(72, 72 + diff);
								}
							} else if (text.length() > 72) {
								newText = newText.insert(72 - diff, spaces);
							}
							view.setElementText(currentElt, newText.toString());
							view.jump(currentElt, pos + 1);
							view.doDefaultAction(view.actionId("splitLine"));
							view.jump(view.currentElement(), startSplit + 1);
						}
					} else {
						// At or past the end of the text, a new line is opened and the caret is
						// placed at the indentation.
						view.doDefaultAction(view.actionId("openLine"));
						view.jump(view.currentElement(), startSplit + 1);
					}
				}
			}

			public boolean available(LpexView view) {
				return true;
			}
		});

		/** Action CUT **/
		view.defineAction("eclipseCut", new LpexAction() {
			public void doAction(LpexView view) {
				int currentElt = view.currentElement();
				int nextElt = 0;

				String text = view.query("block.text");
				if (text != null && text.length() > 0) {
					currentElt = Integer.valueOf(view.query("block.topElement"));
					nextElt = Integer.valueOf(view.query("block.bottomElement"));
				}
				// Cut is allowed only when the first and last affected lines belong to the same
				// tag; it runs the copy and delete actions in that order.
				boolean available = verifyNodes(view, currentElt, nextElt);
				if (available) {
					view.doAction(view.actionId("copy"));
					view.doAction(view.actionId("delete"));
				} else {
					view.doCommand("set messageText " + PdpMacroPacbaseLabels.ACTION_IMPOSSIBLE_ON_MANY_TAGS);
				}
			}

			public boolean available(LpexView view) {
				// Cut and block delete are offered only when the tag tree view exists and has at
				// most one node selected.
				return isDeleteAvailable(view, false);
			}
		});

		/** Action DELETE BLOCK WITH TAGS ***/
		view.defineAction("blockDelete", new LpexAction() {
			public void doAction(LpexView view) {
				view.doAction(view.actionId("delete"));
			}

			public boolean available(LpexView view) {
				return isDeleteAvailable(view, true);
			}
		});

	}

	private boolean isDeleteAvailable(LpexView view, boolean block) {
		// Get the current tags tree view
		TagsTreeView ttv = UtilMacroParser.getControler().getEditorLink().getStructuredView();
		if (ttv == null) {
			return false;
		}
		// The selection may hold zero, one or several nodes; only several disables the action.
		TreeSelection sel = (TreeSelection) ttv.getTreeViewer().getSelection();
		// the selection contains 0, 1 or more nodes
		if (sel.size() > 1) {
			return false;
		}
		return true;
	}

	private boolean verifyNodes(LpexView view, int firstElt, int lastElt) {
		boolean actionAvailable = true;
		// Maps each 1-based content line number, counted across all text nodes in order, to the
		// tag that owns that line.
		HashMap<Integer, NodeTag> table = new HashMap<Integer, NodeTag>();

		NodeTree nt = UtilMacroParser.getControler().getNodeTree();
		ArrayList<NodeText> nodesT = nt.getRootTag().getNodeTexts(true);
		int ind = 0;

		for (int i = 0; i < nodesT.size(); i++) {
			String content = nodesT.get(i).getContent();
			String separator = "\r\n\r\n";
			// String.split drops trailing empty strings, so blank lines are padded with a space to
			// keep them counted. The loop repeats because one replace pass skips overlapping
			// separators: three CRLFs in a row need two passes.
			while (content.indexOf(separator) >= 0) {
				content = content.replace(separator, "\r\n \r\n");
			}
			String[] lines = content.split("\r\n");
			for (int j = 0; j < lines.length; j++) {
				table.put(new Integer(++ind), nodesT.get(i).getParentNode());
			}
			// A node whose content splits into no lines still takes one number, so later line
			// numbers stay aligned.
			if (lines.length == 0) {
				table.put(++ind, nodesT.get(i).getParentNode());
			}
		}

		int firstLine = 0;
		int lastLine = 0;
		// Label message elements are skipped, turning the element numbers firstElt and lastElt
		// into content line numbers that match the table.
		for (int i = 1; i <= view.elements(); i++) {
			String elementStyle = view.elementStyle(i).trim();
			if (elementStyle.length() == 0
					|| (elementStyle.length() > 0 && !elementStyle.substring(0, 1).equals(String.valueOf(STYLE_MESSAGE)))) {
				if (i <= firstElt) {
					firstLine++;
				}
				if (i <= lastElt) {
					lastLine++;
				}
			}
		}

		// Both line numbers must map to the same tag object; a number with no entry yields null.
		if (table.get(firstLine) != table.get(lastLine)) {
			actionAvailable = false;
		}
		return actionAvailable;
	}

	private boolean startsWithStyle(String style, char c) {
		// Handles a null or empty style, which a plain substring check would not.
		return style != null && style.length() > 0 && style.charAt(0) == c;
	}

	private int searchStartIndex(String text) {
		// Scanning starts at index 6, the seventh column, so the first six columns are ignored; 0
		// is returned when the rest of the line is blank or short.
		for (int i = 6; i < text.length(); i++) {
			if (text.charAt(i) != ' ') {
				return i;
			}
		}
		return 0;
	}
}
