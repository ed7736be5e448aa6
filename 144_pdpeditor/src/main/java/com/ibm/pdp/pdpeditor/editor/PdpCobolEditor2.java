/*
 * Provides an Eclipse COBOL text editor whose text, design, generation data and resources are
 * driven by a PDP controller, for either a workspace file or a stream pair fetched from a PAC
 * server. doSetInput calls initialisations, which obtains the controller, may swap in a converted
 * controller, aligns its text with the file and derives program-kind flags from the design.
 * createSourceViewer then registers the editor with that controller, builds the configured viewer,
 * key shortcuts and actions, and setFocus finishes the deferred syntax-check and folding setup
 * once. doSave writes cross references, design, text and resource in a fixed order and handles
 * renames, which doSetInput recognises through _oldResourceName and _newResourceName.
 * _isPdpFrameworkEnabled gates every controller-dependent step, so an input without a usable
 * controller behaves as a plain COBOL editor.
 */
package com.ibm.pdp.pdpeditor.editor;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.CheckerOfSynchroBetweenPdpFileAndFile;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpResourceChangedExtensionMgr;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.RegenerationStatus;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesResults;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.RationalPlatformDetector;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.editors.PDPCobolEditorUtil;
import com.ibm.pdp.pacbase.generator.AbstractPacbasePattern;
import com.ibm.pdp.pacbase.wizards.ActionType;
import com.ibm.pdp.pacbase.xrefs.CobolMicroPatternsAndDEUsagesParser;
import com.ibm.pdp.pdpeditor.Activator;
import com.ibm.pdp.pdpeditor.editor.action.PdpQuickLookupAction;
import com.ibm.pdp.pdpeditor.editor.interfaces.IPathResolution;
import com.ibm.pdp.references.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;
import com.ibm.systemz.cobol.editor.jface.editor.CobolEditor;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.cobol.editor.jface.parse.CobolMessageHandler;
import com.ibm.systemz.cobol.editor.jface.parse.CobolReconcilingStrategy;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.actions.RulerAction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerInfo;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CaretEvent;
import org.eclipse.swt.custom.CaretListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.SourceViewerDecorationSupport;

/**
 * The COBOL editor of the PDP framework.
 * 
 * This class is able to take : 
 * - a file of the workspace (IFile)
 * - a stream containing Pacbase objects & Cobol text (IPTStorageEditorInput)  : (resource requested from a PAC server)
 * 
 */
public class PdpCobolEditor2 extends CobolEditor implements IEditor {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2011, 2023.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public static final String PDPCOBOLEditor2_ID = "com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2"; //$NON-NLS-1$
	private static final String PDP_EDITOR_NORMAL_ICON_PATH = "icons/pdpsyseditor_2.gif"; //$NON-NLS-1$
	private static final String PDP_EDITOR_DESYNCHRONIZED_ICON_PATH = "icons/pdpsyseditor_2_DESYNCHRONIZED.gif"; //$NON-NLS-1$
	/**
	 * Shared by all editor instances; both images are loaded lazily by the first
	 * setRegenerationStatus call and swapped into the tab by its UI runnables.
	 */
	private static Image PDP_EDITOR_NORMAL_ICON;
	private static Image PDP_EDITOR_DESYNCHRONIZED_ICON;
	/**
	 * Static, yet reassigned from the preferences by every constructor call, so the latest editor
	 * opened sets the marker for all instances; it is prefixed to the part name while regeneration
	 * is needed.
	 */
	private static char CHAR_TO_SHOW_DESYNCHRO = '#';
	/**
	 * Key into the text processor's global context; after a virtual-macro save, createSourceViewer
	 * reads a List of IPathResolution under it and lists those paths to the user.
	 */
	public static final String LIST_OF_FILES_FOR_CONTROL = "LIST_OF_FILES_FOR_CONTROL"; //$NON-NLS-1$
	/**
	 * Type given to every folding annotation this class creates, and used by
	 * initProjectionAnnotations to pick existing folding annotations out of the model (compared
	 * ignoring case).
	 */
	private static final String PROJECTION_ANNOTATION = "org.eclipse.projection"; //$NON-NLS-1$

	/**
	 * Factory ids handed to setPreferedEditorSupportFactory by load_RDz_Or_RDp_SpecificFeatures,
	 * chosen from the COBOL flavour of the design.
	 */
	private static final String ID_4_systemz = "editorAdapterFactory.systemz"; //$NON-NLS-1$
	private static final String ID_4_systemp = "editorAdapterFactory.systemp"; //$NON-NLS-1$
	/**
	 * Passed as the "annotations to modify" argument of modifyAnnotations, because folding updates
	 * only remove old annotations and add new ones.
	 */
	private static final Annotation[] ANNOTATION_EMPTY_ARRAY = new Annotation[0]; 
	/**
	 * Separates the file paths in the modified-files message and ends each trace message.
	 */
	private static final String CR = "\r\n";

	/**
	 * Tooltip shown when setSyntaxCheck lowers the COBOL parser setting for this editor.
	 */
	private static final String SYNTAX_CHECK_DISABLEB_BECAUSE_COBOL_NOT_IBM_COMPLIANT = Messages.PdpCobolEditor2_SYNTAX_CHECK_DISABLEB_BECAUSE_COBOL_NOT_IBM_COMPLIANT;
	

	/**
	 * Null until initialisations finds a controller, cleared by dispose, and replaced by
	 * replaceCurrentControllerWith; listeners and actions check for null because of this.
	 */
	private IController _controler;

	/**
	 * Cached text processor of _controler; initialisations refuses to open the editor when it is
	 * null for a workspace file.
	 */
	private ITextProcessor _textProcessor;
	// True if the Pdp controler has been initialized.
	// False : the Pdp controler has to be initialized.
	// True: the Pdp controler has not to be initialized anymore.
	private boolean _controlerInitialized = false;
	// True : the PDP engine must be used in the editor.
	// False : no usable controller could be obtained for the editor input.
	private boolean _isPdpFrameworkEnabled = true;
	/**
	 * True for IPTStorageEditorInput inputs; such editors are never added to the controller's
	 * editor link, have no Open Design action and skip regeneration-status refreshes.
	 */
	private boolean _isFromServer = false;
	/**
	 * Folding annotations currently installed; updatePdpFoldingRegions removes exactly these and
	 * stores the new set, so it must always mirror the model.
	 */
	private Annotation[] _oldAnnotations = new Annotation[0];
	/**
	 * Set only by initProjectionAnnotations; updatePdpFoldingRegions needs it non-null, so folding
	 * must be initialised first.
	 */
	private ProjectionAnnotationModel _annotationModel;
	/**
	 * Marks work deferred to setFocus (syntax check and folding); set again by dispose and when
	 * another file replaces the input.
	 */
	private boolean  _areInitializationsToBeDone = true;
	/**
	 * Cache of the provider's document, refreshed by every getDocument call and by doSetInput.
	 */
	private IDocument _document;
	/**
	 * Shared model entity of the design; drives the program-kind flags below and the COBOL flavour
	 * used for features and syntax checking.
	 */
	private RadicalEntity _designRoot = null;
	private boolean _isPgmOfNatureD = false;
	private boolean _isPgmOfNatureF = false;
	private boolean _isPgmOfNatureS = false;
	private boolean _isPgmOfVariantC = false;
	/**
	 * When true, the context menu omits the sub-function submenu; also true for SourceCode
	 * designs.
	 */
	private boolean _isPgmOfVariantC_Or_NatureSDF = false;
	/**
	 * Baseline for doSave: when warnings existed at opening and are gone after a save,
	 * resource-changed extensions are run once on the pdp file.
	 */
	private boolean _hadMigrationWarningsAtOpening = false;
	
	private FoldingCollapseAllAction _foldingCollapseAllAction;
	private FoldingExpandAllAction _foldingExpandAllAction;
	private Action _regenerateAction;
	private Action _findPartText;
	private Action _openDesignAction;
	
	/**
	 * Overwritten by load_RDz_Or_RDp_SpecificFeatures from the design; only flavours other than 3
	 * and 4 select a support factory.
	 */
	private int _typeOfGeneratedCOBOL = 3;

	/**
	 * Custom viewer built only when the framework is enabled; otherwise stays null and the base
	 * viewer is used.
	 */
	private PdpCobolSourceViewer _sourceViewer;
	private PdpCobolSourceViewerConfiguration _sourceViewerConfig;
	
	public PdpCobolEditor2()
	{
		super();
		
		// Example: getContextId returns "COBOL_editor", giving the help context
		// "com.ibm.pdp.doc.cshelp.COBOL_editor".
		String ctxID = new StringBuilder("com.ibm.pdp.doc.cshelp.").append(getContextId()).toString(); // create the context ID for the current editor
		setHelpContextId(ctxID);
		// Read the char to show for desynchronization.
		CHAR_TO_SHOW_DESYNCHRO = PdpFmwkPreferenceTool.getCharToShowDesynchronization();
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);		
	}
	

	/**
	 * This method is called in Eclipse the first time the editor is initialized
	 */
	protected ISourceViewer createSourceViewer(
			Composite parent,
			IVerticalRuler ruler,
			int styles) 
	{
		
		// When no controller was found, none of the PDP viewer setup runs and the base class
		// builds the viewer further down.
		if (_isPdpFrameworkEnabled)
		{			
			// The editor is attached to its controller unless the file is requested 
			// from a PAC server.
			if (!_isFromServer) {
				// Cross reference between editor and controler.
				_controler.getEditorLink().addEditor(this);
				// The cast holds because initialisations leaves the framework enabled for a
				// non-server input only after checking it is a FileEditorInput.
				IPath path = ((FileEditorInput)this.getEditorInput()).getFile().getFullPath();
				String opened_filename = path.toString();
				String logicalFileName = _controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
				ArrayList<String> workItems = new ArrayList<String>();
				// Designs changed since the last generation of this logical file; an empty or null
				// list combined with pending work items triggers the information dialog below.
				ArrayList<String> modifiedDesigns = SynchronizationTool.getModifiedDesignSinceLastGeneration(
						logicalFileName, opened_filename);
				if ((modifiedDesigns == null || (modifiedDesigns.size() == 0)) && (workItems != null && workItems.size() != 0)) {
					Iterator<String> wiIter = workItems.iterator();
					StringBuilder sb = new StringBuilder();
					while (wiIter.hasNext()) {
						sb.append("\n\t");
						sb.append(wiIter.next());
					}
					// Carries the work-item text into the UI runnable, which binds it into the
					// "synchronization reactivated" message.
					class MyRun implements Runnable {
						private String _message;
						MyRun(String message) {
							_message = message;
						}
						public void run() {
							Shell shell = (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
							String message = NLS.bind(Messages.PdpCobolEditor2_SYNCHRONIZATION_REACTIVATED_MESS,
									 new String[] {_message});
	                        MessageDialog.openInformation(
	                        		shell,
	                        		Messages.PdpCobolEditor2_SYNCHRONIZATION_REACTIVATED,
	                        		message);									
						}
					}
					// Queued asynchronously so the dialog appears after viewer creation has
					// finished rather than in the middle of it.
					Display.getDefault().asyncExec(new MyRun(sb.toString()));
				}
			}
			
			// Create the "COBOL source viewer configuration" unless it has already been created
			// by initializeCobolSourceViewerConfiguration.
            if(!newSourceViewerConfigurationInitialization)
            {   
            	// Built here with the controller already known; when
            	// initializeCobolSourceViewerConfiguration ran earlier, that configuration is kept
            	// and initialisations supplies the controller instead.
            	_sourceViewerConfig = new PdpCobolSourceViewerConfiguration(colorManager, _controler);	
            	// setEditResource is looked up by reflection: it may not be available.
            	try {
            		Method method = _sourceViewerConfig.getClass().getMethod("setEditResource", IResource.class);
            		IEditorInput editorInput = getEditorInput();
            		IFile file = null;
            		if (editorInput instanceof IFileEditorInput) {
            			file = ((IFileEditorInput) editorInput).getFile();
            		}
            		// Every reflection failure is swallowed, so the configuration simply has no
            		// edit resource; file is null for inputs that are not workspace files.
            		method.invoke(_sourceViewerConfig, file);
            	} catch (NoSuchMethodException e) {
            	} catch (SecurityException e) {
            	} catch (IllegalAccessException e) {
            	} catch (IllegalArgumentException e) {
            	} catch (InvocationTargetException e) {
            	}
				// Installs the new configuration before it is wired to the parse resource, editor
				// support, sequence-number strategy and reconciler below.
				setSourceViewerConfiguration(_sourceViewerConfig);
				IEditorInput input = getEditorInput();
				if (input instanceof IFileEditorInput) {
					((CobolSourceViewerConfiguration) getSourceViewerConfiguration()).setParseResource(((IFileEditorInput) input).getFile(), true);
				}
				((CobolSourceViewerConfiguration) getSourceViewerConfiguration()).setEditorSupport(getEditorSupport());
				IReconciler reconciler = ((CobolSourceViewerConfiguration) getSourceViewerConfiguration()).getReconciler(getSourceViewer());

				((CobolSourceViewerConfiguration) getSourceViewerConfiguration()).setSequenceNumberAutoEditStrategy(getSequenceNumberAutoEditStrategy());

				// The key is the JFace default partition content type; the strategy for it is cast
				// to CobolReconcilingStrategy and given a message handler bound to this editor.
				IReconcilingStrategy strategy = reconciler.getReconcilingStrategy("__dftl_partition_content_type");
				((CobolReconcilingStrategy) strategy).setMessageHandler(new CobolMessageHandler(this));
           }				
			IOverviewRuler overviewRuler = getOverviewRuler();
			// The PDP viewer gets the overview ruler, and the decoration support is rebuilt for it
			// so annotations and rulers decorate this viewer and not a base one.
			_sourceViewer = new PdpCobolSourceViewer(parent, ruler, overviewRuler, true, styles);
			fSourceViewerDecorationSupport = new SourceViewerDecorationSupport(_sourceViewer, overviewRuler, getAnnotationAccess(), getSharedColors());
			configureSourceViewerDecorationSupport(fSourceViewerDecorationSupport);			
		}
		
		ISourceViewer sourceViewer = null;
		// Falls back to the base viewer when the PDP viewer was not created, so the listeners
		// below always have a viewer.
		if ( _sourceViewer == null) {
			sourceViewer = super.createSourceViewer(parent, ruler, styles);
		}
		else {
			sourceViewer = (ISourceViewer) _sourceViewer;
		}
			
		// Forwards caret moves to the controller's EditorLink; the null check covers editors with
		// no controller or one cleared by dispose.
		sourceViewer.getTextWidget().addCaretListener(new CaretListener() {
			public void caretMoved(CaretEvent caretEvent) {
				if(_controler == null) {
					return;
				}				
				((EditorLink)_controler.getEditorLink()).caretMoved(caretEvent);
			}
		});
		
		// Shortcut handling compares stateMask for equality, so a shortcut fires only with exactly
		// the listed modifiers held.
		sourceViewer.getTextWidget().addKeyListener(new KeyListener() {			
			public void keyReleased(KeyEvent paramKeyEvent) {}			
			public void keyPressed(KeyEvent paramKeyEvent) {
				if(_controler == null) {
					return;
				}
				// Alt-J -> Find Part of Text
				if (paramKeyEvent.stateMask == SWT.ALT && (paramKeyEvent.keyCode == 'j' || paramKeyEvent.keyCode == 'J')) {
					// Alt-J is handled for any pattern, unlike the sub-function shortcuts below,
					// which need an AbstractPacbasePattern.
					PdpEditorFindPartTextAction findInPartOfText = new PdpEditorFindPartTextAction(PdpCobolEditor2.this,
			    			 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION,
			    			ActionType.CREATE_ACTION);
	    			if (findInPartOfText.isEnabled()) {
	    				findInPartOfText.run();
	    			}
				}
				// SubFunction shortcuts, for Pacbase patterns only
				if (_controler.getPattern() instanceof AbstractPacbasePattern) {
		        	// Ctrl-Shift-G -> Create SubFunction
		            if (paramKeyEvent.stateMask == (SWT.CTRL | SWT.SHIFT)  && (paramKeyEvent.keyCode == 'g' || paramKeyEvent.keyCode == 'G')) {			
		            	PdpEditorFunctionWizardAction createFunctionAction = new PdpEditorFunctionWizardAction(PdpCobolEditor2.this,
		            				 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION,
		            				ActionType.CREATE_ACTION);
		    			if (createFunctionAction.isEnabled()) {
		    				createFunctionAction.run();
		    			}
		            }
		            // Ctrl-U -> Update SubFunction
		            if (paramKeyEvent.stateMask == SWT.CTRL && (paramKeyEvent.keyCode == 'u' || paramKeyEvent.keyCode == 'U')) {
		            	PdpEditorFunctionWizardAction uptFunctionAction = new PdpEditorFunctionWizardAction(PdpCobolEditor2.this,
		            			 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_UPDT_FUNCTION_SUBFUNCTION,
		            			ActionType.UPDATE_ACTION);
		    			if (uptFunctionAction.isEnabled()) {
		    				uptFunctionAction.run();
		    			}
		            }
				}
				// Alt-G -> generation
				if (paramKeyEvent.stateMask == SWT.ALT && (paramKeyEvent.keyCode == 'g' || paramKeyEvent.keyCode == 'G')) {			
					// Calls generateDesign directly; the read-only check still applies because
					// generateDesign performs it itself.
					_regenerateAction.run();				
				}
				// Alt-F3 -> Open associated designs
				if (paramKeyEvent.stateMask == SWT.ALT && (paramKeyEvent.keyCode == SWT.F3) && !_isFromServer) {
					// Only for workspace files; the action is created afresh on each key press.
					PdpQuickLookupAction lookupAction = new PdpQuickLookupAction(PdpCobolEditor2.this);
					lookupAction.run();
				}
			}
		});
		
		//create Find Part Text action
		_findPartText = new Action(Messages.PdpCobolEditor2_FIND_PART_TEXT) {
			
			public void run() {
				PdpEditorFindPartTextAction findInPartOfText = new PdpEditorFindPartTextAction(PdpCobolEditor2.this,
	        			 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION,
	        			ActionType.CREATE_ACTION);
				if (findInPartOfText.isEnabled()) {
    				findInPartOfText.run();
    			}			
			}
		};
		// Accelerator mirrors the Alt-J test in the key listener.
		_findPartText.setAccelerator(SWT.ALT | 'J');
		
		//create Open Design action
		_openDesignAction = new Action(Messages.PdpCobolEditor2_OPEN_DESIGN) {
			
			public void run() {
				PdpQuickLookupAction openDesignAction = new PdpQuickLookupAction(PdpCobolEditor2.this);
				if(openDesignAction.isEnabled()) {
					openDesignAction.run();
				}
			}
		};
		_openDesignAction.setAccelerator(SWT.ALT | SWT.F3);
		
		//create Generate action
		_regenerateAction = new Action(Messages.PdpCobolEditor2_GENERATE_ACTION_LABEL) {
			
			public void run() {
				generateDesign();
			}
			
			// Enablement is computed on every query from the input's read-only state instead of
			// being stored.
			public boolean isEnabled() {
				//Do not allow generation when the editor input is read-only.
		    	if (isEditorInputReadOnly()) {
					return false;
				}
				return true;
			}
		};
		_regenerateAction.setAccelerator( SWT.ALT | 'G');

		// Edit resource after controler initialisations : save this resource.
		if (this.saveAfterTheEndOfInitialization) {
			// Set by initialisations when the virtual-macro conversion supplied a new controller;
			// cleared first so this save runs once per conversion.
			saveAfterTheEndOfInitialization = false;
			((DesignLink)_controler.getDesignLink()).disableFirstCheck();
			// The editor link is detached from the document during the save so the save's own
			// changes are not handled as user edits, then reattached.
			getDocument().removeDocumentListener((EditorLink) _controler.getEditorLink());
			GenerationManager.saveController(true, _controler);
			getDocument().addDocumentListener((EditorLink) _controler.getEditorLink());
			@SuppressWarnings("unchecked")
			List<IPathResolution> allFiles = (List<IPathResolution>) ((com.ibm.pdp.engine.internal.ITextProcessor) _controler.getTextProcessor()).getGlobalContext().get(LIST_OF_FILES_FOR_CONTROL);
			if (!allFiles.isEmpty()) {
				String message = ""; //$NON-NLS-1$
				for (IPathResolution path : allFiles) {
					message += CR + path.getPath().toString();
				}
				// Lists every modified path, each on its own line, in one information dialog.
				MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getShell(),
						Messages.Virtual_Macro_List_Of_Files, Messages.bind(Messages.Virtual_Macro_Files_Modified, message));
				return sourceViewer; 
			}
		}
		return sourceViewer;
	}

	

	/**
	 * This method is called in Eclipse when the editor is closed
	 */
	public void dispose() 
	{
		/*
		 * Remove the editor from the list of opened editors listened by the
		 * controller attached to the source file itself. It makes sure that
		 * this editor does not stay in the set of editors() managed by the controler.
		 */
		if(_isPdpFrameworkEnabled && _controler != null && _controler.getEditorLink() != null)
		{
			// Server editors were never added to the editor link in createSourceViewer, so only
			// workspace editors are removed.
			if ( !_isFromServer) {
				_controler.getEditorLink().removeEditor(this);
			}
		}
		
		// The fields below are reset after the base disposal so a later setInput on this instance
		// starts initialisation from scratch.
		super.dispose();
		
		// Some fields are reinitialized.
		this._controler = null;
		this._textProcessor = null;
		this._areInitializationsToBeDone = true;
		this._controlerInitialized = false;
		this._isPdpFrameworkEnabled = true;
	}

	public void doRevertToSaved()
	{
		if(_isPdpFrameworkEnabled) 
		{
			// Design and metadata are reverted before the text so the controller state matches
			// what the base revert reloads.
			_controler.getDesignLink().doDesignRevertToSaved();
		}
		
		if(_isPdpFrameworkEnabled)	_controler.getDesignLink().doMetadataRevertToSaved();
		
		// The migration-warning baseline is recomputed from the reverted state, so doSave compares
		// against it.
		if(_isPdpFrameworkEnabled) _hadMigrationWarningsAtOpening = hasCurrentFileMigrationWarnings();
		
		super.doRevertToSaved();
	}
	
	/**
	 * Rebuilds the micro-pattern and data-element usage references for a logical file and stores
	 * them in the design link; the parser is chosen by pattern type, any parse failure becomes a
	 * RuntimeException whose message starts with the method name, and a null result keeps the
	 * previous references.
	 */
	private void dealWithCrossReferences(String logicalFileName) {
		if (! (_controler.getPattern() instanceof AbstractPacbasePattern))
		{
			GenericMicroPatternsAndUsagesParser parser = new GenericMicroPatternsAndUsagesParser();
			GenericMicroPatternsAndUsagesResults results = null;
			try
			{
				results = parser.parse(logicalFileName, _controler, false);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(new StringBuilder("PdpCobolEditor2.dealWithCrossReferences()").append(e.getMessage()).toString());
			}
			
			if (results != null)
			{
				_controler.getDesignLink().setMicroPatternReferences(results.getMicroPatternRefs());
				_controler.getDesignLink().setRubriquesUsagesReferences(results.getDetailedUsages());
			}
		}
		else
		{
			CobolMicroPatternsAndDEUsagesParser parser = new CobolMicroPatternsAndDEUsagesParser();
			MicroPatternsAndDEUsagesResults results = null;
			try
			{
				results = parser.parse(logicalFileName, _controler);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException(new StringBuilder("PdpCobolEditor2.dealWithCrossReferences()").append(e.getMessage()).toString());
			}
			
			if (results != null)
			{
				_controler.getDesignLink().setMicroPatternReferences(results.getMicroPatternRefs());
				_controler.getDesignLink().setRubriquesUsagesReferences(results.getDetailedUsages());
			}
		}
	}
	
	public void doSave(IProgressMonitor pm) 
	{
		String oldSourceFileName = null;
		String newSourceFileName = null;
		boolean shouldRename = false;
		boolean isPdpValidForBackup = true;
		// if the controller of Pdp Framework is disabled, only the save method of CobolEditor is called.
		if (_isPdpFrameworkEnabled) {
			// The resource-change listener is removed so this save's own writes are not processed
			// as external changes; each early exit below adds it back before throwing.
			ControllerFactory.getInstance().removeResourceChangeListener();			
			
			// First step : get the cross reference of the objects into the pdp document.
			try {
				// Cross references are computed before anything is written so a parse failure
				// aborts the save with no file changed.
				dealWithCrossReferences(_controler.getGenerationLink().getGenerationOutput().getLogicalFileName());
			} catch (RuntimeException e) {
				ControllerFactory.getInstance().addResourceChangeListener();
				throw e;
			}
			
			oldSourceFileName = _controler.getResourceName();
			newSourceFileName = GenerationManager.getFullPathFromGenerationOutput(_controler);
			// A rename is needed when the generation output now points to another path than the
			// current resource, for example after the program's output name changed in the design.
			shouldRename = !oldSourceFileName.equals(newSourceFileName);
			if (shouldRename) {				
				// check that the file itself is free
				IFile generatedFile = PdpTool.getFile(newSourceFileName);
				// The save is refused when the destination source file already exists, so no
				// existing file is overwritten.
				if (generatedFile.exists()) {					
					String txt = Messages.PdpCobolEditor2_aborted_destination_file_exists;
					ControllerFactory.getInstance().addResourceChangeListener();
					throw new RuntimeException(NLS.bind(txt, newSourceFileName));
				}
				// check that the pdp file is free
				String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);
				IFile pdpFile = PdpTool.getFile(pdpLocation);
				// The pdp file derived from the new path must be free as well, since it moves with
				// the source.
				if (pdpFile.exists()) {					
					String txt = Messages.PdpCobolEditor2_aborted_destination_meta_info_file_exists;
					ControllerFactory.getInstance().addResourceChangeListener();
					throw new RuntimeException(NLS.bind(txt, pdpLocation));
				}
			}
			
			// Save the design.
			_controler.getDesignLink().saveDesign();
		}
		// call the save method of CobolEditor class, then save the resource
		super.doSave(pm);
		
		if (_isPdpFrameworkEnabled) {
			_controler.getResourceLink().saveResource();
			
			IFile sourcefile = PdpTool.getFile(newSourceFileName);
			String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);
			
			if (shouldRename) {				
				// Recorded before renameResource so doSetInput, triggered by the rename, treats
				// the input change as this rename and not as a new file.
				_oldResourceName = oldSourceFileName;
				_newResourceName = newSourceFileName;
				// the generated resource has to be renamed
				GenerationManager.renameResource(_controler, oldSourceFileName, newSourceFileName);
				// Cross references are recomputed under the new logical file name and the resource
				// is saved again so it reflects the renamed file.
				dealWithCrossReferences(_controler.getGenerationLink().getGenerationOutput().getLogicalFileName());
				_controler.getResourceLink().saveResource();
			}			
			
			if (isPdpValidForBackup) {
				try
				{
					// A desynchronization marker on the source means a backup of the pdp file may
					// exist; after a successful save both the backup ("<pdp path>.BAK") and the
					// markers are removed.
					IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
							false, IResource.DEPTH_INFINITE); 
					if (existingMarkers.length > 0)
					{										
						// remove the backup of the pdp file
						String bakFileName = new StringBuilder(String.valueOf(pdpFileName)).append(".").append("BAK").toString();
						IFile bakFile = PdpTool.getFile(bakFileName);
						if (bakFile.exists()) {
							bakFile.delete(true, null);
						}						
						sourcefile.deleteMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
								false, IResource.DEPTH_INFINITE); 
					}
				}
				catch (CoreException e)
				{
					Util.rethrow(e);
				}
			}
			else {				
				try
				{
					IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
							false, IResource.DEPTH_INFINITE); 
					if (existingMarkers.length == 0) // no existing desynchro, create one
					{										
						// Adds a single warning marker on the source, and only when none exists
						// yet.
						IMarker marker = sourcefile.createMarker("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker");
						// add the message information to the marker
						marker.setAttribute(org.eclipse.core.resources.IMarker.SEVERITY, IMarker.SEVERITY_WARNING); 
						marker.setAttribute(org.eclipse.core.resources.IMarker.MESSAGE, PdpConstants.DESYNCHRONIZED_SOURCE_AND_PDP_FILE_MESS);
					}
				}
				catch (CoreException e)
				{
					Util.rethrow(e);
				}
			}
			
			// the PDP file is registered/reregistered inside the list of resources
			// managed by the Resource Changed Listener.
			PdpResourcesMgr.getInstance().registerResource(pdpFileName);
			ControllerFactory.getInstance().addResourceChangeListener();
			// checks if the resource needs to be regenerated (synchronized).
			String logicalFileName = 
				_controler.getGenerationLink().
					getGenerationOutput().getLogicalFileName();
			// Compares the saved file against its designs and updates the regeneration state of
			// the generated resource.
			SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, newSourceFileName);
			
			// Calls the operations performed onto the modified resource after the save operation.
			_controler.getDesignLink().sourceFileSavingCompletelyTerminated();

			// Notifies association listeners that the design-to-generated link of this design may
			// have changed.
			IPath path = PTModelService.getPath(_controler.getDesignLink().getFileId());
			IPTAssociate associate = DesignGeneratedAssocManager.getInstance();
			PTAssociationService.getInstance().fireAssociationChangeEvent(path, associate);
			
			// Runs only when warnings present at opening have all disappeared; each extension
			// processes just this pdp file, and the flag is cleared so it happens once.
			if (_hadMigrationWarningsAtOpening && !hasCurrentFileMigrationWarnings()) {
            	List<IPdpResourceChangedExtension> resourceChangedExtensions = PdpResourceChangedExtensionMgr
            		.getResourceChangedExtensions();
            	int sup = resourceChangedExtensions.size();							
            	for (int i = 0; i < sup; i++) {
            		IPdpResourceChangedExtension pdpRCExt = resourceChangedExtensions.get(i);
					String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);
					Set<IPath> changedQueue = new HashSet<IPath>(1);
					changedQueue.add(new Path(pdpLocation));
					pdpRCExt.processPDPFiles(null, changedQueue, null, null, pm);
	        	}
            	_hadMigrationWarningsAtOpening = false;
			}
		}
	}
	
	// set in the method 'doSave' when the resource is renamed,
	// used in the method doSetInput to recognize this rename
	private String _oldResourceName;
	/**
	 * Both names are cleared by doSetInput once the rename has been handled.
	 */
	private String _newResourceName;

	/**
	 * True when initializeCobolSourceViewerConfiguration created the configuration early;
	 * createSourceViewer then reuses it and initialisations gives it the controller.
	 */
	private boolean newSourceViewerConfigurationInitialization;
	private boolean saveAfterTheEndOfInitialization = false;
	 
	/**
	 * Sets the input of the editor.
	 */
	protected void doSetInput(IEditorInput input) throws CoreException {
		// Three cases follow: first input or the same input; another file; or the same document
		// after a rename done by doSave.
		IEditorInput oldEditorInput = getEditorInput();
		if (	oldEditorInput != null 
				&& !oldEditorInput.equals(input))
		{
			// WARNING: do not use getResourceName() here!!!!!!!
			String s_old = ((FileEditorInput)oldEditorInput).getFile().getFullPath().toString();
			String s_new = ((FileEditorInput)input).getFile().getFullPath().toString();
			// True only when the old and new paths equal the names doSave recorded for a rename.
			boolean isResourceNamed = 
				s_old.equals(_oldResourceName) &&
				s_new.equals(_newResourceName);
			if (!isResourceNamed)
			{
				// Another file is opened in this editor: the controller is reinitialized.
				_areInitializationsToBeDone = true;
				_controlerInitialized = false;
				
				IController oldCtrl = _controler;
				initialisations(input);
				
				// The old controller is detached only after the new one has been obtained.
				if (oldCtrl != null) {
					oldCtrl.getEditorLink().removeEditor(this);
				}
				// Without a controller or PDP viewer the input is set as a plain COBOL file.
				if (_controler == null || _sourceViewer == null) {
					super.doSetInput(input);
					return;
				}
				_textProcessor = _controler.getTextProcessor();
				
				super.doSetInput(input);
				
				// Adds the editor into the list of editors handled by the new controller attached
				// to the source file itself.
				_controler.getEditorLink().addEditor(this);
				_sourceViewer.updateController(_controler);
				_sourceViewerConfig.setController(_controler, _sourceViewer);
				_controler.getEditorLink().editorIsTakingFocus(this);
				setSyntaxCheck();
				initProjectionAnnotations ();
				_areInitializationsToBeDone = false;  //the editors initialisations are done.
			 
				return;
			}
			
			String oldResourceName = null;
			if (oldEditorInput != null) {
				oldResourceName = ((FileEditorInput) oldEditorInput).getFile().getFullPath().toString();
			}
			
			/* Change the registry entries for the new resource name
			 * after the rename performed by the save.
			 */
			boolean refreshDocumentListener = true;
			if( oldEditorInput == null || oldEditorInput.equals(input)){
				refreshDocumentListener = false;
			}
			// Keep the current text, with its pending modifications.
			String oldTextContainingPendingModif = "";
			// Before the rename, the old document stops notifying the editor link and its text,
			// including unsaved edits, is kept for restoring below.
			if (refreshDocumentListener ) {
				IDocument oldDocument = getDocument();
				if(oldDocument != null) {
					oldDocument.removeDocumentListener((EditorLink)_controler.getEditorLink());
					oldTextContainingPendingModif = oldDocument.get();
				}
			}
			oldEditorInput = null;
			
			// _controlerInitialized is still true here, so the current controller is kept and only
			// a missing controller or text processor falls back to a plain input.
			initialisations(input);
			if(_controler == null || _controler.getTextProcessor() == null) {
				super.doSetInput(input);
				return;
			}
			
			ITextProcessor textProcessor = _controler.getTextProcessor();
			
			// Editor has pending modifications.
			boolean editorHasPendingModif = this.isDirty();
			// With unsaved edits, the processor temporarily holds the on-disk text (listener
			// detached so no edit events fire) while the input changes; the edits are restored
			// afterwards.
			if (editorHasPendingModif) {
			
				textProcessor.removeTextChangeListener((EditorLink)_controler.getEditorLink());
				// Sets the text corresponding to the file on disk
				String textCorrespondingToTextOnDisk = PdpTool.readFileContents(((FileEditorInput)input).getPath().toString());
				textProcessor.setText(textCorrespondingToTextOnDisk);
				textProcessor.addTextChangeListener((EditorLink)_controler.getEditorLink());
			}
			
			super.doSetInput(input);
			
			_document = this.getDocumentProvider().getDocument(input);

			if (refreshDocumentListener) {
				// After the doSetInput call, the document of the editor has the
				// right resourceName.
				if (_document != null) {
					String newResourceName = ((FileEditorInput) input).getFile().getFullPath().toString();
					// The registry, the controller factory and the controller itself are all moved
					// from the old name to the new one.
					PdpResourcesMgr.getInstance().unregisterResource(oldResourceName);
					((ControllerFactory)ControllerFactory.getInstance()).
						changeResourceNameForControl(_controler, oldResourceName, newResourceName);
					((Controller)_controler).setResourceName(newResourceName);
					
					// Restore the text with the pending modifications.
                    if (editorHasPendingModif) {
                    	textProcessor.removeTextChangeListener((EditorLink) _controler.getEditorLink());
						textProcessor.setText(oldTextContainingPendingModif);
						textProcessor.addTextChangeListener((EditorLink) _controler.getEditorLink());
                    }

					// Reattaches the editor link to the new document so later edits reach the
					// controller again.
					_document.addDocumentListener((EditorLink)_controler.getEditorLink());
				}
			}				
			
			// Cleared so a later input change is not mistaken for this rename.
			_oldResourceName = _newResourceName = null;
		}
		else
		{
			// First input: the controller is obtained before the base class loads the document.
			initialisations(input);
			super.doSetInput(input);
		}
	}

	
	/**
	 * True if the Cobol resource has migration warnings.
	 */
	private boolean hasCurrentFileMigrationWarnings() {
		// Cast to Controller; no warnings object counts as no warnings.
		MigrationWarnings mw = ((Controller)_controler).getMigrationWarnings();
		return (mw == null) ? false : (mw.getWarningsList().size() != 0);
	}
	
	/**
	 * Fills the context menu of the editor before to be displayed.
	 */
	protected void editorContextMenuAboutToShow(IMenuManager menu) 
	{		
		super.editorContextMenuAboutToShow(menu);
		if(!_isPdpFrameworkEnabled) return;
		
		IEditorContextualMenuBuilder ctxMenu = null;
		// Only IPacPattern patterns provide a contextual menu builder; other patterns get just the
		// generic entries.
		if ( _controler.getPattern() instanceof IPacPattern )
		{
			ctxMenu = ((IPacPattern)_controler.getPattern()).getEditorContextualMenuBuilder();
		}
		
		// If it is a pacbase object then a pacbase specific menu is built.
		if(ctxMenu != null)
		{
			ctxMenu.fillContextMenu(menu, this);
		}
		
		menu.add(new Separator());
		
		// Folding entries appear only with a projection viewer; the two actions are created once
		// and reused on later menus.
		if (getSourceViewer() instanceof ProjectionViewer) {
        	if (_foldingCollapseAllAction == null) {
        		_foldingCollapseAllAction = new FoldingCollapseAllAction(this);
        	}
        	menu.add(_foldingCollapseAllAction);

        	if (_foldingExpandAllAction == null) {
        		_foldingExpandAllAction = new FoldingExpandAllAction(this);
        	}
        	menu.add(_foldingExpandAllAction);
        	menu.add(new Separator());
		}
     	menu.add(new Separator());

		
		menu.add(_findPartText);
		// Server editors always get a disabled Open Design entry; otherwise enablement comes from
		// a fresh lookup action.
		_openDesignAction.setEnabled(!_isFromServer ? new PdpQuickLookupAction(this).isEnabled() : false);
		menu.add(_openDesignAction);
    	
		// The sub-function submenu is only for workspace files whose program is neither variant C,
		// nor of nature D, F or S, nor a SourceCode design.
		if (this.getEditorInput() instanceof IFileEditorInput && !_isPgmOfVariantC_Or_NatureSDF) {
			menu.add(new Separator());
			IMenuManager mm= new MenuManager(com.ibm.pdp.pacbase.extension.nodesview.Messages.SubFunction_ACTION);
			menu.add(mm);
			PdpEditorFunctionWizardAction createFunctionAction = new PdpEditorFunctionWizardAction(this,
	    			 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION,
	    			ActionType.CREATE_ACTION);
			// Accelerators match the Ctrl-Shift-G and Ctrl-U tests in the key listener.
			createFunctionAction.setAccelerator(SWT.CTRL | SWT.SHIFT | 'g');
			mm.add(createFunctionAction);
			PdpEditorFunctionWizardAction updateFunctionAction = new PdpEditorFunctionWizardAction(this,
	    			 com.ibm.pdp.pacbase.extension.nodesview.Messages.PdpCobolEditor2_UPDT_FUNCTION_SUBFUNCTION,
	    			ActionType.UPDATE_ACTION);
			updateFunctionAction.setAccelerator(SWT.CTRL | 'u');
			mm.add(updateFunctionAction);
			menu.add(new Separator());
		}
		menu.add(new Separator());
		menu.add(_regenerateAction);
		// Hide the first sub-menu of each identified menu.
		IContributionItem[] items = menu.getItems();
		// For each menu manager with an id, only its first nested submenu is hidden; the break
		// stops at that one.
		for (int i = 0; i < items.length; i++) {
			if (items[i] instanceof MenuManager) {
				MenuManager mm = (MenuManager) items[i];
				if (mm.getId() != null) {
					IContributionItem[] subItems = mm.getItems();
					for (int j = 0; j < subItems.length; j++) {
						if (subItems[j] instanceof MenuManager) {
							MenuManager subMenu = (MenuManager) subItems[j];
							subMenu.setVisible(false);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Null until initProjectionAnnotations has run.
	 */
	public IAnnotationModel getAnnotationModel() {
		return _annotationModel;
	}
	
	private String getContextId() {
		return "COBOL_editor"; //$NON-NLS-1$
	}

	public IController getController() {
		return _controler;
	}	

	public IDocument getDocument() {
		// Looked up again from the provider on every call so the result follows the current input.
		_document = this.getDocumentProvider().getDocument(this.getEditorInput());
		return _document;
	}

	public ISelectionProvider getSelectionProvider() {
		return super.getSelectionProvider();
	}


	public void grayGeneratedCode(int offset, int length) 
	{
	}


	/**
	 * Make the initialisation of the controler and of the pdp document.
	 * 
	 * @param IEditorInput input The editor input.
	 */
	private void initialisations(IEditorInput input) 
	{
		// only one time.
		if(_controlerInitialized) {
			// Runs once per controller; the flag is reset by dispose and by doSetInput when
			// another file is opened.
			return;
		}
		
		// resource requested from a PAC server
		if(input instanceof IPTStorageEditorInput)
		{
			// The pdp content comes with the input, while the COBOL text is read fully from the
			// storage stream.
			byte[] pdpContents = ((IPTStorageEditorInput)input).getPdpFileContents();
			byte[] contents = null; //should be the COBOL stream
			try {
				//collect the real contents of the storage
				InputStream is = ((IPTStorageEditorInput)input).getStorage().getContents();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[0x186A0];
				int read = -1;
				// Copies the stream in chunks until end of stream; the buffer size does not affect
				// the result.
				while ((read = is.read(buffer)) != -1) {
					baos.write(buffer, 0, read);
				}
				contents =baos.toByteArray();
				is.close();
				baos.flush();
				baos.close();
			} catch (CoreException e) {
				e.printStackTrace();
			} catch (IOException io){
				io.printStackTrace();
			}
			
			IControllerFactory iFactory = ControllerFactory.getInstance();
			_controler = ((ControllerFactory)iFactory).getController(contents, pdpContents);
			
			// No usable controller: the editor is marked as a server input with the framework
			// disabled, so it opens as plain COBOL.
			if (_controler == null || _controler.getTextProcessor() == null) {
				_isFromServer = true;
				_isPdpFrameworkEnabled = false;
				_controlerInitialized = true;
				
				return;
			}
			
			_isPdpFrameworkEnabled = true;  //  this is a case of a file open from a PAC server
			_isFromServer = true;
			_controlerInitialized = true;
			
			// A configuration created early has no controller yet, so it receives it here.
			if ( newSourceViewerConfigurationInitialization ) {
				_sourceViewerConfig.setController(_controler, _sourceViewer);
			}
			IDesignLink designLink = _controler.getDesignLink();
			// Marks the design link as remote when it is a DesignLink.
			if (designLink instanceof DesignLink) {
				((DesignLink) designLink).setRemoteFile(true);
			}
			
			return;
		}
		
		// Any other input kind opens without the framework.
		if ( ! (input instanceof FileEditorInput))
        {
			_isPdpFrameworkEnabled = false;
			_controlerInitialized = true;
			return;
		}
		
		_isFromServer = false;
		// get the full path of the opened file.       
		IFile file = ((FileEditorInput) input).getFile();
		IPath path = file.getFullPath();
		String opened_filename = path.toString();
		
		IControllerFactory cf = ControllerFactory.getInstance();
		// Controllers are looked up by the full workspace path of the opened file.
		_controler = cf.getController(opened_filename);
		if (_controler == null) {
			_isPdpFrameworkEnabled = false;
			_controlerInitialized = true;
			return;
		}
		boolean isConvertToVirtualMacroInProgress = false;
		// When migration help is active the user is told and the virtual-macro conversion is
		// skipped.
		boolean isMigrationHelpActive = MigrationHelpTool.refreshMigrationMarkers(_controler, file);
		if (isMigrationHelpActive) {		
			PDPCobolEditorUtil.showMigrationControlMessage();
		} 
		else if (PacTool.isGenerationPossibleWithVirtualMacro(_controler)) {
			// A non-null result replaces the controller and asks createSourceViewer to save the
			// converted state once the viewer exists.
			OpenEditorVirtualMacroProcess vmp = new OpenEditorVirtualMacroProcess((Controller)_controler);
			IController _newControler = vmp.execute();
			if (_newControler != null) {				
				isConvertToVirtualMacroInProgress = true;
				_controler = _newControler;
				this.saveAfterTheEndOfInitialization = true;
			}	
		}
		
		if (newSourceViewerConfigurationInitialization) {
			_sourceViewerConfig.setController(_controler, _sourceViewer);
		}
		
		_textProcessor = _controler.getTextProcessor();
		// A missing engine aborts the opening with an error dialog and a RuntimeException.
		if (_textProcessor == null) {
			PdpTool.error(this.getSite().getShell(), 
					  "PDP Editor", 
					  "Pdp Engine could not be retrieved. Editor opening operation cancelled.");
			throw new RuntimeException("Pdp Engine could not be retrieved. Editor opening operation cancelled.");
		}
		_hadMigrationWarningsAtOpening = hasCurrentFileMigrationWarnings();

		// Unless a conversion is in progress, the processor text is aligned with the file on disk;
		// when the two differ and the file has text, synchronization with the pdp file is checked
		// first, and the processor then takes the file text, even an empty one.
		String existingText = _textProcessor.getText().toString();
		if (!isConvertToVirtualMacroInProgress) {
			String newText = PdpTool.getTextOfExistingGeneratedFile(file);			
			if (!existingText.equals(newText)) {
				if (newText != null && newText.length() > 0) {
					// Check the synchronization of the PDP document and Source file.
					String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(opened_filename);
					CheckerOfSynchroBetweenPdpFileAndFile.check(
							_controler, _textProcessor, newText, pdpFileName, file);
				}
				
				_textProcessor.setText(newText);
			}
		}			
		
		String designFileId = _controler.getDesignLink().getFileId();
		// The shared design entity decides the program-kind flags; designs that are neither
		// PacProgram nor SourceCode leave every flag false.
		_designRoot = ModelUtil.getSharedRadicalEntity(designFileId);
		if(_designRoot instanceof PacProgram) {
			PacProgram pgm = (PacProgram)_designRoot;
			if(pgm.getVariante() == PacProgramVariantValues._C_LITERAL) {
				_isPgmOfVariantC = true;
			}
			  
			if(pgm.getProgramStructure() == PacProgramStructureValues._D_LITERAL) {
				_isPgmOfNatureD = true;
			} else if(pgm.getProgramStructure() == PacProgramStructureValues._F_LITERAL) {
				_isPgmOfNatureF = true;
			} else if(pgm.getProgramStructure() == PacProgramStructureValues._S_LITERAL) {
				_isPgmOfNatureS = true;
			}
			_isPgmOfVariantC_Or_NatureSDF = (_isPgmOfNatureD || _isPgmOfNatureF || _isPgmOfNatureS || _isPgmOfVariantC);		
		} else if (_designRoot instanceof SourceCode) {
			// SourceCode designs are treated like the excluded program kinds, so they also get no
			// sub-function submenu.
			_isPgmOfVariantC_Or_NatureSDF = true;
		}
		
		// Needs _designRoot, so it must run after the design lookup above.
		load_RDz_Or_RDp_SpecificFeatures();
				
		_controlerInitialized = true;
	}
		
	// Converts a list of (start, end) index pairs into positions.
	protected List<Position> convertList(List<Integer> values)
	{
		// Values are read as (start, end) pairs; for example [10, 50, 60, 90] gives Position(10,
		// 40) and Position(60, 30); with an odd count such as 5, sup is 4, so only indexes 0 to 3
		// are used and the last value is ignored.
		List<Position> positions = new ArrayList<Position>(values.size() / 2);
		int sup =values.size() - 1 ;
		for (int i = 0; i < sup; i += 2)
		{
			int x = values.get(i);
			int y = values.get(i+1);
			Position position = new Position(x, y - x);
			positions.add(position);
		}
		return positions;
	}
	
	private List<Position> computeIndexes()
	{
		// Division boundaries are found in the current document text and turned into folding
		// positions.
		List<Integer> values = PacTool.findCOBOLDivisionsIndexes(getDocument().get());
		return convertList(values);
		
	}

	private void resetTheOriginalCOBOLFolding()
	{
		List<Position> positions = computeIndexes();
		// Division folds are installed expanded.
		updatePdpFoldingRegions(positions, false);
	}

	private void initProjectionAnnotations () {
		// Without a projection viewer there is no folding, and _annotationModel stays null.
		if(!( getSourceViewer() instanceof  ProjectionViewer)) return;
		_annotationModel = getAdapter(ProjectionAnnotationModel.class);
		 
		Iterator<?> iter = _annotationModel.getAnnotationIterator();
		List<Annotation> projectionAnnotations = new ArrayList<Annotation>();
		// Existing folding annotations are collected so the next update removes them and only the
		// division folds remain.
		while (iter.hasNext()) {
			Annotation annot = (Annotation) iter.next();
			if (PROJECTION_ANNOTATION.equalsIgnoreCase(annot.getType())) {
				projectionAnnotations.add(annot);
			}
		}
		_oldAnnotations = new Annotation[projectionAnnotations.size()];
		projectionAnnotations.toArray(_oldAnnotations);
		
		resetTheOriginalCOBOLFolding();
	}
	
	/**
	 * Check if there are specific features to load in RDz.
	 */
	private void load_RDz_Or_RDp_SpecificFeatures() {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		// Trace output is written only when the trace level of "com.ibm.pdp.pac" is above zero.
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "Enter PdpCobolEditor2.load_RDz_Or_RDp_SpecificFeatures()." + CR; //$NON-NLS-1$
			traceManager.trace(getClass(), "com.ibm.pdp.pac", 1, message);
		}

	    // Determine the factory enablement extension.
		_typeOfGeneratedCOBOL = PacTool.getCOBOLFlavor(_designRoot);
		
		RationalPlatformDetector.Platform_Type platformType = RationalPlatformDetector.getPlatformType(Activator.getDefault());
		// Only the RDZ_Entreprise platform type gets a support factory; every other platform keeps
		// the default.
		if (platformType != RationalPlatformDetector.Platform_Type.RDZ_Entreprise) {
			if (engineTraceLevel > 0) {
				String message = "Platform is not RDz Enterprise => No specific feature loaded." + CR; //$NON-NLS-1$
				traceManager.trace(getClass(), "com.ibm.pdp.pac", 1, message);
			}
			return;
		}
		// Flavours 3 and 4 select no factory, flavour 2 selects the systemp one, and any other
		// flavour the systemz one.
		if (_typeOfGeneratedCOBOL != 3 && _typeOfGeneratedCOBOL != 4) {
			if (_typeOfGeneratedCOBOL == 2) {  // case of COBOL for Power
				setPreferedEditorSupportFactory(ID_4_systemp);
				if (engineTraceLevel > 0) {
					String message = "Platform is RDz Enterprise => Features for Power are loaded." + CR; //$NON-NLS-1$
					traceManager.trace(getClass(), "com.ibm.pdp.pac", 1, message);
				}
           } else { // case of COBOL z and nothing else 
        	   setPreferedEditorSupportFactory(ID_4_systemz);
				if (engineTraceLevel > 0) {
					String message = "Platform is RDz Enterprise => Features for System z are loaded." + CR; //$NON-NLS-1$
					traceManager.trace(getClass(), "com.ibm.pdp.pac", 1, message);
				}
            }
		} else { // case of non IBM COBOL
			if (engineTraceLevel > 0) {
				String message = "Platform is RDz Enterprise but COBOL is non IBM => NO feature (z or power) loaded." + CR; //$NON-NLS-1$
				traceManager.trace(getClass(), "com.ibm.pdp.pac", 1, message);
			}
		}
	}
	
	public void replace(final int startIndex, final int length, final String text) throws Exception  {
		// syncExec blocks the caller until the change is applied on the UI thread.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				int oldLocation = getSourceViewer().getTopIndex();
				int oldLinesNumber = getDocument().getNumberOfLines();
				float ratio = ((float)oldLocation)/((float)oldLinesNumber);
				try {
					// When the whole document is replaced, the text is set and the undo history is reset.
					if (startIndex == 0 && getDocument().getLength() == length) {
						getDocument().set(text);
						if (_sourceViewer != null) {
							_sourceViewer.getUndoManager().reset();
						}
					} else 	{
						getDocument().replace(startIndex, length, text);
					}
				} catch (Exception e) {
					// Document errors are rethrown from inside the runnable, so scroll restoration
					// is skipped.
					Util.rethrow(e);
				}
				int newLinesNum = getDocument().getNumberOfLines();
				int newLocation = Math.round(newLinesNum * ratio );
				getSourceViewer().setTopIndex(newLocation);
			}
		});
	}	
	
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	public void setDirty() {
		// Already dirty editors need nothing; an empty document is left unchanged and so stays
		// clean.
		if (isDirty()) {
			return;
		}
		try {
			// An empty replace is used to mark the editor as dirty.
			if (getDocument().getLength() > 0) {
				// Replacing nothing with the empty string at offset 0 leaves the text unchanged
				// but goes through the document, which marks the editor as modified.
				replace(0, 0, EMPTY_STRING);
			} 
		} catch (Exception e) {
			String mess =  "Unexpected error."; //$NON-NLS-1$
			PdpTool.logErr(PdpPacbasePlugin.getDefault(),
					"com.ibm.pdp.pacbase", mess, e);
		}
	}
	
	/**
	 * Starts as TO_NOT_REGENERATE; an UNKNOWN value is recomputed by setFocus.
	 */
	private RegenerationStatus status = RegenerationStatus.TO_NOT_REGENERATE;
	public void setRegenerationStatus(RegenerationStatus regenerationStatus, boolean refreshState) {
		// With refreshState on a local, enabled editor, the passed status is ignored and the state
		// is recomputed from memory for this logical file.
		if (!_isFromServer && _isPdpFrameworkEnabled && refreshState) {
			boolean needRegeneration = SynchronizationTool.
					checkInTheMemoryIfTheGeneratedResourceNeedsRegeneration(_controler.getGenerationLink().getGenerationOutput().getLogicalFileName());
			status = needRegeneration ? RegenerationStatus.TO_REGENERATE : RegenerationStatus.TO_NOT_REGENERATE; 
		} else {
			status = regenerationStatus;
		}
		if (PDP_EDITOR_NORMAL_ICON == null ||
			PDP_EDITOR_DESYNCHRONIZED_ICON == null) {
			PDP_EDITOR_NORMAL_ICON = Activator.getImage(PDP_EDITOR_NORMAL_ICON_PATH);
			PDP_EDITOR_DESYNCHRONIZED_ICON = Activator.getImage(PDP_EDITOR_DESYNCHRONIZED_ICON_PATH);
		}

		// UI changes run asynchronously on the display thread; statuses other than TO_REGENERATE
		// and TO_NOT_REGENERATE change nothing visible.
		if (status == RegenerationStatus.TO_REGENERATE) {				
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					setTitleImage(PDP_EDITOR_DESYNCHRONIZED_ICON);
					String s = getPartName();
					int i = s.indexOf(CHAR_TO_SHOW_DESYNCHRO);
					int j = s.indexOf('?');
					// The marker is added only once; a '?' in the name is dropped and the marker
					// placed in front, for example "A?B" becomes "#AB" when the marker is '#'.
					if (i == -1 && j == -1) {
						s = CHAR_TO_SHOW_DESYNCHRO + s;  
						setPartName(s);
					}
					else if (j != -1) {
						s = CHAR_TO_SHOW_DESYNCHRO + s.substring(0, j) + s.substring(j + 1); 
						setPartName(s);						
					}
				}
			});
		}
		else if (status == RegenerationStatus.TO_NOT_REGENERATE) {	
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					setTitleImage(PDP_EDITOR_NORMAL_ICON);
					String s = getPartName();
					int i = s.indexOf(CHAR_TO_SHOW_DESYNCHRO);
					int j = s.indexOf('?');
					// Removes the first marker, or failing that the first '?', and always resets
					// the part name.
					if (i != -1) {
						s =  s.substring(0, i) + s.substring(i + 1);
					}
					else if (j != -1) {
						s =  s.substring(0, j) + s.substring(j + 1);	
					}
					setPartName(s);
				}
			});
		}
	}
	
	private void setSyntaxCheck () {	 
		int cobolType = PacTool.getCOBOLFlavor(_designRoot, true);
		// Only flavour 3 triggers the override, and only while the COBOL parser preference is not
		// "ParserOff".
		if (cobolType == 3) {
			boolean isParserActiveInCobolEditor = false;
			IPreferenceStore store = com.ibm.systemz.cobol.editor.lpex.Activator.getDefault().getPreferenceStore();
			String cobolEditorPref = store.getString("CobolParserSetting");
			isParserActiveInCobolEditor = !"ParserOff".equals(cobolEditorPref);
			if (isParserActiveInCobolEditor) {
				// set preference to ToolingOnly: 
				// ToolingOnly gives only Navigation markers and no syntax errors
				String toolTip = SYNTAX_CHECK_DISABLEB_BECAUSE_COBOL_NOT_IBM_COMPLIANT;
				// ToolingOnly keeps navigation markers but reports no syntax errors.
				overrideCobolParserSettingPreference("ToolingOnly", toolTip);
			}
		}
	}

	/**
	 * Replaces every folding annotation this class installed with one new annotation per position,
	 * all collapsed or all expanded, in a single model change; needs _annotationModel to be set.
	 */
	public void updatePdpFoldingRegions(List<Position> positions, boolean markCollapsed) {
				long startTime = System.currentTimeMillis();	
				Annotation[] annotations = new Annotation[positions.size()];
				HashMap<Annotation, Position> newAnnotations = new HashMap<Annotation, Position>();
				int positionsSize = positions.size();
				for (int i = 0; i < positionsSize; i++) {
					ProjectionAnnotation annotation = new ProjectionAnnotation();
					annotation.setType(PROJECTION_ANNOTATION);
					if (markCollapsed) {
						annotation.markCollapsed();
					}
					else {
						annotation.markExpanded();
					}
					newAnnotations.put(annotation, positions.get(i));
					annotations[i] = annotation;
				}
				// Removal and addition happen in one call, so the viewer sees a single update.
				_annotationModel.modifyAnnotations(_oldAnnotations, newAnnotations, ANNOTATION_EMPTY_ARRAY);
				_oldAnnotations = annotations;
				long endTime = System.currentTimeMillis();
				if (Trace.traceOn) {
					Trace.outPrintln("PdpCobolEditor2.updatePdpFoldingRegions elapsed : "+ (endTime - startTime));
				}	
	}
	
	public void setFocus() {
		// An UNKNOWN status is refreshed from the state in memory.
		if (!_isFromServer && _isPdpFrameworkEnabled && status == RegenerationStatus.UNKNOWN) {
			this.setRegenerationStatus(RegenerationStatus.TO_NOT_REGENERATE, true);
		}
		
		super.setFocus();
		
		if(!_isPdpFrameworkEnabled) return;
		
		if(_controler != null) {			
			_controler.getEditorLink().editorIsTakingFocus(this);
			// Deferred setup runs on the first focus after initialisation; server inputs get the
			// syntax check but no division folding.
			if(_areInitializationsToBeDone) {
				setSyntaxCheck(); //restricts the syntax check for non IBM COBOL.
				if (!_isFromServer) {
					initProjectionAnnotations();
				}
				_areInitializationsToBeDone = false;
			}
			
		}
	}

	/**
	 * Method called for the action 'Generate the program' launched by ALT+G
	 */
	public void generateDesign() {
    	// Nothing is generated for read-only inputs or when no controller is attached.
    	if (isEditorInputReadOnly()) {
    		return;
    	}

    	if(_controler == null) {
    		return;
    	}
		
		Iterator<IReference> referencesIterator = _controler.getGenerationLink().getSubReferences();
		// The logical design name is derived from the generation sub-references and placed under
		// the RPP folder before generation.
		String logicalDesignName = MigrationHelpTool.getLogicalDesignName(referencesIterator);
		String realFileName = PdpTool.addRPPFolderToFileName(logicalDesignName);

		IGenResult result = GenerationManager.generate(
				realFileName, 
				_controler.getPattern().getName(), 
				null, null);
		
		// A null result ends silently; a status whose state is 1 shows every status message, one
		// per line, in an error dialog and opens the error log.
		if (result == null) {
			return;
		}
		IGenStatus genStatus = result.getGenStatus();
		if (genStatus != null && genStatus.getState() == 1) {
			@SuppressWarnings("unchecked")
			Iterator<IStatusMessage> it = genStatus.getMessages();
			StringBuilder sb = new StringBuilder();
			while(it.hasNext()) {
				IStatusMessage message = it.next();
				sb.append(message.getText());
				sb.append("\n");//$NON-NLS-1$
			}
			Shell parent = PlatformUI.getWorkbench().
			getActiveWorkbenchWindow().getShell();
			MessageDialog.openError(parent, "Generation failed", sb.toString());
			PdpTool.openErrorLog();
		}
	}
	
	@Override
	protected void createActions() 
	{
		super.createActions();
		// Ruler-click texts come from the "plugin" bundle under the "RULER_ACTION." prefix.
		ResourceBundle pluginResourceBundle = ResourceBundle.getBundle("plugin"); //$NON-NLS-1$
		RulerAction action= new PDPRulerAction(pluginResourceBundle, "RULER_ACTION.", this, getVerticalRuler()); //$NON-NLS-1$
		setAction("RulerClick", action); //$NON-NLS-1$
	}

	/**
	 * Ruler click that, after the default handling, runs text operation 22 on the editor when the
	 * target allows it.
	 */
	class PDPRulerAction extends RulerAction
	{
		public PDPRulerAction(ResourceBundle bundle, String prefix,  ITextEditor editor, IVerticalRulerInfo ruler) 
		{
			super(bundle, prefix, editor, ruler);
		}

		public void run()
		{
			super.run();
			ITextOperationTarget target= (ITextOperationTarget) getTextEditor().getAdapter(ITextOperationTarget.class);
			if (target != null && target.canDoOperation(22))
			{
				target.doOperation(22);
			}
		}
	}

	/**
	 * Replace the current controller associated to this IEditor by another.
	 * @param newController The controller that will replace the current.
	 */
	public boolean replaceCurrentControllerWith(IController newController)
	{
		if (_controler != null)
		{
			// Previous controller is no more listened by this editor
			EditorLink editorLink = (EditorLink)_controler.getEditorLink(); 
			// Detaches through removeEditorInternal before the text is replaced, so the old
			// controller does not handle the replacement.
			editorLink.removeEditorInternal(this);
		}
		
		try
		{
			// A full-length replace, so the document takes the new text and undo is reset; a
			// failure is printed and the swap still goes ahead.
			replace(0, getDocument().getLength(), newController.getTextProcessor().getText().toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The replacement controller listens this editor.
		_controler = newController;
		_controler.getEditorLink().addEditor(this);
		_textProcessor = _controler.getTextProcessor();
		_sourceViewer.updateController(newController);
		_sourceViewerConfig.setController(newController, _sourceViewer);
		// the editor has pending modifications (editor different from the file itself on disk)
		setDirty();
		
		return true;
	}
	
	protected CobolSourceViewerConfiguration initializeCobolSourceViewerConfiguration(ColorManager colorManager){		
		// The configuration starts with no controller; the flag tells createSourceViewer to reuse
		// it, and initialisations and doSetInput supply the controller later.
		_sourceViewerConfig = new PdpCobolSourceViewerConfiguration(colorManager, null);
		newSourceViewerConfigurationInitialization = true;
		return _sourceViewerConfig;
	}	
	
}
