/*
 * Runs an editor action that opens a function wizard on a function of the generated COBOL text and
 * then writes the user's changes back. isEnabled picks the selected node into _textNode, run fills
 * _model from it through updateModel, keeps a snapshot as oldModel, and opens the wizard. After OK
 * the change goes one of two ways. In the virtual-macro path the full text is rebuilt on a
 * duplicate controller and regenerated. In the tree-handler path the editor document is replaced
 * from the PROCEDURE DIVISION onward. getNewText relabels a function's lines and
 * insertIndexForDoSubFunction adds a J...R index line for DO sub-functions.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.pacbase.FunctionInformations;
import com.ibm.pdp.pacbase.FunctionText;
import com.ibm.pdp.pacbase.FunctionTextManager;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.IFunctionText;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.NodeLoader2;
import com.ibm.pdp.pacbase.NodeLoaderManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.organize.FunctionUtilities;
import com.ibm.pdp.pacbase.extension.organize.IVirtualFunction;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.PdpFunction;
import com.ibm.pdp.pacbase.wizards.ActionType;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.FunctionWizardDialog;
import com.ibm.pdp.pacbase.wizards.FunctionWizardForPdpEditor;
import com.ibm.pdp.pacbase.wizards.IFunctionControls;
import com.ibm.pdp.pacbase.wizards.PdpEditorFunctionControls;
import com.ibm.pdp.util.Util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.ui.part.WorkbenchPart;

/**
 * Relies on inherited members for _textNode, NEW_LINE, authorization, controller duplication and
 * generation. One instance keeps its model and node loader across runs.
 */
public class CommonWizardFunctionAction extends AbstractFunctionAction {
	
	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2016, 2022.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/** The function model */
	protected FunctionModel _model;
	
	/** The editor */
	protected IEditor _editor;
	
	/** The action type */
	protected ActionType _actionType;
	
	/** the edit tree*/
	protected IEditTree _editTree;
	
	/** the manager for updates */
	protected FunctionUpdatesManager _fctUpdateManager;
	
	/** the node loader */
	protected INodeLoader _nodeLoader;
	
	/** The function controls */
	protected IFunctionControls _functionControls;
	
	/**
	 * Set by isEnabled for the override action and passed to the wizard: true when the selected
	 * generated node has no "msp" property, false when it has one.
	 */
	protected boolean _isBodyToDelete;
	
	/**
	 * Group names that mark the 01-level index area; insertIndexForDoSubFunction starts looking
	 * for J...R lines only after a 01 line containing either name.
	 */
	private static final String INDEXES_LEVEL01_BATCH = "INDICES";
	private static final String INDEXES_LEVEL01_OTHERS = "PACBASE-INDEXES";
	/**
	 * Marker copied onto the new attach line when a moved or updated function's old text contains
	 * it.
	 */
	private static final String FUNCTION_NOT_EMPTY = "functionNotEmpty";	
	
	/**
	 * Constructor
	 *
	 * @param editor the editor
	 * @param title the title
	 * @param actionType the action type
	 */
	public CommonWizardFunctionAction(IEditor editor, String title, ActionType actionType) {
		_editor = editor;
		setText(title);
		// The model is created once here and reused by every later run; updateModel and the wizard
		// overwrite its fields each time.
		_model = new FunctionModel(false);
		_actionType = actionType;
	}
	
	/**
	 * Initialization of instance variables according to the editor
	 */
	protected void initInstanceVariables() {
		// The edit tree is re-read on each call, but the node loader is created and initialized
		// only once, with the tree of the first call; the function controls are rebuilt every time
		// around that loader.
		_editTree = _editor.getController().getTextProcessor().getEditTree();
		if (_nodeLoader == null) {
			_nodeLoader = instanciateNewNodeLoader();
			_nodeLoader.initialize(_editTree);
		}
		_functionControls = new PdpEditorFunctionControls(_editor, _nodeLoader);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void run() {
		EditorLink.setShortTimer();
		// Returns before any state is initialized when updates are refused for this controller.
		if (!isUpdatesAuthorized(_editor.getController(), ((WorkbenchPart)_editor).getSite().getShell())) {
			return;
		}
		initInstanceVariables();
		FunctionModel oldModel = null;
		// For every action except creation, _model is first filled from the selected node, then
		// copied field by field into oldModel, so later comparisons can tell what the wizard
		// changed.
		if (_actionType != ActionType.CREATE_ACTION) {
			updateModel();
			oldModel = new FunctionModel(false);
			oldModel.setFunction(_model.getFunction());
			oldModel.setSubFunction(_model.getSubFunction());
			oldModel.setCondition(_model.getCondition());
			oldModel.setLevel(_model.getLevel());
			oldModel.setTitles(_model.getTitle());
			String formattedTitle = _model.getFormattedTitle();
			int debTitle;
			// The old formatted title keeps only the part from its start marker to two characters
			// past the last '*'. Override actions start at offset 6; others start at the "*N"
			// position. For example, if the last '*' is at index 40, the kept text ends at index
			// 42.
			if(_model.isOverrideAction()) {
				debTitle = 6;
			} else {
				debTitle = formattedTitle.indexOf("*N");
			}
			formattedTitle = formattedTitle.substring(debTitle, formattedTitle.lastIndexOf("*") + 2);
			oldModel.setFormattedTitle(formattedTitle);
			oldModel.setTitle(_model.getTitle());
			oldModel.setReference(_model.getReference());
			oldModel.setAction(_model.getAction());
		}
		IWizard wizard = new FunctionWizardForPdpEditor(_model, _functionControls, _editTree, oldModel, _isBodyToDelete);
		FunctionWizardDialog dialog = new FunctionWizardDialog(((WorkbenchPart)_editor).getSite().getShell(), wizard);
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			// An override that drops the existing body deletes the old function node, turns off
			// the generation request and is treated from here on as a creation.
			if (_model.isOverrideAction() && _model.isBodyToDelete()) {
				DeleteFunctionAction.deleteFunctionOnly(_textNode, null);
				_model.setGenerationRequested(false);
				_actionType = ActionType.CREATE_ACTION;
			}
			if (_model.isOverrideAction() && !_model.isBodyToDelete()) {
				_model.setGenerationRequested(true);
			}
			
			String patternName = _editor.getController().getPattern().getName(); 
			// Because && binds tighter than ||, the virtual-macro path is taken when the three
			// first tests all hold, or whenever generation was requested, whatever the other tests
			// give.
			if (PacTool.isGenerationWithVirtualMacroAlreadyDone(_editor.getController().getTextProcessor().getGeneratedInfo()) && 
					IsGenerationNeeded(patternName, _model.getFunction(), _model.getSubFunction()) &&
					_model.isHighUpdatesForModel(oldModel) || _model.isGenerationRequested()) {
				manageUpdatesWithVirtualMacro(oldModel);
			} else {
				// The tree-handler path needs an update manager built on the current edit tree
				// before it computes the new text.
				_fctUpdateManager = new FunctionUpdatesManager(_editTree);
				manageUpdatesWithTreeHandler(oldModel);
			}
		}
	}
	
	/**
	 * Instanciate a new implementation of IFunctionText depending to the pattern
	 * @return the new IFunctionText
	 */
	@SuppressWarnings("unchecked")
	protected IFunctionText instanciateNewFunctionText() {
		// Returns the first registered implementor, in the map's iteration order, whose pattern
		// matches the editor's pattern. The dialog and csclient patterns both use the dialog
		// implementor; with no match a plain FunctionText is used.
		HashMap<IFunctionText, IConfigurationElement> implementors = FunctionTextManager.getFunctionTextImplementors();
		Iterator<IFunctionText> itFunctionText = implementors.keySet().iterator();
		String patternName = _editor.getController().getPattern().getName();
		while(itFunctionText.hasNext()) {
			IFunctionText ft = itFunctionText.next();
			if(("com.ibm.pdp.pacbase.dialog".equals(patternName)) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) {
				if(ft.getPattern().equals("com.ibm.pdp.pacbase.dialog")) {
					return ft;
				}
			} else { if(ft.getPattern().equals(patternName)) {
						return ft;
			}
			}
		}
		return (IFunctionText)new FunctionText();
	}
	
	/**
	 * Instanciate a new implementation of INodeLoader depending to the pattern
	 * @return the new INodeLoader
	 */
	@SuppressWarnings("unchecked")
	protected INodeLoader instanciateNewNodeLoader() {
		// Same lookup as for function texts. Dialog and csclient share the dialog loader, and
		// NodeLoader2 is the fallback when no registered loader matches.
		HashMap<INodeLoader, IConfigurationElement> implementors = NodeLoaderManager.getNodeLoaderImplementors();
		Iterator<INodeLoader> itNodeLoader = implementors.keySet().iterator();
		String patternName = _editor.getController().getPattern().getName();
		while(itNodeLoader.hasNext()) {
			INodeLoader nd = itNodeLoader.next();
			if(("com.ibm.pdp.pacbase.dialog".equals(patternName)) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) {
				if(nd.getPattern().equals("com.ibm.pdp.pacbase.dialog")) {
					return nd;
				}
			} else { if(nd.getPattern().equals(patternName)) {
						return nd;
			}
			}
		}
		return (INodeLoader)new NodeLoader2();
	}
	
	/**
	 * Manage the function updates by using virtual macro
	 * @param oldModel the old function model
	 */
	private void manageUpdatesWithVirtualMacro(FunctionModel oldModel) {
		// All text changes here are made on a duplicate controller. The original editor changes
		// only through generate at the end, which receives the rebuilt full text.
		IController duplicateController = createNewControler(_editor);
		String sourceText = duplicateController.getTextProcessor().getText().toString();
		
		IFunctionText functionText = instanciateNewFunctionText();
		// define the new info for the future generated text
		float level = Integer.parseInt(_model.getLevel());
		// Label of the target function, e.g. function "10" with sub-function "20" gives "F1020".
		String name = "F" + _model.getFunction() + _model.getSubFunction();
		// Describes the target function (name, level, insert location, reference, condition) and
		// is stored in the processor's global context under a fixed key for the generation to
		// read.
		PdpFunction f = new PdpFunction(name, level, getLocation(_model.getAction()), _model.getReference(), _model.getCondition());
		((ITextProcessor)duplicateController.getTextProcessor()).getGlobalContext().put("Mv_subfunction_to_modify", f);
		
		// For copy-paste, only the sibling right after the selected node is examined. If it is a
		// function with condition "EL", it is also passed through the global context; the loop
		// stops after that one sibling.
		if (_actionType == ActionType.COPYPASTE_ACTION) {
			Iterator<ITextNode> it = _textNode.parentNode().sons();
			boolean isTextNodeFound = false;
			while(it.hasNext()) {
				ITextNode tn = it.next();
				if(isTextNodeFound) {
					String br = tn.getLabel().toString();
					FunctionInformations fi = PacTool.getFunctionInformations(br, tn, true);
					if(fi != null && "EL".equals(fi.getConditionType())) {
						float lev = Float.valueOf(fi.getLevel());
						PdpFunction ef = new PdpFunction(br, lev, null, "", "EL");
						((ITextProcessor)duplicateController.getTextProcessor()).getGlobalContext().put("Mv_subfunction_el", ef);
					}
					break;
				}
				if(tn.equals(_textNode)) {
					isTextNodeFound = true;
				}
			}
		}		
		
		// Generated text before the node
		StringBuilder newText = new StringBuilder();
		// Keeps the text before the node, then either the text after a leaf node or the first part
		// returned by deleteFunction for a node with sons. The complete new function text is then
		// appended at the very end.
		if (_actionType == ActionType.OVERRIDE_ACTION && _model.isBodyToDelete()) {
			newText.append(sourceText.substring(0, _textNode.beginIndex()));
			String texts[] = {"",""};
			if(_textNode.nbOfSons() == 0) {
				newText.append(sourceText.substring(_textNode.endIndex()));
				texts[1] = _textNode.text().toString();
			} else {
				texts = DeleteFunctionAction.deleteFunction(_textNode);
				newText.append(texts[0]);
				newText.append(sourceText.substring(_textNode.endIndex()));
			}
			functionText.setGenerateInsertComment(true);
			functionText.initialize(name, _model.getFormattedTitle(), level, _model.getCondition(), _model.getReference(), _model.getAction());
			newText.append(functionText.getCompleteFunctionText());
		}		
		// A creation appends the new function, with its insertion comment, through
		// prepareTextToCreate. For the "*C" action the attach line replaces name so the caret
		// search below can find it.
		if (_actionType == ActionType.CREATE_ACTION) {
			functionText.setGenerateInsertComment(true);
			functionText.initialize(name, _model.getFormattedTitle(), level, _model.getCondition(), _model.getReference(), _model.getAction());
			newText = prepareTextToCreate(functionText, sourceText);
			if("*C".equals(_model.getAction())){
				name = functionText.getAttachLine();
			}
		} else {
			// An update that moves a function to the attach location removes the old function text
			// as the override branch does. It then adds the attach line and removes the removed
			// text's MP tags from the generated info.
			if (_actionType == ActionType.UPDATE_ACTION && Location.ATTACH.getInsertMspName().equals(_model.getAction()) && !Location.ATTACH.getInsertMspName().equals(oldModel.getAction())) {
				functionText.setGenerateInsertComment(true);
				functionText.initialize(name, _model.getFormattedTitle(), level, _model.getCondition(), _model.getReference(), _model.getAction());
				String texts[] = {"",""};
				newText.append(sourceText.substring(0, _textNode.beginIndex()));
				if(_textNode.nbOfSons() == 0) {
					newText.append(sourceText.substring(_textNode.endIndex()));
					texts[1] = _textNode.text().toString();
				} else {
					texts = DeleteFunctionAction.deleteFunction(_textNode);
					newText.append(texts[0]);
					newText.append(sourceText.substring(_textNode.endIndex()));
				}
				newText = prepareTextToCreate(functionText, newText.toString());
				DeleteFunctionAction.removeMpTagsFromGeneratedInfo(duplicateController.getTextProcessor(), texts[1]);
			} else {
				// Remaining cases (plain update, move, copy): keep the text before the node and
				// build the relabeled function without an insertion comment.
				newText.append(sourceText.substring(0, _textNode.beginIndex()));
				functionText.setGenerateInsertComment(false);
				functionText.initialize(name, _model.getFormattedTitle(), level, _model.getCondition(), _model.getReference(), _model.getAction());
				// Generated text after the node deleted
				String text;
				// Rebuilds the node text without its sons that are functions or artificial
				// creations. For a node spanning 0..100 with a function son at 10..20 and another
				// son at 30..40, it appends 0..10, jumps to 20, appends 20..30, keeps 30 as the
				// start, and finally appends 30..100. A son starting exactly at the current index
				// is skipped whatever its category.
				if(_model.isCopyAction() || _model.isMoveAction()) {
					Iterator<ITextNode> sons = _textNode.sons();
					StringBuilder nt = new StringBuilder();
					int index = _textNode.beginIndex();
					int endIndex = _textNode.endIndex();
					CharSequence t = _textNode.getEditTree().getTextProcessor().getText();
					while(sons.hasNext()) {
						ITextNode son = sons.next();
						ITagProperties prop =  son.getProperties();
						int is = son.beginIndex();
						if (is != index) {
							nt.append(t.subSequence(index, is));
							if ("pac_function".equals(prop.getProperty("category")) ||
									"artificialCreate".equals(prop.getProperty("msp"))) {
								index = son.endIndex();
							} else {
								index = is;
							}
						} else {
							index = son.endIndex();
						}
					}
					nt.append(t.subSequence(index, endIndex));
					text = getNewText(nt.toString(), _model, oldModel);
				} else {
					text = getNewText(_textNode.text().toString(), _model, oldModel);
				}
				
				// A move deletes the function at its old place and keeps only the first part
				// returned by deleteFunction there.
				if (_model.isMoveAction()) { // MoveAction -> delete function at this position and insert new one
					String t[] = {"", ""};
					t = DeleteFunctionAction.deleteFunction(_textNode);
					newText.append(t[0]);
				}
				// A copy keeps the original node text in place, and the relabeled copy follows it.
				if (_model.isCopyAction()) {
					newText.append(_textNode.text().toString());
				}
				
				// Generated text for the new node: attach line and header
				String attach = functionText.getAttachLine();
				if (attach != null && attach.length() > 0) {
					newText.append(attach);
					if((_model.isMoveAction() || _actionType == ActionType.UPDATE_ACTION) && _textNode.text().toString().contains(FUNCTION_NOT_EMPTY)) {
						newText.append(" ").append(FUNCTION_NOT_EMPTY);
					}
					newText.append(NEW_LINE);
					if (text.length() == 0) { // no function next
						name = attach;
					}
				}
				
				// A new header is written only when the wizard changed the condition type.
				boolean isFctTypeUpdated = !oldModel.getCondition().equals(_model.getCondition());
				if (isFctTypeUpdated) {
					newText.append(functionText.getHeader());
				}
				newText.append(text);
				// Text after the new node
				newText.append(sourceText.substring(_textNode.endIndex()));
				// Except for a copy, where the original function stays, the old node's MP tags are
				// removed from the generated info.
				if (!_model.isCopyAction()) {
					DeleteFunctionAction.removeMpTagsFromGeneratedInfo(duplicateController.getTextProcessor(), _textNode.text().toString());
				}
			}
		}
		
		// An attach-line name means attach lines were added or moved, so they are re-sorted by
		// function.
		if (name.contains("@ATTACH")) {
			newText = orderingAttachLines(newText);
		}
		
		StringBuilder newCobol = new StringBuilder();
		// Moving or copying a DO sub-function also needs a new J...R index line in the data area;
		// only the text element of the returned pair is used here.
		if ((_model.isMoveAction() || _model.isCopyAction()) && "DO".equals(_model.getCondition())) {
			Object[] obj = insertIndexForDoSubFunction(newText.toString(), oldModel.getFunction() + oldModel.getSubFunction(), _model.getFunction() + _model.getSubFunction());
			String textWithNewDOIndexes = (String)obj[0];
			newCobol.append(textWithNewDOIndexes);
		} else {
			newCobol = newText;
		}		
		
		duplicateController.getTextProcessor().setText(newCobol.toString());
		// After a successful generation the context entry is cleared and the caret is set on the
		// new label, or on the trimmed attach line. A match at offset 0 or no match leaves the
		// selection unchanged.
		if(generate(duplicateController, _editor)) {
			((ITextProcessor)duplicateController.getTextProcessor()).getGlobalContext().remove("Mv_subfunction_to_modify");
			int index = _editor.getDocument().get().indexOf(name.contains("@ATTACH")?name.trim(): name + ".");
			if (index > 0) {
				_editor.getSelectionProvider().setSelection(new TextSelection(index, 0));
			}
		}		
	}
	
	/**
	 * Order automatically the attach lines by function
	 * @param text the text
	 * @return the text with attach lines in order
	 */
	private StringBuilder orderingAttachLines(StringBuilder text) {
		// Sorts the block running from the first "      *@ATTACH" line through the end of the last
		// one. With one such line or none, the two indexes are equal and the text is returned as
		// is. Any other lines lying between attach lines are sorted along with them.
		String t = text.toString();
		String attachLine = "      *@ATTACH";
		int ind1 = t.indexOf(attachLine);
		int ind2 = t.lastIndexOf(attachLine);
		if (ind1 == ind2) {
			return text;
		}
		
		StringBuilder sb = new StringBuilder(text.length());
		// text before the first attach
		sb.append(text.substring(0, ind1));
		// ind3 points just past the line separator ending the last attach line, so that line is
		// fully inside the sorted block.
		int ind3 = ind2 + t.substring(ind2).indexOf(NEW_LINE) + NEW_LINE.length();
		String textToOrder = t.substring(ind1, ind3);
		// split drops the trailing empty element, and each line gets its separator back when it is
		// appended.
		List<String> lines = Arrays.asList(textToOrder.split(NEW_LINE));
		Collections.sort(lines, getDefaultComparator());
		for (String line : lines) {
			sb.append(line).append(NEW_LINE);
		}
		sb.append(text.substring(ind3));
		return sb;
	}
	
	/**
	 * Comparator of two lines with attach by function
	 * @return the comparator
	 */
	protected Comparator<String> getDefaultComparator() {
		// Orders lines by three characters starting at the first 'F' in each line, e.g. "F05"
		// before "F10", using EBCDIC comparison. Lines without an 'F' compare equal, and since
		// Collections.sort is stable they keep their relative order.
		Comparator<String> defaultComparator = new Comparator<String>() {
			@Override
			public int compare(String firstLine, String secondLine) {
				int indf = firstLine.indexOf("F");
				int inds = secondLine.indexOf("F");
				if (indf >= 0 && inds >= 0) {
					String firstFct = firstLine.substring(indf, indf + 3);
					String secondFct = secondLine.substring(inds, inds + 3);
					return Ebcdic.stringCompare(firstFct, secondFct);
				}
				return 0;
			}
		};
		return defaultComparator;
	}
	
	/**
	 * Prepare the new text with all text around the insert point including insert point
	 * @param sourceText the source text before the change
	 * @param functionText the function text with formatted labels and informations
	 * @return the new text with all strings around the insert point including insert point
	 */
	private StringBuilder prepareTextToCreate(IFunctionText functionText, String sourceText) {
		// For "*C" the attach line goes right after the line holding "PROCEDURE DIVISION.": ind1
		// finds that text and ind2 is the offset of the next separator from it. The rest of the
		// source, which starts with that separator, follows. Otherwise the attach line and the
		// complete function text are appended at the end of the source, after a separator if one
		// is missing.
		StringBuilder newText = new StringBuilder();
		if ("*C".equals(_model.getAction())) {
			// Insert the @ATTACH line right after the PROCEDURE DIVISION line
			int ind1 = sourceText.indexOf("PROCEDURE DIVISION.");
			int ind2 = sourceText.substring(ind1).indexOf(NEW_LINE);
			newText.append(sourceText.substring(0, ind1 + ind2));
			newText.append(NEW_LINE);
			newText.append(functionText.getAttachLine());
			newText.append(sourceText.substring(ind1 + ind2));
		} else {
			newText.append(sourceText);
			if (!sourceText.endsWith(NEW_LINE)) {
				newText.append(NEW_LINE);
			}
			if (functionText.getAttachLine().length() > 0) {
				newText.append(functionText.getAttachLine()).append(NEW_LINE);
			}
			newText.append(functionText.getCompleteFunctionText());
		}
		
		return newText;
	}

	/**
	 * Linear scan of the Location values by insert name; returns null when no name matches. The
	 * action must not be null.
	 */
	private Location getLocation(String action) {
		for (Location value : Location.values()) {
			if (action.equals(value.getInsertMspName())) {
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Manage the function updates by using tree handlers
	 * @param oldModel the old function model
	 */
	private void manageUpdatesWithTreeHandler(FunctionModel oldModel) {
		// Only the part of the document from the PROCEDURE DIVISION offset to its end is replaced,
		// so text before that offset in newText must match the document.
		String sourceText = _editor.getDocument().get();
		String newText = sourceText;
		
		// search the PROCEDURE DIVISION
	    int divIndex = PacTool.searchTextInText(newText, " PROCEDURE DIVISION", true, true);
	    if(_actionType == ActionType.CREATE_ACTION) {
	    	// A creation inserts the model's function with no body text, leaving its content to
	    	// the update manager.
	    	newText = insertNewText(null, _fctUpdateManager);
	    } else {
			if (_model.isMoveAction()) {
				// The move deletes the old function first, so the source is re-read and the
				// replaced length below matches the document as it is after the deletion.
				newText = moveFunctionAction(oldModel);
				sourceText = _editor.getDocument().get();
			} else if (_model.isCopyAction()) {
				newText = insertNewText(getNewText(_fctUpdateManager.getTextForNode(oldModel, false), _model, oldModel), _fctUpdateManager);
			}
			
			// A plain update applies a level change through the update manager, then a title
			// change on the text produced so far.
			if ((_model.isMoveAction() || _model.isCopyAction()) == false) {
				if (_model.isUpdatedModel(oldModel)) {
					if (!oldModel.getLevel().equals(_model.getLevel())) {
						newText = _fctUpdateManager.changeLevelFunction(_model);
					}
					if (!oldModel.getTitle().equals(_model.getTitle())) {
						newText = updateTitle(newText, oldModel);
					}
				}
			} else if (oldModel.getCondition().equals("DO")) {
				Object[] obj = insertIndexForDoSubFunction(newText, oldModel.getFunction() + oldModel.getSubFunction(), _model.getFunction() + _model.getSubFunction());
				newText = (String)obj[0];
				if ((Integer)obj[1] > 0) {
					divIndex = (Integer)obj[1];
				}
			}
	    }
			
		// With no PROCEDURE DIVISION found and no earlier offset from the index insertion, the
		// document is left unchanged.
		if ((divIndex == -1)) {
			return;
		}
		int len = sourceText.length() - divIndex;
		try {
			// Replaces from divIndex to the end of the current document with the same suffix of
			// the new text, then moves the caret to the new label followed by a period when found
			// past offset 0.
			_editor.replace(divIndex, len, newText.substring(divIndex));
			int index =_editor.getDocument().get().indexOf("F" + _model.getFunction() + _model.getSubFunction() + ".");
			if (index > 0) {
				_editor.getSelectionProvider().setSelection(new TextSelection(index, 0));
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * When the text built so far is empty, the processor text is used instead. If both old and new
	 * titles are non-blank, every occurrence of the old title is replaced. Otherwise a title is
	 * added or removed around the function's label line.
	 */
	private String updateTitle(String newText, FunctionModel oldModel) {
		String text = newText.length() > 0? newText: _textNode.getEditTree().getTextProcessor().getText().toString();
		if (oldModel.getFormattedTitle().trim().length() > 0 && _model.getFormattedTitle().trim().length() > 0) {
			text = text.replace(oldModel.getFormattedTitle(), _model.getFormattedTitle());
		} else {
			// add the new title or remove the old one
			int ind = text.indexOf("       F" + _model.getFunction() + _model.getSubFunction());
			if (ind > 0) {
				StringBuilder sb = new StringBuilder();
				if (_model.getFormattedTitle().trim().length() > 0) {
					// Adding a title keeps the text through six columns of the label line's
					// indent, writes the title and a separator, then repeats the label line from
					// its start.
					sb.append(text.substring(0, ind + 6));
					sb.append(_model.getFormattedTitle()).append(NEW_LINE);
				} else {
					// Removing a title cuts from six columns before the old title, the start of
					// its line, up to the label line.
					int start = text.indexOf(oldModel.getFormattedTitle());
					if (start > 0) {
						sb.append(text.substring(0,  start - 6));
					}
				}
				sb.append(text.substring(ind));
				text = sb.toString();
			}
		}
		return text;
	}

	private String moveFunctionAction(FunctionModel oldModel) {
		// The relabeled text is read from the node before the deletion. A second manager is then
		// built on the tree after deletion, using the initial tree kept by the first manager, to
		// insert that text.
		String text = getNewText(_fctUpdateManager.getTextForNode(oldModel, false), _model, oldModel);
		FunctionUpdatesManager fum = new FunctionUpdatesManager(_textNode.getEditTree());
		DeleteFunctionAction.deleteFunctionOnly(_textNode, fum);
		FunctionUpdatesManager fumAfterDelete = new FunctionUpdatesManager(_textNode.getEditTree(), fum.getInitialTree());
		return insertNewText(text, fumAfterDelete);
	}
	
	private String insertNewText(String text, FunctionUpdatesManager fum) {
		return fum.insertFunction(_model, text);
	}
	
	/**
	 * Returns early when the action is disabled; isEnabled also sets _textNode, which the code
	 * below reads. The action type sets the move, copy or override flag on the model.
	 */
	private void updateModel() {
		if (!isEnabled()) {
			return;
		}
		if (_actionType == ActionType.MOVE_ACTION) {
			_model.setMoveAction(true);
		}
		if (_actionType == ActionType.COPYPASTE_ACTION) {
			_model.setCopyAction(true);
		}
		if (_actionType == ActionType.OVERRIDE_ACTION) {
			_model.setOverrideAction(true);
		}
		
		ITagProperties prop =  _textNode.getProperties();
		String cat = prop.getProperty("category");
		
		if (!"ATTACH_CATEGORY".equals(cat)) {
			String function = _textNode.getLabel().toString();
			// A label such as "F1020" gives function "10" and sub-function "20"; "F10" gives "10"
			// and an empty sub-function.
			_model.setFunction(function.substring(1, 3));
			_model.setSubFunction(function.substring(3, function.length()));
			String lv = PacTool.getRealLevel(_textNode);
			if (lv != null) {
				_model.setLevel(lv);
			}
			_model.setCondition(PacTool.getFunctionCondition(function, _textNode, true));
			// Collects the leading comment lines of the node as formatted titles and stops at the
			// first line without '*'. With a sub-function it also stops right after the first "*N"
			// line. Lines are split on the system line separator, not NEW_LINE.
			String newLine = System.getProperty("line.separator");
			String[] lines = _textNode.text().toString().split(newLine);
			StringBuilder sb = new StringBuilder();
			for(String line: lines) {
				if (PacTool.searchTextInText(line, "\\*N", true, false) != -1) {
					sb.append(line);
					// Only the label before the formatted title
					if(_model.getSubFunction().length() > 0) {
						break;
					}
				} else if (PacTool.searchTextInText(line, "\\*", true, false) == -1) {
					break;
				} else {
					sb.append(line);
				}
				sb.append(newLine);
			}
			_model.setFormattedTitles(sb.toString());
			
			String ref = prop.getProperty("TagName");
			String action = prop.getProperty("TagPosition");
			if (ref != null) {
				_model.setReference(ref);
			}
			// Maps the node's tag position to the model action: "B" gives "*A", "A" gives "*P" and
			// "R" gives "*R". Other values leave the action unchanged.
			if (action != null) {
				if ("B".equals(action)) {
					_model.setAction("*A");
				}
				if ("A".equals(action)) {
					_model.setAction("*P");
				}
				if ("R".equals(action)) {
					_model.setAction("*R");
				}
			}
		} else {
			// An attach node takes its function from the ATTACH_FUNCTION property minus its first
			// character, with the attach insert name as action and level "05".
			_model.setFunction(prop.getProperty("ATTACH_FUNCTION").substring(1));
			_model.setReference(prop.getProperty("ATTACH_LOGICAL_VIEW"));
			_model.setAction(Location.ATTACH.getInsertMspName());
			_model.setLevel("05");
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isEnabled() {
		// Disabled for a csserver pattern that was not yet generated with the virtual macro,
		// unless its dialog type is the IT literal. Creation and any action type not tested below
		// are enabled otherwise.
		String patternName = _editor.getController().getPattern().getName();
		
		if (!PacTool.isGenerationWithVirtualMacroAlreadyDone(_editor.getController()) && 
				"com.ibm.pdp.pacbase.csserver".equals(patternName) && 
				!((PacServerImpl) _editor.getController().getDesignLink().getModelRoot()).getDialogType().equals(PacDialogServerTypeValues._IT_LITERAL)) {
			return false;
		}
		// Override applies only to a generated node that cannot be converted to a virtual function
		// and has properties. It is refused when a "ref" property is set or the level is missing,
		// "05" or "05.5", or "06" with sort "9358R A". When accepted, the node is remembered and
		// the body is marked for deletion unless the node has an "msp" property.
		if (_actionType == ActionType.OVERRIDE_ACTION) {
			IStructuredSelection sel = getSelection();
			if (sel == null) {
				return false;
			}
			ITextNode textNode = (ITextNode) sel.getFirstElement();
			if(textNode.isGeneratedTag()) {
				FunctionUtilities fu = new FunctionUtilities(patternName);
				IVirtualFunction ivf = fu.convertOneTextNodeToFunction(textNode);
				if(ivf != null) {
					return false;
				}
				ITagProperties properties = textNode.getProperties();
				if(properties != null) {
					String level = properties.getProperty("level");
					String sort = properties.getProperty("sort");
					if(properties.getProperty("ref") != null || level == null ||
							level.equals("05") || level.equals("05.5") ||
							(level.equals("06") && sort != null && sort.equals("9358R A"))) {
						return false;
					}
					if(properties.getProperty("msp") != null) {
						_textNode = textNode;
						_isBodyToDelete = false;
						return true;
					} else {
						_textNode = textNode;
						_isBodyToDelete = true;						
						return true;
					}
				}
			}
			return false;
		} else if (_actionType == ActionType.UPDATE_ACTION || _actionType == ActionType.MOVE_ACTION || _actionType == ActionType.COPYPASTE_ACTION) {
			// An update on a generated node that converts to a virtual function is enabled at
			// once, and that node becomes _textNode.
			if(_actionType == ActionType.UPDATE_ACTION) {
				IStructuredSelection sel = getSelection();
				if (sel == null) {
					return false;
				}
				ITextNode textNode = (ITextNode) sel.getFirstElement();
			
				if(textNode.isGeneratedTag()) {
					FunctionUtilities fu = new FunctionUtilities(patternName);
					IVirtualFunction ivf = fu.convertOneTextNodeToFunction(textNode);
					if(ivf != null) {
						_textNode = textNode;
						return true;
					} 
				}
			} 
				
			// When the inherited check refuses, the action can still be enabled through the attach
			// rule for this pattern.
			if (!super.isEnabled()) {
				return isEnabledBecauseOfAttach(patternName);
			}
		}
		return true;
	}

	/**
	 * Gets the selection of the action
	 *
	 * @return the selection
	 */
	@Override
	protected IStructuredSelection getSelection() {
		// Reads the selection of the generated-code structure view, not the text editor, and casts
		// it to a structured selection.
		return (IStructuredSelection) _editor.getController().getEditorLink().getGeneratedCodeStructureView().getSelection();
	}
	
	/**
	 * change the function number and the lines comment by the new label
	 * @param text the text to update
	 * @param newModel the new function model
	 * @param oldModel the old function model
	 * @return the new text
	 */
	private String getNewText(String text, FunctionModel newModel, FunctionModel oldModel) {
		// Label = function + sub-function
		String oldLabel = oldModel.getFunction() + oldModel.getSubFunction();
		// Relabels a function's text line by line from oldModel to newModel. Lines before the end
		// of the function's header get title, level and condition handling; later lines only get
		// their labels and DO indexes renamed.
		String newLabel = newModel.getFunction() + newModel.getSubFunction();
		String oldFunction = oldModel.getFunction();
		
		// When the condition changed, cond keeps the old condition, and isConditionExist tells
		// whether that old condition was real, i.e. non-empty and not "EL". Lines that carried no
		// real condition are then dropped instead of commented out.
		boolean isConditionUpdated = !oldModel.getCondition().equals(newModel.getCondition());		
		String cond = newModel.getCondition();
		boolean isConditionExist = false;
		String pattern = _editor.getController().getPattern().getName();
		if (isConditionUpdated) {
			cond = oldModel.getCondition();
			if(oldModel.getCondition().length() > 0 && !"EL".equals(oldModel.getCondition())) {
				isConditionExist = true;
			}
		}
		
		StringBuilder newText = new StringBuilder(text.length());
		String[] lines = text.split(NEW_LINE);
		// id holds the six-digit padded identifier of the last "*!" comment; later lines ending
		// with it are treated as that comment's associated lines and skipped. It starts as
		// "000000".
		String id = "000000";
		boolean isFragmentExist = false;
		boolean header = true;
		boolean title = false;
		String lineId;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (PacTool.isSpecialPositioningComment(line, pattern, oldFunction)) {
				continue; // skip the positioning comment
			}
			// A "*!" comment at column 7 has its id on this line or on the next one. When the id
			// is on the next line, this line is emitted and the next line consumed.
			if (line.length() > 7 && line.substring(6).startsWith("*!")){
				lineId = line;
				if(line.indexOf("id=") < 0) {
					if (i + 1 < lines.length) {
						lineId = lines[i + 1];
					}
					newText.append(line).append(NEW_LINE);
					if (lineId.indexOf("id=") > 0) {
						i++;
					}
				}
				// search the id to skip associated lines and add a line with correct id 
				if(lineId.indexOf("id=") > 0) {
					// The id runs from "id=" to the next space or the line end. It is padded or
					// cut to six characters, so "42" becomes "000042" and "1234567" becomes
					// "234567". Copy-paste writes the line without its "id=" part.
					int beginInd = lineId.indexOf("id=");
					int endInd = lineId.substring(beginInd + 3).indexOf(" ");
					if(endInd < 0) { // if not space is found, the end index of id is the end of the line
						endInd =  lineId.length();
					} else {
						endInd = endInd + beginInd + 3;
					}
					String idToCopy = lineId.substring(beginInd + 3, endInd);
					id = new String(idToCopy);
					id = ("000000" + id).substring(("000000" + id).length() - 6);
					newText.append(lineId.substring(0, beginInd));
					if (_actionType != ActionType.COPYPASTE_ACTION) {
						newText.append("id=");
						newText.append(idToCopy);
					}
					newText.append(lineId.substring(endInd, lineId.length()));
					newText.append(NEW_LINE);
				} 
				// After a fragment marker, lines containing NEXT are no longer copied.
				if(PacTool.searchTextInText(line, "\\*!DCF", true, false) != -1 ||
							PacTool.searchTextInText(line, "\\*!DIF", true, false) != -1 ||
							PacTool.searchTextInText(line, "\\*!DVF", true, false) != -1) {
					isFragmentExist = true;
				}
				
			} else if(line.endsWith(id)) { // ignore associated lines of a comment with identifer
			} else {
				String tmpLine = line.trim();
				boolean copy = true;
				if(isFragmentExist && tmpLine.contains("NEXT")) {
					copy = false;
				}
				if(copy) { // ignore line with 'NEXT' keyword in a filter
					if(header) { // search comments about the function
						if (oldLabel != null && newLabel != null) {
							// Header comment lines without "*N" are kept, commented out if the
							// condition changed. They are dropped for an old DO function or once a
							// title line has been seen.
							if(PacTool.searchTextInText(line, "\\*N", true, false) == -1 &&
									PacTool.searchTextInText(line, "\\*", true, false) != -1) {
								if(!"DO".equals(oldModel.getCondition()) && !title) {
									newText.append(transformHeaderLine(line,isConditionUpdated));	
									newText.append(NEW_LINE);
								}
								
							} else {
								// The "*N" title line is replaced by the first six columns plus
								// the new formatted title and condition, but only when the
								// condition is unchanged and the new title is non-blank.
								if(PacTool.searchTextInText(line, "\\*N", true, false) != -1) {
									title = true;
									if(!isConditionUpdated && newModel.getFormattedTitle().trim().length() > 0) {
										StringBuilder sb = new StringBuilder();
										sb.append(line.substring(0, 6));
										sb.append(newModel.getFormattedTitle());
										if (cond.length() > 0) {
											sb.append(cond);
										}
										newText.append(sb.toString());										
									}
								} else {
									// A label line, with the old label at offset 8 and "lv" past
									// column 71, gets the new title written before it when no
									// title line was seen.
									if(line.indexOf(oldLabel) == 8  && line.indexOf("lv") > 71) {
										if(!title && newModel.getFormattedTitle().trim().length() > 0) {
											StringBuilder sb = new StringBuilder();
											sb.append(line.substring(0, 6));
											sb.append(newModel.getFormattedTitle());
											if (cond.length() > 0) {
												sb.append(cond);
											}
											if(!isConditionUpdated || isConditionExist) {
												newText.append(transformHeaderLine(sb.toString(), isConditionUpdated));
												newText.append(NEW_LINE);
											}
										}
										title = false;
									}
									// Renames "F" plus the old label, and for DO the J...R index
									// name. The "lv" level tag is removed when the condition
									// changed, or updated when only the level changed.
									String newLine = line.replaceAll("F" + oldLabel, "F" + newLabel);
									if ("DO".equals(cond)) {
										newLine = newLine.replaceAll("J" + oldLabel + "R", "J" + newLabel + "R");
									}
									if(line.contains("lv")) {
										if(isConditionUpdated) {
											newLine = newLine.replace("lv" + oldModel.getLevel(), "");
										} else if (!oldModel.getLevel().equals(newModel.getLevel())) {
											newLine = newLine.replace("lv" + oldModel.getLevel(), "lv" + newModel.getLevel());	
										}
									}
									if(!isConditionUpdated || isConditionExist) {
										newText.append(transformHeaderLine(newLine, isConditionUpdated));
									}
								}
								if(newText.length() >  0) {
									newText.append(NEW_LINE);
								}
							}
						}
						// Detects the end of the header by the old condition. For IT or DW it is a
						// non-comment line ending with '.' within 72 columns; for DU a first word
						// ending "-B."; for DO a line ending with the label plus "-FN.". Otherwise
						// it is a line with 'F' at column 8.
						int length = Math.min(lines[i].length(), 72);
						// Fin des commentaires qui définent le paragraphe
						if ("IT".equals(oldModel.getCondition()) || "DW".equals(oldModel.getCondition())) {
							if (line.charAt(6) != '*' && line.charAt(7) != 'F') {
								if(line.substring(0, length).trim().endsWith(".")) {
									header = false;
								}
							}
						} else if ("DU".equals(oldModel.getCondition())) {
							int index = tmpLine.indexOf(" ");
							String label = tmpLine.substring(0, index > 0? index: tmpLine.length());
							if (label.endsWith("-B.")) {
								header = false;
							}
						} else if ("DO".equals(oldModel.getCondition())) {
							if (tmpLine.endsWith(oldLabel + "-FN.")) {
								header = false;
							}
						} else if (line.length() > 7 && line.substring(7).startsWith("F")) {
							header = false;
						}
					} else if (line.length() > 7 && line.substring(7).startsWith("F")) {
						boolean isRenamed = false;
						// get the first element before the space
						int index = tmpLine.indexOf(" ");
						String label = tmpLine.substring(0, index > 0? index: tmpLine.length());						
						if(label.startsWith("F" + oldLabel)) {							
							if (label.endsWith("-FN.") || line.trim().endsWith("COA") || line.trim().endsWith("coa")) {
								newText.append(line.replaceFirst(oldLabel, newLabel));
								newText.append(NEW_LINE);
								isRenamed = true;
							} else if (label.endsWith("-900.")) {
								isRenamed = true;
								if (_actionType == ActionType.UPDATE_ACTION && newLabel.length() == 2) {
									isRenamed = false;
								}
								if("IT".equals(oldModel.getCondition())) {
									newText.append(line.replaceAll(oldLabel, newLabel));
									newText.append(NEW_LINE);	
								}
							}
						} 
						if (isRenamed == false) {
							newText.append(line).append(NEW_LINE);
						}
					} else {					
						String newLine = line;
						// For an old DO function, J...R index references in parentheses are
						// renamed whether or not a space separates them from the parenthesis.
						if ("DO".equals(oldModel.getCondition())) {
							newLine = newLine.replaceAll("\\(J" + oldLabel + "R", "\\(J" + newLabel + "R");
							newLine = newLine.replaceAll("\\( J" + oldLabel + "R", "\\( J" + newLabel + "R");
							newLine = newLine.replaceAll("J" + oldLabel + "R\\)", "J" + newLabel + "R\\)");
							newLine = newLine.replaceAll("J" + oldLabel + "R \\)", "J" + newLabel + "R \\)");
						}
						newText.append(newLine).append(NEW_LINE);
					}
				}
			}
		}
		return newText.toString();
	}

	/**
	 * Turns a line into a comment by putting '*' in column 7 (index 6) when isComment is set and
	 * the line is longer than 7 characters. For example "       MOVE A" becomes "      *MOVE A".
	 */
	private String transformHeaderLine(String line, boolean isComment) {
		if(isComment && line.length() > 7 && line.charAt(6) != '*') {
			char[] cars = line.toCharArray();
			char buffer[] = new char[cars.length];
			for(int j = 0; j < cars.length; j++) {
				if(j==6) {
					buffer[j] = '*';
				} else {
					buffer[j] = cars[j];
				}
			}
			return String.copyValueOf(buffer);
		}
		return line;
	}	
	
	/**
	 * Insert the new index for DO sub-function
	 * and get the index of insert point when a new index is found
	 * (index = 0 when no new index is found)
	 * @param newText the text 
	 * @param oldLabel the old label of function to simply copy
	 * @param newLabel the label of new function, the new index, to insert
	 * @return the resulting text and the index of insert point
	 */
	protected Object[] insertIndexForDoSubFunction(String newText, String oldLabel, String newLabel) {
		// The search area runs from the INDEXES tag (batch) or AA200 tag, or else from
		// WSS-CONTINUATION, to the end of WSS-CONTINUATION. Without a WSS-CONTINUATION tag the
		// text is returned unchanged with offset 0. The tree offsets are applied to newText, so
		// its prefix must match the tree's text.
		int startIndex = 0;
		int endIndex = 0;
		ITextNode tn = null;
		if("com.ibm.pdp.pacbase.batch".equals(_editor.getController().getPattern().getName())) {
			tn = _textNode.getEditTree().nodeFromTagName("INDEXES");
		} else {
			tn = _textNode.getEditTree().nodeFromTagName("AA200");
		}
		
		if(tn != null) {
			startIndex = tn.beginIndex();
		}
		tn = _textNode.getEditTree().nodeFromTagName("WSS-CONTINUATION");
		if(tn == null) {
			return new Object[]{newText, 0};
		} 
		if(startIndex == 0) {
			startIndex = tn.beginIndex();
		}
		endIndex = tn.endIndex();
		String text = newText.substring(startIndex, endIndex);
		String indexToCopy = oldLabel;
		StringBuilder sb = new StringBuilder();
		sb.append(newText.substring(0, startIndex));
		boolean found = false;
		boolean foundIndexes = false;
		String label = newLabel;
		String lineToCopy = "";
		boolean isSearchPossible = false;
		String lines[] = text.split(NEW_LINE);
		for(int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if(line.trim().startsWith("01") && (line.contains(INDEXES_LEVEL01_BATCH) || line.contains(INDEXES_LEVEL01_OTHERS))) {
				isSearchPossible = true;
			}	
			
			if (isSearchPossible) {				
				// Index lines have 'J', four label characters and 'R'. At most one line is
				// inserted, in EBCDIC order. For J1010R and J1030R with new label "1020", the
				// first larger label, 1030, gets a copy of its line relabeled "1020" inserted
				// before it. An equal label returns the text unchanged with offset 0.
				int index = line.indexOf("J");
				if(found == false) {
					if (index > 0 && line.substring(index + 5).startsWith("R")) {
						foundIndexes = true;
						String labelInLine = line.substring(index + 1, index + 5);
						if (Ebcdic.stringCompare(labelInLine, label) ==0) {
							return new Object[]{newText, 0};
						} else if (Ebcdic.stringCompare(labelInLine, label) >0) {
							String lineToInsert = new String(line);
							lineToInsert = lineToInsert.replace(labelInLine, label);
							lineToInsert = lineToInsert.substring(0, Math.min(lineToInsert.length(), 72));
							sb.append(lineToInsert);
							sb.append(NEW_LINE);
							found = true;
						} else if (Ebcdic.stringCompare(labelInLine, indexToCopy) == 0) {
							lineToCopy = line;
						}
					}	
					// When the first line without 'J' after the index lines comes before any
					// larger label, the remembered line of the old label is copied with the new
					// label and appended at the end of the index list.
					if (index < 0 && foundIndexes == true) {
						String lineToInsert = new String(line);
						lineToInsert = lineToCopy.replace(indexToCopy, label);
						sb.append(lineToInsert);
						sb.append(NEW_LINE);
						found = true;
					}
				}
			} 
			sb.append(line).append(NEW_LINE);
		}
		sb.append(newText.substring(endIndex));
		return new Object[]{sb.toString(), startIndex};
	}

	/**
	 * False for the batch, communication monitor, folder and IT server patterns. Dialog and
	 * csclient need generation only for functions 20, 25, 30, 35, 60, 65 and 80, and any other
	 * pattern needs it.
	 */
	public static boolean IsGenerationNeeded(String patternName, String function, String subFunction) {
		if ("com.ibm.pdp.pacbase.batch".equals(patternName) ||
				 "com.ibm.pdp.pacbase.communicationmonitor".equals(patternName) ||
				 "com.ibm.pdp.pacbase.folder".equals(patternName) ||
				 "com.ibm.pdp.pacbase.server.it".equals(patternName)) {
			return false;
		}
		if (("com.ibm.pdp.pacbase.dialog".equals(patternName) || "com.ibm.pdp.pacbase.csclient".equals(patternName)) 
				  && !(function.equals("20") || function.equals("25") || function.equals("30")
				  || function.equals("35") || function.equals("60") || function.equals("65")
				  || function.equals("80"))) {
			return false;
		}
		return true;
	}
	
}
