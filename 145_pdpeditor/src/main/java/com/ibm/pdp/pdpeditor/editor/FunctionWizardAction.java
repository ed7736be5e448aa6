/*
 * Opens a function wizard in the COBOL editor, either to create a function or to update the one
 * under the caret, and writes the result back into the document from the PROCEDURE marker to the
 * end. For update actions, isEnabled finds the text node at the selection and stores it in
 * _textNode, and run then reads it to prefill the model, so isEnabled must be called before run.
 * run resolves the pattern, edit tree, node loader and controls by pattern name, then opens the
 * dialog. On OK with a changed model, it routes the change through FunctionUpdatesManager or a
 * pattern-specific IFunctionCreator, then puts the caret on the function label.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.pacbase.FunctionCreator2;
import com.ibm.pdp.pacbase.FunctionUpdatesManager;
import com.ibm.pdp.pacbase.IFunctionCreator;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.NodeLoader2;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.csserver.wizards.ServerFunctionCreator;
import com.ibm.pdp.pacbase.csserver.wizards.ServerNodeLoader;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogFunctionCreator;
import com.ibm.pdp.pacbase.dialogcommon.wizards.DialogNodeLoader;
import com.ibm.pdp.pacbase.wizards.FunctionModel;
import com.ibm.pdp.pacbase.wizards.FunctionWizardDialog;
import com.ibm.pdp.pacbase.wizards.FunctionWizardForPdpEditor;
import com.ibm.pdp.pacbase.wizards.InsertionResult;
import com.ibm.pdp.util.Util;

import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.part.WorkbenchPart;

@SuppressWarnings("restriction")
public class FunctionWizardAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" 
	+ "(C) Copyright Example Vendor 2013, 2016.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Used for any pattern name other than batch, dialog, csclient and csserver; the message
	 * contains no "ValidityControl", so run shows it whole in its warning.
	 */
	private static final String NOT_SUPPORTED = "Pattern not supported yet";
	
	protected PdpCobolEditor2 _editor;
	
	/**
	 * Created once in the constructor and reused on every run, so values set by an earlier run
	 * stay unless run or the wizard overwrites them.
	 */
	private FunctionModel _model;
	private ActionType _actionType;
	/**
	 * Set by isEnabled for update actions and read by run to prefill the model.
	 */
	private ITextNode _textNode;
	private IPattern _pattern;
	private IEditTree _editTree;
	private PdpEditorFunctionControls _functionControls;
	private INodeLoader _nodeLoader;
	private FunctionUpdatesManager _fctUpdateManager;	
	
	public FunctionWizardAction(PdpCobolEditor2 editor, String text, ActionType actionType) {
		super();
		_editor = editor;
		setText(text);		
		_model = new FunctionModel(false);
		_actionType = actionType;	
	}
	
	/**
	 * Only reached on the branch where isTreeHandlerNeeded is false; dialog and csclient share one
	 * creator class.
	 */
	private IFunctionCreator getFunctionCreator(){		
		Object iFunctionCreator = null;
		
		if("com.ibm.pdp.pacbase.batch".equals(_pattern.getName())){
			iFunctionCreator = (Object)new FunctionCreator2(_editTree);											
		} else if ("com.ibm.pdp.pacbase.dialog".equals(_pattern.getName()) ||
				  ("com.ibm.pdp.pacbase.csclient".equals(_pattern.getName()) )){
			   iFunctionCreator = (Object)new DialogFunctionCreator(_editTree);
		} else if ("com.ibm.pdp.pacbase.csserver".equals(_pattern.getName())){
			   iFunctionCreator = (Object)new ServerFunctionCreator(_editTree);
		} else {
			   throw new RuntimeException(NOT_SUPPORTED);
		}
			
		return (IFunctionCreator)iFunctionCreator;
		
	};
	
	/**
	 * Must run before isTreeHandlerNeeded or getFunctionCreator, since both read _pattern; an
	 * unknown pattern name throws before any controls are built.
	 */
	private void initInstanceVariables(){		
		
		// pattern
		// -------		
		_pattern = _editor.getController().getPattern();
	
		// edit tree
		// ---------
		_editTree = _editor.getController().getTextProcessor().getEditTree();

		// fctUpdateManager
		//-----------------
		_fctUpdateManager = new FunctionUpdatesManager(_editTree);
		
		// node loader
		// -----------
		
		if ("com.ibm.pdp.pacbase.batch".equals(_pattern.getName())) {
			_nodeLoader = new NodeLoader2(_editTree);			

		} else if ("com.ibm.pdp.pacbase.dialog".equals(_pattern.getName()) || "com.ibm.pdp.pacbase.csclient".equals(_pattern.getName()) ){
			_nodeLoader = new DialogNodeLoader(_editTree);			

		} else if ("com.ibm.pdp.pacbase.csserver".equals(_pattern.getName())){
			_nodeLoader = new ServerNodeLoader(_editTree);						
			
		} else {
			throw new RuntimeException(NOT_SUPPORTED);
		}
		
		// controls
		// --------
		_functionControls = new PdpEditorFunctionControls(_editor, _nodeLoader);		
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		if (_actionType == ActionType.UPDATE_ACTION){
			// A label such as "F20BB" yields function "20" and sub-function "BB"; isEnabled
			// rejects three-character labels, so a node reaching here has text after the code.
			String function = _textNode.getLabel().toString();
			_model.setFunction(function.substring(1, 3));
			_model.setSubFunction(function.substring(3, function.length()));
			
	        // The level property is optional; without it the model keeps whatever level it already
	        // held.
	        String prop = _textNode.getProperties().getProperty("level");
			if(prop != null){
				_model.setLevel(prop);	
			}						
			
			_model.setCondition(PacTool.getFunctionCondition(function, _textNode, true));
		}		
		
		// The text is captured before the dialog opens, so the marker offset and length computed
		// later refer to the document as it was.
		final String sourceText = _editor.getDocument().get();
		_editTree = _editor.getController().getTextProcessor().getEditTree();
		try{
		   initInstanceVariables();		
		}
		catch(RuntimeException cce){			
			// Messages containing "ValidityControl" are trimmed: integrity ones start at
			// "Function" if present, others drop that word plus one following character; a null
			// message closes silently.
			String s = cce.getMessage();
			if(s!=null){
				int i = s.indexOf("ValidityControl");
				if(i>-1){
					if(s.startsWith("ValidityControl_Integrity")){
						if(s.indexOf("Function")>-1){
							s = s.substring(s.indexOf("Function"));
						}
					}
					else{
						s = s.substring(i+16);
					}
				}
				MessageDialog.openWarning(((WorkbenchPart)_editor).getSite().getShell(), "", s+" : "+Messages.PdpCobolEditor2_CORRECT_ERROR);				
			}
			return;
		}
				
		FunctionWizardForPdpEditor wizard = 
			new FunctionWizardForPdpEditor(_model, _functionControls, _editTree);
		FunctionWizardDialog diag = new FunctionWizardDialog(((WorkbenchPart)_editor).getSite().getShell(), wizard);
		diag.open();

		// Nothing is written unless the dialog ended with OK and the wizard marked the model as
		// changed.
		if(diag.getReturnCode() == Window.OK && _model.isUpdatedModel()){	
			 // Seven leading spaces match the COBOL column of the division header; without the
			 // marker nothing is replaced.
			 int procDivIndex = sourceText.indexOf("       PROCEDURE");
			if(procDivIndex ==-1)return;
			// For a 1000-character text with the marker at 400, len is 600, and characters 400 to
			// 999 are replaced by the new text from offset 400 on.
			int len = sourceText.length()-procDivIndex;
			String newText = sourceText;
			
			// ===============================================
			// update pattern
			if(isTreeHandlerNeeded()){					
				if(_actionType ==  ActionType.CREATE_ACTION){
					// create paragraph
					newText = _fctUpdateManager.insertFunction(_model, null);
					
				}else{									
					// change level
					newText = _fctUpdateManager.changeLevelFunction(_model);
				}
				
				try {
					_editor.replace(procDivIndex,len,newText.substring(procDivIndex));
				} catch (Exception e) {
					Util.rethrow(e);
				}
			}
			// ===============================================
			// others pattern
			else{				
								
				IFunctionCreator funclistener = getFunctionCreator();
				
				InsertionResult insertionResult;
				
				if (_actionType == ActionType.CREATE_ACTION){
				   insertionResult = funclistener.insertFunction(_model);
				}
				else{				
				   insertionResult = funclistener.updateFonction(_model);								
				}		
				// A non-empty message is shown as an error before the status is checked, so a
				// message can appear with or without the text being changed.
				if(insertionResult.getMessage() != null && !"".equals(insertionResult.getMessage())){
					MessageDialog.openError(_editor.getSite().getShell(), "", insertionResult.getMessage());
				}
				
				// status 2: insertion failed, the text is left unchanged
				if (insertionResult.getStatus() == 2)return;
	
				try {
					_editor.replace(procDivIndex,len,insertionResult.getModifiedText().substring(procDivIndex));
				} catch (Exception e) {
					Util.rethrow(e);
				}					
			}
			
			// Builds the label, for example "F20BB.", and searches the updated document for its
			// first occurrence; offset 0 is not treated as a match.
			StringBuilder sb2 = new StringBuilder();
			sb2.append("F");
			sb2.append(_model.getFunction());
			sb2.append(_model.getSubFunction());
			sb2.append(".");
			int i = _editor.getDocument().get().indexOf(sb2.toString());
			if (i > 0) {
				_editor.getSelectionProvider().setSelection(new TextSelection(i, 0));
			}
		}
	}
	
	/**
	 * Batch is always true. For dialog and csclient it is true except for function codes 20, 25,
	 * 30, 35, 60, 65 and 80, which go through the function creator. For csserver it is false.
	 */
	private boolean isTreeHandlerNeeded(){
		if ("com.ibm.pdp.pacbase.batch".equals(_pattern.getName())){			
			return true;
		}else if ("com.ibm.pdp.pacbase.dialog".equals(_pattern.getName()) || "com.ibm.pdp.pacbase.csclient".equals(_pattern.getName()) ){
			if ( _model.getFunction().equals("20") ||
					 _model.getFunction().equals("25") ||
					 _model.getFunction().equals("30") ||
					 _model.getFunction().equals("35") ||
					 _model.getFunction().equals("60") ||
					 _model.getFunction().equals("65") ||
					 _model.getFunction().equals("80")		
				)return false;
			return true;
		}
		
		return false;		
	}
	
	/**
	 * Debug dump that indents three spaces per level and prints label, offsets and (tab/3-1)*5,
	 * which is -5 at a root, 0 for a child, 5 for a grandchild.
	 */
	private void sweepNodes(ITextNode node, int tab){
		int i;
		for(i=0;i<tab;i++)Trace.outPrint(" ");
		Trace.outPrintln(node.getLabel()+
				" ("+node.beginIndex()+"," +node.endIndex()+")"+ (tab/3-1)*5);
		Iterator<ITextNode> iterator = node.sons();
		while(iterator.hasNext()){
		  sweepNodes(iterator.next(), tab+3);	
		}
		return;
	}
	private void  displayTraceOfFunctionsTree(IEditTree editTree){		
		// Walks the tree only when tracing is on.
		if(Trace.traceOn){
		   Iterator<ITextNode> iterator = editTree.rootNodes();
		   while(iterator.hasNext()){
			  ITextNode n = iterator.next();		  
			  sweepNodes(n,0);
		   }
		}
		return;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.IAction#isEnabled()
	 */
	public boolean isEnabled() {
		// Create actions are always enabled. Update actions need a node at the caret offset whose
		// label length is not 3 and which is a syntactic tag, and they store that node as a side
		// effect.
		if (_actionType == ActionType.UPDATE_ACTION){
		    ITextSelection textSelection = (ITextSelection)_editor.getSelectionProvider().getSelection();
		    
		    IEditTree editTree =  _editor.getController().getTextProcessor().getEditTree();
		    _textNode = editTree.includingNode(textSelection.getOffset(), textSelection.getOffset());		   	    
		    
		    displayTraceOfFunctionsTree(editTree);
		 
		    if(_textNode == null) return false;
		    if(_textNode.getLabel().length() == 3) return false;
		    		    
		    if(_textNode.isSyntacticTag() == false){
				return false;
			}
			
		}
		return true;
	}
}
