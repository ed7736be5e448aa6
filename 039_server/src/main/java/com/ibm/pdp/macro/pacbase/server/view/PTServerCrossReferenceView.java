/*
 * Lists, as a tree of macro parameter rows, the CP lines of server-side entities that call one
 * given macro. setInput(Document, Map, String, String) parses each input stream into a
 * RadicalEntity and keeps only the CP lines whose macro proxy name equals the macro document's
 * name, gathering them in paramsTable. It then runs a blocking job that fetches a design path from
 * the server, and uses it to build the project list of the vision group. handleVisionChange later
 * narrows paramsTable to the projects retained for the chosen context and vision, and serialize
 * exports paramsTable. createPartControl must run before setInput, because setInput and the vision
 * and menu handlers use the viewer, vision group and action groups it creates.
 */
package com.ibm.pdp.macro.pacbase.server.view;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTProjectScope;
import com.ibm.pdp.explorer.plugin.IPTPreferences;
import com.ibm.pdp.explorer.view.IPTSerializableView;
import com.ibm.pdp.explorer.view.IPTTypeFilteredView;
import com.ibm.pdp.explorer.view.PTView;
import com.ibm.pdp.explorer.view.action.PTExportQueryAction;
import com.ibm.pdp.explorer.view.actiongroup.PTDisplayActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTReferenceFilterActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSortActionGroup;
import com.ibm.pdp.explorer.view.tool.IPTVisionListener;
import com.ibm.pdp.explorer.view.tool.PTAttributeItem;
import com.ibm.pdp.explorer.view.tool.PTSerializerConfiguration;
import com.ibm.pdp.explorer.view.tool.PTViewerComparator;
import com.ibm.pdp.explorer.view.tool.PTVisionGroup;
import com.ibm.pdp.macro.pacbase.nls.PdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.server.action.ServerCrossReferenceAction;
import com.ibm.pdp.macro.pacbase.server.action.ServerPacHistoryDropdownAction;
import com.ibm.pdp.macro.pacbase.server.action.ServerPacReplayAction;
import com.ibm.pdp.macro.pacbase.server.nls.ServerPdpMacroPacbaseLabels;
import com.ibm.pdp.macro.pacbase.server.outline.OutlineServerCrossRefTableContentProvider;
import com.ibm.pdp.macro.pacbase.server.outline.OutlineServerCrossRefTableLabelProvider;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceTreeViewer;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.macro.pacbase.view.ReferencedEntity;
import com.ibm.pdp.macro.pacbase.view.tool.IMacroXRefFieldConstants;
import com.ibm.pdp.macro.pacbase.view.tool.MacroXRefSerializableItem;
import com.ibm.pdp.macro.pacbase.view.tool.MacroXRefSerializer;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.pac.explorer.model.PacCrossRefManager;
import com.ibm.pdp.server.model.PTServerArtifact;
import com.ibm.pdp.server.model.reference.PTServerReferenceItem;
import com.ibm.pdp.server.plugin.PTServerContributor;
import com.ibm.pdp.server.result.PTServerSearchRefResult;
import com.ibm.pdp.server.service.IPTServerReference;
import com.ibm.pdp.server.view.action.PTServerOpenAction;
import com.ibm.pdp.server.view.actiongroup.PTServerOpenActionGroup;
import com.ibm.pdp.util.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.PlatformUI;

/**
 * The server version of PTCrossReferenceView
 */
public class PTServerCrossReferenceView extends PTView
implements IPTSerializableView, IPTTypeFilteredView, IPTVisionListener, IMacroXRefFieldConstants, IPTPreferences
{
	public static final String	copyright	= "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2015, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$

	/**
	 * Action groups and actions are built in createPartControl and stay null until it has run.
	 */
	private PTSortActionGroup			   		_sortActionGroup;
	private PTDisplayActionGroup				_displayActionGroup;
	private PTReferenceFilterActionGroup		_filterActionGroup;
	private PTServerOpenActionGroup				_openActionGroup;
	private PTSearchRefActionGroup				_searchRefActionGroup;
	private ServerPacReplayAction				_replayAction;
	private ServerPacHistoryDropdownAction		_historyAction;

	/**
	 * Created lazily by getExcludedTypes and filled from the excluded-types preference; the
	 * content provider and the filter action group are both given this same set instance.
	 */
	private Set<String>                         _excludedTypes;
	/**
	 * Replaced in setInput by the macro document's context and in handleVisionChange by the
	 * context the vision group reports.
	 */
	private String                              _context 	= "";      //$NON-NLS-1$
	/**
	 * Vision level given to the vision group at creation; handleVisionChange overwrites it.
	 */
	private int                                 _vision 	= 3; 
	private PTVisionGroup                       _grpVision;

	private PTServerSearchRefResult _inputResult = null;
	/**
	 * Rebuilt from scratch on each setInput call; while it is null, serialize and
	 * handleVisionChange return without doing anything.
	 */
	private List<ReferencedEntity> paramsTable; // the macro parameters that are directly given as input
	/**
	 * Holds the map exactly as passed to setInput, keyed by the server reference whose source id
	 * gives each entity's project.
	 */
	private Map<IPTServerReference, InputStream> inputStreamsMap;
	/**
	 * Its name is the key matched against CP line macro names; getMacroName needs setInput to have
	 * run, while getTitle handles a null document.
	 */
	private Document _macroDocument;
	private String _streamID;
	private String _componentID;
	
	/**
	 * Returns false for any list, including an empty one, because the argument is never read.
	 */
	public static boolean IsModificationAuthorized(List<IPTReference> entitiesList) { 
		// by default, modification is not authorized
		return false;
	}
	
	/**
	 * to extract the macro references in the given re (that may be a macro)
	 * @param re a RadicalEntity - from Macro doc
	 * @param iptServerReference the server reference of re
	 * @param nameOfMacroRef - the name of the searched macro
	 * @return a List<ReferencedEntity> containing the references
	 */
    public static List<ReferencedEntity> SearchMacroParameterFor(
    		RadicalEntity re,IPTServerReference iptServerReference, 
    		String nameOfMacroRef) {
		// SearchCPLinesFrom may return null, in which case the method returns an empty list rather
		// than null.
		Iterator<?> cpLinesIterator=PTCrossReferenceView.SearchCPLinesFrom(re);
		List <ReferencedEntity> params=new ArrayList<>();
		if (cpLinesIterator!=null) {
	        while (cpLinesIterator.hasNext()) {
	        	Object obj=cpLinesIterator.next();
	        	// Elements that are not PacCPLine are skipped.
	        	if (obj instanceof PacCPLine) {
	        		PacCPLine cpLine=(PacCPLine)obj;
	        		String nameOfMacro=cpLine.getMacro().getProxyName();
	        		// nameOfMacroRef must be non-null; a CP line whose proxy name is null simply
	        		// does not match. Example: with nameOfMacroRef "M1", a line calling "M1"
	        		// yields one ServerReferencedEntity and a line calling "M2" yields nothing.
	        		if (nameOfMacroRef.equals(nameOfMacro))
	        			params.add(new ServerReferencedEntity(re,iptServerReference,cpLine));    	
	        	}
	        }
	        return params;
        }
        return params;
    }

    /** Identifier for this view type. */
	public static final String _VIEW_ID   = PTServerCrossReferenceView.class.getName() + "_ID"; //$NON-NLS-1$

    /**
     * Placed on the tool bar by fillToolBarMenu.
     */
    private PTExportQueryAction _exportQueryAction;
    /**
     * Suffix of the help context id built in setHelp and returned by getContextId.
     */
    private String CONTEXT_ID_FOR_HELP="Macro_x_server";
	/**
	 * Set only by the job in setInput; handleVisionChange reads it, so setInput must have
	 * completed first.
	 */
	private PTDesignPath _designPath;
    
	/**
	 * This is a callback that will allow us to create the table and initiate it.
	 */
	@Override
	public void createPartControl(Composite parent_i) {
		
		// The superclass part control is created before this layout is replaced.
		super.createPartControl(parent_i);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 1;
		gridLayout.marginHeight = 1;
		gridLayout.verticalSpacing = 1;
		gridLayout.horizontalSpacing = 1;
		parent_i.setLayout(gridLayout);

		// Get sort and display preferences
		_sortMode    = 1;
		// These defaults apply when the preference store has no saved sort or display mode.
		_displayMode = 5;
		_sortMode    = _prefs.getInt("_PREF_REFERENCE_VIEW_SORT",    _sortMode   ); //$NON-NLS-1$
		_displayMode = _prefs.getInt("_PREF_REFERENCE_VIEW_DISPLAY", _displayMode); //$NON-NLS-1$
		// Get excluded type preferences
		String[] excludedTypes = _prefs.get("_PREF_REFERENCE_VIEW_EXCLUDED_TYPES", "").split(","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// An empty preference splits into one empty string, which the trim test skips. Entries are
		// stored untrimmed, so a value such as "A, B" adds "A" and " B".
		for(String excludedType : excludedTypes) {
			if(excludedType.trim().length() > 0) {
				getExcludedTypes().add(excludedType);
			}
		}

		// Created before the tree, so the grid places it above the tree.
		_grpVision = new PTVisionGroup(parent_i, SWT.NONE);
		_grpVision.setContext(_context);
		_grpVision.setVision(_vision);
		_grpVision.addListener(this);

		// Allocation of the tree viewer
		_trvViewer = new PTServerCrossReferenceTreeViewer(parent_i, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		// The content provider receives the same set that fillActionBarMenu later hands to the
		// filter action group.
		_trvViewer.setContentProvider(new OutlineServerCrossRefTableContentProvider(getExcludedTypes()));
		_trvViewer.setLabelProvider(new OutlineServerCrossRefTableLabelProvider(_displayMode));
		_trvViewer.setComparator(new PTViewerComparator(_sortMode));
		// Layout data definition
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessVerticalSpace = true;
		data.minimumHeight           = 50;
		data.minimumWidth            = 50;
		data.widthHint               = 300;
		data.heightHint              = 300;
		_trvViewer.getTree().setLayoutData(data);
		// Allowed sorted modes for server
		int[] sortModes = new int[] {1, 3};
		// The server view offers only sort modes 1 and 3.
		_sortActionGroup = new PTSortActionGroup(this,sortModes);
		// Allowed display modes for server
		int[] displayModes = new int[] {4};
		// Only display mode 4 is offered in the menu.
		_displayActionGroup = new PTDisplayActionGroup(this, displayModes);
		_filterActionGroup = new PTReferenceFilterActionGroup(this);


		_replayAction = new ServerPacReplayAction(this);
		_historyAction = new ServerPacHistoryDropdownAction(this);
		_exportQueryAction = new PTExportQueryAction(this);

		_openActionGroup = new PTServerOpenActionGroup(this);
		_searchRefActionGroup = new PTSearchRefActionGroup(this);
		
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		fillToolBarMenu(toolBarManager);
		IMenuManager barMenuMgr = getViewSite().getActionBars().getMenuManager();
		// The view menu is cleared each time it opens and refilled by the listener below; the
		// direct call fills it for the first display.
		barMenuMgr.setRemoveAllWhenShown(true);
		fillActionBarMenu(barMenuMgr);
		barMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager_i) {
				PTServerCrossReferenceView.this.fillActionBarMenu(manager_i);
			}
		});

		// Tooltip display
		_trvViewer.getControl().addListener(SWT.Dispose, _tooltipListener);
		// The tooltip listener is told about key presses and about disposal of the tree.
		_trvViewer.getControl().addListener(SWT.KeyDown, _tooltipListener);

		// Allocation the right mouse menu
		MenuManager menuMgr = new MenuManager();
		// The context menu is rebuilt on each display, so its entries follow the current
		// selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				PTServerCrossReferenceView.this.fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(_trvViewer.getTree());
		_trvViewer.getTree().setMenu(menu);
		
		// Initialization of collected data
		setupData();

		// Attaches the help context id to the parent composite.
		setHelp(parent_i);

		_trvViewer.addDoubleClickListener(new IDoubleClickListener() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
			 */
			public void doubleClick(DoubleClickEvent event) {
				// Only a ReferencedEntity row triggers an open action, and a new
				// PTServerOpenAction is created for each double click.
				IStructuredSelection sel=(IStructuredSelection)event.getSelection();
				Object obj=sel.getFirstElement();
				if (obj instanceof ReferencedEntity) {
					PTServerOpenAction ooa=new PTServerOpenAction(PTServerCrossReferenceView.this);
					ooa.run();
				}				
			}});

	}

	/**
	 * Left empty, so focus is not moved to the tree.
	 */
	@Override
	public void setFocus() {
		// intentionally blank
	}      

	private void setHelp(Composite top) {
		// Builds the id "com.ibm.pdp.doc.cshelp." followed by CONTEXT_ID_FOR_HELP.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, 
				new StringBuilder("com.ibm.pdp.doc.cshelp.").append(CONTEXT_ID_FOR_HELP).toString());
	}

	/**
	 * Stores the inputs, collects the parameter rows, fills the tree, and then blocks while the
	 * server design path is fetched. The vision group's project list and the part title are
	 * updated last.
	 */
	public void setInput(Document macroDocument, Map<IPTServerReference, InputStream> inputObjectsMap, String streamID, String componentID) {
		inputStreamsMap = inputObjectsMap;
		_macroDocument = macroDocument;
		_streamID = streamID;
		_componentID = componentID;
		//to accelerate pre-computation, pre-computes the references to seek the macro parameters, once and for all
		paramsTable = new ArrayList<>();
		Set<Map.Entry<IPTServerReference, InputStream>> entries = inputObjectsMap.entrySet();
		Iterator<Map.Entry<IPTServerReference, InputStream>> iterator = entries.iterator();
		while (iterator.hasNext() ) {
			Map.Entry<IPTServerReference, InputStream> entry = iterator.next();
			String string = entry.getKey().getSourceId();
	        InputStream input = entry.getValue();
	        // Each stream is parsed into a RadicalEntity, whose project is taken from the
	        // reference's source id.
	        RadicalEntity re = PTModelService.getResource(input);
	        re.setProject(MetadataService.getProject(string));
			paramsTable.addAll(SearchMacroParameterFor(re,entry.getKey(),_macroDocument.getName()));
		}
		
		// The tree shows every collected row, before any vision filtering.
		_trvViewer.setInput(paramsTable);
		
		//pack is done here at the end
		for (int i=0;i<_trvViewer.getTree().getColumnCount();i++)
			_trvViewer.getTree().getColumn(i).pack();
		
    	// Computed before the job is created, because the job reads _context.
    	_context = ReferencedEntity.getContext(_macroDocument);

    	final PTServerContributor serverContributor = new PTServerContributor();
        // Fetches the design path at level 1 for this stream and context in the background. The
        // join below waits for it, so _designPath is set before it is used.
        Job jobServer = new Job("PTServerCrossReferenceView#setInput Job...") {
    		@Override
    		protected IStatus run(IProgressMonitor monitor_i) {
    			_designPath = serverContributor.getDiagram(streamID,
    					_context, 1,monitor_i);
    			// An empty design path replaces a null result, so the getLocation calls below
    			// always have an object to work on.
    			if (_designPath==null) 
    				_designPath=new PTDesignPath(""); //$NON-NLS-1$
    			return Status.OK_STATUS;
    		}        
        };
        jobServer.setUser(false);
        jobServer.schedule();
		try {
			jobServer.join();
		} catch (InterruptedException e) {
			// An interrupted wait is rethrown through Util.rethrow instead of being swallowed.
			throw Util.rethrow(e);
		}

    	// The scope always uses vision 3 here, whatever _vision holds; the TreeSet hands the
    	// retained projects to the vision group in sorted order.
    	PTProjectScope projectScope = new PTProjectScope(streamID,_designPath.getLocation(), _designPath.getElementaryPaths());
    	projectScope.setContext(_context);
    	projectScope.setVision(3);
    	_grpVision.setContext(_context);
    	Set<String> projects = new TreeSet<>();
    	projects.addAll(projectScope.getRetainedProjects(streamID, _designPath.getLocation()));
    	_grpVision.setList(projects);
    	
		// The title is computed only now, because it depends on _macroDocument.
		setPartName(getTitle());
		setTitleToolTip(getPartName());
	}
	
	/**
	 * Assumes the tree viewer is a PTCrossReferenceTreeViewer, since the cast fails otherwise.
	 */
	public void setModification(boolean authorized) {
		((PTCrossReferenceTreeViewer)_trvViewer).setModificationAuthorized(authorized);
	}
	 
	  
	
	/**
	 * Example: a macro "M1" in project "P" with an empty package gives the title label followed by
	 * ": M1  [P]"; with package "pk" it ends "[P/pk]".
	 */
	public String getTitle() {
		StringBuilder buffer = new StringBuilder(ServerPdpMacroPacbaseLabels._SERVER_CROSSREF_TITLE);
		if (_macroDocument != null) {
			buffer.append(": ") //$NON-NLS-1$
			.append(_macroDocument.getName()).append("  [") //$NON-NLS-1$
			.append(_macroDocument.getProject()); 
			if (_macroDocument.getPackage().length()>0)
				buffer.append("/").append(_macroDocument.getPackage()); //$NON-NLS-1$
			buffer.append("]"); //$NON-NLS-1$
		}
		return buffer.toString();
	}
	
	/**
	 * Returns the stored list itself, not a copy, so callers see later changes and can also change
	 * it.
	 */
	public List<ReferencedEntity> getParamsTable() {
		return paramsTable;
	}
	
	/**
	 * Requires a prior setInput, since _macroDocument is dereferenced directly.
	 */
	public String getMacroName() {
		return _macroDocument.getName();
	}
	
	/******************************************************************************
	 *                                                                            *
	 *                         ACTION CREATION HELPERS                            *
	 *                                                                            *
	 ******************************************************************************/
	
	/**
	 * Fills the tool bar contribution area 
	 * @param manager_i the tool bar manager
	 */
	private void fillToolBarMenu(IToolBarManager manager_i) {
		// Tool bar order: replay, history, then export query.
		manager_i.add(_replayAction);
		manager_i.add(_historyAction);
		manager_i.add(_exportQueryAction);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#getSerializerConfiguration()
	 */
	public PTSerializerConfiguration getSerializerConfiguration() {
		// Build the list of supported attributes
		PTAttributeItem[] allAttributes = new PTAttributeItem[] {
				new PTAttributeItem("Project"),  //$NON-NLS-1$
				new PTAttributeItem("Package"), //$NON-NLS-1$
				new PTAttributeItem("Name"), //$NON-NLS-1$
				new PTAttributeItem("Class"), //$NON-NLS-1$
				new PTAttributeItem("LineNumber",PdpMacroPacbaseLabels._LINE_NUMBER), //$NON-NLS-1$
				new PTAttributeItem("Comment",PdpMacroPacbaseLabels._COMMENT), //$NON-NLS-1$
				new PTAttributeItem(_PARAM_KEYS[0],_PARAM_KEYS[0]),
				new PTAttributeItem(_PARAM_KEYS[1],_PARAM_KEYS[1]),
				new PTAttributeItem(_PARAM_KEYS[2],_PARAM_KEYS[2]),
				new PTAttributeItem(_PARAM_KEYS[3],_PARAM_KEYS[3]),				
				new PTAttributeItem(_PARAM_KEYS[4],_PARAM_KEYS[4]),
				new PTAttributeItem(_PARAM_KEYS[5],_PARAM_KEYS[5]),
				new PTAttributeItem(_PARAM_KEYS[6],_PARAM_KEYS[6]),
				new PTAttributeItem(_PARAM_KEYS[7],_PARAM_KEYS[7]),				
				new PTAttributeItem(_PARAM_KEYS[8],_PARAM_KEYS[8]),
				new PTAttributeItem(_PARAM_KEYS[9],_PARAM_KEYS[9]),
				new PTAttributeItem(_PARAM_KEYS[10],_PARAM_KEYS[10]),
				new PTAttributeItem(_PARAM_KEYS[11],_PARAM_KEYS[11]),				
				new PTAttributeItem(_PARAM_KEYS[12],_PARAM_KEYS[12]),
				new PTAttributeItem(_PARAM_KEYS[13],_PARAM_KEYS[13]),
				new PTAttributeItem(_PARAM_KEYS[14],_PARAM_KEYS[14]),
				new PTAttributeItem(_PARAM_KEYS[15],_PARAM_KEYS[15]),				
				new PTAttributeItem(_PARAM_KEYS[16],_PARAM_KEYS[16]),
				new PTAttributeItem(_PARAM_KEYS[17],_PARAM_KEYS[17]),
				new PTAttributeItem(_PARAM_KEYS[18],_PARAM_KEYS[18]),
				new PTAttributeItem(_PARAM_KEYS[19],_PARAM_KEYS[19]),

		};

		// Default configuration
		String[] defAttributeIds = new String[] {  
				"Project", //$NON-NLS-1$
				"Class",   //$NON-NLS-1$
				"Name", //$NON-NLS-1$
				"LineNumber",  //$NON-NLS-1$
				"Comment",  //$NON-NLS-1$
				_PARAM_KEYS[0],
				_PARAM_KEYS[1],
				_PARAM_KEYS[2],
				_PARAM_KEYS[3],
				_PARAM_KEYS[4],
				_PARAM_KEYS[5],
				_PARAM_KEYS[6],
				_PARAM_KEYS[7],
				_PARAM_KEYS[8],
				_PARAM_KEYS[9],
				_PARAM_KEYS[10],
				_PARAM_KEYS[11],
				_PARAM_KEYS[12],
				_PARAM_KEYS[13],
				_PARAM_KEYS[14],
				_PARAM_KEYS[15],
				_PARAM_KEYS[16],
				_PARAM_KEYS[17],
				_PARAM_KEYS[18],
				_PARAM_KEYS[19],
		};

		// Offers 26 attributes, 6 fixed ones plus _PARAM_KEYS 0 to 19, so _PARAM_KEYS needs at
		// least 20 entries. The default set of 25 leaves out Package and lists Class before Name.
		String prefKey = _VIEW_ID;
		return new PTSerializerConfiguration(allAttributes, defAttributeIds,
				prefKey);

	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.explorer.view.IPTSerializableView#serialize(java.util.List, java.lang.String)
	 */
	public void serialize(List<PTAttributeItem> preferredAttributes,
			String outputFile) {
		// Exports the whole paramsTable, not the vision-filtered rows currently shown in the tree.
		if (paramsTable==null)
			return;
		List<MacroXRefSerializableItem> serializableItems = new ArrayList<>();
		for (ReferencedEntity macroXRef:paramsTable) {
			MacroXRefSerializableItem item = new MacroXRefSerializableItem(macroXRef);
			serializableItems.add(item);
		}

		// Each row is wrapped as a MacroXRefSerializableItem before being written with the
		// preferred attributes to outputFile.
		MacroXRefSerializer.processSerialization(serializableItems,
				preferredAttributes, outputFile);
	}

	
	/**
	 * Ignores any object that is not a PTServerSearchRefResult; for a result it runs a
	 * ServerCrossReferenceAction built from the item's document, stream id and component id.
	 */
	public void setInput(Object object_i) {
		if (object_i instanceof PTServerSearchRefResult) {
			PTServerSearchRefResult result=(PTServerSearchRefResult)object_i;
			PTServerReferenceItem itm=result.getServerReferenceItem();
			Document macroH=itm.getDocument();
			String streamId=itm.getStreamID();
			String componentID=itm.getComponentID();
		    ServerCrossReferenceAction oCRA = new ServerCrossReferenceAction(this,streamId,componentID,macroH);
		    oCRA.run();
		}
	}
	

	/**
	 * Refreshes the tree from its current input without recomputing anything.
	 */
	public void refresh() {
		_trvViewer.refresh();
	}

	/**
	 * Returns the same suffix that setHelp uses.
	 */
	@Override
	protected String getContextId() {
		return CONTEXT_ID_FOR_HELP;
	}

	/**
	 * Left as a no-op; selecting a location has no effect on this view.
	 */
	public void locationSelected(PTLocation selectedLocation_i) {
		//Does nothing
		
	}

	/**
	 * Resource changes are ignored; the rows change only through setInput or a vision change.
	 */
	public void resourceChanged(IResourceDelta event_i) {
		//Does nothing
		
	}

	/**
	 * Gaining context focus triggers nothing.
	 */
	public void handleContextFocusGained() {
		//Does nothing
		
	}
	
	/**
	 * Stores the new context and vision first, so they are kept even when there are no rows to
	 * filter.
	 */
	public void handleVisionChange(String context_i, int vision_i) 
	{
		_context = context_i;
		_vision  = vision_i;		
		
		// With no rows yet, the tree is left untouched and no server work is done.
		if (paramsTable == null || paramsTable.size() == 0) 			   		return;

		// Shows the wait cursor while the scope is computed; it is reset after the tree is
		// refreshed.
		getShell().setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		List<ReferencedEntity> entities = new ArrayList<>();
		// Takes the stream id from the first row and assumes every row is a
		// ServerReferencedEntity, which is what SearchMacroParameterFor creates.
		PTServerArtifact artifact = (PTServerArtifact)((ServerReferencedEntity)paramsTable.get(0)).getAdapter(PTServerArtifact.class);
		String streamId = artifact.getStreamID();
		// Needs the _designPath set by setInput.
		PTProjectScope scope = new PTProjectScope(streamId,_designPath.getLocation(), _designPath.getElementaryPaths());
		scope.setVision(_vision);
		scope.setContext(_context);
		Set<String> retainedProjects = scope.getRetainedProjects(streamId, _designPath.getLocation());
		// Keeps a row only when its context is among the retained projects. Example: with retained
		// projects {P1, P2}, rows from P1 and P3 leave only the P1 row.
		for (ReferencedEntity referencedEntity : paramsTable) {
			String project = referencedEntity.getContext();
			if (retainedProjects.contains(project))
				entities.add(referencedEntity);
		}
		// Only the tree input is replaced; paramsTable keeps every row, so each later vision
		// change filters the full set again.
		_trvViewer.setInput(entities);
		refresh();

    	getShell().setCursor(null);
		
	}
	
	/**
	 * Created on first call and then shared by every caller, so additions made through it are seen
	 * by all holders of the set.
	 */
	public Set<String> getExcludedTypes() {
		if(_excludedTypes == null) {
			_excludedTypes = new HashSet<>();
		}
		return _excludedTypes;
	}
	
	/**
	 * Sort and display entries come first, then a separator, then the type filter entries, which
	 * work on the shared excluded-types set.
	 */
	private void fillActionBarMenu(IMenuManager menu_i) {
		_sortActionGroup.fillMenu(menu_i);
		_displayActionGroup.fillMenu(menu_i); 
		menu_i.add(new Separator()); 
		_filterActionGroup.fillMenu(menu_i, getExcludedTypes());

	}

	/**
	 * Open entries appear only when the first selected element is a ReferencedEntity; search
	 * entries appear for any non-empty selection; the "additions" separator is always added.
	 */
	private void fillContextMenu(IMenuManager menu_i) {
		IStructuredSelection selection = getStructuredSelection();
		if (selection.size() > 0) {
			Object firstOne=selection.getFirstElement();
			if (firstOne instanceof ReferencedEntity) {
				menu_i.add(new Separator(PTServerOpenActionGroup._SEPARATOR));
				_openActionGroup.activateOpenWith();
				_openActionGroup.fillContextMenu(menu_i);
			}
			menu_i.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
			_searchRefActionGroup.fillContextMenu(menu_i);
			
			// Tell the world we are ready for other menu items, always put them just before separator "rpp.additions"
			menu_i.add(new Separator("rpp.additions")); //$NON-NLS-1$
			// Other contributors place their items between "rpp.additions" and this closing
			// separator.
			menu_i.add(new Separator("rpp.additions.end")); //$NON-NLS-1$
		}
		
		menu_i.add(new Separator("additions")); //$NON-NLS-1$

	}
	
	/**
	 * Setup data after initialization
	 */
	private void setupData() {
		// Marks the current sort and display modes as checked in their menus, then refreshes the
		// tree.
		_sortActionGroup.check(_sortMode);
		_displayActionGroup.check(_displayMode);
		refresh();
	}
	/**
	 * Assumes the label provider is the OutlineServerCrossRefTableLabelProvider set in
	 * createPartControl; the tree is not refreshed here.
	 */
	public void setDisplayMode(int displayMode) {
		_displayMode = displayMode;
		IBaseLabelProvider subProvider = _trvViewer.getLabelProvider();
		//Update the label provider with the display mode
		((OutlineServerCrossRefTableLabelProvider) subProvider).setDisplayMode(_displayMode);
		
	}
    /**
     * History comes from PacCrossRefManager's server search results, not from this view's own
     * state.
     */
    public List<?> getHistoryEntries() {
		return PacCrossRefManager.getServerSearchCrossRefResults();
	}
    
    /**
     * Null until setInput has run, as are the stream and component ids below.
     */
    public Document getDocument() {
    	return _macroDocument;
    }
    
    public String getStreamID() {
    	return _streamID;
    }
    
    public String getComponentID() {
    	return _componentID;
    }
   
}
