/*
 * Answers the function wizard's questions about the editor: whether a function label already
 * exists, the editor input, the project of the model root, and which function-model pattern
 * applies. The node loader comes from FunctionWizardAction, which picks it by pattern name, and
 * label lookups go through its node map. getPattern combines the pattern name with the dialog type
 * of the model root element. For csclient and csserver, only a matching client or server dialog
 * type yields a specific pattern.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;
import com.ibm.pdp.pacbase.wizards.FunctionModelPatternValues;
import com.ibm.pdp.pacbase.wizards.IPdpEditorFunctionControls;

import java.util.Map;

import org.eclipse.ui.IFileEditorInput;

public class PdpEditorFunctionControls implements IPdpEditorFunctionControls {

	protected PdpCobolEditor2 _editor;
	
	protected FunctionModelPatternValues _pattern;

	/**
	 * Supplied by the caller and used as the source of function nodes for label checks.
	 */
	protected INodeLoader _nodeLoader;

	/**
	 * Captured at construction; getPattern reads the controller's pattern again on each call
	 * instead.
	 */
	protected IPattern _pacPattern;
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" 
		+ "5725-H03\n"
		+ "(C) Copyright Example Vendor 2013, 2016.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	public PdpEditorFunctionControls(PdpCobolEditor2 editor, INodeLoader nodeLoader) {
		super();
		_editor = editor;
		_nodeLoader=nodeLoader;
		_pacPattern = editor.getController().getPattern();
	}


	public boolean isExistingLabel(String label) {
		Map nodesMap = _nodeLoader.getNodesMap();
		// The map is keyed with an "F" prefix, so label "20BB" is looked up as "F20BB".
		IFunctionNode fn = (IFunctionNode) nodesMap.get("F" + label);
		// A node whose end offset equals its offset has no text and counts as not existing.
		if (fn == null || fn.getEndOffset() == fn.getOffset()) {
			return false;
		}
		return true;
	}

	public IFileEditorInput getEditorInput() {
		return (IFileEditorInput)_editor.getEditorInput();
	}

	public String getProject() {
		// The cast throws ClassCastException if the model root is not a RadicalEntityImpl.
		RadicalEntityImpl entity = (RadicalEntityImpl) _editor.getController().getDesignLink().getModelRoot();
		return entity.getProject();
	}
	
	/**
	 * @see com.ibm.pdp.pacbase.wizards.IPdpEditorFunctionControls#getPattern()
	 */
	public FunctionModelPatternValues getPattern(){
		
		// Batch maps to no specific pattern and dialog to the dialog pattern; the other names
		// depend on the model root's type and dialog type.
		IPattern p = _editor.getController().getPattern();
		
		// No beans
		// --------
		if("com.ibm.pdp.pacbase.batch".equals(p.getName())){
			return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
			
		// Pattern Dialog
		// --------------
		}else if ("com.ibm.pdp.pacbase.dialog".equals(p.getName())){		
			return FunctionModelPatternValues.DIALOG_PATTERN;
			
		// other case: Pattern - Client dialog or server dialog
			// --------------------------------------------------  
		}else{
						
			// Element pacbase
			// ---------------
			Object rootElement = _editor.getController().getDesignLink().getModelRoot();			
			
			// Pattern Client dialog
			// ---------------------
			if("com.ibm.pdp.pacbase.csclient".equals(p.getName())){		
				// A screen qualifies if its own dialog type is C, or if it is inherited and the
				// dialog it belongs to has type C.
				if(rootElement instanceof PacScreenImpl){
					// input: screen, data structure is an inherited dialog								
					if (((Object)PacDialogTypeValues._C_LITERAL).equals(((PacScreenImpl)rootElement).getDialogType())){											
						return FunctionModelPatternValues.DIALOG_PATTERN;
					// input: screen, data structure is generic, inherited dialog				
					}else if (((Object)PacDialogTypeValues._INHERITED_LITERAL).equals(((PacScreenImpl)rootElement).getDialogType()) &&
							  ((Object)PacDialogTypeValues._C_LITERAL).equals(((PacScreenImpl)rootElement).getDialog().getDialogType())){
						return FunctionModelPatternValues.DIALOG_PATTERN;				
					}
					
				// input: dialog, data structure is an inherited dialog
				}else if (rootElement instanceof PacDialogImpl){
					// A client dialog qualifies only with dialog type C.
					if (((Object)PacDialogTypeValues._C_LITERAL).equals(((PacDialogImpl)rootElement).getDialogType())){											
						return FunctionModelPatternValues.DIALOG_PATTERN;					
					}
					
				}				
			} 
			
			// Pattern server
			// --------------
			else if("com.ibm.pdp.pacbase.csserver".equals(p.getName())){		
				// A server qualifies if its type is S, or if it is inherited and its dialog has
				// type S.
				if(rootElement instanceof PacServerImpl){
					// input: server, data structure is an inherited dialog								
					if (((Object)PacDialogServerTypeValues._S_LITERAL).equals(((PacServerImpl)rootElement).getDialogType())){											
						return FunctionModelPatternValues.SERVER_PATTERN;
					// input: server, data structure is generic, inherited dialog				
					}else if (((Object)PacDialogServerTypeValues._INHERITED_LITERAL).equals(((PacServerImpl)rootElement).getDialogType()) &&
							  ((Object)PacDialogServerTypeValues._S_LITERAL).equals(((PacServerImpl)rootElement).getDialog().getDialogType())){
						return FunctionModelPatternValues.SERVER_PATTERN;				
					}
					
				// input: dialog, data structure is an inherited dialog
				}else if (rootElement instanceof PacDialogServerImpl){
					// A server dialog qualifies only with type S.
					if (((Object)PacDialogServerTypeValues._S_LITERAL).equals(((PacDialogServerImpl)rootElement).getDialogType())){											
						return FunctionModelPatternValues.SERVER_PATTERN;					
					}
					
				}				
			}

		}//pattern		
		// Reached for csclient or csserver roots that match none of the type checks, and for any
		// other pattern name.
		return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
	}

	
	/**
	 * @see com.ibm.pdp.pacbase.wizards.IPdpEditorFunctionControls#getNodeLoader()
	 */
	public INodeLoader getNodeLoader() {
		return _nodeLoader;
	}

	/**
	 *
	 * @return IPattern
	 */
	public IPattern getPacPattern() {
		return _pacPattern;
	}

}
