/*
 * Shows one design, either a PacProgram or a PacAbstractDialog, as a tree in an Eclipse view, and
 * keeps that tree and a Save state up to date while the model changes. For each open root design,
 * _allRootDesigns records the workspace keys of the entities it uses. _allInstances holds a
 * Context for every root and instance, with a counter of how many open roots use it and a dirty
 * flag. The view registers with PTEditorService as editor and change listener for every tracked
 * key, so dirty(), synchronize() and notifyChanged() call back in and trigger a rebuild. The
 * controller drives the lifecycle through setControler, in focus mode or closing mode.
 */
package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.Controler;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.designview.PdpDesignView;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.Context;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.dialogs.DesignsDisplayDialog;
import com.ibm.pdp.pacbase.wizard.CDLineEditWizard;
import com.ibm.pdp.util.Util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Each implemented interface is an entry point from outside. Selection changes drive which actions
 * are enabled, the IPTEditor callbacks (dirty, isDirty, synchronize) come from PTEditorService,
 * EMF change notifications trigger tree rebuilds, and ISaveablePart2 makes the workbench skip its
 * own save prompt on close.
 */
public class PacDesignView extends PdpDesignView  implements ISelectionChangedListener, IPTEditor, INotifyChangedListener, IResourceChangeListener, ISaveablePart2
{
	
	/** The id of this view */
	public static final String ID = PacDesignView.class.getName() + "_ID";
	
	/** The title of this view */
	public static final String VIEW_LABEL = "Pac Design View";
	
	/**
	 * Tree viewer whose input is the invisible root TreeParent returned by buildTreeContent; the
	 * input is null while no design has focus.
	 */
	private TreeViewer _viewer;
	/**
	 * Label under the tree; checkDuplicateSegmentCall writes its message here and clears it when
	 * no duplicate is found.
	 */
	private Label _statusLine;
	
	/**
	 * Names of the nodes that were expanded before the last rebuild, as captured by
	 * keepTreeNodesStates. They are matched case-insensitively by name only, so after a rebuild
	 * every parent with a recorded name is expanded, wherever it sits.
	 */
	private String[] _expandedTreeNodes ;
	/**
	 * Parents that restoreTreeExpansion collects through parcoursArbre and then hands to the
	 * viewer as its expanded elements; it is rebuilt on each restore.
	 */
	private List<Object> _treeNodesToExpand;
	
	/**
	 * Tree paths selected before a rebuild; restoreTreeExpansion tries to reselect only the first
	 * of them in the new tree.
	 */
	private TreePath[] _oldSelectedNode;
	/**
	 * Nodes of the new tree that match the old selection path, one per level, filled by
	 * computeTreePathToRestoreSelection.
	 */
	private List<Object> _segmentsNewSequence;
	private Tree tree;
	
	/** Actions */
	private Action _addFileAction;
	private Action _modifyAction;
	private Action _deleteAction;
	/**
	 * Created disabled and disabled again each time changes(false) runs, for example when the
	 * design becomes clean or the view is cleaned on close.
	 */
	private Action _discardNonGeneratedChangesAction;
	private Action _expandAllAction;
	private Action _collapseAllAction;
	private Action _saveAction;
	
	private Action _addWorkingDataAction;
	private Action _addPacSegmentAction;
	private Action _renameAction;
	private Action _duplicateCDLineAction;
	private Action _addMacroAction;
	private Action _addDataElementAction;
	private Action _displayManagedDesigns;

	/**
	 * Status-line prefix; the duplicated code in program is appended to it, as in "Duplicate
	 * segment call SEG1".
	 */
	private static final String DUPLICATE_SEGMENTCALL_ERROR = "Duplicate segment call ";
	
	/**
	 * Depth the tree is expanded to when a design takes focus: the group nodes under the invisible
	 * root and their direct children.
	 */
	private static final int EXPAND_LEVEL_BY_DEFAULT = 2;
	
	/** Icons */
	private static final String ICONS_DIR = "icons/designview";
	private static final String GIF_ICONS_EXT = "gif";
	private static final String MODIFY_FILE_ICON = "write_obj";
	private static final String ADD_FILE_ICON = "add_obj";
	private static final String DELETE_FILE_ICON = "delete_obj";
	private static final String ADD_SEGMENT_ICON = "addSegment";
	private static final String DISCARDNONGENERATEDCHANGES_ICON = "discard_non_generated_changes";
	private static final String SAVE_ICON = "save";
	
	/** Labels */
	private static String INPUT_FILES = "Input";
	/**
	 * These label defaults are replaced by initNLS. The same strings name the group nodes and are
	 * compared against node names in executeAddFileAction, so both uses must read the same field.
	 */
	private static String OUTPUT_FILES = "Output";
	private static String INPUT_OUTPUT_FILES = "Input/Output";
	private static String WORKING_FILES = "Working files";
	private static String WORKING_DATA = "Working data";
	private static String MACROS = "MacroStructures";
	
	private static String SAVE_DESIGN_ACTION_LABEL = "Save";
	private static String SAVE_DESIGN_ACTION_TOOLTIP = "Save";
	private static String ADD_FILE_ACTION_TEXT = "Add a managed file";
	private static String MODIFY_FILE_ACTION_TEXT = "Modify";
	private static String DELETE_FILE_ACTION_TEXT = "Delete";
	private static String DISCARD_NON_GENERATED_CHANGES_ACTION_TEXT = "Discard Non-Generated Changes";
	private static String ADD_PAC_SEGMENT_ACTION_TEXT = "Add a data structure";
	private static String RENAME_ACTION_TEXT = "Rename";
	private static String DUPLICATE_CDLINE_ACTION_TEXT = "Duplicate managed file";
	private static String ADD_MACRO_ACTION_TEXT = "Add a macrostructure";
	private static String ADD_DATAELEMENT_ACTION_TEXT = "Add a Data Element";
	private static String ADD_WORKINGDATA_ACTION_TEXT = "Add a working data structure";
	private static String DISPLAY_MANAGED_DESIGNS_ACTION_TEXT = "Displays the designs currently opened";
	
	
	private static String EXPAND_ALL = "Expand all";
	private static String COLLAPSE_ALL = "Collapse all";
	
	private static String ERROR_MESS = "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation.";
	private static String ERROR_WINDOW_TITLE = "Generation launching";
	private static String ADDITIONAL_INFO = "Additional info";
	
	private static String CONFIRM_DELETE = "Confirm delete";
	private static String CONFIRM_DELETE_MESSAGE = "Are you sure you want to delete it";
	
	/**
	 * Has no default; only initNLS sets it, and setControlerClosing uses it as the title of the
	 * save question.
	 */
	private static String SAVEDESIGN_VIEW_TITLE;
 	private static String SAVEDESIGN_VIEW_MESS;
	private static String GENERATION_FAILED_IN_PACDESIGNVIEW = "Generation failed. See error log for details";
 	 	 	 	
	private static String BMS_MAP_ELEMENTS = "BMS Map";
	private static String CS_FILES = "Managed Files";
	private static String RECEPTION = "Reception";
	private static String DISPLAY = "Display";
	private static String HEADER = "Header";
	private static String ITERATION = "Iteration";
	private static String FOOTER = "Footer";
	
	/**
	 * Key is the workspace path string of a root design. The value is the sorted set of instance
	 * keys that design uses, not counting itself.
	 */
	private Map<String, SortedSet<String>> _allRootDesigns = new HashMap<String, SortedSet<String>>();
	/**
	 * One Context per tracked key, root or instance. Its counter is the number of open roots that
	 * use the key, with a root counting itself, and its entity is the loaded model object. A key
	 * is removed once its counter falls to zero.
	 */
	private Map<String, Context> _allInstances = new HashMap<String, Context>();
	
	/**
	 * True while saveDesignAndReferences or saveOneInstanceOfDesign runs; resourceChanged returns
	 * at once while it is set.
	 */
	private boolean _isSaving = false;	
	/**
	 * The last value passed to changes(). It is what isDirty() reports, and
	 * executeSaveDesignAction does nothing while it is false.
	 */
	private boolean _isGloballyDirty = false;
	/**
	 * Entity currently shown. It is refreshed from _allInstances on focus and on synchronize,
	 * because a reload puts a new object into the Context.
	 */
	private RadicalEntity _radicalEntity;
	
	/**
	 * constructor
	 */
  public PacDesignView() {
    super();
    // Replaces the static labels with plug-in strings before createPartControl reads them to build
    // the actions and the group nodes.
    initNLS();
  }
  
  /**
  * Builds the sub-tree for data aggregate or data element.
  * @param daDesc
  * @param treeParent
  */
  private void buildTreeForDAandDE(DataAggregateDescription daDesc, TreeParent treeParent)
  {
  	// Walks the components in list order. A Filler becomes a leaf named "Filler". A DataCall whose
  	// definition is a DataElement becomes a leaf, and one whose definition is a DataAggregate
  	// becomes a parent filled by a recursive call on its description. A DataCall with no
  	// definition gets a parent named after its own local description, which is recursed into only
  	// when that description is an aggregate description. Unknown definition types are traced and
  	// skipped.
  	EList components = daDesc.getComponents();
  	int nbComponents = components.size();
  	for (int itComp = 0 ; itComp < nbComponents; itComp++)
  	{
  		 Object theComp = components.get (itComp);
  		 if (theComp instanceof Filler)
  		 	{
  		 	Filler theFiller = (Filler) theComp;
  		 	TreeObject theTreeObject = new TreeObject("Filler");
  		 	theTreeObject.setEmfData(theFiller);
	      	treeParent.addChild(theTreeObject);
  		 	}
  		 else
  		 {
  	      // Any component that is not a Filler is cast to DataCall; a component of another type
  	      // throws ClassCastException here.
  	      DataCall theDC = (DataCall) theComp;
	  	  DataDefinition dataDef = theDC.getDataDefinition();
	  	  if(dataDef!=null)
		  	  {
			  	  if(dataDef instanceof DataElement)
				  	  {
					  	  TreeObject theTreeObject = new TreeObject(dataDef.getName());
					  	  theTreeObject.setEmfData(dataDef);
				      	  treeParent.addChild(theTreeObject);
				  	  }
			  	  else if(dataDef instanceof DataAggregate)
			  	  	{
			  	  	// creates a treeParent with the entity name
			  	  	TreeParent nextTreeParent = new TreeParent(dataDef.getName());
			  	  	nextTreeParent.setEmfData(dataDef);
			  	  	// Gets the DataDescription and recursively builds the tree for this
			  	  	DataAggregateDescription daDesc2 = (DataAggregateDescription) dataDef.getDataDescription();
			  	  	// The child subtree is complete before it is attached to treeParent, so nodes
			  	  	// are added depth-first in model order.
			  	  	buildTreeForDAandDE(daDesc2, nextTreeParent);
			      	treeParent.addChild(nextTreeParent);
			  	  	}
			  	  else
				  	  {
				  	  Trace.errPrintln("PacDesignView.buildTreeForDAandDE : Unknow entity type" + dataDef.toString());
			  	   }
		  	  }
	  	   else
		  	  {
		  	    // With no definition, the local description is used directly, and its name becomes
		  	    // the node label.
		  	    DataDescription nextDAD = theDC.getDataDescription();
		  	    TreeParent nextTreeParent = new TreeParent(nextDAD.getName());
		  	    nextTreeParent.setEmfData(nextDAD);
		  	    if(nextDAD instanceof DataAggregateDescription)
			  	     buildTreeForDAandDE((DataAggregateDescription) nextDAD, nextTreeParent);
		  	    treeParent.addChild(nextTreeParent);
		  	  }
  		 	}
  	}
  }
  
  /**
   * @param entity
   * @param evictedInstances
   * @param isRegistration
   */
  private void addManagedInstance(RadicalEntity entity, Set<String> evictedInstances, boolean isRegistration)
  {
  	// The key is the entity's workspace path string. evictedInstances is the visited set of the
  	// current walk, so each entity is counted at most once per walk even when several components
  	// reference it. For example, a segment called twice by one program raises its counter by 1,
  	// while a segment used by two open programs ends with counter 2.
  	IPath instPath = entity.getPath(entity.getProject());
  	String key = instPath.toString();
  	if (evictedInstances.contains(key)) // already processed
  	{
  		return;
  	}
  	evictedInstances.add(key);
  	
  	// A non-registering walk only builds the set of used keys. The callers then compare that set
  	// with the stored one and register only the new keys through registerListenersOn.
  	if (!isRegistration) // only record the instance as used
  	{
  		return;
  	}
  	Context cont = _allInstances.get(key);
  	if (cont!=null)
  	{
  		cont.setCounter(cont.getCounter()+1);
  	}
  	else
  	{
  		cont = new Context(entity, 1, false);
  		_allInstances.put(key,cont);
  	}
  	// Editor registration and the change listener are added every time a registering walk counts
  	// the entity, including when its Context already existed.
  	addRegisterEditor (instPath);	
  	addNotifyChangedListener(entity);
  }

  /**
   * Registers an editor for an instance of the design
   * @param instPath
   */
  private void addRegisterEditor(IPath instPath)
  {
	  PTEditorService.getInstance().registerEditor(instPath, this);
  }
  
  /**
   * Adds a listener on the changes, on the enity element.
   * @param entity
   */
  private void addNotifyChangedListener(RadicalEntity entity)
  {
	  PTEditorService.getInstance().addNotifyChangedListener(this, entity);
  }
  
  
  /**
   * Registers a managed design with its entity
   * @param entity
   */
  private void addManagedDesign(RadicalEntity entity)
  {
  	// A root design gets an empty instance set and a Context before its contents are walked, so
  	// dirty() and computeGlobalDirtyState find it from the start. An existing Context, from its
  	// use as an instance, only has its counter grown; otherwise one is created with counter 1.
  	// Registering the same key twice throws.
  	IPath instPath = entity.getPath(entity.getProject());
  	String key = instPath.toString();
  	SortedSet<String> instances = _allRootDesigns.get(key);
  	if (instances!=null)
  	{
  		throw new RuntimeException("PacDesignView.addManagedDesign : Following design already registered : " + key); 
  	}
  	instances = new TreeSet<String>();
  	_allRootDesigns.put(key, instances);
	Context cont = _allInstances.get(key);
	if (cont!=null)
	{
		cont.setCounter(cont.getCounter()+1);
	}
	else
	{
		cont = new Context(entity, 1, false);
		_allInstances.put(key,cont);
	}
  	addRegisterEditor (instPath);
  	addNotifyChangedListener(entity);
  }

  /**
   * Builds the whole tree contents
   * @return
   */
  public TreeParent buildTreeContent()
  {
	  // Dispatches on the type of the shown entity. For any other type, or when nothing is shown,
	  // it throws, and the message then carries "null" as the name.
	  if (_radicalEntity instanceof PacProgram)
	  {
		  return buildTreeContent( (PacProgram) _radicalEntity );
	  }
	  if (_radicalEntity instanceof PacAbstractDialog)
	  {
		  return buildTreeContent( (PacAbstractDialog) _radicalEntity );
	  }
	  String name = "null";
	  if (_radicalEntity!=null)
	  {
		  name =_radicalEntity.getName();
	  }
	  throw new RuntimeException("PacDesignView.buildTreeContent : Unknown type " + name);
  }
  
  /**
   * @param pac
   * @return
   */
  private TreeParent buildTreeForProgramMacros(PacProgram pac)
  {
	  return buildTreeForMacros(pac.getCPLines());
  }

  /**
   * @param pac
   * @return
   */
  private TreeParent buildTreeForDialogMacros(PacAbstractDialog pac)
  {
	  return buildTreeForMacros(pac.getCPLines());
  }

  
  /**
   * @param list2
   * @return
   */
  private TreeParent buildTreeForMacros(EList list2)
  {
	  // One leaf per CP line, in list order, labelled with the macro's name. The leaf carries the
	  // CP line itself rather than the macro, which is what selectionChanged tests to enable
	  // Modify and Delete. Every CP line must have a macro, because its name is read.
	  TreeParent macros = new TreeParent(MACROS);
	    macros.setCategory("macros");
	    int nbMac = list2.size();
	    TreeObject aTO = null;
	    for (int inaMac = 0 ; inaMac<nbMac; inaMac++)
	    {
	    	PacCPLine aCPL = (PacCPLine) list2.get(inaMac);	    	
	    	PacStructuredLanguageEntity aMacro = aCPL.getMacro();
	    	if (aMacro instanceof PacMacro)
	    	{
	    		PacMacro aMac = (PacMacro) aCPL.getMacro();
	    	}
	    	else
	    	{
	    		PacProgram aPgm = (PacProgram) aCPL.getMacro();
	    	}	    	
			aTO = new TreeObject(aMacro.getName());
			aTO.setEmfData(aCPL);
			macros.addChild(aTO);
	    }
	    return macros;
	  
  }


  /**
   * @param pac
   * @return
   */
  private TreeParent buildTreeForProgramWLines(PacProgram pac)
  {
	  return buildTreeForWLines(pac.getWLines());  
  }

  /**
   * @param pac
   * @return
   */
  private TreeParent buildTreeForDialogWLines(PacAbstractDialog pac)
  {
	  return buildTreeForWLines(pac.getWLines());  
  }

  
  private TreeParent buildTreeForWLines(EList list2)
  {
	    // Only F lines and data-element lines are kept, then sorted. F lines become parents
	    // holding one subtree per segment call; data-element lines become leaves named after their
	    // data element and carrying the line.
	    TreeParent workingData = new TreeParent(WORKING_DATA);
	    workingData.setCategory("working_data");
	    TreeObject adata = null; 

	    int nbWork = list2.size();
	    ArrayList<PacAbstractWLine> list = new ArrayList<PacAbstractWLine>();
	    // Only takes F an Data elements
	    for (int itWork = 0 ; itWork < nbWork; itWork++)
	    {
	    	PacAbstractWLine aWL = (PacAbstractWLine) list2.get (itWork);
	    	if ((aWL instanceof PacWLineF) || (aWL instanceof PacWLineDataElement))
	    	{
	        	list.add(aWL);
	    	}
	    }
	    int wldsCount = list.size();
	    PacAbstractWLine[] wlds = new PacAbstractWLine[wldsCount];
	    for (int i = 0; i < wldsCount; i++) {
	      wlds[i] = list.get(i);
	    }
	    // The sort happens in place on the copied array, so the tree follows the order
	    // PacDesignViewUtil defines and not the model list order; the model list is left
	    // untouched.
	    PacDesignViewUtil.sort(wlds);
	    TreeParent wlde = null;
	    TreeParent wlds2 = null;
	    for (int i = 0; i < wldsCount; i++) {
	      PacAbstractWLine aWLine = wlds[i];
	      if (aWLine instanceof PacWLineF)
	      {
	    	wlde = new TreeParent(((PacWLineF) aWLine).getCommonDescription().getCodeInProgram());
    	    wlde.setEmfData(aWLine);
    	    PacWLineF aWL = null;
    	    if (aWLine instanceof PacWLineF)
    	    {
    	    	aWL = (PacWLineF) aWLine;
    	    	List<PacSegmentCall> segList = PacWLineFTool.getSegmentCalls(aWL);
    	    	for (PacSegmentCall aSC : segList )
            	{
    	    		String segName = aSC.getCodeInProgram();
            		// When the segment call has no code in program, the node is named after the
            		// segment with its first two characters dropped, so "XYSEG" gives "SEG". A
            		// segment name shorter than two characters would throw
            		// StringIndexOutOfBoundsException.
            		if ("".equals(segName))
            		{
            			segName = aSC.getSegment().getName().substring(2);
            		}
            		// Builds the sub-tree for the segmentCall
            		TreeParent scParent = new TreeParent(segName);
            		scParent.setEmfData(aSC);
            		// Gets the DataDescription and recursively builds the tree for this
            		DataAggregateDescription daDesc2 = (DataAggregateDescription) aSC.getSegment().getDataDescription();
            		buildTreeForDAandDE(daDesc2, scParent);
        	    	wlde.addChild(scParent);
            	}
    	    }
	    	workingData.addChild(wlde);
	      }
	      else if (aWLine instanceof PacWLineDataElement)
			{
	    	  PacWLineDataElement aWLDEL = (PacWLineDataElement) aWLine;
	    	  adata = new TreeObject(aWLDEL.getDataElement().getName());
	    	  adata.setEmfData(aWLDEL);
		      workingData.addChild(adata);
			}
		}
	    return workingData;
  }
  /**
   * @param pacbaseComponent
   * @return
   */
  protected TreeParent buildTreeContent(PacProgram pacbaseComponent) {
	    // Model references are resolved in _SHARED mode while the tree is walked. The previous
	    // mode is put back only when the method reaches its normal return.
	    int saveMode = PTEditorService.getResolvingMode();
	    PTEditorService.setResolvingMode(PTEditorService._SHARED);
      
      TreeParent invisibleRoot = new TreeParent("");

      TreeParent inputLines = new TreeParent(INPUT_FILES);
      inputLines.setCategory("input");

      TreeParent outputLines = new TreeParent(OUTPUT_FILES);
      outputLines.setCategory("output");
      
      TreeParent inputoutputLines = new TreeParent(INPUT_OUTPUT_FILES);
      inputoutputLines.setCategory("input_output");

      TreeParent workingLines = new TreeParent(WORKING_FILES);
      workingLines.setCategory("working_files");

      EList<?> cdLines = pacbaseComponent.getCDLines();
      TreeParent cdLine = null;
      TreeParent cdLineg = null;
      TreeParent cdLineo = null;
      TreeParent cdLinei = null;
      // category:1-input 2-output 3-inputoutput 4-working
      int category = 0;
      int nbCD = cdLines.size();
      // The CD lines are copied into an array so they can be sorted without reordering the model's
      // own list.
      PacAbstractCDLine[] cds = new PacAbstractCDLine[nbCD];
      for (int i = 0; i < nbCD; i++)
      {
    	  cds[i] = (PacAbstractCDLine) cdLines.get(i);
      }
      PacDesignViewUtil.sort(cds);
      for (int i = 0; i < nbCD; i++)
      {
    	  PacAbstractCDLine aCDLine = cds[i];
          PacCommonLineDescription cDLDescr = aCDLine.getCommonDescription();
    	  // Only data-structure CD lines are shown; other CD line kinds produce no node.
    	  if (aCDLine instanceof PacCDLineDataStructure)
          {
      	  	PacCDLineDataStructure cDLDST = (PacCDLineDataStructure) aCDLine;
      	  	PacOrganizationValues org = cDLDescr.getOrganization();
      	  	// Organizations other than _W_LITERAL and _L_LITERAL are placed by IO mode: _I_LITERAL
      	  	// goes to Input, _O_LITERAL and _E_LITERAL both go to Output, and _R_LITERAL goes to
      	  	// Input/Output. Lines with _W_LITERAL or _L_LITERAL go to Working files whatever their
      	  	// IO mode.
      	  	if ((org != PacOrganizationValues._W_LITERAL) && (org != PacOrganizationValues._L_LITERAL))
            {
          	  PacIOModeValues ioMode = cDLDST.getIOMode();
          	  if (ioMode == PacIOModeValues._I_LITERAL)
          	  {
	    	      cdLinei = new TreeParent(cDLDescr.getCodeInProgram());
	    	      cdLinei.setEmfData(cDLDST);
	    	      category = 1;
          	  }
          	  else if (ioMode == PacIOModeValues._O_LITERAL || ioMode == PacIOModeValues._E_LITERAL)
          	  {
            	  cdLineo = new TreeParent(cDLDescr.getCodeInProgram());
            	  cdLineo.setEmfData(cDLDST);
            	  category = 2;
          	  }
          	  else if (ioMode == PacIOModeValues._R_LITERAL)
          	  {
            	  cdLineg = new TreeParent(cDLDescr.getCodeInProgram());
            	  cdLineg.setEmfData(cDLDST);
            	  category = 3;
          	  }
            }
      	  	else if ((org == PacOrganizationValues._W_LITERAL) || (org == PacOrganizationValues._L_LITERAL))
            {
          	  cdLine = new TreeParent(cDLDescr.getCodeInProgram());
          	  cdLine.setEmfData(cDLDST);
          	  category = 4;
            }
      	  	
      	  	// Segment calls are added to the node that the category just chose; category is kept
      	  	// in step with the node created for this line.
      	  	List<PacSegmentCall> segList = PacCDLineDataStructureTool.getSegmentCalls(cDLDST);
      	  	for (PacSegmentCall aSC : segList )
          	{
      	  		String segName = aSC.getCodeInProgram();
          		if ("".equals(segName))
          		{
          			segName = aSC.getSegment().getName().substring(2);
          		}
          		// Builds the sub-tree for the segmentCall
          		TreeParent scParent = new TreeParent(segName);
          		scParent.setEmfData(aSC);
          		// Gets the DataDescription and recursively builds the tree for this
          		DataAggregateDescription daDesc2 = (DataAggregateDescription) aSC.getSegment().getDataDescription();
          		buildTreeForDAandDE(daDesc2, scParent);
          		switch (category)
          		{
          		case 1:
              		cdLinei.addChild(scParent);          			
          			break;
          		case 2:
              		cdLineo.addChild(scParent);
          			break;
          		case 3:
              		cdLineg.addChild(scParent);
          			break;
          		case 4:
              		cdLine.addChild(scParent);          			
          			break;
          		}
          	}
          	
          	// The line node joins its group only after all its segment-call children are attached.
          	switch (category)
        	{
          	case 1:
          		  inputLines.addChild(cdLinei);
        		break;
          	case 2:
                outputLines.addChild(cdLineo);          		
        		break;
          	case 3:
                inputoutputLines.addChild(cdLineg);
        		break;
          	case 4:
                workingLines.addChild(cdLine);           		
        		break;
        	}
          }
      }
      // The groups are attached in a fixed order: Input, Input/Output, Output, Working files,
      // working data, then macros. Empty groups are still shown, so the add-file targets always
      // exist.
      invisibleRoot.addChild(inputLines);
      invisibleRoot.addChild(inputoutputLines);
      invisibleRoot.addChild(outputLines);
      invisibleRoot.addChild(workingLines);
      invisibleRoot.addChild(buildTreeForProgramWLines(pacbaseComponent));
      invisibleRoot.addChild(buildTreeForProgramMacros(pacbaseComponent));
	  PTEditorService.setResolvingMode(saveMode);
      return invisibleRoot;
  }
  /**
   * @param pacbaseComponent
   * @return
   */
  protected TreeParent buildTreeContent(PacAbstractDialog pacbaseComponent) {
	  // Same resolving-mode save and restore as the program builder.
	  int saveMode = PTEditorService.getResolvingMode();
	  PTEditorService.setResolvingMode(PTEditorService._SHARED);
      // need to register all elements on a PacScreen
      TreeParent invisibleRoot = new TreeParent("");
      TreeParent bmsMap = null;
      // if screen add BMS data
      // category:1-header 2-iteration 3-footer
      int category = 1;
      if (pacbaseComponent instanceof PacScreen)
      {
          PacScreen ps = (PacScreen) pacbaseComponent;
	      bmsMap = new TreeParent(BMS_MAP_ELEMENTS);
	      bmsMap.setCategory("bmsmap");
	      
	      final TreeParent bms_header_Elements = new TreeParent(HEADER);
	      bms_header_Elements.setCategory("header");
	      // The subgroups get their parent set now and are added as children only after all CE
	      // lines are placed.
	      bms_header_Elements.setParent(bmsMap);
	      final TreeParent bms_iter_Elements = new TreeParent(ITERATION);
	      bms_iter_Elements.setCategory("iteration");
	      bms_iter_Elements.setParent(bmsMap);
	      final TreeParent bms_footer_Elements = new TreeParent(FOOTER);
	      bms_footer_Elements.setCategory("footer");
	      bms_footer_Elements.setParent(bmsMap);
	      TreeObject aData = null;
	      EList<?> ceLines = ps.getCELines();
	      int nbCE = ceLines.size();
	      PacAbstractCELine theAbsCELine = null;
	      PacCELineCategory theCat = null;

	      for (int i = 0 ; i < nbCE ;  i++)
	      {
	    	  theAbsCELine = (PacAbstractCELine) ceLines.get(i);
	    	  if (theAbsCELine instanceof PacCELineCategory)
	    	  {
	    		  theCat = (PacCELineCategory) theAbsCELine;
	    		  PacScreenCategoryNatureValues nat = theCat.getCategoryNature();
	    		  if (nat == PacScreenCategoryNatureValues._R_LITERAL)
	    		  {
	    			  category = 2;
	    		  }
	    		  else if (nat == PacScreenCategoryNatureValues._Z_LITERAL)
	    		  {
	    			  category = 3;
	    		  }
	    	  }
	    	  else
	    	  {
	    		  if (theAbsCELine instanceof PacCELineScreenCall)
	    		  {
	    			  PacCELineScreenCall aSCL = (PacCELineScreenCall) theAbsCELine;
	    			  aData = new TreeObject(aSCL.getScreen().getName());
	    			  aData.setEmfData(aSCL);
	    		  }
	    		  else if (theAbsCELine instanceof PacCELineLabel)
	    		  {
	    			  PacCELineLabel theLabel = (PacCELineLabel) theAbsCELine;
	    			  //label isn't a resource
	    			  aData = new TreeObject(theLabel.getLabel());
	    			  aData.setEmfData(theLabel);
	    		  }
	    		  else if (theAbsCELine instanceof PacCELineField)
	    		  {
	    			  PacCELineField aFieldLine = (PacCELineField) theAbsCELine;
        			  PacScreenFieldTypeValues fieldType = aFieldLine.getFieldType();
        			  // The node label depends on the field type. Standard and password fields
        			  // show the data element name. _LI_ERR_LITERAL and _ERR_MSG_LITERAL fields
        			  // show the data element name, or the enumeration label of the type when
        			  // there is no element. PF-key fields always show the enumeration label.
        			  if (fieldType == PacScreenFieldTypeValues._STANDARD_LITERAL || fieldType == PacScreenFieldTypeValues._PASSWORD_LITERAL)
        			  {
        				  aData = new TreeObject(aFieldLine.getDataElement().getName());
        			  }
        			  else if(fieldType == PacScreenFieldTypeValues._LI_ERR_LITERAL || fieldType == PacScreenFieldTypeValues._ERR_MSG_LITERAL)
        			  {
        				  if(aFieldLine.getDataElement() == null)
        				  {
        					  String theText = PacEnumerationLabel.getString(PacScreenFieldTypeValues.class, fieldType.getName());
        					  aData = new TreeObject(theText);
        				  }
        				  else
        				  {
        					  aData = new TreeObject(aFieldLine.getDataElement().getName());        					  
        				  }
        			  }
        			  else if(fieldType == PacScreenFieldTypeValues._PF_KEY_LITERAL)
					  {
        				  String theText = PacEnumerationLabel.getString(PacScreenFieldTypeValues.class, fieldType.getName());
    					  aData = new TreeObject(theText);
					  } 
        			  aData.setEmfData(aFieldLine);
	    		  }
	    		  else
	    		  {
	    			  // Any CE line kind not handled above aborts the whole tree build.
	    			  throw new RuntimeException("PacDesignView : Unknown type for CELine" +  theAbsCELine.getClass().getName());
	    		  }
	    		  if (aData != null)
	    		  {
	    			  if (category == 1)
	    			  {
	    				  bms_header_Elements.addChild(aData);
	    			  }
	    			  else if (category == 2)
	    			  {
	    				  bms_iter_Elements.addChild(aData);
	    			  }
	    			  else if (category == 3)
	    			  {
	    				  bms_footer_Elements.addChild(aData);
	    			  }
	    			  else 
	    			  {
	    				  throw new RuntimeException("PacDesignView.buildTreeContent(PacAbstractDialog) : category " + category + "not defined.");	    				  
	    			  }
	    		  }
	    	  }
	      }
	      bmsMap.addChild(bms_header_Elements);
	      bmsMap.addChild(bms_iter_Elements);
	      bmsMap.addChild(bms_footer_Elements);
      }
      
      
      // The managed-files group always has its Header, Iteration and Footer subgroups, even when
      // they are empty.
      TreeParent csLines = new TreeParent(CS_FILES);
      csLines.setCategory("managedfiles");

      final TreeParent mf_header_Elements = new TreeParent(HEADER);
      mf_header_Elements.setCategory("header");
      csLines.addChild(mf_header_Elements);
      
      final TreeParent mf_iter_Elements = new TreeParent(ITERATION);
      mf_iter_Elements.setCategory("iteration");
      csLines.addChild(mf_iter_Elements);
      
      final TreeParent mf_footer_Elements = new TreeParent(FOOTER);
      mf_footer_Elements.setCategory("footer");
      csLines.addChild(mf_footer_Elements);

      EList<?> csLines2 = pacbaseComponent.getCSLines();
      int nbCS = csLines2.size();
      PacAbstractCSLine[] cs2 = new PacAbstractCSLine[nbCS];
      for (int i = 0; i < nbCS; i++)
      {
    	  cs2[i] = (PacAbstractCSLine) csLines2.get(i);
      }
      PacDesignViewUtil.sort(cs2);
      PacAbstractCSLine aCS = null;
      
      for (int i = 0 ; i < nbCS ; i ++ )
      {
    	  TreeParent theCSL = null;
    	  aCS = cs2[i];
    	  PacCSLineSegmentCall theSCL = null;
    	  PacCSLineDataElementCall theDETL = null;
    	  // Unlike the CE lines, each CS line is placed by its own category nature, with the group
    	  // reset to Header for every line.
    	  category = 1;
    	  PacScreenCategoryNatureValues nature = aCS.getCategoryNature();
    	  if (nature == PacScreenCategoryNatureValues._R_LITERAL)
    	  {
    		  category = 2;
    	  }
    	  else if (nature == PacScreenCategoryNatureValues._Z_LITERAL)
    	  {
    		  category = 3;
    	  }
    	  if (aCS instanceof PacCSLineSegmentCall)// CS
          {
      	  	theSCL = (PacCSLineSegmentCall) aCS;
      	  	// Only segment-call lines numbered 0 get a node; other numbers are traced and skipped.
      	  	// A line whose segment is null still gets a node, but with no aggregate subtree.
      	  	if (theSCL.getLineNumber() == 0)
      	  	{
        	    theCSL = new TreeParent(theSCL.getSegmentCode());
        	    theCSL.setEmfData(theSCL);
        	    DataAggregate theTGA = theSCL.getSegment();
        	    if (theTGA != null)
        	    {
        	  	    // Builds the sub-tree for the data aggregate
        	  	    TreeParent daParent = new TreeParent(theTGA.getName());
        	  	    theCSL.addChild(daParent);
                    daParent.setEmfData(theTGA);
                    DataAggregateDescription theDAD = (DataAggregateDescription) theTGA.getDataDescription();
        	  	    buildTreeForDAandDE(theDAD, daParent);
        	    }
      	  	}
      	  	else
      	  	{
      	  		Trace.outPrintln("CSLine with a number different from ZERO");
      	  	}
          }
          else if (aCS instanceof PacCSLineDataElementCall)
          {
      	  	theDETL = (PacCSLineDataElementCall) aCS;
    	    // A data-element call line becomes a parent with no children, named by its segment
    	    // code.
    	    theCSL = new TreeParent(theDETL.getSegmentCode());
    	    theCSL.setEmfData(theDETL);
          }
          else
          {
        	  throw new RuntimeException("PacDesignView : Unknown type for CSLine" +  aCS.getClass().getName());
          }
    	  if (theCSL != null)
          {
        	  if (category == 1)
        	  {
        		  mf_header_Elements.addChild(theCSL);
        	  }
        	  else if (category == 2)
        	  {
        		  mf_iter_Elements.addChild(theCSL);
        	  }
        	  else if (category == 3)
        	  {
        		  mf_footer_Elements.addChild(theCSL);
        	  }
        	  else 
        	  {
        		  throw new RuntimeException("PacDesignView.buildTreeContent(PacAbstractDialog) : category " + category + "not defined.");	    				  
        	  }
          }
      }
      // The BMS map group exists only for a PacScreen, so other dialogs start directly with the
      // managed files.
      if (bmsMap != null)
      {
    	  invisibleRoot.addChild(bmsMap);
      }
      invisibleRoot.addChild(csLines);
      invisibleRoot.addChild(buildTreeForDialogWLines(pacbaseComponent));
      invisibleRoot.addChild(buildTreeForDialogMacros(pacbaseComponent));
	  PTEditorService.setResolvingMode(saveMode);
      return invisibleRoot;
  }

  /**
   * Computes the global modification status for calculate the validity of the Save action
   * @param designName
   * @return global tags
   */
  private boolean computeGlobalDirtyState(String designName)
  {
	// The design counts as dirty if its own Context or any Context of its instances is dirty. For
	// example, a clean program using a dirty segment returns true. A design no longer in
	// _allInstances returns false.
	Context designContext = _allInstances.get(designName);
  	if (designContext==null)
  	{
  		return false; //design has been removed from the viewer
  	}
	  // test instances
	  if (designContext.isDirty())
	  {
		  return true;
	  }
	  SortedSet<String> instances = _allRootDesigns.get(designName);
	  
	  for (String aKey : instances)
	  {
		  Context cont = _allInstances.get(aKey);
		  // Every key in a root's instance set is expected to still have a Context, because the
		  // set and the counters are updated together.
		  if (cont.isDirty())
		  {
			  return true;
		  }
	  }
	  return false;
  }

  /**
   * Updates the dirty state and the save and generate actions.
   * @param globalIsDirty
   */
  private void changes(boolean globalIsDirty)
  {
	// Save follows the dirty state and Generate is enabled in both cases; Discard is only ever
	// switched off here. Firing PROP_DIRTY makes the workbench ask isDirty() again.
	_isGloballyDirty = globalIsDirty;
	if (globalIsDirty)
	{
		_generateAction.setEnabled(true);
		_saveAction.setEnabled(true);
	}
	else 
	{
		_generateAction.setEnabled(true);
		_discardNonGeneratedChangesAction.setEnabled(false);
		_saveAction.setEnabled(false);
	}
	firePropertyChange(PROP_DIRTY);
  }
  
  /**
   * Check if segment call is duplicate in a program.
   */
  private void checkDuplicateSegmentCall()
  {
	  // Compares every pair of segment calls within each data-structure CD line, ignoring case, so
	  // "SE10" and "se10" collide. The first collision is written to the status line and the
	  // method stops. Calls in different CD lines are never compared with each other, and when no
	  // collision exists the status line is cleared.
	  PacProgram theComp = null;
	  if (_radicalEntity instanceof PacAbstractDialog)
	  {
		  return; // no segment call on a dialog.
	  }
	  theComp = (PacProgram) _radicalEntity;
	  EList<?> cdLines = theComp.getCDLines();
      int nbCD = cdLines.size();
      for (int i = 0; i < nbCD; i++)
      {
    	  Object aCD = cdLines.get(i);
    	  if (aCD instanceof PacCDLineDataStructure)
    	  {
    		  PacCDLineDataStructure cDLDST = (PacCDLineDataStructure) aCD;
    		  //take only segmentCall
      	  	  List<PacSegmentCall> segList = PacCDLineDataStructureTool.getSegmentCalls(cDLDST);
      	  	  // The outer bound is size-1 and the inner bound is size, so each pair is checked
      	  	  // once. With zero or one call nothing is compared.
      	  	  int size = segList.size() - 1;
      	  	  int size2 = segList.size();
      	  	  String codeInProgram = null;
      	  	  for (int cpt = 0; cpt < size; cpt++)
      	  	  {
      	  		PacSegmentCall aSC = segList.get(cpt);
      	  		codeInProgram = aSC.getCodeInProgram();
      	  		  for (int cpt2 = cpt + 1; cpt2 < size2; cpt2++)
      	  		  {
      	  			  String codeInProgram2 = segList.get(cpt2).getCodeInProgram();
      	  			  if (codeInProgram2.equalsIgnoreCase(codeInProgram))
      	  			  {
      	  				  String theLabel = DUPLICATE_SEGMENTCALL_ERROR + codeInProgram;
      	  				  _statusLine.setText(theLabel);
      	  				  _statusLine.setToolTipText(theLabel);
      	  				  return;
      	  			  }
      	  		  }
      	  	  }
	      }
      }
      _statusLine.setText("");
      _statusLine.setToolTipText("");
  }
  
  
  


  /**
   * Cleans the whole variable when the design view is closed.
   */
  private void cleanBeforeClosingDesignView()
  {
	// Resets the view to its no-design state. changes(false) also disables Save and fires
	// PROP_DIRTY, and the controller reference is dropped last.
	_designFileName = "";
	_openAction.setEnabled(false);
	_generateAction.setEnabled(false);
	_designLabel.setText(NO_DESIGN_AVAILABLE);
	_designLabel.setToolTipText(NO_DESIGN_AVAILABLE);
	_radicalEntity = null;
	// getDesignView() returns this view, so this only checks that the viewer already has a content
	// provider before its input is cleared.
	if (getDesignView().getTreeViewer().getContentProvider() != null)
	{
 	    _viewer.setInput(null);
	}
	_discardNonGeneratedChangesAction.setEnabled(false);
	changes(false);
	_controler = null;
  }

  
  /**
   * This is a callback that will allow us
   * to create the viewer and initialize it.
   */
  public void createPartControl(Composite parent) {
	// The superclass call comes first; the actions made and disabled below include inherited
	// fields such as _generateAction and _openAction.
	super.createPartControl(parent) ;
	
	// Single selection means the first selected element is the whole selection, which every action
	// handler relies on.
	_viewer = new TreeViewer(parent, SWT.SINGLE | SWT.H_SCROLL
	            | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

	// configure tree
	tree = _viewer.getTree();
	Composite treeComposite = tree;
	treeComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	tree.setHeaderVisible(true);
    final TreeColumn column = new TreeColumn(tree, SWT.LEFT);
    column.setText("Instances");
    column.setWidth(220);
  	final TreeColumn column2 = new TreeColumn(tree, SWT.LEFT | SWT.SINGLE);
	column2.setText(ADDITIONAL_INFO);
	column2.setWidth(260);

    // The first column shows the node name and the second the additional info; both come from
    // ViewLabelProvider.
    _viewer.setContentProvider(new PacDesignViewContentProvider());
	_viewer.setLabelProvider(new ViewLabelProvider());
	// The input stays null until setControlerTakingFocus provides a design.
	_viewer.setInput(null);
	_viewer.addSelectionChangedListener(this);
	_viewer.expandAll();
	
	// Publish the viewer selection to the workbench
	getSite().setSelectionProvider(_viewer);

    // lancement edition appli sur double-clic  
    _viewer.addDoubleClickListener(new IDoubleClickListener()
    {
      public void doubleClick(DoubleClickEvent event)
      {
        doubleClickIssued(event);
      }
    });
    
    // manage del
	tree.addKeyListener(new KeyListener()
	{
		public void keyPressed(KeyEvent e) 
		{
			
		}
		
		public void keyReleased(KeyEvent e) 
		{
			// The Delete key acts on key release, and only when a node is selected and carries EMF
			// data. The user must confirm in a dialog before the same delete as the menu action
			// runs.
			if (e.keyCode != SWT.DEL) 
			{
				return;
			}
			TreeObject theObject = (TreeObject) ((TreeSelection) _viewer.getSelection()).getFirstElement();
			if (theObject == null)
			{
				return;
			}
			EObject eo = theObject.getEmfData();
			if(eo==null)
			{
				return;
			}
			
			boolean okConfirm = MessageDialog.openConfirm(
					  _viewer.getControl().getShell(),
					  CONFIRM_DELETE,
					  CONFIRM_DELETE_MESSAGE
					  );
			if(okConfirm) 
			{
  				executeDeleteAction();
			}
		}
	}
			);
	
	
	// status line
	_statusLine = new Label(parent, SWT.NONE);
	// The status label fills the width but does not take extra vertical space, which stays with
	// the tree.
	GridData gd_status = new GridData(SWT.FILL, SWT.FILL, true, true);
	gd_status.grabExcessVerticalSpace = false;
	Label status = _statusLine;
	status.setLayoutData(gd_status);
	status.setText("");

	// The actions must exist before they are disabled and before the context menu, whose listener
	// adds them each time it opens.
	makeActions();	
	disableActions();
	hookContextMenu();
	
	PdpPacbasePlugin.setHelpMechanism(parent, getContextId());
  }
  
  /**
   * disable actions of this view
   */
  private void disableActions(){
	// Save and Discard are not listed because makeActions already creates them disabled.
	_addFileAction.setEnabled(false);
  	_modifyAction.setEnabled(false);
  	_deleteAction.setEnabled(false);
  	_generateAction.setEnabled(false);
  	_openAction.setEnabled(false);
  	_addWorkingDataAction.setEnabled(false);
  	_renameAction.setEnabled(false);
  	_addMacroAction.setEnabled(false);
  	_duplicateCDLineAction.setEnabled(false);
  	_addDataElementAction.setEnabled(false);
  	_addPacSegmentAction.setEnabled(false);
  }
  
  public void designHasBeenGenerated()
  {
  }
	
  public void dirty(IPath instPath, boolean status)
  {
	// PTEditorService calls this for any registered key. The flag is stored on that key's Context,
	// and the global state is then recomputed for the displayed design only. A dirty instance
	// therefore enables Save only when it belongs to the root being shown.
	Context cont = _allInstances.get(instPath.toString());
	if (cont!=null)
	{
		cont.setDirty(status);
	}
	else
	{
		Trace.errPrintln("dirty(IPath,boolean) : PacDesignView still registered while the instance is no longer managed.");
	}
	if (Trace.traceOn)
	{
		Trace.outPrintln("dirty:" + instPath.toString() + ":" + status);
	}  
	changes( computeGlobalDirtyState(_designFileName) );
  }

  /**
   *  unregister listener
   */
  public void dispose() {
  	
  	// The root keys are copied first because unregisterListenersOfDesign removes entries from
  	// _allRootDesigns while the loop runs.
  	Iterator<String> iterator = _allRootDesigns.keySet().iterator();
  	List<String> designs = new ArrayList<String> ( _allRootDesigns.size() );
	while (iterator.hasNext())
	{
		designs.add(iterator.next());
	}
  	try
  	{
  		for (int i = 0; i<designs.size(); i++)
  		{
  			unregisterListenersOfDesign(designs.get(i));
  		}
  	}
  	catch (Exception e)
  	{
    	// On failure the view is unregistered from PTEditorService as a whole before the exception
    	// is passed on.
    	PTEditorService.getInstance().unregisterEditor(this);
  		Util.rethrow(e);
  	}
  	super.dispose();
  	}
  
  
  /**
   * Opens the default editor of each selected element
   * @param event
   */
  protected void doubleClickIssued(DoubleClickEvent event) {
	
	// Each selected node is mapped to the entity whose file is opened. A RadicalEntity opens
	// itself, a segment call opens its segment, a DataElement opens itself, and any other data
	// opens its owner. Nodes without data, and entities that resolve to null, are skipped.
	if (!(event.getSelection() instanceof TreeSelection))
	{
		return;
	}
	TreeSelection ts = (TreeSelection) _viewer.getSelection();
	Iterator<?> itObj = ts.iterator();
	while(itObj.hasNext())
	{
		TreeObject to = (TreeObject)itObj.next();
	  	EObject eo = to.getEmfData();
	  	if(eo==null)
	  	{
	  		continue;
	  	}
	  	RadicalEntity re = null; 
	  	if (eo instanceof RadicalEntity)
	  	{
	  		re = (RadicalEntity) eo;
	  	}
	  	else
	  	{
	  		if (eo instanceof PacSegmentCall)
	  		{
	  			PacSegmentCall actualSeg = (PacSegmentCall) eo;
	  			re = actualSeg.getSegment();
	  		}
	  		else
	  		{
	  			if (eo instanceof DataElement)
	  				re = (DataElement) eo;
	  			else {
	  				// The remaining data is cast to Entity; an EObject of another type throws
	  				// ClassCastException.
	  				re = ((Entity) eo).getOwner();
	  					if(re==null && eo instanceof PacSegmentCall) {
	  						re = ((PacSegmentCall)eo).getSegment();
	  				}
	  			}
	  		}
	  	}
	  	if(re!=null)
	  	{
	        // obtain the file and call the default open file action
	  		PdpTool.openDefaultEditorWithFile(re.getFile(PTNature.getPaths(re.getProject())));
	  	}
	} 
  }
  
  /**
   * Executes the AddPacFile action when the corresponding button is selected.
   */
  protected void executeAddFileAction()
  {
	// The mode comes from the selected group's name. Output and Input/Output map to their modes,
	// Working files uses INPUT with the working flag set, and anything else stays INPUT. The shown
	// entity is cast to PacProgram, since only the program tree has these groups.
	boolean isFromWorkingFiles = false;
	PacDesignViewIOModeValues mode = PacDesignViewIOModeValues.INPUT;
	TreeSelection sel = (TreeSelection) _viewer.getSelection();
	Object firstElement = null ;
	if(sel.getFirstElement() instanceof TreeParent ) {
		firstElement=(TreeParent )sel.getFirstElement();
		if(((TreeParent)firstElement).getName().equals(OUTPUT_FILES)) {
			mode=PacDesignViewIOModeValues.OUPUT;
		}
		else if(((TreeParent)firstElement).getName().equals(INPUT_OUTPUT_FILES)) {
			mode=PacDesignViewIOModeValues.INPUTOUTPUT;
		}		
		else if(((TreeParent)firstElement).getName().equals(WORKING_FILES)) {
			mode=PacDesignViewIOModeValues.INPUT;
			isFromWorkingFiles = true;
		}		
	}
	AddFileAction act = new AddFileAction(_controler, (PacProgram) _radicalEntity, mode, isFromWorkingFiles);
	act.executeAddFileAction();
  }
  
  protected void executeAddWorkingDataAction(){
		AddWorkingDataAction act = new AddWorkingDataAction(_controler, _radicalEntity);
		act.executeAddAction();
  }
  
  protected void executeAddDataElementAction(){
		AddDataElementAction act = new AddDataElementAction(_controler, _radicalEntity);
		act.executeAddDataElement();
  }
  
  protected void executeAddMacroAction(){
		AddMacroAction act = new AddMacroAction(_controler, _radicalEntity);
		act.executeAddMacro();
  }
  
  protected void executeAddPacSegmentAction(){
	  // Selection data of type PacCDLineDataStructure or PacWLineF selects the matching
	  // add-segment action; any other data does nothing.
	  EObject eo = ((TreeObject)((TreeSelection)_viewer.getSelection()).getFirstElement()). getEmfData();

	  if (eo instanceof PacCDLineDataStructure) 
	  {
		  PacCDLineDataStructure cDLineDataStructure = (PacCDLineDataStructure)eo;
		  AddPacSegmentToCdLineAction act = new AddPacSegmentToCdLineAction(_controler, (PacProgram) _radicalEntity, cDLineDataStructure);
		  act.executeAddPacSegment();
	  }
	  else if(eo instanceof PacWLineF) 
	  {
		  PacWLineF wLineF = (PacWLineF)eo;
		  AddPacSegmentToWLineFAction act = new AddPacSegmentToWLineFAction(_controler, (PacProgram) _radicalEntity, wLineF);
		  act.executeAddPacSegment();
	  }
  }
  
  protected void executeDeleteAction(){
	  // The selected node's data and its parent's data are both passed to the delete, so the
	  // selected node must have a parent.
	  TreeObject treeObject = (TreeObject)((TreeSelection)_viewer.getSelection()).getFirstElement();
	  EObject eo = treeObject.getEmfData();
	  TreeParent treeParent = treeObject.getParent();
	  EObject eoParent = treeParent.getEmfData();
	  
	  DeleteAction act = new DeleteAction (_controler, _radicalEntity, eo, eoParent);
	  act.executeDelete();
  }
  
  protected void executeDiscardNonGeneratedChangesAction()
  {
	  _controler.getDesignLink().discardNonGeneratedChanges();
  }
  
  protected void executeDisplayManagedDesigns()
  {
	  Shell shell = getSite().getShell();
	  DesignsDisplayDialog ddd = new DesignsDisplayDialog(shell, _allRootDesigns, _allInstances);
	  ddd.open();
  }
  
  protected void executeSaveDesignAction()
  {
	// Save does nothing while nothing is dirty, so a stale enabled button cannot trigger a save.
	if (!_isGloballyDirty)
	{
		return;
	}
	saveDesignAndReferences(_designFileName); 
  }
  

  protected void executeDuplicateCDLineAction(){
	  // Only data-structure CD lines can be duplicated; other data returns without action.
	  EObject eo = ((TreeObject)((TreeSelection)_viewer.getSelection()).getFirstElement()). getEmfData();
	  if (!(eo instanceof PacCDLineDataStructure))
		  return;
	  PacCDLineDataStructure cDLineDataStructure = (PacCDLineDataStructure)eo;
	  DuplicateCDLineAction act = new DuplicateCDLineAction(_controler, (PacProgram) _radicalEntity, cDLineDataStructure);
	  act.executeDuplicateCDLine();
  }
  
  protected void executeModify(EObject modifiedObject, String type)
  {
	   // The wizard edits a copy, so Cancel leaves the model untouched. On OK the original is
	   // replaced only when EcoreUtil.equals finds a difference. The design file is then marked
	   // dirty through PTEditorService, which calls back dirty() on every registered editor of
	   // that path.
	   EObject duplicatedObject = EcoreUtil.copy(modifiedObject);
	   CDLineEditWizard wizard = new CDLineEditWizard(duplicatedObject,type,_radicalEntity);
      // Instantiates the wizard container with the wizard and opens it
      WizardDialog dialog = new WizardDialog(getSite().getShell(), wizard);
      dialog.open();
      if(dialog.getReturnCode() == WizardDialog.OK)
      {
    	  if (EcoreUtil.equals(modifiedObject, duplicatedObject)) 
		  {
			  return;
		  }
    	  EcoreUtil.replace(modifiedObject, duplicatedObject);
  		  String resourceName = _controler.getDesignLink().getFileName();
		  PTEditorService.getInstance().dirty(new Path (resourceName), true);
      }
  }
  
  protected void executeRenameAction(){
	  TreeObject treeObject = (TreeObject)((TreeSelection)_viewer.getSelection()).getFirstElement();
	  EObject eo = treeObject.getEmfData();
	  TreeParent treeParent = treeObject.getParent();
	  EObject eoParent = treeParent.getEmfData();
	  
	  Shell shell = getSite().getShell();
	  
	  // The rename action class is chosen by the type of the shown entity; for any other type
	  // nothing happens.
	  if(_radicalEntity instanceof PacProgram)
	  {
		  RenameAction act = new RenameAction (shell , _controler, (PacProgram) _radicalEntity, eo, eoParent);
		  act.executeRename();
	  }
	  else if (_radicalEntity instanceof PacAbstractDialog)
	  { 
		  RenameActionForAbstractDialog act2 = new RenameActionForAbstractDialog (shell , _controler, (PacAbstractDialog) _radicalEntity, eo, eoParent);
		  act2.executeRename();
	  }
  }
  

  protected void fillLocalToolBar(ToolBarManager manager) {
	  // The save action is added to the local toolbar provided by the superclass as well as to the
	  // view toolbar.
	  super.fillLocalToolBar(manager);
	  manager.add(_saveAction);
  }

  
  /**
   * @param manager
   */
  private void fillContextMenu(IMenuManager manager) {
	  
	// Every action is added each time the menu opens, and their enabled state from
	// selectionChanged decides what can be used.
	manager.add(_addFileAction);
    manager.add(_modifyAction);
	manager.add(_deleteAction);
	manager.add(_renameAction);
	manager.add(_duplicateCDLineAction);
	manager.add(_addWorkingDataAction);
	manager.add(_addDataElementAction);
	manager.add(_addPacSegmentAction);

    // Other plug-ins can contribute their actions here
    manager.add(new Separator("additions"));
    manager.add(_addMacroAction);
  }

  /**
   * Generate Design Executed by core with the generate element
   * called by : menu "Generate Design" 
   */
  public void generateDesign() {
	  // check markers of design: search for error markers in the selected scope
	  boolean lookInReferences = false;
	  // The project name is the first segment of the design file path. Markers are checked on the
	  // design itself only, since lookInReferences is false. Any severity above SEVERITY_WARNING,
	  // that is an error, stops generation with a message naming the design.
	  List sharedImplementationFolders = PTNature.getPaths (new Path(_controler.getDesignLink().getFileName()).segment(0));
	  int maxMarkerSeverity = PTElement.checkMarkers (_radicalEntity, lookInReferences, sharedImplementationFolders);
	  if(maxMarkerSeverity>IMarker.SEVERITY_WARNING) {
		  String mess = MessageFormat.format(ERROR_MESS, new String[] {_radicalEntity.getName()});
		  PdpTool.error(getSite().getShell(), ERROR_WINDOW_TITLE, mess);
		  return;
	  }
	  
	  String designFullPath = _controler.getResourceName();
	  List genLaunchers = _controler.getPdpPattern().getGeneratorLaunchers();
	  IGeneratorLauncher theGen = PdpTool.getGeneratorUsed(((Controler) _controler).getGeneratorUsed(), genLaunchers);
	  
	  try {
		  // Only a null generated info is treated as failure. It and any exception from the
		  // generator are logged and reported in an error dialog.
		  if(theGen.getGeneratedInfo(_designFileName, _radicalEntity) == null) {
			  throw new RuntimeException("The generated info is null");
		  }
	  }
	  
	  catch (Exception e1) {
		  PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", e1.getMessage(), e1);
		  String message = GENERATION_FAILED_IN_PACDESIGNVIEW;
		  MessageDialog.openError(
				  this.getSite().getShell(),
				  getPartName(), message);
	  }
	  }
  
  private Context getContextOfInstance(EObject entity) {
	  Iterator<Context> contextes = _allInstances.values().iterator();
	  while (contextes.hasNext()) {
		  Context c = contextes.next();
		  if (c==entity) {
			  return c;
		  }
	  }
	  return null;
  }
  
	private int getScreenCategory(PacAbstractCSLine csLine)
	{
		// The base value is 1, 2 for _R_LITERAL and 3 for _Z_LITERAL. It is multiplied by 10 when
		// there is a reception use and by 100 when there is a display use. For example, an
		// _R_LITERAL line with both uses gives 2×10×100 = 2000, and a _Z_LITERAL line with only a
		// display use gives 300.
		int retour = 1;
	    PacScreenCategoryNatureValues nature = csLine.getCategoryNature();
	    if (nature == PacScreenCategoryNatureValues._R_LITERAL)
	    {
	    	retour = 2;
	    }
	    else if (nature == PacScreenCategoryNatureValues._Z_LITERAL )
	    {
	    	retour = 3;
	    }
	    
	    if (csLine.getReceptionUse() != null)
		{
			retour *= 10;
	    }
	    if (csLine.getDisplayUse() != null)
		{
			retour *= 100;
	    }
	    
		return retour;
		
	}
	
  /**
   * @param designName2
   * @return the designs which are or use the given instance
   */
  private List<String> getImpactedDesigns( String designName2 )
  {
	  // Collects each open root that is the given key or lists it among its instances, comparing
	  // case-insensitively, with each root added at most once. For example, if programs P1 and P2
	  // both use segment S, the result for S is [P1, P2] and the result for P1 is [P1].
	  List<String> lIDesigns = new ArrayList<String>();
	  
	  Iterator<String> itDesigns = _allRootDesigns.keySet().iterator();
	  String designName;
	  Iterator<String> itDI;
	  while (itDesigns.hasNext()) {
		  designName = itDesigns.next();
		  if (designName.equalsIgnoreCase(designName2)) {
			  lIDesigns.add(designName);
			  continue;
		  }
		  itDI = _allRootDesigns.get(designName).iterator();
		  while (itDI.hasNext()) {
			  String instancePath = itDI.next();
			  if (instancePath.equalsIgnoreCase(designName2)) {
				  lIDesigns.add(designName);
				  break;
			  }
		  }
	  }
	  return lIDesigns;
  }



  private String getContextId() {
	return "Pac_Design_View"; //$NON-NLS-1$
  }


  public String getID()
  {
    return ID;
  }
  

  /**
   * @param icon
   * @return
   */
  private ImageDescriptor getGIFImageDescriptor(String icon) {
	// Builds a path such as "icons/designview/save.gif" within the plug-in.
	return PdpPacbasePlugin.getImageDescriptor(ICONS_DIR
	+ '/' + icon + '.' + GIF_ICONS_EXT);
  }


  /**
   * Gets design file name
   * @return design file name
   */
  public String getDesignFileName(){
	  return _designFileName;
  }
  

	 public PacDesignView getDesignView() {
		return this;
	 }
	 
	 public TreeViewer getTreeViewer() {
		 return _viewer;
	 }
	 

  /**
   * Creates a context menu
   */
  protected void hookContextMenu(){
  	// With remove-all-when-shown, the menu is emptied and rebuilt by fillContextMenu each time it
  	// opens. Registering with the site lets other plug-ins contribute to it.
  	MenuManager menuMgr = new MenuManager("#PopupMenu");
	menuMgr.setRemoveAllWhenShown(true);
	menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
	Menu menu = menuMgr.createContextMenu(_viewer.getControl());
	_viewer.getControl().setMenu(menu);
	getSite().registerContextMenu(menuMgr, _viewer);
  }

 
  
  /**
   * Initializes the NLS messages
   */
  private void initNLS(){
	  // The keys are "PacDesignView." followed by the field name. The fields are static, so every
	  // new view instance reloads the same shared values.
	  String prefix = PacDesignView.class.getSimpleName() + ".";
	  
	  SAVE_DESIGN_ACTION_LABEL = PdpPacbasePlugin.getString(prefix + "SAVE_DESIGN_ACTION_LABEL");
	  SAVE_DESIGN_ACTION_TOOLTIP = PdpPacbasePlugin.getString(prefix + "SAVE_DESIGN_ACTION_TOOLTIP");
	  INPUT_FILES = PdpPacbasePlugin.getString(prefix + "INPUT_FILES");
	  OUTPUT_FILES = PdpPacbasePlugin.getString(prefix + "OUTPUT_FILES");
	  INPUT_OUTPUT_FILES = PdpPacbasePlugin.getString(prefix + "INPUT_OUTPUT_FILES");
	  WORKING_FILES = PdpPacbasePlugin.getString(prefix + "WORKING_FILES");
	  WORKING_DATA = PdpPacbasePlugin.getString(prefix + "WORKING_DATA");
	  MACROS = PdpPacbasePlugin.getString(prefix + "MACROS");
	  
	  ADD_FILE_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "ADD_FILE_ACTION_TEXT");
	  MODIFY_FILE_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "MODIFY_FILE_ACTION_TEXT");
	  DELETE_FILE_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "DELETE_FILE_ACTION_TEXT");
	  DISCARD_NON_GENERATED_CHANGES_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "DISCARD_NON_GENERATED_CHANGES_ACTION_TEXT");
	  ADD_PAC_SEGMENT_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "ADD_PAC_SEGMENT_ACTION_TEXT");
	  RENAME_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "RENAME_ACTION_TEXT");
	  DUPLICATE_CDLINE_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "DUPLICATE_CDLINE_ACTION_TEXT");
	  ADD_MACRO_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "ADD_MACRO_ACTION_TEXT");
	  ADD_DATAELEMENT_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "ADD_DATAELEMENT_ACTION_TEXT");
	  ADD_WORKINGDATA_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "ADD_WORKINGDATA_ACTION_TEXT");
	  
	  ERROR_WINDOW_TITLE = PdpPacbasePlugin.getString(prefix + "ERROR_WINDOW_TITLE");
	  ERROR_MESS = PdpPacbasePlugin.getString(prefix + "ERROR_MESS");
	  ADDITIONAL_INFO = PdpPacbasePlugin.getString(prefix + "ADDITIONAL_INFO");
	  
	  CONFIRM_DELETE = PdpPacbasePlugin.getString(prefix + "CONFIRM_DELETE");
	  CONFIRM_DELETE_MESSAGE = PdpPacbasePlugin.getString(prefix + "CONFIRM_DELETE_MESSAGE");
	  
	  SAVEDESIGN_VIEW_TITLE = PdpPacbasePlugin.getString(prefix + "SAVEDESIGN_VIEW_TITLE");
	  SAVEDESIGN_VIEW_MESS = PdpPacbasePlugin.getString(prefix + "SAVEDESIGN_VIEW_MESS");
	  
	  
	  EXPAND_ALL = PdpPacbasePlugin.getString(prefix + "EXPAND_ALL");
	  COLLAPSE_ALL = PdpPacbasePlugin.getString(prefix + "COLLAPSE_ALL");
	  
	  BMS_MAP_ELEMENTS = PdpPacbasePlugin.getString(prefix + "BMS_MAP_ELEMENTS");
	  CS_FILES = PdpPacbasePlugin.getString(prefix + "CS_FILES");
	  RECEPTION = PdpPacbasePlugin.getString(prefix + "RECEPTION");
	  DISPLAY = PdpPacbasePlugin.getString(prefix + "DISPLAY");
	  HEADER = PdpPacbasePlugin.getString(prefix + "HEADER");
	  ITERATION = PdpPacbasePlugin.getString(prefix + "ITERATION");
	  FOOTER = PdpPacbasePlugin.getString(prefix + "FOOTER");
	  
	  DISPLAY_MANAGED_DESIGNS_ACTION_TEXT = PdpPacbasePlugin.getString(prefix + "DISPLAY_MANAGED_DESIGNS_ACTION_TEXT");
	  
	  GENERATION_FAILED_IN_PACDESIGNVIEW = PdpPacbasePlugin.getString(prefix + "GENERATION_FAILED_IN_PACDESIGNVIEW");
  }

  
  public boolean isDirty(IPath instPath)
  {
	// An unmanaged key is logged and reported as clean.
	Context cont = _allInstances.get(instPath.toString());
	if (cont!=null)
	{
		return cont.isDirty();
	}
	else
	{
		Trace.errPrintln("isDirty(IPath) : PacDesignView still registered while the instance is no longer managed.");
	}
	return false;
  }
  
  /**
   * Return wether the pacbase design view is dirty
   * @return wether the pacbase design view is dirty
   */
  public boolean isDirty(){
	  return _isGloballyDirty;
  }
  
	/**
	 * Returns true if has been diposed
	 * @return true if has been diposed
	 */
	public boolean isDisposed() {
		// Reports disposed when the viewer's tree is gone or disposed; the viewer itself must
		// already exist.
		Tree tree = _viewer.getTree();
		if (tree != null && !tree.isDisposed()) {
			return false;
		}
		return true;
	}
	 
  
  
  private  void keepTreeNodesStates(){
	  // Records the names of the expanded nodes and the current selection paths, which the next
	  // restoreTreeExpansion uses. Every expanded element must be a TreeObject.
	  Object[] theTreeNodes = _viewer.getExpandedElements();
	  int nbTN = theTreeNodes.length;
	  _expandedTreeNodes = new String[nbTN];
	  for (int i = 0 ; i < nbTN ; i++)
	  {
		  _expandedTreeNodes[i] = ((TreeObject) theTreeNodes[i]).getName();
	  }
	  _oldSelectedNode=null;
	  
	  ISelection sel = _viewer.getSelection();
	  if ((sel != null) && (sel instanceof ITreeSelection)) {
		  TreePath[] tps = ((ITreeSelection)sel).getPaths();
	  	  if ((tps != null) && (tps.length > 0)) {
	  		  _oldSelectedNode =tps;
	  	  }
	  }
	  
  }
  
  /**
   * Loads only one additional instances of the design in the model.
   * @param resourceName
   */
  private void loadNewDesign(String resourceName) {
	  // Load instance and add it as a new registered editor.
	  EObject newEntity = EMFBatchModelLoaderSaver.loadResource(resourceName, "pacbase");
	  // Anything other than a loaded RadicalEntity is rejected with an exception.
	  if ((newEntity!=null)&&(newEntity instanceof RadicalEntity))
	  {
		  // addManagedDesign first gives the root its Context and an empty set. The registering
		  // walk then counts and registers every used entity, and the set it returns replaces the
		  // empty one.
		  addManagedDesign((RadicalEntity) newEntity);
		  SortedSet<String> instances = null;
		  if (newEntity instanceof PacProgram)
		  {
			  instances = rebuildInternalData( (PacProgram) newEntity, true); 
		  }
		  else
		  {
			  instances = rebuildInternalData( (PacAbstractDialog) newEntity, true); 
		  }
		  _allRootDesigns.put(resourceName, instances);
	  }
	  else
	  {
	      throw new RuntimeException("Design file could not be parsed and/or read." );
	  }
  }
  
  /**
   * Implements the actions for this view
   */
  protected void makeActions() {
		
		// Each action only delegates to an execute method; selectionChanged decides when each can
		// run.
		_addFileAction = new Action(ADD_FILE_ACTION_TEXT){
			public void run(){
				executeAddFileAction();
			}
		};
		
		_addFileAction.setToolTipText(ADD_FILE_ACTION_TEXT);
		_addFileAction.setImageDescriptor(getGIFImageDescriptor(ADD_FILE_ICON));
		

		_modifyAction = new Action(MODIFY_FILE_ACTION_TEXT){
			public void run(){
				TreeSelection sel = (TreeSelection) _viewer.getSelection();
				TreeObject selectedTreeObject = (TreeObject) sel.getFirstElement();
				
				// The first two characters of the selected node's text are passed to the wizard as
				// the type; text shorter than two characters throws.
				String type = selectedTreeObject.toString().substring(0,2);
				
				EObject modifiedObject = selectedTreeObject.getEmfData();

				executeModify(modifiedObject, type);
	      			
			}
		};
		
		_modifyAction.setToolTipText(MODIFY_FILE_ACTION_TEXT);
		_modifyAction.setImageDescriptor(getGIFImageDescriptor(MODIFY_FILE_ICON));
		

		_deleteAction = new Action(DELETE_FILE_ACTION_TEXT){
			public void run(){
				Shell shell = _viewer.getControl().getShell();
				String[] labels = {IDialogConstants.YES_LABEL,IDialogConstants.NO_LABEL};
				
				// Yes and No buttons with No, index 1, as the default; open() returns 0 only when
				// Yes is chosen.
				MessageDialog dialog = new MessageDialog(
				  shell,
				  CONFIRM_DELETE,
				  null,
				  CONFIRM_DELETE_MESSAGE + "?",
				  MessageDialog.QUESTION,
				  labels,
				  1
				  );
				
				if(dialog.open() == 0) {
		    	  executeDeleteAction();
					
				}
			}
		};
		
		_deleteAction.setToolTipText(DELETE_FILE_ACTION_TEXT);
		_deleteAction.setImageDescriptor(getGIFImageDescriptor(DELETE_FILE_ICON));
		
		_discardNonGeneratedChangesAction = new Action(DISCARD_NON_GENERATED_CHANGES_ACTION_TEXT){
			public void run(){
				executeDiscardNonGeneratedChangesAction();
			}
		};
		_discardNonGeneratedChangesAction.setToolTipText(DISCARD_NON_GENERATED_CHANGES_ACTION_TEXT);
		_discardNonGeneratedChangesAction.setImageDescriptor(getGIFImageDescriptor(DISCARDNONGENERATEDCHANGES_ICON));
		_discardNonGeneratedChangesAction.setEnabled(false);
		
		_expandAllAction = new Action(EXPAND_ALL){
			public void run(){
				_viewer.expandAll();
				// The viewer is refreshed after the expansion so that labels of newly shown nodes
				// are updated.
				_viewer.refresh();
			}
		};
		
		_expandAllAction.setImageDescriptor(getGIFImageDescriptor("expandall"));
		
		_collapseAllAction = new Action(COLLAPSE_ALL){
			public void run(){
				_viewer.collapseAll();
				_viewer.refresh();
			}
		};
		
		_collapseAllAction.setImageDescriptor(getGIFImageDescriptor("collapseall"));
		
		_saveAction = new Action(SAVE_DESIGN_ACTION_LABEL) {
        public void run() {
        	executeSaveDesignAction();
        }
      };
      
	  _saveAction.setToolTipText(SAVE_DESIGN_ACTION_TOOLTIP);
	  _saveAction.setImageDescriptor(getGIFImageDescriptor(SAVE_ICON));
	  _saveAction.setEnabled(false);
	  
	  _addWorkingDataAction = new Action(ADD_WORKINGDATA_ACTION_TEXT){
		  public void run(){
			  executeAddWorkingDataAction();
		  }
	  };
	  
	  _addWorkingDataAction.setToolTipText(ADD_WORKINGDATA_ACTION_TEXT);
	  _addWorkingDataAction.setImageDescriptor(getGIFImageDescriptor(ADD_SEGMENT_ICON));
	  _addWorkingDataAction.setEnabled(false);

	  _renameAction = new Action(RENAME_ACTION_TEXT){
		  public void run(){
			  executeRenameAction();
		  }
	  };
	  
	  _renameAction.setToolTipText(RENAME_ACTION_TEXT);
	  _renameAction.setEnabled(false);

	  _duplicateCDLineAction = new Action(DUPLICATE_CDLINE_ACTION_TEXT){
		  public void run(){
			  executeDuplicateCDLineAction();
		  }
	  };
	  
	  _duplicateCDLineAction.setToolTipText(DUPLICATE_CDLINE_ACTION_TEXT);
	  _duplicateCDLineAction.setEnabled(false);


	  
	  _addMacroAction = new Action(ADD_MACRO_ACTION_TEXT){
		  public void run(){
			  executeAddMacroAction();
		  }
	  };
	  
	  _addMacroAction.setToolTipText(ADD_MACRO_ACTION_TEXT);
	  _addMacroAction.setImageDescriptor(null);
	  
	  _addDataElementAction = new Action(ADD_DATAELEMENT_ACTION_TEXT){
		  public void run(){
			  executeAddDataElementAction();
		  }
	  };
	  
	  _addDataElementAction.setToolTipText(ADD_DATAELEMENT_ACTION_TEXT);
	  _addDataElementAction.setImageDescriptor(null);

	  _addPacSegmentAction = new Action(ADD_PAC_SEGMENT_ACTION_TEXT){
		  public void run(){
			  executeAddPacSegmentAction();
		  }
	  };
	  
	  _addPacSegmentAction.setToolTipText(ADD_PAC_SEGMENT_ACTION_TEXT);
	  _addPacSegmentAction.setImageDescriptor(null);

	  // The managed-designs dialog action exists only when tracing is on while the actions are
	  // made, and it is added to the toolbar under the same test.
	  if (Trace.traceOn)
	  {
		  _displayManagedDesigns = new Action(DISPLAY_MANAGED_DESIGNS_ACTION_TEXT) {
			  public void run() {
				  executeDisplayManagedDesigns();
			  }
		  };
      
		  _displayManagedDesigns.setToolTipText(DISPLAY_MANAGED_DESIGNS_ACTION_TEXT);
		  _displayManagedDesigns.setImageDescriptor(getGIFImageDescriptor(ADD_SEGMENT_ICON));
	  }

      IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
      mgr.add(new Separator("additions"));
      mgr.add(_expandAllAction);
      mgr.add(_collapseAllAction);
      mgr.add(new Separator("additions"));
      mgr.add(_saveAction);
      if (Trace.traceOn)
      {
		  mgr.add(new Separator("additions"));
		  mgr.add(_displayManagedDesigns);
      }
  }
  
  /**
   * @param expectedTreeParent
   * @return true if the node is expanded
   */
  private boolean isTreeNodeExpanded(TreeParent expectedTreeParent)
  {
	  // Matches by name, ignoring case, so any recorded expanded node with the same name counts.
	  int nbTN = _expandedTreeNodes.length;
	  for (int i = 0 ; i < nbTN ; i++)
	  {
		  String theTN = _expandedTreeNodes[i];
		  if (expectedTreeParent.getName().equalsIgnoreCase(theTN))
		  {
			  return true;
		  }
	  }
	  return false;
  }

  
  /**
   * @param notification
   */
  public void notifyChanged(Notification notification)
  {
	// Only structural and value changes are handled: ADD, REMOVE, MOVE, SET, ADD_MANY and
	// REMOVE_MANY. Any other event type is ignored.
	int type = notification.getEventType();
	if (Trace.traceOn)
	{
		Object notifierObject = notification.getNotifier();
	}
	if (type==Notification.ADD || type == Notification.REMOVE || type == Notification.MOVE || type == Notification.SET || type == Notification.ADD_MANY || type == Notification.REMOVE_MANY)
	{
		final Notification theNotification = notification;
        // The work is deferred to the UI thread because it rebuilds the viewer; the runnable reads
        // the notification captured for it. Notifiers that are not Entities are dropped. An Entity is
        // mapped to its owner, and the owner's workspace path is the key used in the maps.
        getSite().getShell().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run()
			{
				Object eo = theNotification.getNotifier();
				if (!(eo instanceof RadicalEntity))
				{
					if (!(eo instanceof Entity))
					{
						return;
					}
					else
					{
						eo = ((Entity) eo).getOwner();
					}
				}
				if (eo instanceof RadicalEntity)
				{
					RadicalEntity radicalEntity = (RadicalEntity) eo;
					IPath instPath = radicalEntity.getPath(radicalEntity.getProject());
					String designKey = instPath.toString();
					if (Trace.traceOn)
					{
						Trace.outPrintln("");
						Trace.outPrintln("notifyChanged:" + designKey + " : " + theNotification.getEventType());
					}
					processNotifyChanged(instPath.toString());
				}
				// Expansion and selection are restored after every handled notification, using the
				// state kept before the rebuild.
				restoreTreeExpansion();
			}
        	
        });
	}
  }

  /**
   * Depth-first walk that records a parent only when its name was expanded before, and descends
   * only into recorded parents. A node whose ancestor was collapsed therefore stays collapsed, and
   * leaves are skipped.
   */
  private void parcoursArbre(TreeObject theTreeObject)
  {
	  if (!(theTreeObject instanceof TreeParent))
	  {
		  return;
	  }
	  TreeParent theCurrentTreeParent = (TreeParent) theTreeObject;
	  boolean isExpanded = isTreeNodeExpanded(theCurrentTreeParent);
	  if(isExpanded)
      {
    	  _treeNodesToExpand.add(theCurrentTreeParent);
    	  TreeObject[] theChildren = theCurrentTreeParent.getChildren();
    	  for (TreeObject newTreeObject : theChildren )
    	  {
    		  if (newTreeObject instanceof TreeParent)
    		  {
    			  TreeParent theNewTreeParent = (TreeParent) newTreeObject;
    			  parcoursArbre(theNewTreeParent);
    		  }
    	  }
      }
  }
  
  /**
   * Returns NO (no save prompt)
   * @return NO
   */
  public int promptToSaveOnClose() {
	// The workbench never asks about saving on close; setControlerClosing asks instead, and only
	// when the design is dirty.
	return ISaveablePart2.NO;
  }

  /**
   * @param designName
   */
  private void processNotifyChanged(String designName)
  {
	  
	  // For each root affected by the change, its instance set is recomputed without registering
	  // and compared with the stored set. Removed keys are released and new keys are loaded and
	  // registered. For example, if a program gains a call to segment S that it did not use
	  // before, S ends up with a Context and a registered editor. If the displayed root is
	  // affected, its tree is rebuilt with the expansion kept and its dirty state recomputed.
	  List<String> impactedDesigns = getImpactedDesigns(designName);
	  for (int i = 0; i < impactedDesigns.size(); i++) {
		  String impactedDesignName = impactedDesigns.get(i);
		
		  // Every impacted root must have a Context, because it was registered by
		  // addManagedDesign.
		  EObject impactedDesign = _allInstances.get ( impactedDesignName).getEntity();
		  
		  SortedSet<String> lastInstances = null;
		  
		  if (impactedDesign instanceof PacProgram)
		  {
			  lastInstances = rebuildInternalData( (PacProgram) impactedDesign, false); 
		  }
		  else if (impactedDesign instanceof PacAbstractDialog)
		  {
			  lastInstances = rebuildInternalData( (PacAbstractDialog) impactedDesign, false); 
		  }
		  List<String> toSuppress  = new ArrayList<String>();
		  List<String> toAdd  = new ArrayList<String>();
		  // PdpTool.compares fills toSuppress and toAdd from the stored set and the fresh set; the
		  // code then releases the first list and registers the second.
		  PdpTool.compares(_allRootDesigns.get(impactedDesignName), lastInstances, toSuppress, toAdd);
		  
		  unregisterListenersOnInstances(toSuppress);
		  registerListenersOn(toAdd,impactedDesignName);

		  if ((toSuppress.size() > 0) || (toAdd.size() > 0))
		  {
		      // The stored set is replaced only when the lists show a difference.
		      _allRootDesigns.put(impactedDesignName, lastInstances);
		  }
	  }
	  if (impactedDesigns.contains(_designFileName)){
	      keepTreeNodesStates();
		  _viewer.setInput(buildTreeContent());
		  changes(computeGlobalDirtyState(_designFileName));
	  }

  }

  /**
   * @param designName
   */
  private void processSynchronize(String designName)
  {
	  // Reloads the key from disk. For a key that is not a root, every root using it is re-walked
	  // and its listeners adjusted, and dispo records whether the displayed root is among them.
	  // For a root key, the reloaded entity itself is re-walked. Anything that is not a
	  // RadicalEntity throws.
	  boolean dispo = false;
	  EObject newEntity = EMFBatchModelLoaderSaver.loadResource(designName, "pacbase");
	  if ((newEntity!=null)&&(newEntity instanceof RadicalEntity))
	  {
		  if (!_allRootDesigns.containsKey(designName))
		  {
			  List<String> impactedDesigns = getImpactedDesigns(designName);
			  dispo = impactedDesigns.contains(_designFileName);
			  for (int i = 0; i < impactedDesigns.size(); i++) 
			  {
				  String impactedDesignName = impactedDesigns.get(i);
				  EObject re = _allInstances.get ( impactedDesignName).getEntity();
				  SortedSet<String> lastInstances = null;		  
				  if (re instanceof PacProgram)
				  {
					  lastInstances = rebuildInternalData( (PacProgram) re, false); 
				  }
				  else if (re instanceof PacAbstractDialog)
				  {
					  lastInstances = rebuildInternalData( (PacAbstractDialog) re, false); 
				  }
				  List<String> toSuppress  = new ArrayList<String>();
				  List<String> toAdd  = new ArrayList<String>();
				  PdpTool.compares(_allRootDesigns.get(impactedDesignName), lastInstances, toSuppress, toAdd);
				  
				  unregisterListenersOnInstances(toSuppress);
				  registerListenersOn(toAdd,impactedDesignName);

				  if ((toSuppress.size() > 0) || (toAdd.size() > 0))
				  {
				      _allRootDesigns.put(impactedDesignName, lastInstances);
				  }
			  }
		  }
		  else
		  {
			  SortedSet<String> lastInstances = null;		  
			  if (newEntity instanceof PacProgram)
			  {
				  lastInstances = rebuildInternalData( (PacProgram) newEntity, false); 
			  }
			  else if (newEntity instanceof PacAbstractDialog)
			  {
				  lastInstances = rebuildInternalData( (PacAbstractDialog) newEntity, false); 
			  }
			  List<String> toSuppress  = new ArrayList<String>();
			  List<String> toAdd  = new ArrayList<String>();
			  PdpTool.compares(_allRootDesigns.get(designName), lastInstances, toSuppress, toAdd);
			  
			  unregisterListenersOnInstances(toSuppress);
			  registerListenersOn(toAdd,designName);

			  if ((toSuppress.size() > 0) || (toAdd.size() > 0))
			  {
			      _allRootDesigns.put(designName, lastInstances);
			  }
		  }
		  // The Context then switches to the reloaded entity. The change listener moves from the
		  // old object to the new one, the instance counts as clean and keeps one count per open
		  // design that is or uses it. designName must already have a Context.
		  Context currentContext = _allInstances.get(designName);
		  PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) currentContext.getEntity());
		  currentContext.setEntity(newEntity);
		  currentContext.setDirty(false);
		  currentContext.setCounter(getImpactedDesigns(designName).size());
		  addNotifyChangedListener((RadicalEntity) newEntity);
		  // The shown entity is read again from its Context, because the reload may have put a new
		  // object there.
		  _radicalEntity = (RadicalEntity) _allInstances.get(_designFileName).getEntity();
		  // The tree is rebuilt only when the displayed design was the one reloaded or uses it.
		  if (designName.equalsIgnoreCase(_designFileName) || dispo)
		  {
		      keepTreeNodesStates();
			  _viewer.setInput(buildTreeContent());
			  changes(computeGlobalDirtyState(_designFileName));
		  }
	  }
	  else
	  {
	      throw new RuntimeException("Design file could not be parsed and/or read." );
	  }
  }

  
  /**
   * Collects the instances used by a data aggregate description.
   * @param daDesc
   * @param evictedInstances
   * @param isRegistration
   */
  private void rebuildInternalDataForDAandDE(DataAggregateDescription daDesc, Set<String> evictedInstances, boolean isRegistration)
  {
  	// Mirrors buildTreeForDAandDE but records keys instead of building nodes. Every referenced
  	// DataElement and DataAggregate is counted, and aggregates are recursed into even when already
  	// seen, so nested references are always reached.
  	EList components = daDesc.getComponents();
  	int nbComponents = components.size();
  	for (int itComp = 0 ; itComp < nbComponents; itComp++)
  	{
  		 Object theComp = components.get (itComp);
  		 if (theComp instanceof Filler)
  		 	{
  		 	Filler theFiller = (Filler) theComp;
  		 	//ignore
  		 	}
  		 else
  		 {
  	      DataCall theDC = (DataCall) theComp;
	  	  DataDefinition dataDef = theDC.getDataDefinition();
	  	  if(dataDef!=null)
		  	  {
			  	  if(dataDef instanceof DataElement)
				  	  {
				  	  	addManagedInstance(dataDef, evictedInstances, isRegistration);
				  	  }
			  	  else if(dataDef instanceof DataAggregate)
			  	  	{
				    addManagedInstance(dataDef, evictedInstances, isRegistration);

			  	  	// Gets the DataDescription and recursively collects its instances
			  	  	DataAggregateDescription daDesc2 = (DataAggregateDescription) dataDef.getDataDescription();
			  	  	rebuildInternalDataForDAandDE(daDesc2, evictedInstances, isRegistration);
			  	  	}
			  	  else
				  	  {
				  	  Trace.errPrintln("PacDesignView.rebuildInternalDataForDAandDE:Unknow entity type" + dataDef.toString());
				  	  }
		  	  }
	  	  else
		  	  {
	  	      DataDescription nextDAD = theDC.getDataDescription();
		  	  if(nextDAD instanceof DataAggregateDescription)
			  	  {
			  	  rebuildInternalDataForDAandDE((DataAggregateDescription) nextDAD, evictedInstances, isRegistration);
			  	  }
		  	  }
  		 }
  	}
  }

  /**
   * Generation of internal datas.
   * @param aDialog
   * @param isRegistration
   * @return the keys of the instances used by the dialog
   */
  private SortedSet<String> rebuildInternalData(PacAbstractDialog aDialog, boolean isRegistration)
  {
	  // Walks CS segment-call lines numbered 0 that have a segment, then the W lines and the CP
	  // lines, collecting every used key into one sorted set. The resolving mode is handled as in
	  // the tree builders.
	  SortedSet<String> theFather = new TreeSet<String>();
	  int saveMode = PTEditorService.getResolvingMode();
	  PTEditorService.setResolvingMode(PTEditorService._SHARED);
      EList<?> csLines2 = aDialog.getCSLines();
      int nbCS = csLines2.size();
      PacAbstractCSLine aCS = null;
      
      for (int i = 0 ; i < nbCS ; i ++ )
      {
    	  aCS = (PacAbstractCSLine) csLines2.get(i);
      	  int category = getScreenCategory(aCS);
    	  if (aCS instanceof PacCSLineSegmentCall)// CS
    	  {
      	  	PacCSLineSegmentCall theSCL = (PacCSLineSegmentCall) aCS;
      	  	if (theSCL.getLineNumber() == 0)
      	  	{
	        	    DataAggregate theTGA = theSCL.getSegment();
	        	    if (theTGA != null)
	        	    {
	        	  	    addManagedInstance(theTGA, theFather, isRegistration);
	                    DataAggregateDescription theDAD = (DataAggregateDescription) theTGA.getDataDescription();
	
	        	  	    rebuildInternalDataForDAandDE(theDAD, theFather, isRegistration);
	        	    }
      	  	}
    	  }
      }
	  rebuildInternalDataForDialogWLines(aDialog, theFather, isRegistration);
	  rebuildInternalDataForDialogMacros(aDialog, theFather, isRegistration);
	  PTEditorService.setResolvingMode(saveMode);
      return theFather;
  }
  /**
   * @param aPac
   */
  private void rebuildInternalDataForProgramMacros(PacProgram aPac, Set<String> theFather, boolean isRegistration)
  {
	  rebuildInternalDataForMacros(aPac.getCPLines(), theFather, isRegistration);
  }

  /**
   * @param aPac
   */
  private void rebuildInternalDataForDialogMacros(PacAbstractDialog aPac, Set<String> theFather, boolean isRegistration)
  {
	  rebuildInternalDataForMacros(aPac.getCPLines(), theFather, isRegistration);
  }

  
  /**
   * @param list2
   */
  private void rebuildInternalDataForMacros(EList list2, Set<String> theFather, boolean isRegistration)
  {
	    // Each CP line's macro is recorded, whether it is a PacMacro or a PacProgram.
	    int nbMac = list2.size();
	    for (int inaMac = 0 ; inaMac<nbMac; inaMac++)
	    {
	    	PacCPLine aCPL = (PacCPLine) list2.get(inaMac);	    	
	    	PacStructuredLanguageEntity aMacro = aCPL.getMacro();
	    	if (aMacro instanceof PacMacro)
	    	{
	    		PacMacro aMac = (PacMacro) aCPL.getMacro();
	    	}
	    	else
	    	{
	    		PacProgram aPgm = (PacProgram) aCPL.getMacro();
	    	}	    	
	    	addManagedInstance(aMacro, theFather, isRegistration);
	    }
	  
  }


  /**
   * @param aPac
   */
  private void rebuildInternalDataForProgramWLines(PacProgram aPac, Set<String> theFather, boolean isRegistration)
  {
	  rebuildInternalDataForWLines(aPac.getWLines(), theFather, isRegistration);  
  }
  
  /**
   * @param aPac
   */
  private void rebuildInternalDataForDialogWLines(PacAbstractDialog aPac, Set<String> theFather, boolean isRegistration)
  {
	  rebuildInternalDataForWLines(aPac.getWLines(), theFather, isRegistration);  
  }

  /**
  * @param theEList
  * @param theFather
  * @param isRegistration
  */
  private void rebuildInternalDataForWLines(EList theEList, Set<String> theFather, boolean isRegistration)
  {
	    // Records the segments of F lines, together with their nested descriptions, and the data
	    // elements of data-element lines; other W line kinds are ignored.
	    int nbWork = theEList.size();
	    ArrayList<PacAbstractWLine> list = new java.util.ArrayList<PacAbstractWLine> ();
	    // Only takes F an Data elements
	    for (int itWork = 0 ; itWork < nbWork; itWork++)
	    {
	    	PacAbstractWLine aWL = (PacAbstractWLine) theEList.get (itWork);
	    	if ((aWL instanceof PacWLineF) || (aWL instanceof PacWLineDataElement))
	    	{
	        	list.add(aWL);
	    	}
	    }
	    int wldsCount = list.size();
	    for (int i = 0; i < wldsCount; i++)
	    {
	      PacAbstractWLine aWLine = list.get(i);
	      if (aWLine instanceof PacWLineF)
	      {
	    	  if (aWLine instanceof PacWLineF)
    	    {
    	    	// check the segmentCall
    	    	List<PacSegmentCall> segList = PacWLineFTool.getSegmentCalls((PacWLineF)aWLine);
    	    	for (PacSegmentCall aSC : segList )
            	{
            		addManagedInstance(aSC.getSegment(), theFather, isRegistration);
            		// Gets the DataDescription and recursively collects its instances
            		DataAggregateDescription daDesc2 = (DataAggregateDescription) aSC.getSegment().getDataDescription();
            		rebuildInternalDataForDAandDE(daDesc2, theFather, isRegistration);
            	}
    	    }
	      }
	      else if (aWLine instanceof PacWLineDataElement)
	      {
	    	  PacWLineDataElement aWLDEL = (PacWLineDataElement) aWLine;
	      	addManagedInstance(aWLDEL.getDataElement(), theFather, isRegistration);
	      }
		}
  }
  
  /**
   * Generation of internal datas.
   * @param aPac
   * @param isRegistration
   * @return the keys of the instances used by the program
   */
  private SortedSet<String> rebuildInternalData(PacProgram aPac, boolean isRegistration)
  {
	  // Records the segment of every segment call in the data-structure CD lines and walks its
	  // description, then the W lines and CP lines. Here each segment call must have a segment,
	  // because its description is read without a null test.
	  SortedSet<String> theFather = new java.util.TreeSet<String> ();
	  int saveMode = PTEditorService.getResolvingMode();
	  PTEditorService.setResolvingMode(PTEditorService._SHARED);
	  EList<?> cdLines = aPac.getCDLines();
	  int nbCD = cdLines.size();
	  
	  PacAbstractCDLine aCDLine;
	  for (int i = 0; i < nbCD; i++)
	  {
		  aCDLine = (PacAbstractCDLine) cdLines.get(i);
          PacCommonLineDescription cDLDescr = aCDLine.getCommonDescription();
		  if (aCDLine instanceof PacCDLineDataStructure)
          {
      	  	PacCDLineDataStructure cDLDST = (PacCDLineDataStructure) aCDLine;
      	  	// check the segmentCall
      	  	List<PacSegmentCall> segList = PacCDLineDataStructureTool.getSegmentCalls(cDLDST);
      	  	for (PacSegmentCall aSC : segList )
          	{
        	    DataAggregate theTGA = aSC.getSegment();        	    
      	  	    addManagedInstance(theTGA, theFather, isRegistration);
                DataAggregateDescription theDAD = (DataAggregateDescription) theTGA.getDataDescription();
    	  	    rebuildInternalDataForDAandDE(theDAD, theFather, isRegistration);
          	}
          }
	  }
	  rebuildInternalDataForProgramWLines(aPac, theFather, isRegistration);
	  rebuildInternalDataForProgramMacros(aPac, theFather, isRegistration);
	  PTEditorService.setResolvingMode(saveMode);
	  return theFather;
  }
  
  public void resourceChanged(IResourceChangeEvent event)
  {
	  // Resource events that arrive during a save are ignored.
	  if (_isSaving)
	  {
	  		return;
	  }
  }

  /**
   * @param registerKeyList
   * @param whoAmI
   */
  private void registerListenersOn(List<String> registerKeyList, String whoAmI)
  {
	  // Each new key is loaded from disk and counted once through addManagedInstance. The root's
	  // stored set is used as the visited set, so a key already in it is neither counted nor
	  // registered again.
	  if (registerKeyList.size() == 0)
	  {
		  return;
	  }
	  if (Trace.traceOn)
	  {
		  Trace.outPrintln("Enter registerListenersOn for :" + whoAmI);
	  }
      // Update _allInstances
	  SortedSet<String> whoAmIFather = _allRootDesigns.get(whoAmI);
	  for (String aName : registerKeyList)
	  {
		  EObject newEntity = EMFBatchModelLoaderSaver.loadResource(aName, "pacbase");
		  // Load instances and add them as new registered editor.
		  if ((newEntity==null)||!(newEntity instanceof RadicalEntity))
		  {
		      // An unreadable key throws and leaves the remaining keys of the list unregistered.
		      throw new RuntimeException("PacDesignView.registerListenersOn : Design file could not be parsed and/or read." + aName);			  
		  }
		  addManagedInstance((RadicalEntity) newEntity, whoAmIFather, true);
	  }
  }

  /**
   * @param aPath - names of the previously selected path
   * @param lastTreeChildren - children to search in
   * @param nbCurrent - current index into aPath
   */
  private void computeTreePathToRestoreSelection(String[] aPath, TreeObject[] lastTreeChildren, int nbCurrent)
  {
	  // Matches the old path one level at a time, comparing names without case, and the first
	  // matching child wins. It stops at the first level with no match and keeps the prefix found
	  // so far. For example, for an old path [Input, FILE1, SEG1] where FILE1 is gone, the result
	  // is [Input], so Input is selected.
	  if (lastTreeChildren==null||lastTreeChildren.length==0) {
		  // the selected node must have disappeared
		  return;
	  }
	  TreeObject oneChild = null;
	  int nbC = lastTreeChildren.length;
	  for (int i = 0 ; i < nbC ; i++)
	  {
		  oneChild = lastTreeChildren[i];
		  String oneChildName = oneChild.getName();
		  String newSegmentName = aPath[nbCurrent];
		  if (oneChildName.equalsIgnoreCase(newSegmentName))
		  {
			  // get expected TO
			  _segmentsNewSequence.add(oneChild);
			  nbCurrent++;
			  if (nbCurrent>=aPath.length)
			  {
				  return;
			  }
			  if (oneChild instanceof TreeParent) {
				  // deeper investigation
				  TreeObject[] ptoChildren = ((TreeParent) oneChild).getChildren();
				  computeTreePathToRestoreSelection(aPath, ptoChildren, nbCurrent);
			  }
			  return;
		  }
	  }
  }
  
  /**
   * Expansion is rebuilt from the recorded names first, then the old selection is mapped onto the
   * new nodes by name. When nothing matches, the invisible root is used as the selection path.
   */
  private void restoreTreeExpansion(){
	  if (_expandedTreeNodes==null)
	  {
		  _expandedTreeNodes = new String[0];
	  }
	  TreeParent theRoot = (TreeParent) _viewer.getInput();
	  _treeNodesToExpand = new ArrayList<Object>();
	  TreeObject[] theRootChildren = theRoot.getChildren(); 
	  for (TreeObject theTO : theRootChildren)
	  {
		  parcoursArbre(theTO);
	  }
	  // mise à jour de l'arbre
	  _viewer.setExpandedElements(_treeNodesToExpand.toArray());
	  
	  // replace previous selection on new tree
	  if (_oldSelectedNode==null || _oldSelectedNode.length<=0) {
		  // no old record
		  return;
	  }
	  // new tree level
      TreePath lastSelection = _oldSelectedNode[0];
      int newDepth = lastSelection.getSegmentCount();
	  
	  String[] lastPath = new String[newDepth];
	  for (int i=0 ; i<newDepth ; i++) {
		  lastPath[i] = ((TreeObject) lastSelection.getSegment(i)).getName();
	  }
	  // search recursively the new paths
	  _segmentsNewSequence = new ArrayList<Object> (newDepth);
	  TreeObject[] theRootChildren2 = theRoot.getChildren();
	  
	  // start with root
	  computeTreePathToRestoreSelection(lastPath, theRootChildren2, 0);

	  if(_segmentsNewSequence.size()==0) {
		  // no new selectable path, select at least the root
		  _segmentsNewSequence.add(theRoot);
	  }
	  TreePath selectedNode = new TreePath(_segmentsNewSequence.toArray());
	  TreeSelection newSelection = new TreeSelection(selectedNode);
	  _viewer.setSelection(newSelection, true);
  }
  
  
  
  /**
   * Enables the actions matching the selected node.
   * @param event
   */
	public void selectionChanged(SelectionChangedEvent event)
	{
		// Every item action is first disabled and then re-enabled by the selection. File groups
		// enable Add file, working data enables Add working data and Add data element, and macros
		// enable Add macro. A data-structure CD line enables Modify, Delete, Duplicate and Add
		// segment. An F line enables Modify, Delete, and Add segment only when it has no data
		// structure. A parent under either of those enables Delete and Rename. Leaves for CP lines
		// or W data-element lines enable Modify and Delete.
		_addFileAction.setEnabled(false);
		_modifyAction.setEnabled(false);
		_deleteAction.setEnabled(false);
			
		_addWorkingDataAction.setEnabled(false);
		_renameAction.setEnabled(false);
		_duplicateCDLineAction.setEnabled(false);
		_addMacroAction.setEnabled(false);
		_addDataElementAction.setEnabled(false);
	  	_addPacSegmentAction.setEnabled(false);
	  	
	    TreeSelection sel = (TreeSelection) event.getSelection();
	    
    
	    if(sel.getFirstElement() instanceof TreeParent)
	    {
	    	TreeParent theParent = (TreeParent)sel.getFirstElement(); 
	    	// Every parent reaching this test needs a non-null category, since getCategory() is
	    	// dereferenced.
	    	if (theParent.getCategory().equals("input") ||
	    			theParent.getCategory().equals("output") ||
	    			theParent.getCategory().equals("working_files") ||
	    			theParent.getCategory().equals("input_output") )
	    	{
		    	_addFileAction.setEnabled(true);
	        }
	    	else if (theParent.getCategory().equals ("working_data"))
	    	{
	    	  	_addWorkingDataAction.setEnabled(true);
	    	  	_addDataElementAction.setEnabled(true);
	    	}
	    	else if (theParent.getCategory().equals ("macros"))
	    	{
	    		_addMacroAction.setEnabled(true);
	    	}
	  	  	else 
	  	  	{
	  	  		EObject eo = theParent.getEmfData();
		    	if(eo instanceof PacCDLineDataStructure)
		    	{
				    	_modifyAction.setEnabled(true);
		    	 	    _deleteAction.setEnabled(true);
				    	_duplicateCDLineAction.setEnabled(true);
				    	_addPacSegmentAction.setEnabled(true);
		    	}
	  	  	  	else if (eo instanceof PacWLineF)
	  	  	  	{
	  	  	  		_modifyAction.setEnabled(true);	  	  	  		
	  	  	  		_deleteAction.setEnabled(true);
	  	  	  		
	  	  	  		PacWLineF wlineF = (PacWLineF) eo;
	  	  	  		if (wlineF.getDataStructure() == null) {
	  	  	  			_addPacSegmentAction.setEnabled(true);
	  	  	  		}
	  	  	  	}
	  	  	  	
	  	  	  	else if (theParent.getParent().getEmfData() instanceof PacCDLineDataStructure || theParent.getParent().getEmfData() instanceof PacWLineF)
	  	  	  	{
			  	  	_deleteAction.setEnabled(true);
			  	  	_renameAction.setEnabled(true);
	  	  	  	}
	  	  	}
	    }else if((sel.getFirstElement() instanceof TreeObject)){
	    	TreeObject theTO = (TreeObject)sel.getFirstElement();
	    	EObject eo = theTO.getEmfData();
	    	if(eo instanceof PacCPLine)
	    	{
		    	_modifyAction.setEnabled(true);
				_deleteAction.setEnabled(true);
		    }
	    	else if(eo instanceof PacWLineDataElement)
	    	{
		    	_modifyAction.setEnabled(true);
				_deleteAction.setEnabled(true);
		    }
	    	
	    }
	}

  /**
   * Sets the focus
   */
  public void setFocus() {
	_viewer.getControl().setFocus();
  }
  
	/**
	 * Sets the help mechanism
	 * @param parentComposite
	 */
	private void setHelpMechanism(Composite parentComposite)
	{
		IWorkbench iwork = PlatformUI.getWorkbench();
		iwork.getHelpSystem().setHelp(parentComposite, getContextId());
	}

  private void showMessage(String message) {
    MessageDialog.openInformation(
      _viewer.getControl().getShell(),
      PacDesignView.class.getSimpleName(),
      message);
  }

	
  private boolean showQuestion(String message) {
    return MessageDialog.openQuestion(
      _viewer.getControl().getShell(),
      PacDesignView.class.getSimpleName(),
      message);
  }

 public void synchronize(IPath instPath)
 {
 	// PTEditorService calls this when a registered path must be reloaded; the path string is the
 	// key of the maps.
 	processSynchronize(instPath.toString());
 }
	
 /**
  * @param designName
  */
  private void unregisterListenersOfDesign(String designName)
  {
	  // alleged design instances
	  Iterator<String> instances = _allRootDesigns.get(designName).iterator(); 
	  // Each instance of the root loses one user. When its counter reaches zero, its editor
	  // registration and change listener are removed and its Context is dropped. For example, a
	  // segment used by two open programs goes from 2 to 1 and stays tracked. Once no root
	  // remains, the workspace listener is removed and any leftover Contexts are cleared.
	  String aName;
	  // update designs	  
	  while (instances.hasNext())
	  {
		  aName = instances.next();
		  Context cont = _allInstances.get(aName);
		  int counter = cont.getCounter();
		  counter--;
		  cont.setCounter(counter);
		  if (counter==0)
		  {
			  // remove reference
			  PTEditorService.getInstance().unregisterEditor(new Path(aName), this);
			  PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) cont.getEntity());
			  cont.setEntity(null);
			  // remove object
			  _allInstances.remove(aName);
		  }
	  }
	  // remove the root
	  Context cont = _allInstances.get(designName);
	  // The root loses one user and is dropped only when its counter reaches zero, so a root that
	  // another open design also uses as an instance keeps its Context.
	  int rootCounter = cont.getCounter() - 1;
	  cont.setCounter(rootCounter);
	  if (rootCounter == 0)
	  {
		  PTEditorService.getInstance().unregisterEditor(new Path(designName), this);
		  PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) cont.getEntity());
		  cont.setEntity(null);
		  _allInstances.remove(designName);
	  }
	  _allRootDesigns.remove(designName);
	  
	  // remove the resource listener
	  if (_allRootDesigns.keySet().size() == 0)
	  {
		    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		    if (_allInstances.keySet().size()>0)
		    {
		    	if(Trace.traceOn)
		    	{
				      Trace.errPrintln("PacDesignView.unregisterListenersOfDesign : instances were kept wrongly in _allInstances. They are now removed : ");
					  Iterator<String> remaining = _allInstances.keySet().iterator();
					  String info;
					  while(remaining.hasNext())
					  {
						  info = remaining.next();
					      Trace.errPrintln("-" + info);
					  }
		    	}
		    	_allInstances.clear();
		    }
		    	
	  }
	  System.gc();
  }

  /**
   * Removes notifications on entities and also remove this editor from listeners.
   * @param unRegisterKeyList
   */
  private void unregisterListenersOnInstances(List<String> unRegisterKeyList)
  {
	  // Same counting as for a closing root, but applied to the keys a root no longer uses. Every
	  // listed key must still have a Context.
	  if (unRegisterKeyList.size() == 0)
	  {
		  return;
	  }
      // Update _allInstances
	  for (String aName : unRegisterKeyList)
	  {
		  // a disposer
		  Context cont = _allInstances.get(aName);
		  int counter = cont.getCounter();
		  counter--;
		  cont.setCounter(counter);
		  if (counter==0)
		  {
			  // remove reference
			  PTEditorService.getInstance().unregisterEditor(new Path(aName), this);
			  PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) cont.getEntity());
			  cont.setEntity(null);
			  _allInstances.remove(aName);
		  }
	  }
  }

  
  /**
   * Saves the design when it is perhaps saved
   * @return Wether the design should be saved
   */
  public boolean isSaveOnCloseNeeded() {
      // Always true, while promptToSaveOnClose answers NO, so the workbench asks no save question
      // of its own.
      return true;
  }
  
  public void doSave(IProgressMonitor monitor) {
  }
  

  public void doSaveAs() {
  }
  

  public boolean isSaveAsAllowed() {
    return false;
  }

  /**
   * Another save of the design
   */
  public void saveDesign(){
	  saveDesignAndReferences(_designFileName);
  }  
  
	/**
	 * Saves all sub designs and the root design
	 */
  private void saveAll() {
	  // Saves every open root together with its dirty instances.
	  Iterator<String> iterator = _allRootDesigns.keySet().iterator();
	  while (iterator.hasNext()) {
		  String designKey = iterator.next();
		  saveDesignAndReferences(designKey);
	  }
  }
  
  /**
	 * Saves only the design and its references
	 * @param designfilename The design name
	 */
  private void saveDesignAndReferences(String designfilename) {
	  // Listeners are switched off while saving so the writes do not trigger this view's reloads.
	  // The root is saved if dirty, then each dirty instance. Each save is followed by a clean
	  // notification through PTEditorService, which calls back dirty() here and recomputes the
	  // Save state. On an exception the listeners and the flag are reset before it is passed on.
	  _isSaving = true;
	  try {
		  PTEditorService.getInstance().enableResourceChangeListeners(false);
		  // The root must have a Context, and so must every key in its set.
		  if(_allInstances.get(designfilename).isDirty()) {
				EObject nextEntity = _allInstances.get(designfilename).getEntity();
				if (nextEntity instanceof RadicalEntity)
				{
					RadicalEntity re = (RadicalEntity) nextEntity;
					EMFBatchModelLoaderSaver.saveResource(re);
					PTEditorService.getInstance().dirty(re.getPath(re.getProject()), false);
				}
		  }
		  Iterator<String> iterator = _allRootDesigns.get(designfilename).iterator();
		  while(iterator.hasNext()) {
			  String instancefilename=iterator.next();
			  if(_allInstances.get(instancefilename).isDirty()) {
				  EObject nextEntity = _allInstances.get(instancefilename).getEntity();
					if (nextEntity instanceof RadicalEntity)
					{
						RadicalEntity re = (RadicalEntity) nextEntity;
						EMFBatchModelLoaderSaver.saveResource(re);
						PTEditorService.getInstance().dirty(re.getPath(re.getProject()), false);
					}
			  }
		  }
		  PTEditorService.getInstance().enableResourceChangeListeners(true);
	  	}
  	catch (Exception e)
  	{
		PTEditorService.getInstance().enableResourceChangeListeners(true);
	  _isSaving = false;
  		Util.rethrow(e);
  	}
	  _isSaving = false;
  }
  
  void saveOneInstanceOfDesign(String instancePath)
  {
	  // Same protocol as saveDesignAndReferences, but for one key only. The clean notification
	  // uses the given path rather than one derived from the entity.
	  _isSaving = true;
	  try {
		  PTEditorService.getInstance().enableResourceChangeListeners(false);
		  if(_allInstances.get(instancePath).isDirty()) {
				EObject nextEntity = _allInstances.get(instancePath).getEntity();
			if (nextEntity instanceof RadicalEntity)
				{
					RadicalEntity re = (RadicalEntity) nextEntity;
					EMFBatchModelLoaderSaver.saveResource(re);
					PTEditorService.getInstance().dirty(new Path(instancePath), false);
				}
			}
		  PTEditorService.getInstance().enableResourceChangeListeners(true);
	  	}
  	catch (Exception e)
  	{
		PTEditorService.getInstance().enableResourceChangeListeners(true);
	  _isSaving = false;
  		Util.rethrow(e);
  	}
	  _isSaving = false;
  }


  public void setDesignFileName(String designFileName){
	  _designFileName=designFileName;
  }


public void setControler(IControler controler, int mode) {
			// Mode 0 means closing and mode 1 means taking focus; any other mode, or a null
			// controller, throws.
			if (controler == null) {
				throw new RuntimeException("DesignView received a null Controler.");
			}
			if (mode == 0) { // closing
				setControlerClosing(controler);
			} 
			else if (mode == 1) { // taking focus
				setControlerTakingFocus(controler);
			} else {
				throw new RuntimeException("Nor TAKINGFOCUS neither CLOSING, there is a problem!");
			}
	}


private void setControlerClosing(IControler controler) {
	String designName = controler.getDesignLink().getFileName();
		// The user is asked only when the design or one of its instances is dirty. A failure to
		// unregister is logged, so closing continues.
		if (computeGlobalDirtyState(designName) &&
				PdpTool.requestsAYesOrNoAnswer(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), SAVEDESIGN_VIEW_TITLE, SAVEDESIGN_VIEW_MESS+"\n\n("+designName+")\n"))
		{
			saveDesignAndReferences(designName);
		}
		try {
			unregisterListenersOfDesign(designName);
		} catch (Exception ex) {
			PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", "PacDesignView.setControlerClosing:Unregister failed", ex);
		}
		
		// check if we close a opened editor (case we open a new editor while this one)
		IWorkbenchPart activePart = this.getSite().getWorkbenchWindow().getPartService().getActivePart();
	    // When the active part is an editor on the resource of the current controller, the view is
	    // left as it is; otherwise it is reset. The editor input is cast to FileEditorInput.
	    if (activePart instanceof IEditorPart) {
	    	IEditorPart activeEditor = (IEditorPart) activePart;
	    	if ((activeEditor instanceof IEditor)&&(((FileEditorInput) activeEditor.getEditorInput()).getFile().getFullPath().toString().equalsIgnoreCase(_controler.getResourceName()))) {
				return;
			}
	    }
			
		cleanBeforeClosingDesignView();

}



private void setControlerTakingFocus(IControler controler) {
	
	String designName = controler.getDesignLink().getFileName();
		// Focus returning to the design already shown changes nothing.
		if (designName.equals(_designFileName)) {
			return;
		}
		_designFileName = designName;
		_openAction.setEnabled(true);
		_generateAction.setEnabled(true);
		_designLabel.setText(_designFileName);
		_designLabel.setToolTipText(_designFileName);
		
		// A design is loaded and registered only the first time it takes focus; later switches
		// reuse its Context.
		if (_allRootDesigns.get(_designFileName)==null)
		{
			loadNewDesign(_designFileName);
		}
		_radicalEntity = (RadicalEntity) _allInstances.get(_designFileName).getEntity();

		_viewer.setInput( buildTreeContent() );
		_viewer.expandToLevel(EXPAND_LEVEL_BY_DEFAULT);
		// The state is recorded after the default expansion, so the first rebuild triggered by a
		// notification restores that expansion.
		keepTreeNodesStates();
	  	changes( computeGlobalDirtyState(_designFileName));
		// The controller is stored last, after the tree and the Save state reflect the new design.
		_controler =controler;
	}
}
