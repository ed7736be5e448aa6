package com.ibm.pdp.pacbase.extension.nodesview;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.views.GeneratedCodeStructureTreeView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.extension.ProcedureLine;
import com.ibm.pdp.pacbase.extension.ProcedureLineConstants;
import com.ibm.pdp.pacbase.filters.ResetOriginalCOBOLFoldingAction;
import com.ibm.pdp.pacbase.filters.ShowTitlesOfPacDSandFunctionsAction;
import com.ibm.pdp.pacbase.filters.ShowTitlesOfPacFunctionsAction;
import com.ibm.pdp.pacbase.wizards.ActionType;
import com.ibm.pdp.util.Strings;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;

/**
 * Specific contexttual menu for PdpCobolEditor with Pdp annotation model such as a pacbase program
 */
public class CommonGSVContextualMenuBuilder implements IGSVContextualMenuBuilder, ProcedureLineConstants{ 

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Folding actions cached across menu fills, so each one is built and registered with the view
	 * only the first time it is needed.
	 */
	private ShowTitlesOfPacDSandFunctionsAction _showTitlesOfPacDSandFunctionsAction;
	private ShowTitlesOfPacFunctionsAction _showTitlesOfPacFunctionsAction;
	private ResetOriginalCOBOLFoldingAction _resetOriginalCOBOLFoldingAction;

	/**
	 * Set only when the controller reports a pattern; otherwise it keeps the value from an earlier
	 * call.
	 */
	protected String 		patternName= null;
	/**
	 * Assigned at the start of each fillContextMenu and read by getWizardFunctionAction and
	 * getMoveTreeFunctionAction; it is null until the first fill.
	 */
	protected IEditor		editor      = null;

	protected Separator SEPARATOR = new Separator("additions");

	/**
	 * The filtering submenu must already be in the menu under this id; findMenuUsingPath returns
	 * null otherwise, and the adds below would then fail.
	 */
	private void addPacFilterAction(IMenuManager menuManager  ,IGeneratedCodeStructureTreeView view) {
		// A separator.
		menuManager.add(new Separator());

		// Filters and folding menu
		IMenuManager foldingSubMenu = menuManager.findMenuUsingPath("com.ibm.pdp.framework.filters.filteringSubmenuId");

		// Add action to restore default COBOL folding
		if(_resetOriginalCOBOLFoldingAction == null){
			// Registering with the view lets it track the folding action; the null check keeps
			// repeated menu fills from registering it twice.
			_resetOriginalCOBOLFoldingAction = new ResetOriginalCOBOLFoldingAction(view);
			view.addFoldingActionToView(_resetOriginalCOBOLFoldingAction);
		}
		foldingSubMenu.add(_resetOriginalCOBOLFoldingAction);

		// Check program to display specific actions for "C" variant and "SDF" nature
		String designFileId =  view.getController().getDesignLink().getFileId();
		// The design root comes from the shared model by the file id of the controller's design
		// link; anything other than a PacProgram, including null, leaves the flag false, so the
		// title actions are added.
		RadicalEntity designRoot = 	ModelUtil.getSharedRadicalEntity(designFileId);
		boolean isPgmOfVariantC_Or_NatureSDF =  false;
		if (designRoot instanceof PacProgram){
			PacProgram pgm = (PacProgram) designRoot;
			// Variant C, or structure D, F or S, suppresses the two title actions below.
			if (pgm.getVariante() == PacProgramVariantValues._C_LITERAL ||
					pgm.getProgramStructure() == PacProgramStructureValues._D_LITERAL  ||
					pgm.getProgramStructure() == PacProgramStructureValues._F_LITERAL  ||
					pgm.getProgramStructure() == PacProgramStructureValues._S_LITERAL ){
				isPgmOfVariantC_Or_NatureSDF =  true;
			}
		}
		// If pgm is neither of variant "C" nor of nature "SDF" then add PAC actions for titles
		if (!isPgmOfVariantC_Or_NatureSDF){
			// Add action to show titles of PacDS and functions 
			if(_showTitlesOfPacDSandFunctionsAction == null){
				// Created and registered once, then re-added to the submenu on each fill.
				_showTitlesOfPacDSandFunctionsAction = new ShowTitlesOfPacDSandFunctionsAction(view);
				view.addFoldingActionToView(_showTitlesOfPacDSandFunctionsAction);
			}
			foldingSubMenu.add(_showTitlesOfPacDSandFunctionsAction);
			
			// Add action to show titles of functions
			if(_showTitlesOfPacFunctionsAction == null) {
			_showTitlesOfPacFunctionsAction = new ShowTitlesOfPacFunctionsAction(view);
			view.addFoldingActionToView(_showTitlesOfPacFunctionsAction);
			}
			foldingSubMenu.add(_showTitlesOfPacFunctionsAction);	
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void fillContextMenu(IMenuManager menuManager, IGeneratedCodeStructureTreeView view, ITextNode node) {
 

		// Stored before any check, so the factory methods see this view's editor even when the
		// method returns early.
		editor = view.getAssociatedEditor();		
		
		// The menu is left untouched unless the editor is a decorated text editor whose annotation
		// model supports projection (folding).
		if(!(editor instanceof AbstractDecoratedTextEditor && editor.getAnnotationModel() instanceof ProjectionAnnotationModel)) {
			return;
		}
		
		IController controler = view.getController();
		IPattern pattern = null;
		// A null controller or a null pattern skips the name check, and the menu is still filled.
		if (controler!=null ) {
			pattern =controler.getPattern();
			if (pattern!=null) {
				patternName= pattern.getName();
				// Only these pattern names get the menu; any other name returns with nothing
				// added.
				if (!( "com.ibm.pdp.pacbase.csclient".equals(patternName) ||
						"com.ibm.pdp.pacbase.csserver".equals(patternName) ||
							"com.ibm.pdp.pacbase.dialog".equals(patternName) ||
								"com.ibm.pdp.pacbase.batch".equals(patternName) ||
									"com.ibm.pdp.pacbase.communicationmonitor".equals(patternName) ||
										"com.ibm.pdp.pacbase.folder".equals(patternName) ||
											"com.ibm.pdp.pacbase.server.it".equals(patternName))){
					return;
				}		
			}
		}
		
		// Order of the menu: folding actions, separator, open-macro action, separator, then the
		// subfunction submenu.
		addPacFilterAction(menuManager,view);
		menuManager.add(new Separator());
		
		OpenMacroEditorAction openMacroEditorAction= new OpenMacroEditorAction(view);
		menuManager.add(openMacroEditorAction);
		menuManager.add(new Separator());	
		
		//Add a specific submenu (PDP) with subfunction actions
		IMenuManager mm = new MenuManager(Messages.SubFunction_ACTION); 
		menuManager.add(mm);
 
		//Add action to delete an existing function 
		DeleteFunctionAction deleteFunctionAction = new DeleteFunctionAction(view);
		mm.add(deleteFunctionAction); 

		
		//Add action to create a new subfunction 
		CommonWizardFunctionAction createFunctionAction = getWizardFunctionAction(Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION, ActionType.CREATE_ACTION);
		// Create, update, override, move and copy-paste all use CommonWizardFunctionAction and
		// differ only in label and ActionType.
		mm.add(createFunctionAction);
		

		//Add action to update an existing function
		CommonWizardFunctionAction updateFunctionAction = getWizardFunctionAction(Messages.PdpCobolEditor2_UPDT_FUNCTION_SUBFUNCTION, ActionType.UPDATE_ACTION);
		mm.add(updateFunctionAction);
  
		
		//Add action to override an existing function
		CommonWizardFunctionAction overrideFunctionAction = getWizardFunctionAction(Messages.OverrideSubFunction_ACTION, ActionType.OVERRIDE_ACTION);
		mm.add(overrideFunctionAction);
		
		//Add action to move an existing function
		CommonWizardFunctionAction moveFunctionAction = getWizardFunctionAction(Messages.MoveSubFunction_ACTION, ActionType.MOVE_ACTION);
		mm.add(moveFunctionAction);
		
		//Add action to move the tree of an existing function
		MoveTreeFunctionAction  moveTreeFunctionAction = getMoveTreeFunctionAction(Messages.MoveSubFunctionTree_ACTION, view);
		// Unlike the wizard actions, the move-tree action also receives the view.
		mm.add(moveTreeFunctionAction);
		
		//Add action to copy paste the tree of an existing function
		CommonWizardFunctionAction copyPasteFunctionAction = getWizardFunctionAction(Messages.CopyPasteSubFunction_ACTION, ActionType.COPYPASTE_ACTION);
		mm.add(copyPasteFunctionAction);
		
		//Add action to exchange the case in masks
		CaseOfRefactoringAction caseOfRefactoringAction = new CaseOfRefactoringAction(view);
		mm.add(caseOfRefactoringAction);

		
	} 
	
	/**
	 * 
	 * Gets the wizard function action.
	 * 
	 * @return the wizard function action
	 */
	public CommonWizardFunctionAction getWizardFunctionAction(String title, ActionType actionType) {
		// Uses the editor stored by the latest fillContextMenu call.
		return new CommonWizardFunctionAction(editor, title, actionType);
	}

	public MoveTreeFunctionAction getMoveTreeFunctionAction(String title, IGeneratedCodeStructureTreeView view){
		return new MoveTreeFunctionAction(editor, title, view);
		
	}
		
	protected static boolean hasRelativeReplace(IGeneratedCodeStructureTreeView view, String tag){
		
		String totTxt = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();
		return ProcedureLine.includedWithWhiteAfter( totTxt,"*@REPLACE F" + tag);
	}
	
	protected static boolean hasRelatives(IGeneratedCodeStructureTreeView view, String tag){
		// A null tag or a tag shorter than two characters returns false without reading the
		// document.
		if (tag==null || tag.length()<2){
			return false;
		}
		String totTxt = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();

 		boolean bl1 = ProcedureLine.includedWithWhiteAfter( totTxt,"*@BEFORE F" + tag);
 		boolean bl2 = ProcedureLine.includedWithWhiteAfter( totTxt,"*@REPLACE F" + tag);
 		boolean bl3 = ProcedureLine.includedWithWhiteAfter( totTxt,"*@AFTER F" + tag);
 		// True when any of the three markers is found; for tag "AB" these are "*@BEFORE FAB",
 		// "*@REPLACE FAB" and "*@AFTER FAB".
 		if (!bl1 && !bl2 &&!bl3){
			return false;
		}		
 		return true;
	}
	
	/**
	 * Looks for an occurrence of func+"-FN." whose start is exactly 7 characters after a line
	 * separator, i.e. in column 8 of its line. With "\n" as the separator and func at offset 20,
	 * sep is 13, and offset 12 must hold "\n".
	 */
	protected static boolean isBalanced(IGeneratedCodeStructureTreeView view, String func){
		String tot = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();
		int index = tot.indexOf(func+"-FN.");
		String lineSep = Strings.getLineSeparator();
		while(-1< index){
			int sep = index-7;
			String linSp = tot.substring(sep-lineSep.length(),sep);
			if(linSp.equals(lineSep)){
				return true;
			}else{
				// Steps past the rejected match so indexOf finds the next occurrence; when there
				// is none, index becomes -1 and the loop ends with false.
				index++;
				index = tot.indexOf(func+"-FN.", index);
				continue;
			}
		}
		return false;
	}
	
	protected static String getRealLabel(IGeneratedCodeStructureTreeView view, int beg, int end){
		String tot = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();
		// A range past the end of the text, or with end before beg, yields "" instead of a
		// substring.
		if (tot.length() < beg || tot.length() < end || end < beg ){
			return "";
		}
		return ProcedureLine.extractLabel(tot.substring(beg, end));		
	}
	

	protected static String getRealComment(IGeneratedCodeStructureTreeView view, int beg, int end){
		String tot = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();
		if (tot.length() < beg || tot.length() < end || end < beg ){
			return "";
		}
		return ProcedureLine.extractComment(tot.substring(beg, end));
	}	
	

	/**
	 * Tries each occurrence of "F"+ABXY+"-FN." in turn and returns true at the first one that
	 * isLabel accepts.
	 */
	protected static boolean hasTiretFN(IGeneratedCodeStructureTreeView view, String ABXY){
		String tot = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get(); 
		String lab = "F"+ ABXY + "-FN.";
		//pas de "PERFORM Fxxx-FN." en commentaire ou dans masque de comment user
		int pos = tot.indexOf(lab);
		if (pos==-1) return false;
		do {
			if (isLabel( tot, pos)){
				return true;
			}
			else{
				pos = tot.indexOf(lab, pos+1);
			}
		}while(pos != -1);
		return false;
	}

	/**
	 * Requires a space just before pos and a line separator ending 7 characters before pos, so the
	 * label starts in column 8. With "\n" and pos 30, offset 29 must be ' ' and posdel 22 must be
	 * "\n".
	 */
	private static boolean isLabel(String tot,  int pos){
		if (tot.charAt(pos-1) != ' ') return false;
		String del = Strings.getLineSeparator(); 
		int posdel = pos-7-del.length();
		return tot.substring(posdel, posdel+del.length()).equals(del);
	}
	
	protected static boolean hasNoFollower(IGeneratedCodeStructureTreeView view, int beg, int end){
		String tot = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument().get();
		// Unlike the label and comment helpers, a bad range here answers false.
		if (tot.length() < beg || tot.length() < end || end < beg ){
			return false;
		}
		return ProcedureLine.hasGroupOfLinesNoFollower(tot.substring(beg, end));
	}
	
	/**
	 * True when the extracted comment holds none of the three markers; a bad range gives "" and so
	 * true.
	 */
	protected static boolean isCommentNotRelative(IGeneratedCodeStructureTreeView view, int beg, int end){
		String realComment = getRealComment( view,beg,end );
		if (realComment.indexOf("*@BEFORE")==-1 && realComment.indexOf("*@REPLACE")==-1 && realComment.indexOf("*@AFTER")==-1 ){
			return true;
		}
		return false;
	}

	/**
	 * Exact negation of isCommentNotRelative over the same extracted comment.
	 */
	protected static boolean isCommentRelative(IGeneratedCodeStructureTreeView view, int beg, int end){
		String realComment = getRealComment( view,beg,end );
		if (realComment.indexOf("*@BEFORE")==-1 && realComment.indexOf("*@REPLACE")==-1 && realComment.indexOf("*@AFTER")==-1 ){
			return false;
		}
		return true;
	}

	
	protected static boolean isPrecedingLineRelative(IGeneratedCodeStructureTreeView view,  int begIndex){
		IDocument doc = ((GeneratedCodeStructureTreeView)view).getAssociatedEditor().getDocument();

 		try {
			// The line before begIndex's line; when begIndex is on the first line this is -1,
			// getLineOffset throws BadLocationException, and the result is false.
			int lineOfRelative = doc.getLineOfOffset(begIndex) -1;
			int lineOffset = doc.getLineOffset(lineOfRelative);
			int lineLen =doc.getLineLength(lineOfRelative);
			String line = doc.get(lineOffset,  lineLen );
			// The marker must start at index 6 of that line, i.e. in column 7 just after the
			// six-character sequence area.
			if (line.indexOf("*@BEFORE")==6 || line.indexOf("*@REPLACE")==6 || line.indexOf("*@AFTER")==6 ){
				return true;
			}
			return false;
			
		} catch (BadLocationException e) {
			return false;			
		}
 
	}
	
}
