/*
 * Plugs the Pacbase dialog pattern into the generation framework. The provider getters (text
 * processor, launcher, design-view adapter, menu builders and model manager) build a new object on
 * every call. canGenerate decides whether a .pacscreen or .pacdialog file can be generated by
 * finding its effective dialog type. For a screen that inherits its type, it follows the
 * inheritance through the owning dialog or the generation header. After generation,
 * getNewGeneratedInfoForSpecialEquality handles output whose COBOL text compares as equivalent.
 */
package com.ibm.pdp.pacbase.dialog.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.pacbase.dialog.designview.actions.DialogPatternDVContextualMenuBuilder;
import com.ibm.pdp.pacbase.dialog.designview.contentprovider.ScreenDesignModelMgr;
import com.ibm.pdp.pacbase.dialog.designview.contentprovider.ScreenModelAdapter;
import com.ibm.pdp.pacbase.dialog.editors.DialogPatternEditorContextualMenuBuilder;
import com.ibm.pdp.pacbase.dialogcommon.generator.ScreenGeneratorLauncher;
import com.ibm.pdp.pacbase.dialog.extension.nodesview.DialogPatternGSVContextualMenuBuilder;
import com.ibm.pdp.pacbase.generator.CobolCompare;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;

import org.eclipse.core.runtime.Path;

public class PacbaseDialogPattern extends CobolPacbasePattern {

	public static final String copyright =
	"Licensed Materials - Property of Examplesoft\n5725-H03\n" +          // $NON-NLS-1$
	"(C) Copyright Examplesoft Ltd. 2010, 2022.   " +                          // $NON-NLS-1$
	"All rights reserved.\nUS Government Users Restricted Rights" + // $NON-NLS-1$
	" - Use, duplication or disclosure restricted by GSA ADP" +   // $NON-NLS-1$
	" Schedule Contract with Examplesoft Ltd.";   
	
	/**
	 * This is read when the class is initialized. Touching Messages at that point runs its NLS
	 * initializer, so the field holds the loaded bundle text.
	 */
	protected static final String SCREEN_GENERATION = Messages.PacbaseDialogPattern_SCREEN_GENERATION;
	public static final String PAC_SCREEN_EXTENSION = ".pacscreen";
	public static final String PAC_DIALOG_EXTENSION = ".pacdialog";

	public ITextProcessorExtension getTextProcessorExtension() {
		return new PacDialogTextProcessorExtension();
	}

	public IGeneratorLauncher getGeneratorLauncher() {
		// The launcher is keyed by the same identifier that getName returns.
		return new ScreenGeneratorLauncher(getName());
	}
	
	public String getName() {
		return "com.ibm.pdp.pacbase.dialog";
	}

	public String getVersion() {
		return "1.0.0";
	}

	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		return new ScreenModelAdapter();
	}

	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return new DialogPatternDVContextualMenuBuilder();
	}

	public IDesignModelManager getDesignModelManager( IDesignLink designLink, String designFileId) {
		return new ScreenDesignModelMgr(designLink,designFileId);	
	}

	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return new DialogPatternGSVContextualMenuBuilder();
	}
	
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return new DialogPatternEditorContextualMenuBuilder();
	}
		
	/**
	 * entryPoint must not be null, because endsWith is called on it. An unsupported OS returns
	 * false before any resource is loaded.
	 */
	public boolean canGenerate(String entryPoint) {
		if (!isOsSupported()) {
			return false;
		}
		if (entryPoint.endsWith(PAC_SCREEN_EXTENSION) || entryPoint.endsWith(PAC_DIALOG_EXTENSION)) {
			// The entity is resolved through the shared editor resource for the file path.
			// Anything other than a PacScreen or PacDialog falls through to false.
			RadicalEntity re = PTEditorService.getSharedResource(new Path(entryPoint));
			if (re instanceof PacScreen) {
				PacScreen screen = (PacScreen) re;
				// This starts as the screen's own type and is replaced only when the screen
				// inherits its type and a dialog can be found.
				PacDialogTypeValues typeValue = ((PacScreen) re).getDialogType();
				if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
					// Inherited from dialog
					PacDialog dialog = screen.getDialog();
					// A screen with no dialog of its own takes the dialog of the screen named by
					// its generation header. The header's generated entity is expected to be a
					// PacScreen.
					if (dialog == null) {
						// Inherited from library : take linked screen
						PacGenerationHeader header = screen.getGenerationHeader();
						if (header instanceof PacLibrarySubstitutionGenerationHeader) {
							PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
						}
						if (header instanceof PacSourceInheritanceGenerationHeader) {
							PacScreen referencedScreen = (PacScreen) ((PacSourceInheritanceGenerationHeader) header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
						}
					}
					// If neither header kind applies, dialog stays null and typeValue keeps the
					// inherited literal, so the check below fails and the method returns false.
					if (dialog != null) {
						typeValue = dialog.getDialogType();
					}
				}
				// Screens qualify for the NONE and MW types. For example, an inherited screen
				// whose library screen's dialog has type MW returns true.
				if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL) 
				 || typeValue.equals(PacDialogTypeValues._MW_LITERAL)) {
					return true;
				}
			} else if (re instanceof PacDialog) {
				PacDialog dialog = (PacDialog) re;
				PacDialogTypeValues typeValue = dialog.getDialogType();
				// Dialogs qualify only for the NONE type, so an MW dialog file is refused even
				// though MW screens are accepted.
				if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL)) {
					return true;
				}
			}
		}
		return false;
	}
	
	public String getGenerationMenuName() {
		return SCREEN_GENERATION;
	}
	
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration, String contentBeforeGeneration, String contentAfterGeneration) {
		// If the texts before and after generation are not equivalent COBOL, null is returned and
		// no adjusted info is produced.
		boolean equivalentCobols = CobolCompare.compare(contentBeforeGeneration, contentAfterGeneration);
		if (!equivalentCobols) {
			return null;
		}
		// For equivalent COBOL, the info after generation is passed on with the earlier content
		// and the PACBASE-CONSTANTS marker line to the inherited alignment of constants and date.
		return allignConstantsAndDate(genInfoAfterGeneration, contentBeforeGeneration, " PACBASE-CONSTANTS.     ");
	}
}
