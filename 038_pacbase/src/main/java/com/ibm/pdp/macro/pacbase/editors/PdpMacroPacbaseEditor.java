package com.ibm.pdp.macro.pacbase.editors;

import com.ibm.lpex.alef.LpexTextEditor;
import com.ibm.pdp.macro.common.Controler;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.UndoElement;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditor;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.views.TagsTreeView;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * LPEX-based editor for macro files. It registers itself with the controler's editor link when its
 * viewer is created and unregisters on dispose.
 */
public class PdpMacroPacbaseEditor extends LpexTextEditor implements IEditor {
	
	/** The source viewer */
	private PdpMacroPacbaseSourceViewer sourceViewer = null;
	
	private String CONTEXT_ID_FOR_HELP = "pdpmacroeditor";
	
	/** The Controler */
	private IControler controler = null;
	
	/** The previous number of changes*/
	private int previousNb = 0;
	
	/** Is it a negative value*/
	private boolean negativeValue = false;

	/** The undo element for the tree */
	private UndoElement undoElt = null;
	
	/** The undo element for the tree */
	private UndoElement undoElement = null;
		
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Constructor
	 */
	public PdpMacroPacbaseEditor() {
		super();
		// The provider must be set here, because doSetInput and initialisations cast
		// getDocumentProvider() to PdpMacroProvider.
		setDocumentProvider(new PdpMacroProvider());
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractDecoratedTextEditor#doSetInput(org.eclipse.ui.IEditorInput)
	 */
	@Override
	protected void doSetInput(IEditorInput editorInput) throws CoreException {
		((PdpMacroProvider) getDocumentProvider()).setEditorId(getSite().getId());
		// The editor id goes to the provider before super.doSetInput, so it is already there when
		// the provider reads the input.
		super.doSetInput(editorInput);
	}

	protected ISourceViewer createSourceViewer(Composite parent, 
			IVerticalRuler ruler, 
			int styles) {
		sourceViewer = new PdpMacroPacbaseSourceViewer(parent, this, ruler, styles);
		// Runs during createPartControl, once the provider holds a controler, so the editor joins
		// the editor link before any focus or undo handling.
		initialisations();
		return sourceViewer;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.lpex.alef.LpexTextEditor#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);	
		setHelp(parent);
		// A null LPEX view is reported as the file already being open; no empty-file check runs
		// then.
		if (getLpexView() != null) {
			// Puts the cursor on element 1, the element that processEmptyFile may mark and
			// protect.
			getLpexView().doCommand("locate element 1");
			processEmptyFile(true);
		} else {
			MessageDialog.openError(getSite().getShell(), PdpMacroPacbaseLabels.PDP_MACRO_EDITOR, PdpMacroPacbaseLabels.ALREADY_OPEN);
		}
	}

	public void dispose() {
		// Guarded because dispose can run before a controler or editor link exists.
		if (getControler() != null && getControler().getEditorLink() != null) {
			getControler().getEditorLink().removeEditor(this);
		}
		super.dispose();
	}
	
	/**
	 * Fill the context menu
	 */
	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		
		// Macro Structure menu
		IMenuManager macroMenu = new MenuManager(PdpMacroPacbaseLabels.MACROSTRUCTURE_MENU);
		macroMenu.add(new Separator());
		
		// Filter view
		IMenuManager filterView = new MenuManager(PdpMacroPacbaseLabels.FILTER_VIEW);
		filterView.add(new Separator());
		filterView.add(new FilterTagsAction(getLpexView(), PdpMacroPacbaseLabels.WITH_TAGS));
		filterView.add(new FilterTagsAction(getLpexView(), PdpMacroPacbaseLabels.WITHOUT_TAGS));
		macroMenu.add(filterView);
	
		menu.add(new Separator());
		menu.add(macroMenu);
	}

	/*
	 * Initialisations
	 */
	private void initialisations() {
		controler = ((PdpMacroProvider) getDocumentProvider()).getControler();
		controler.getEditorLink().addEditor(this);
	}

	private String getContextId() {
		return PdpMacroPlugin._HELP_PLUGIN + "." + CONTEXT_ID_FOR_HELP;
	}

	public IControler getControler() {
		if (controler == null) {
			controler = ((PdpMacroProvider) getDocumentProvider()).getControler();
		}
		return controler;
	}
	
	/**
	 * Return the document
	 * @return IDocument
	 */
	public IDocument getDocument() {
		IDocumentProvider dp = getDocumentProvider();
		IEditorInput ei = getEditorInput();
		return dp.getDocument(ei);
	}

	/**
	 * Return the last undo element
	 * @return UndoElement
	 */
	public UndoElement getLastUndoElement() {
		return undoElt;
	}

	/**
	 * Return the previous number of changes
	 * @return int
	 */
	public int getPreviousNb() {
		return previousNb;
	}
	
	/**
	 * Return the undoElement
	 * @return UndoElement
	 */
	private UndoElement getUndoElement() {
		return undoElement;
	}
	
	/**
	 * Return the negative value
	 * @return boolean
	 */
	public boolean isNegativeValue() {
		return negativeValue;
	}
	
	/**
	 * Set the undoElement
	 * @param elt UndoElement
	 */
	public void setUndoElement(UndoElement elt){
		this.undoElement=elt;
	}

	/*
	 * Return current number of changes
	 */
	public int getCurrentNumberOfChanges() {
		// A pending edit ("dirty" on) counts as one more change, e.g. 3 committed changes plus
		// dirty gives 4.
		int currentNumberOfChanges = getLpexView().queryInt("changes");
		String dirty = getLpexView().query("dirty");
		if (dirty.equals("on")) currentNumberOfChanges++;
		return currentNumberOfChanges;
	}

	/**
	 * Saving shifts every stored change count down by the changes saved, e.g. an element at 5
	 * after saving 3 becomes 2. When negativeValue is set, nb is negated so the counts move up
	 * instead.
	 */
	public void doSave(IProgressMonitor monitor) {
		// Shift the change counts of the undo and redo elements by the number of changes being saved
 		int nb = getLpexView().queryInt("changes");
		if (getLpexView().query("dirty").equals("on")) nb++;
		Stack<UndoElement> undoStack = getControler().getEditorLink().getUndoStack();
		
		if (isNegativeValue()) nb=nb*-1;  
		
		if (getLastUndoElement() != null) {
		 getLastUndoElement().setNbChanges(getLastUndoElement().getNbChanges() - nb);
		}
		if (!undoStack.isEmpty()) {
			for (int i=0; i<undoStack.size(); i++) {
				UndoElement undoElement = undoStack.get(i);
				undoElement.setNbChanges((undoElement.getNbChanges() - nb));}
		}
		Stack<UndoElement> redoStack = getControler().getEditorLink().getRedoStack();
		if (!redoStack.isEmpty()) {
			for (int i=0; i<redoStack.size(); i++) { 
				UndoElement undoElement = redoStack.get(i); 
				// Redo counts are kept non-negative, e.g. 2 - 5 gives 3.
				undoElement.setNbChanges(Math.abs(undoElement.getNbChanges() - nb));} 
		}
		super.doSave(monitor);
	}

	/**
	 * To "protect" the model label in all files from modifications and to inform user when file is empty 
	 * @param onePopup boolean
	 */
	private void processEmptyFile(Boolean onePopup) {
		// The file counts as empty unless some tag has neither a "type" property nor action "R".
		// Tags with "type" are model tags; nodes that are not NodeTag are ignored.
		ArrayList<Node> children = getControler().getNodeTree().getRootTag().getChildren(NodeTree.MSP_ALL_NODES_EXCEPT_SKELETON);
		boolean emptyFile = true;
		boolean model = false;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof NodeTag) {
				if (((NodeTag) children.get(i)).getProperty("type") != null) {
					model = true;
				} else if (((NodeTag) children.get(i)).getProperty("action") == null || !((NodeTag) children.get(i)).getProperty("action").equals("R")) {
					emptyFile = false;
					break;					
				} 
			}
		}
		if (emptyFile) {
			// A popup only when the part is created; on focus and undo/redo the message goes to
			// the message line, so no dialog repeats.
			if (onePopup) {
				MessageDialog.openInformation(getSite().getShell(), PdpMacroPacbaseLabels.PDP_MACRO_EDITOR, PdpMacroPacbaseLabels.CREATE_TAG_BEFORE_STARTING);
			} else {
				getLpexView().doCommand("set messageText " + PdpMacroPacbaseLabels.CREATE_TAG_BEFORE_STARTING);
			}
			// Element 1 is protected only while the file is empty and has no model tag, and is
			// released once a real tag exists.
			if (!model) {
				getLpexView().doCommand("set mark.1 element 1");
				getLpexView().doCommand("set markProtect.1 on");
			}
		} else {
			if (!model) {
				getLpexView().doCommand("set markProtect.1 off");
			}
		}
	}

	/**
	 * Keeps the node tree in step with an edit of the document: the edit goes into the text of
	 * the tag it falls in, since the parser's actions keep an edit inside one tag.
	 */
	public void updateNodeTree(DocumentEvent event) {
		Iterator<NodeText> texts = getControler().getNodeTree().getRootTag().allSubNodeTexts();
		while (texts.hasNext()) {
			NodeText text = texts.next();
			int begin = text.getBeginIndex();
			int end = text.getEndIndex();
			if (event.getOffset() >= begin && event.getOffset() + event.getLength() <= end
					&& (event.getOffset() < end || !texts.hasNext())) {
				String content = text.getContent();
				text.setModifyContent(content.substring(0, event.getOffset() - begin) + event.getText()
						+ content.substring(event.getOffset() - begin + event.getLength()));
				return;
			}
		}
	}

	/**
	 * Parse to show tags
	 */
	private void putTags() {
		if (getControler().getParsingMode() == Controler.REMOVE_TAG) {
			((MacroParser) getLpexView().parser()).setParsingMode(Controler.PARSING_WITHOUT_TAGS);
		} else {
			((MacroParser) getLpexView().parser()).setParsingMode(Controler.PARSING_WITHTAGS);
		}
		getLpexView().doCommand("parse all");
	}

	/**
	 * Parse to remove tags
	 */
	public void removeTags() {
		// Reparses only when not already in REMOVE_TAG mode. Every element's protect mark is then
		// cleared, mark ids 1 to elements().
		if (getControler().getParsingMode() != Controler.REMOVE_TAG) {
			MacroParser mp = (MacroParser) getLpexView().parser();
			mp.setParsingMode(Controler.REMOVE_TAG);
			getLpexView().doCommand("parse all");
		}
        String markProtect;
		for (int i=1; i<=getLpexView().elements(); i++) {
			markProtect = getLpexView().query("markProtect." + i);
			if (markProtect != null && markProtect.equals("on")) {
				getLpexView().doCommand("set markProtect." + i + " off");
			}
		}
	}

	public void setFocus() {
		super.setFocus();
		if (getControler() != null) {
			getControler().getEditorLink().editorIsTakingFocus(this);
			if (getLpexView() != null) {
				processEmptyFile(false);
			}
		}
	}
	
	/**
	 * Set PDP Macro specific help for TextEditor
	 */
	public void setHelp(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());
	}

	/**
	 * Set the last undo element
	 * @param undoElement UndoElement
	 */
	public void setLastUndoElement(UndoElement undoElement) {
		undoElt = undoElement;
	}

	/**
	 * Set the negative value
	 * @param negativeValue boolean
	 */
	public void setNegativeValue(boolean negativeValue) {
		this.negativeValue = negativeValue;
	}
	
	/**
	 * Set the previous number of changes
	 * @param previousNb int
	 */
	public void setPreviousNb(int previousNb) {
		this.previousNb = previousNb;
	}

	/**
	 * Process from undoElement to update the tree
	 * @param tagsTreeView TagsTreeView
	 * @param undoElement UndoElement
	 */
	private void treeProcess(final TagsTreeView tagsTreeView, UndoElement undoElement) {
		// Order matters: tags are removed, the tree is rebuilt from the undo element's cblgen text
		// and installed in both controler and view, and only then reparsed with tags.
		removeTags();
		final InputStream in = new ByteArrayInputStream(undoElement.getCblgen().getBytes());
		PacbaseNodeTree tree = new PacbaseNodeTree(PdpMacroPacbasePlugin.getEnginefactory().readGeneratedInfo(in), false);
		tree.cleanWithoutSNT();
		getControler().setNodeTree(tree); 
		tagsTreeView.setNodeTree(tree);
		tagsTreeView.update();
		putTags();
	}

	/**
	 * Allow to follow on undo & redo stack
	 * @param tagsTreeView TagsTreeView
	 * @param stack Stack<UndoElement> 
	 * @param newUndoStack Stack<UndoElement>
	 * @param isUndo Boolean
	 */
	public void undoRedoProcess(TagsTreeView tagsTreeView, Stack<UndoElement> stack, Stack<UndoElement> newUndoStack, boolean isUndo) {
		// When the change count moves against the expected direction (it grows on undo or shrinks
		// on redo), negativeValue is set and previousNb is negated. doSave then uses the same
		// sign.
		int nb = getCurrentNumberOfChanges();
		boolean isUndoRedo = true;
		
		setNegativeValue(false);	
		if ((previousNb < nb && isUndo) || (!isUndo && previousNb > nb)) {
			setNegativeValue(true);
			previousNb = previousNb * -1;  
		}
		// A stored tree is restored only if no edit is pending and the current count equals the
		// top element's count in absolute value. The current element then takes previousNb and
		// moves to the other stack.
		if (!stack.isEmpty() && getLpexView().query("dirty").equals("off")) {
       		int nbChanges = stack.peek().getNbChanges();
    		if (nb == Math.abs(nbChanges)) {
    			// We attribute last value to the current undoelement and then we push in the newUndoStack this one
    			getUndoElement().setNbChanges(previousNb);
    			newUndoStack.push(getUndoElement());
    			treeProcess(tagsTreeView, stack.pop()); 
				isUndoRedo = false;
			}
		}
		// On an undo that restored nothing, the current element is either kept as the last undo
		// element (only if none exists yet) or pushed onto the other stack.
		if (isUndo && isUndoRedo) {
			if (newUndoStack.isEmpty()) { 
				if (getLastUndoElement() == null) {
					getUndoElement().setNbChanges(previousNb); 
					setLastUndoElement(getUndoElement());
				}
			} else {
				newUndoStack.push(getUndoElement());
			}
		}
		processEmptyFile(false);
	}
}
