package com.ibm.pdp.pacbase.editors;

import com.ibm.ftt.lpex.document.SystemzLpexDocument;
import com.ibm.ftt.lpex.systemz.SystemzLpex;
import com.ibm.lpex.core.LpexDocumentListener;
import com.ibm.lpex.core.LpexView;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.CheckerOfSynchroBetweenPdpFileAndFile;
import com.ibm.pdp.framework.Controler;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IControlerFactory;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGeneratedCodeStructureTreeView;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pdppath.stateid.StateIDUtil;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.SourceViewerDecorationSupport;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public class PdpCobolEditor extends SystemzLpex implements IEditor {

	/**
	 * PDPCOBOLEditor ID
	 */
	public static final String PDPCOBOLEditor_ID = "com.ibm.pdp.pacbase.editors.PdpCobolEditor";

	/**
	 * specific GroupMarker for templates contextual menu
	 */
	public static final String PAC_TEMPLATES_MENU_GROUP = Messages.PdpCobolEditor_PAC_TEMPLATES_MENU_GROUP;

	/**
	 * specific GroupMarker for folding contextual menu
	 */
	public static final String PAC_FOLDING_MENU_GROUP = Messages.PdpCobolEditor_PAC_FOLDING_MENU_GROUP;

	/**
	 * Carriage Return for the warning when attempting to save a PdpCobolEditor
	 * in a desynchronized state
	 */
	private static final String CR = "\r\n";

	/*
	 * message of the warning displayed when attempting to save a
	 * PdpCobolEditor in a desynchronized state
	 */
	private static final String messPart1 = Messages.PdpCobolEditor_DESYNCHRO_MESS_PART1;
	private static final String messPart2 = Messages.PdpCobolEditor_DESYNCHRO_MESS_PART2;
	private static final String messPart3 = Messages.PdpCobolEditor_DESYNCHRO_MESS_PART3;
	/**
	 * The dialog text is part 1, a line break, part 2, an empty line, then part 3.
	 */
	private static final String messGlobal = messPart1+CR+messPart2+CR+CR+messPart3;
	
	/*
	 * title of the warning displayed when attempting to save a
	 * PdpCobolEditor in a desynchronized state
	 */
	private static final String DESYNCHRO_WARNING_TITLE = Messages.PdpCobolEditor_DESYNCHRO_WINDOW_TITLE;
	
	// initialized in initialisations()
	private IControler controler;

	private ITextProcessor textProcessor;

	// the following variable is a copy of the source viewer created in createSourceViewer.
	// it has to be initialized only in createSourceViewer method
	private PdpCobolSourceViewer sourceViewer = null;

	private LpexView _lpexView = null;

	// the following flag is true when the PdpCobolEditor is under pdp management
	// it is set to false by initialisations when the editor input is not a
	// FileEditorInput or when no controler is found for the file
	private boolean isPdpFrameworkEnabled = true;

	private PdpOs390SourceViewerConfiguration svconfig = null;

	private ShowTitlesOfPac01DS05FunctionsAction showTitlesOfPac01DS05FunctionsAction;

	private ShowTitlesOfPac05FunctionsAction showTitlesOfPac05FunctionsAction;

	private FilterExpandAllAction filterExpandAllAction;

	private FilterCollapseAllAction filterCollapseAllAction;

	private DeactivateFilterModeAction deactivateFilterModeAction;

	private HideMacrosAction hideMacrosAction;

	private HideGeneratedCodeAction hideGeneratedCodeAction;

	private HideGeneratedCodeAndMacrosAction hideGeneratedCodeAndMacrosAction;

	private HideUserCodeAction hideUserCodeAction;

	private HideUserCodeAndMacrosAction hideUserCodeAndMacrosAction;

	private ShowSelectedElementsAction showSelectedElementsAction;
	
	private List<FilterActionCommonAncestor> registeredActions;

	private boolean controlerInitialized = false;

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public PdpCobolEditor() {
		registeredActions = new ArrayList<FilterActionCommonAncestor>();
	}

	/**
	 * This method registers the current editor and initializes the attribute
	 * controler. It is called by createSourceViewer method that is called by
	 * createPartControl() that is called in creation of an editor.
	 */
	private void initialisations() {
		// This runs at most once per editor: every exit path below sets controlerInitialized,
		// except the throw when no text processor exists.
		if (controlerInitialized) {
			return;
		}
		// compute pdp file id
		if (!(getEditorInput() instanceof FileEditorInput)) {
			isPdpFrameworkEnabled = false;
			controlerInitialized = true;
			return;
		}
		IFile file = ((FileEditorInput) getEditorInput()).getFile();
		IPath path = file.getFullPath();
		String opened_filename = path.toString();

		// retrieve controler from pdp factory
		IControlerFactory cf = ControlerFactory.getInstance();
		controler = cf.getControler(opened_filename);
		if (controler == null) {
			isPdpFrameworkEnabled = false;
			controlerInitialized = true;
			return;
		}

		// register this as an editor of pdp controler
		controler.getEditorLink().addEditor(this);

		// set text processor
		textProcessor = controler.getTextProcessor();
		// Opening is aborted by an unchecked exception after the user has been shown the error.
		if (textProcessor == null) {
			PdpTool
					.error(getSite().getShell(), "PDP Editor",
							"Pdp Engine could not be retrieved. Editor opening operation cancelled.");
			throw new RuntimeException(
					"Pdp Engine could not be retrieved. Editor opening operation cancelled.");
		}

		// set text
		String existingText = textProcessor.getText().toString();
		String newText = StateIDUtil.readFileContentsWithIFile(file);
		// The file on disk wins over the text held by the controler. The synchro check with the
		// pdp file runs only when the file content is non-empty, but the text processor is
		// reloaded with that content in either case.
		if (!existingText.equals(newText)) {
			// the source has changed OR the pdp file was not synchronized
			if (newText != null && newText.length() > 0) {
				String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(opened_filename);
				CheckerOfSynchroBetweenPdpFileAndFile.check(controler, textProcessor, newText, pdpFileName,file);
			}
			textProcessor.setText(newText);
		}

		// The flag is set only once the text processor holds the file content. doSetInput relies
		// on it to tell the first input from a later input change.
		controlerInitialized = true;

		// trigger generated resource regeneration if needed
		String logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
		SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName,opened_filename);
	}

	/**
	 * getter on the text processor attribute
	 */
	public ITextProcessor getTextProcessor() {
		return textProcessor;
	}

	private String getContextId() {
		return "COBOL_editor";
	}

	/**
	 * @return the controler of this editor
	 */
	public IControler getControler() {
		return controler;
	}

	/**
	 * this method is called by the pdp controler when this editor is the active
	 * one and an update in the generated source is performed
	 * 
	 * @param start :
	 *            insertion position
	 * @param end :
	 *            insertion length
	 */
	public void grayGeneratedCode(int start, int end) {
		// sourceViewer is a PdpCobolSourceViewer only under pdp management, so the call is skipped
		// otherwise.
		if (isPdpFrameworkEnabled)
			sourceViewer.grayGeneratedCode(start, end);
	}

	/**
	 * This method is called by the framework when the editor is created.
	 * It also installs the help context of the editor.
	 */
	public void createPartControl(Composite parent) {
		// default behavior
		super.createPartControl(parent);
		PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
	}

	/**
	 * It switches between a PdpCobolSourceViewer for an editor under PDP
	 * management and a plain vanilla Lpex viewer otherwise.
	 */
	protected ISourceViewer createSourceViewer(Composite parent,
			IVerticalRuler ruler, int styles) {
		// initialisations must run before isPdpFrameworkEnabled is read, because the flag starts
		// out true and is cleared only there.
		initialisations();
		if (isPdpFrameworkEnabled) {

			if (controler != null) {
				if (controler instanceof Controler) {
					// add migration help if activated
					IResource resource = getInputResource();
					boolean isMigrationHelpActive = MigrationHelpTool
							.refreshMigrationMarkers(controler, resource);
					if (isMigrationHelpActive) {
						PDPCobolEditorUtil.showMigrationControlMessage();
					}
				}
			}

			// the viewer has to be initialized in here
			// because this method is called from createPartControl
			// above mentioned
			sourceViewer = new PdpCobolSourceViewer(parent, this, ruler,
					getOverviewRuler(), styles);
			// register text processor to this viewer
			sourceViewer.setTextProcessor(textProcessor);
			// configure this viewer
			svconfig = new PdpOs390SourceViewerConfiguration(this, getEditorInput());
			// set configuration for this viewer
			setSourceViewerConfiguration(svconfig);
			// register Lpex view
			_lpexView = sourceViewer.getActiveLpexView();
			// set decorations on this viewer
			SourceViewerDecorationSupport svds = getSourceViewerDecorationSupport(sourceViewer);
			svds.install(PdpPacbasePlugin.getDefault().getPreferenceStore());
			return sourceViewer;
		}
		// Inputs that are not files, or files without a controler, get the ordinary Lpex viewer.
		// In that case sourceViewer, _lpexView and svconfig stay null.
		return super.createSourceViewer(parent, ruler, styles);
	}

	/**
	 * It performs the management of text processor and generated resource
	 * when the file is saved by the user.
	 */
	public void doSave(IProgressMonitor pm) {
		// initialisation for the "Save As" case
		String oldSourceFileName = null;
		String newSourceFileName = null;
		boolean shouldRename = false;
		boolean isPdpValidForBackup = true;
		if (isPdpFrameworkEnabled) {
			// check whether the text processor may be backed up
			isPdpValidForBackup = controler.getPattern()
					.isTextProcessorValidForBackup(textProcessor);
			if (!isPdpValidForBackup) {
				boolean answerIsYes = PdpTool.requestsAYesOrNoAnswer(getSite()
						.getShell(), DESYNCHRO_WARNING_TITLE, messGlobal);
				if (answerIsYes) {
					// ask for restoration of generated code
					ITextNode node = controler.getTextProcessor().getEditTree()
							.nodeFromTagName("CONSTANTS");
					// Restoring generated code from the CONSTANTS node is treated as enough to
					// make the text valid for backup again.
					node.restoreGeneratedCode();
					isPdpValidForBackup = true;
				}
			}

			// controls for "Save As" case
			oldSourceFileName = controler.getResourceName();
			newSourceFileName = GenerationManager
					.getFullPathFromGenerationOutput(controler);

			// this boolean describes the "Save As" case
			shouldRename = !oldSourceFileName.equals(newSourceFileName);

			if (shouldRename) {
				// if the source file we want to create already exists, we must
				// abort the saving
				IFile generatedFile = PdpTool.getFile(newSourceFileName);
				// Both existence checks throw before super.doSave, so an aborted Save As writes
				// nothing.
				if (generatedFile.exists()) {
					String txt = Messages.PdpCobolEditor_aborted_destination_file_exists;
					throw new RuntimeException(NLS.bind(txt,
							newSourceFileName));
				}

				// if the pdp file we want to create already exists, we must
				// abort the saving
				String pdpLocation = PdpTool
						.computePdpFileLocationFromSourceFileLocation(newSourceFileName);
				IFile pdpFile = PdpTool.getFile(pdpLocation);
				if (pdpFile.exists()) {
					String txt = Messages.PdpCobolEditor_aborted_destination_meta_info_file_exists;
					throw new RuntimeException(NLS.bind(txt, pdpLocation));
				}
			}
		}

		// call default behavior
		super.doSave(pm);

		if (isPdpFrameworkEnabled) {
			// report for the pdp back up mecanism
			controler.getResourceLink().saveResource();

			// report for the pdp back up mecanism
			controler.getDesignLink().saveDesign();

			// compute needed informations that are used together in several
			// cases
			IFile sourcefile = PdpTool.getFile(newSourceFileName);
			String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);

			if (shouldRename) {
				GenerationManager.renameResource(controler, oldSourceFileName,
						newSourceFileName);
			}

			if (isPdpValidForBackup) {
				// ensure that the BAK file is deleted if the current file is
				// synchronized
				// delete the BAK file if it is not needed anymore

				// first, check if a desynchronization marker exists
				try {
					IMarker[] existingMarkers = sourcefile
							.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
											false, IResource.DEPTH_INFINITE);
					// A synchronized save removes the earlier desynchronization state: first the
					// BAK copy of the pdp file, then the marker. For a pdp file "/P/F.x" the BAK
					// file is "/P/F.x.BAK".
					if (existingMarkers.length > 0) {
						// delete the BAK file
						String bakFileName = pdpFileName + '.'+ "BAK";
						IFile bakFile = PdpTool.getFile(bakFileName);
						if (bakFile.exists()) {
							bakFile.delete(true, null);
						}
						// delete the desynchronization marker
						sourcefile.deleteMarkers(
								"com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
										false,IResource.DEPTH_INFINITE);
					}
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			} else {
				// ensure that the warning marker is deployed
				// if the file has just been saved in a desynchronized state
				// deploy the marker if it is not already deployed
				try {
					IMarker[] existingMarkers = sourcefile.findMarkers(
							"com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
							false, IResource.DEPTH_INFINITE);
					// The warning marker is created only if none exists, so repeated
					// desynchronized saves leave a single marker. It is anchored to the first
					// character of line 1.
					if (existingMarkers.length == 0) {
						// marker is not yet deployed
						// we need to deploy it
						IMarker marker = sourcefile
								.createMarker("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker");
						marker.setAttribute(IMarker.SEVERITY,
								IMarker.SEVERITY_WARNING);
						marker
								.setAttribute(
										IMarker.MESSAGE,
										PdpConstants.DESYNCHRONIZED_SOURCE_AND_PDP_FILE_MESS);
						marker.setAttribute(IMarker.CHAR_START, 0);
						marker.setAttribute(IMarker.CHAR_END, 1);
						marker.setAttribute(IMarker.LINE_NUMBER, 1);
					}
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}

			// trigger regeneration of the generated resource if needed
			String logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			// Regeneration is checked against the new name, so after a Save As it applies to the
			// renamed file.
			SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName,newSourceFileName);

			// notify the design link that the source file save is complete
			controler.getDesignLink().sourceFileSavingCompletelyTerminated();
		}
	}

	/**
	 * It manages the fact that the text has been reverted.
	 */
	public void doRevertToSaved() {
		super.doRevertToSaved();

		if (isPdpFrameworkEnabled) {
			controler.getDesignLink().doRevertToSaved();
		}
	}

	/**
	 * It performs the release of all the objects that were
	 * created on this editor building
	 */
	public void dispose() {
		// unchain this editor from the pdp controler
		if (isPdpFrameworkEnabled) {
			// The editor leaves the controler's editor list before the default dispose, while
			// controler is still set.
			if (controler != null && controler.getEditorLink() != null) {
				controler.getEditorLink().removeEditor(this);
			}
		}

		// default behavior
		super.dispose();

		// release all registered managers
		if (fSourceViewerDecorationSupport != null) {
			fSourceViewerDecorationSupport.uninstall();
		}
		// particular for text completion
		if (_contentAssistant != null) {
			_contentAssistant.uninstall();
			setContentAssistant(null);
			_contentAssistant = null;
		}
		if (_editorContributors != null) {
			_editorContributors.clear();
			_editorContributors = null;
		}
		if (_debugMenuContributor != null) {
			_debugMenuContributor = null;
		}
		if (fCommandLineAssistProviders != null) {
			fCommandLineAssistProviders.clear();
			fCommandLineAssistProviders = null;
		}
		// The key listener is removed from the Lpex view before both references are dropped.
		if (_lpexView != null) {
			_lpexView.removeLpexKeyListener(sourceViewer);
		}
		_lpexView = null;

		// dispose all of remaining objects
		controler = null;
		textProcessor = null;
		if (sourceViewer != null) {
			sourceViewer.setTextProcessor(null);
			sourceViewer.setHoverControlCreator(null);
		}
		sourceViewer = null;
		showTitlesOfPac01DS05FunctionsAction = null;
		showTitlesOfPac05FunctionsAction = null;
		filterExpandAllAction = null;
		filterCollapseAllAction = null;
		deactivateFilterModeAction = null;
		hideMacrosAction = null;
		hideGeneratedCodeAction = null;
		hideGeneratedCodeAndMacrosAction = null;
		hideUserCodeAction = null;
		hideUserCodeAndMacrosAction = null;
		showSelectedElementsAction = null;
		registeredActions = null;
		Runtime.getRuntime().gc();
	}

	/**
	 * It adds the PAC folding menu to the contextual menu that is presented
	 * in response to the user's right mouse click
	 */
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		if (isPdpFrameworkEnabled) {
			// add PAC folding menu
			IMenuManager pacFoldingSubMenu = new MenuManager(PAC_FOLDING_MENU_GROUP);
			pacFoldingSubMenu.add(new Separator(PAC_FOLDING_MENU_GROUP));
			// Each action is created once, on the first menu display, and added to
			// registeredActions. updateActionCheckFlag walks that list, so an action created
			// elsewhere without registering it would never be unchecked.
			if (hideGeneratedCodeAction == null) {
				hideGeneratedCodeAction = new HideGeneratedCodeAction(this,sourceViewer);
				registeredActions.add(hideGeneratedCodeAction);
			}
			pacFoldingSubMenu.add(hideGeneratedCodeAction);
			if (hideGeneratedCodeAndMacrosAction == null) {
				hideGeneratedCodeAndMacrosAction = new HideGeneratedCodeAndMacrosAction(this,sourceViewer);
				registeredActions.add(hideGeneratedCodeAndMacrosAction);
			}
			pacFoldingSubMenu.add(hideGeneratedCodeAndMacrosAction);
			if (hideMacrosAction == null) {
				hideMacrosAction = new HideMacrosAction(this,sourceViewer);
				registeredActions.add(hideMacrosAction);
			}
			pacFoldingSubMenu.add(hideMacrosAction);
			if (hideUserCodeAction == null) {
				hideUserCodeAction = new HideUserCodeAction(this,sourceViewer);
				registeredActions.add(hideUserCodeAction);
			}
			pacFoldingSubMenu.add(hideUserCodeAction);
			if (hideUserCodeAndMacrosAction == null) {
				hideUserCodeAndMacrosAction = new HideUserCodeAndMacrosAction(this,sourceViewer);
				registeredActions.add(hideUserCodeAndMacrosAction);
			}
			pacFoldingSubMenu.add(hideUserCodeAndMacrosAction);
			if (showTitlesOfPac05FunctionsAction == null) {
				showTitlesOfPac05FunctionsAction = new ShowTitlesOfPac05FunctionsAction(this,sourceViewer);
				registeredActions.add(showTitlesOfPac05FunctionsAction);
			}
			pacFoldingSubMenu.add(showTitlesOfPac05FunctionsAction);
			if (showTitlesOfPac01DS05FunctionsAction == null) {
				showTitlesOfPac01DS05FunctionsAction = new ShowTitlesOfPac01DS05FunctionsAction(this,sourceViewer);
				registeredActions.add(showTitlesOfPac01DS05FunctionsAction);
			}
			pacFoldingSubMenu.add(showTitlesOfPac01DS05FunctionsAction);
			pacFoldingSubMenu.add(new Separator());
			if (filterExpandAllAction == null) {
				filterExpandAllAction = new FilterExpandAllAction(this,sourceViewer);
				registeredActions.add(filterExpandAllAction);
			}
			pacFoldingSubMenu.add(filterExpandAllAction);
			if (filterCollapseAllAction == null) {
				filterCollapseAllAction = new FilterCollapseAllAction(this,sourceViewer);
				registeredActions.add(filterCollapseAllAction);
			}
			pacFoldingSubMenu.add(filterCollapseAllAction);
			if (deactivateFilterModeAction == null) {
				deactivateFilterModeAction = new DeactivateFilterModeAction(this,sourceViewer);
				registeredActions.add(deactivateFilterModeAction);
			}
			pacFoldingSubMenu.add(deactivateFilterModeAction);

			IMenuManager sourceMenu = menu
					.findMenuUsingPath("popup.sourceMenu");
			// The named separator acts as an anchor in front of the source menu. Both inserts go
			// before it, which gives: folding submenu, separator, "Pacbase filtering", source
			// menu.
			menu.insertBefore(sourceMenu.getId(), new Separator(
					"Pacbase filtering"));
			menu.insertBefore("Pacbase filtering", pacFoldingSubMenu);
			menu.insertBefore("Pacbase filtering", new Separator());

			// add meta-data dependent items to the contextual menu
			IEditorContextualMenuBuilder ctxMenu = controler.getPattern().getEditorContextualMenuBuilder();
			if (ctxMenu != null) {
				ctxMenu.fillContextMenu(menu, this);
			}

			menu.add(new Separator());
		}
	}

	/**
	 * This implementation always returns null.
	 */
	public IAnnotationModel getAnnotationModel() {
		return null;
	}

	/**
	 * It is a utility method for external access.
	 */
	public IDocument getDocument() {
		return getDocumentProvider().getDocument(getEditorInput());
	}

	/**
	 * It is a utility method for external access.
	 */
	public void setDirty() {
		if (isPdpFrameworkEnabled) {
			// _lpexView is set only in the pdp branch of createSourceViewer, which is why this is
			// guarded by the same flag.
			_lpexView.doCommand("set dirty on");
			_lpexView.doCommand("screenShow document");
		}
	}

	/**
	 * This method is called by the framework when the editor gets the focus.
	 * It is overridden in order to refresh the folding attached to the displayed
	 * generated code with the informations set in some companion views
	 */
	public void setFocus() {
		super.setFocus();
		if (!isPdpFrameworkEnabled) {
			return;
		}
		if (controler != null) {
			controler.getEditorLink().editorIsTakingFocus(this);
		}
		// The span of the node selected in the structure view becomes the folding selection. For
		// example, begin 120 and end 180 give a length of 60.
		if (PacTool.isPdpFolding()) {
			// if the Generated Code Structure View is opened,
			// and if an item representing somehow a LT is currently selected,
			// then the folding manager shows the meta-elements represented
			// by this item
			IGeneratedCodeStructureTreeView gsv  = controler.getEditorLink().getGeneratedCodeStructureView();
			if (gsv != null) {
				ISelection aSelection = gsv.getTreeViewer().getSelection();
				if (aSelection instanceof ITreeSelection) {
					ITreeSelection sel = (ITreeSelection) aSelection;
					Object obj = sel.getFirstElement();
					if (obj instanceof ITextNode) {
						ITextNode node = (ITextNode) obj;
						int begin = node.beginIndex();
						int length = node.endIndex() - begin;
						TextSelection textSel = new TextSelection(begin,length);
						setPdpFolding(textSel);
					}
				}
			}
		} else {
			// PDP folding is switched off: clear the folding
			setPdpFolding(null);
		}
	}

	/*
	 * utility method to deactivate the filter mode
	 */
	public void resetFolding() {
		// The action is created and registered on demand, in case the context menu has not been
		// shown yet.
		if (deactivateFilterModeAction == null) {
			deactivateFilterModeAction = new DeactivateFilterModeAction(this,sourceViewer);
			registeredActions.add(deactivateFilterModeAction);
		}
		deactivateFilterModeAction.run();
	}

	/**
	 * PAC orientated method to filter foldings
	 * 
	 * @param sel
	 */
	public void setPdpFolding(ITextSelection sel) {
		if (sourceViewer != null) {
			sourceViewer.setPdpFolding(sel);
		}
	}

	public void setPdpFolding2(IStructuredSelection selection) {
		// preliminary controls
		if (selection == null) {
			// Null or empty selections are ignored, and the shared action keeps its previous
			// selection.
			return;
		}
		if (selection.isEmpty()) {
			return;
		}
		// At this stage we can affirm that "selection" is a
		// (non-null) non-empty IStructuredSelection
		if (showSelectedElementsAction == null) {
			showSelectedElementsAction = new ShowSelectedElementsAction(this,sourceViewer);
			registeredActions.add(showSelectedElementsAction);
		}
		showSelectedElementsAction.setSelection(selection);
		showSelectedElementsAction.run();
	}

	/**
	 * This method updates the check attribute of the actions of the folding menu
	 * of the contextual menu.
	 * filterExpandAllAction and filterCollapseAllAction are never checked.
	 * Otherwise only the given action is checked, unless it is
	 * deactivateFilterModeAction, in which case no action is checked.
	 */
	public void updateActionCheckFlag(FilterActionCommonAncestor action) {
		// Expand all and collapse all are one-shot commands and never stay checked.
		if (action == filterCollapseAllAction || action == filterExpandAllAction) {
			action.setChecked(false);
		} else {
			int i = 0;
			for (; i < registeredActions.size();i++) {
				FilterActionCommonAncestor aRegisteredAction = registeredActions.get(i);
				// Deactivating filter mode unchecks every action. Otherwise only the registered
				// action that is the same object as the argument is checked.
				if (action == deactivateFilterModeAction || action != aRegisteredAction) {
					aRegisteredAction.setChecked(false);
				} else {
					aRegisteredAction.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * It handles the cases where we try to set a new input
	 * on the Pdp Cobol Editor.
	 */
	protected void doSetInput(IEditorInput input) throws CoreException {
		IEditorInput oldEditorInput = getEditorInput();
		String oldResourceName = null;
		
		// The old resource name is known only when the earlier input is a FileEditorInput.
		if (oldEditorInput instanceof FileEditorInput) {
			oldResourceName = ((FileEditorInput) oldEditorInput).getFile()
					.getFullPath().toString();
		}
		
		boolean refreshDocumentListener = true;
		
		// On the first input, when the same input is set again, or when there is no controler, the
		// document listener is left where it is.
		if (oldEditorInput == null || oldEditorInput.equals(input) || controler == null) {
			refreshDocumentListener = false;
		}

		String oldText = null;
		
		if(refreshDocumentListener) {
			IDocument oldDocument = getDocumentProvider().getDocument(oldEditorInput);
			
			if( oldDocument != null) {
				// The editor link stops listening to the old document, and its text is kept so the
				// new content can be compared with it.
				oldDocument.removeDocumentListener((EditorLink) controler.getEditorLink());
				oldText = oldDocument.get();
			}
		}
		
		oldEditorInput = null;
		
		super.doSetInput(input);

		// Before initialisations has run there is no controler, so the renaming and listener work
		// is skipped.
		if (controlerInitialized) {
			IEditorInput newEditorInput = getEditorInput();

			if (refreshDocumentListener && newEditorInput != null
					&& getDocumentProvider().getDocument(newEditorInput) != null) {
				// need to manage opened item for pacbase (begin)
				String newResourceName = ((FileEditorInput)newEditorInput).getFile().getFullPath().toString();
				
				List<String> resourcesToUnregister = new ArrayList<String>();
				resourcesToUnregister.add(oldResourceName);
				// The old name is unregistered and the controler is re-keyed under the new name so
				// later lookups by name find it.
				PdpResourcesMgr.getInstance().unregisterResources(resourcesToUnregister);
				
				((ControlerFactory)ControlerFactory.getInstance()).changeResourceNameForControl(controler,oldResourceName,newResourceName);
				((Controler)controler).setResourceName(newResourceName);
				// need to manage opened item (end)
				
				ITextProcessor textProcessor = controler.getTextProcessor();
				if (textProcessor != null){
					IGeneratedInfo genInfo = textProcessor.getGeneratedInfo();
					if( genInfo != null ){
						String newText = getDocumentProvider().getDocument(newEditorInput).get();
						// The text processor is reloaded only when the content differs. During
						// setText the editor link is detached and generated info is cleared, and
						// both are put back afterwards.
						if( !newText.equals(oldText)){
							textProcessor.removeTextChangeListener((EditorLink) controler.getEditorLink());
							textProcessor.setGeneratedInfo(null);
							textProcessor.setText(getDocumentProvider().getDocument(newEditorInput).get());
							textProcessor.setGeneratedInfo(genInfo);
							textProcessor.addTextChangeListener((EditorLink) controler.getEditorLink());
						}
					}
				}
				
				// The editor link now listens to the new document, which pairs with the removal
				// from the old one above.
				getDocumentProvider().getDocument(newEditorInput).addDocumentListener((EditorLink) controler.getEditorLink());
			}
		}
	}
	/**
	 * Replaces text while dealing with document listeners (Outline ...):
	 * those are removed then resumed.
	 * The whole document is set when the replacement covers all of it.
	 */
	public void replace(final int startIndex,final int length,final String text) throws Exception {
		
		long start = new Date().getTime();
		
		// The top line is kept as a fraction of the last line index so the view can be put back at
		// the same relative place after the line count changes. For example, top 50 in a 201-line
		// document gives 50/200 = 0.25, and after growth to 401 lines the new top is round(400 *
		// 0.25) = 100. A one-line document gives 0/0, which is NaN, and Math.round turns NaN into
		// 0.
		int topIndexBeforeReplacement = this.getSourceViewer().getTopIndex();
		int linesMaxNbBeforeReplacement = ((this.getSourceViewer()
				.getDocument().getNumberOfLines() - 1));	
		float ratio = ((float) topIndexBeforeReplacement / (float) linesMaxNbBeforeReplacement);
		
		// The Runnable cannot throw a checked exception, so this holder is created up front and a
		// failure inside it is recorded as its cause. It can carry only one cause, because
		// initCause may be called once.
		final Throwable throwable = new RuntimeException("Error while replacing Lpex text after generation");
 
		// syncExec runs the block on the display thread and waits for it, so the lines after it
		// see the replaced document.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				try {
	
					// avoid listener
					SystemzLpexDocument p = (SystemzLpexDocument) getDocument();
					// Document notifications stay off for the whole replacement so listeners do
					// not react to each intermediate change. They are resumed after set or replace,
					// even when it throws.
					p.stopListenerNotification();
					
					// remove outline view
					IViewPart outlineView = PdpTool.findView("org.eclipse.ui.views.ContentOutline");
					IContentOutlinePage outlinePage = null;
					if( outlineView != null ){
						outlinePage = (IContentOutlinePage)getAdapter(IContentOutlinePage.class);
						// Only an outline page that is an LpexDocumentListener can be detached
						// from the Lpex view. Any other page is forgotten here so it is neither
						// re-added nor refreshed afterwards.
						if(outlinePage != null && outlinePage instanceof LpexDocumentListener){
							_lpexView.removeLpexDocumentListener((LpexDocumentListener)outlinePage);
						} else {
							outlinePage = null;
						}
					}
					
					// replacement
					try {
						if( startIndex == 0  && getDocument().getLength() == length){
							getDocument().set(text);
						} else {
							getDocument().replace(startIndex,length,text);
						}
					} finally {
						// reactive listener
						p.resumeListenerNotification();
						
						// reactive outlineview
						if( outlinePage != null ){
							_lpexView.addLpexDocumentListener((LpexDocumentListener)outlinePage);
							try {
								// The refresh is looked up by reflection because IContentOutlinePage
								// does not declare it. A page without that method is only reported on
								// stderr.
								outlinePage.getClass().getMethod("refresh",null).invoke(outlinePage,null);
							} catch(Exception e){
								System.err.println("No refresh method for : "+outlinePage.getClass().getName());
							}
						}
					}
				} catch(Exception e){
					throwable.initCause(e);
				}
			}
		});
		
		//restore top 
		int linesMaxNb = ((this.getSourceViewer()
				.getDocument().getNumberOfLines() - 1));	
		int newPosition = Math.round(linesMaxNb*ratio);
		this.getSourceViewer().setTopIndex(newPosition);
		
		// The error is rethrown only after the top index has been restored, so the view position
		// is reset even when the replacement failed.
		if( throwable.getCause() != null ){
			throw (Exception)throwable;
		}
		
		// Elapsed time is in whole seconds through integer division, so 1999 ms prints as 1.
		System.err.println("Lpex replace text took : "+((new Date().getTime() - start)/1000));
	}
	
	
	public void updatePdpFoldingRegions(List<Position> positions,
			boolean markCollapsed) {
	}
}
