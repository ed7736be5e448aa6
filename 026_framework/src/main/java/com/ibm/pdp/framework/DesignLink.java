package com.ibm.pdp.framework;

import com.ibm.pdp.framework.designview.DesignViewFinder;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignView;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.RegenerationStatus;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of <code>IDesignLink</code> (an object of this class oversees
 * the model editions of a particular design resource).
 * 
 * The model is built by extracting the list of entities (EMF, COQ, PAC's DPU, etc.) 
 * that is referenced by the design resource with a <code>IDesignModelManager</code>.
 * A listener is put on all those entities. The <code>designChanged</code> method is
 * called during entity modifications in order to keep up-to-date the listener.
 * This <code>DesignLink</code> is the interface between the design resource 
 * (controller/editor/design view) and the model share.
 * 
 * @see IDesignLink
 */
public class DesignLink implements IDesignLink {

	/**
	 * Pac Design Model overseer 
	 */
	private IDesignModelManager _modelManager;
	
	/**
	 * Model root (for example : a Job)
	 */
	private Object _modelRoot;
	/**
	 * When true, newEditorHasTakenFocus never reads the model root, so no entities are listened to
	 * and the first regeneration check is skipped.
	 */
	private boolean _remoteFile = false; //Boolean to indicate that we are in the case of a remote file
	
	/**
	 * Controller that manages this design link
	 */
	private IController _controler;
	/**
	 * Name of the design file
	 */
	private String _designFileId;
	
	
	/**
	 * Map <code>IDesignView</code> -> <code>IWorkbenchPage</code>
	 * One map entry for all design views built on this file.
	 */
	private Map<IDesignView, IWorkbenchPage> designViewsMap;
	
	/**
	 * Map <code>Object</code> -> <code>String</code>
	 * Contains the entities referenced by the design, list of pairs input model (EMF,COQ,PAC) -> file id
	 * 
	 * @see PdpTool#compares(Collection, Collection, List, List)
	 */
	private Map<Object, String> _referencedEntities;
	
	/**
	 * This Map contains all the model editors such that we can: 
	 * 		- save all editors (if required) , 
	 * 		- dispose all editors if no more opened.
	 * Map (String, ILightModelEditor) with key = absolute modelFileId.
	 */
	private Map<String, ILightModelEditor> _modelEditors;
		
	/**
	 * This Map contains editors such that :
	 * 		- their underlying entity is no more referenced by the design
	 * 			and are therefore no more in _modelEditors Map
	 * 		- their saving process will only be done on save actions on
	 * 			the current design editor, not on save actions on entity editors
	 * 		- they will be disposed only on null opened editors (like _modelEditors Map)
	 * Map (String, ILightModelEditor) with key = absolute modelFileId.
	 */
	private Map<String, ILightModelEditor> _dirtyEditorsNoLongerReferenced;
	
	/**
	 * Micro pattern references
	 */
	private List<Reference> microPatternReferences;
	
	/**
	 * Pac Docs Rubriques usages references
	 */
	private List<Reference> rubriquesUsagesReferences;
	
	/**
	 * True while pdp is doing a revert of design (imply a revert of entities)
	 */
	private boolean _isRevertInProgress = false;

	/**
	 * Needs regeneration state (tells whether the design source has to be regenerated
	 * and the regeneration icon displayed)
	 * 
	 * @see RegenerationStatus
	 */
	private RegenerationStatus _needsRegeneration = RegenerationStatus.TO_NOT_REGENERATE;
	
	/**
	 * Boolean indicating if we are waiting for the first check of the regeneration status
	 * or not. The first is always performed by the system. I.e. when the pad design editor
	 * is created for the first time. 
	 */
	private boolean _firstCheckOfRegenerationState = true; 

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Constructor with controller.
	 * 
	 * @param c the controller this design link is associated to
	 */
	public DesignLink(IController c, String aDesignFileName) {
		// Only designViewsMap is created here; the entity and editor maps stay null until
		// newEditorHasTakenFocus builds them.
		_controler = c;
		_designFileId = aDesignFileName;
		designViewsMap = new HashMap<IDesignView, IWorkbenchPage>();
	}
	
	/*
	 * Needs regeneration status calculation : computes the status
	 * of the current source file in function of its related generation warnings
	 * (available in the source file).
	 */
	private void computeRegenerationStateFromWarnings() {
		
		String targetFileName = _controler.getResourceName();
		IFile file = PdpTool.getFile(targetFileName);
		IMarker[] markers = null;
		try {
			// Passing false and DEPTH_ZERO matches only markers of exactly this type on the file
			// itself. Any one such marker gives TO_REGENERATE, none gives TO_NOT_REGENERATE.
			markers = file.findMarkers("com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO); //$NON-NLS-1$
			_needsRegeneration = markers.length > 0 ? RegenerationStatus.TO_REGENERATE : RegenerationStatus.TO_NOT_REGENERATE;
		}
		catch(Exception e) {
			// Checked failures from the marker lookup are passed up through Util.rethrow, and the
			// status keeps its previous value.
			Util.rethrow(e);
		}			
	}
	
	/**
	 * Can be called to compute the global dirty state of the design
	 * editor, i.e., returns dirty has soon as at least one of the design
	 * or an entity to design has been modified.
	 */
	private boolean computeGlobalModelDirtyState(){

		// 1) Dirty if editors related to entities no more referenced are kept
		int n = _dirtyEditorsNoLongerReferenced.size();
		// Entries are put in this map only while dirty, so any entry counts as dirty without
		// asking the editor.
		if (n > 0){
			return true;
		}

		// 2) Or dirty if model editors are dirty
		if (_modelEditors == null){
			// Null before the first focus and after the last editor closed; only the held editors
			// can then make the design dirty.
			return false;
		}
		Iterator<ILightModelEditor> editors = _modelEditors.values().iterator();
		ILightModelEditor ed;
		while(editors.hasNext()){
			ed = editors.next();
			if (ed.isDirty()){
				return true;
			}
		}
		return false;
	}
	
	/*
	 * Utility to find the associated key given a value
	 * @param value : value to get the associated key
	 * @param map : map where the entry (key, value) must be searched
	 * @return corresponding key, null if not found
	 */
	private Object getKeyCorrespondingToValue(String value, Map<Object, String> map){
		
		// Linear scan with a case-insensitive match. The first match in HashMap iteration order is
		// returned, so if two keys hold ids differing only in case, which one comes back is not
		// fixed.
		Iterator<Object> keys = map.keySet().iterator();
		Object object;
		String s;
		
		while(keys.hasNext()) {
			object = keys.next();
			s = map.get(object);
			if (s.equalsIgnoreCase(value))
				return object;
		}
		return null;		
	}
	
	/**
	 * Design has been changed by an entity change. This method is called for 
	 * each input model change (PAC , EMF or COQ referenced by the design resource).
	 * A comparison code between old and new list of referenced entities is computed.
	 * This comparison results to a <code>toRegister</code> and <code>toUnRegister</code> 
	 * lists of entities in order to start or stop the listener for instance.
	 * @param entityFileName : name of the modified entity
	 * 
	 * @see IDesignLink#designChanged(String)
	 * @see PdpTool#compares(Collection, Collection, List, List)
	 */
	@Override
	public void designChanged(String entityFileName){
		
		// The root is read again because the entity change may have changed the set of referenced
		// entities.
		_modelRoot = _modelManager.getRootObject();
		Map<Object, String> newReferencedEntities = 
								_modelManager.getAllReferencedEntities(_modelRoot);
		// The TreeSets drop repeated file ids, so two entities stored in one file give one entry.
		// For example, values {"a.x", "b.y", "a.x"} become {"a.x", "b.y"}.
		SortedSet<String> oldList = new TreeSet<String>();
		oldList.addAll(_referencedEntities.values()); 
		SortedSet<String> newList = new TreeSet<String>();
		newList.addAll(newReferencedEntities.values()); 
		List<String> toRegister = new ArrayList<String>();
		List<String> toUnregister = new ArrayList<String>();		

		// 1) Comparison between old and new referenced entities
		PdpTool.compares(oldList, newList, toUnregister, toRegister);
		
		// 2) No more referenced entities
		Iterator<String> it = toUnregister.iterator();
		ILightModelEditor editor;
		String elem;

		while(it.hasNext()){
			elem = it.next();
			editor = _modelEditors.get(elem);
			
			// A clean editor is disposed at once. A dirty one is parked so its unsaved changes
			// survive until saveDesign or doDesignRevertToSaved.
			if (!editor.isDirty()){
				editor.dispose();
			}
			else{ // dirty => kept until the design is saved or reverted
				_dirtyEditorsNoLongerReferenced.put(elem, editor);
			}
			// Removed in both branches, so _modelEditors holds only ids that are still referenced.
			_modelEditors.remove(elem);
		}

		// 3) New cross references
		it = toRegister.iterator();
		ILightModelEditor dirtyEditor;

		while(it.hasNext()){
			elem = it.next();
			
			// An entity referenced again before the design was saved gets its parked editor back
			// instead of a new listener, which keeps its pending edits.
			dirtyEditor = _dirtyEditorsNoLongerReferenced.get(elem);
			if (dirtyEditor != null){
				_modelEditors.put(elem, dirtyEditor);
				_dirtyEditorsNoLongerReferenced.remove(elem);
			}
			else{
				Object object = getKeyCorrespondingToValue(elem, newReferencedEntities);
				ILightModelEditor lightEditor = _modelManager.listenTo(object, elem);
				_modelEditors.put(elem, lightEditor);
			}
		}
		
		// 4) Update lists of referenced entities
		_referencedEntities = newReferencedEntities;
		
		// 5) Update regeneration status (> opened designs)
		_needsRegeneration = RegenerationStatus.UNKNOWN;
		IDesignView designView = getDesignView(false);
		if (designView!=null) designView.designChanged();
		
		if (computeGlobalModelDirtyState()){
			// 6) Update upper editor dirty state
			Iterator<IEditor> editors = _controler.getEditorLink().editors();
			// Only the first editor returned by the editor link is marked dirty.
			if (editors.hasNext()){
				IEditor editor = editors.next();
				editor.setDirty();
			}
		}
		
		// 7) Update regeneration state (> opened editors)
		informEditorToUpdateRegenerationStatus(false);
	}
	
	/**
	 * Informs the link that the generation for the design has just been done correctly:
	 * the design no longer needs regeneration, and the design view and the opened
	 * editors are refreshed accordingly.
	 * 
	 * @see IDesignLink#designHasBeenGenerated()
	 */
	@Override
	public void designHasBeenGenerated() {

		_needsRegeneration = RegenerationStatus.TO_NOT_REGENERATE;
		
		// With no design view ever recorded, nothing is scheduled, and the opened editors are not
		// told of the new status here.
		if (designViewsMap.size() <= 0){
			return;
		}
		
		Runnable run = new Runnable() {

			@Override
			public void run() {
				IDesignView designView = getDesignView(false);
				// Refresh correctly regenerated icon					
				if (designView!=null) designView.designHasBeenGenerated();
				informEditorToUpdateRegenerationStatus(false);
			}
		};
		
		// syncExec runs the refresh on the UI thread and blocks the caller until it is done, so
		// this method can be called from a non-UI thread.
		Display.getDefault().syncExec(run);
		
	}

	/**
	 * Does nothing.
	 */
	@Override
	public void discardNonGeneratedChanges() {
	}
	
	/**
	 * Utility to get all values of the HashMap
	 * @param map : HashMap reference
	 * @return Array of values in no special order
	 */
	private ILightModelEditor[] getHashMapValues(Map<String, ILightModelEditor> map){
		// A null map gives an empty array, so callers' loops simply do nothing after cleanup.
		if (map == null){
			return new ILightModelEditor[0];
		}
		Collection<ILightModelEditor> x = map.values();
		// Callers loop over this array snapshot, so changes to the map during their loops do not
		// affect the iteration.
		ILightModelEditor[] editors = new ILightModelEditor[x.size()];
		x.toArray(editors);
		return editors;
	}
	
	/**
	 * Reversion to last saved model of all dirty model editors.
	 */
	@Override
	public void doDesignRevertToSaved(){
		// _isRevertInProgress is raised while the entities are being reverted
		_isRevertInProgress = true;
		try {
			ILightModelEditor [] editors = getHashMapValues(_modelEditors);
			for(ILightModelEditor anEditor : editors) {
				if (anEditor.isDirty()) {
					anEditor.doRevertToSaved();
				}
			}
			editors = getHashMapValues(_dirtyEditorsNoLongerReferenced);
			for(ILightModelEditor anEditor : editors) {
				if (anEditor.isDirty()) {
					anEditor.doRevertToSaved();
					// The entity is no longer referenced, so its reverted editor is disposed. The
					// holding map is then emptied whatever each editor's state was.
					anEditor.dispose();
				}
			}
			_dirtyEditorsNoLongerReferenced = new HashMap<String, ILightModelEditor>();
		} finally {
			_isRevertInProgress = false;
		}
		
		// After a revert, the status is taken from the markers on the generated source, and the
		// editors are refreshed with hardRefresh set.
		computeRegenerationStateFromWarnings();
		informEditorToUpdateRegenerationStatus(true);
		IDesignView designView = getDesignView(false);
		if (designView!=null) designView.designChanged();
	}
	
	/**
	 * Reverts the pdp meta data to saved when the text processor has been modified
	 * @see IDesignLink#doMetadataRevertToSaved()
	 */
	@Override
	public void doMetadataRevertToSaved() {
		// This assumes the controller is a Controller and its resource link is a ResourceLink.
		if (((Controller)_controler).textProcessorHasBeenModified()) {
			((ResourceLink) _controler.getResourceLink()).revertPdpMetaDataToSaved();
		}
	}
	
	/**
	 * Copy the design link values into the current link.
	 */
	void duplicateFrom(DesignLink dl) {
		// The collections are new, but the editors, views and references in them are the same
		// objects as in dl. A null collection in dl leaves this link's field as it was.
		if (dl._dirtyEditorsNoLongerReferenced != null){
			this._dirtyEditorsNoLongerReferenced = new HashMap<String, ILightModelEditor> ();
			this._dirtyEditorsNoLongerReferenced.putAll(dl._dirtyEditorsNoLongerReferenced);
		}
		this._firstCheckOfRegenerationState = dl._firstCheckOfRegenerationState;
		this._isRevertInProgress = dl._isRevertInProgress;
		if (dl._modelEditors != null){
			this._modelEditors = new HashMap<String, ILightModelEditor>();
			this._modelEditors.putAll(dl._modelEditors);
		}
		this._modelManager = dl._modelManager;
		this._modelRoot = dl._modelRoot;
		this._needsRegeneration = dl._needsRegeneration;
		if (dl._referencedEntities != null){
			this._referencedEntities = new HashMap<Object, String>();
			this._referencedEntities.putAll(dl._referencedEntities);
		}
		this._remoteFile = dl._remoteFile;
		if (dl.designViewsMap != null){
			this.designViewsMap = new HashMap<IDesignView, IWorkbenchPage>();
			this.designViewsMap.putAll(dl.designViewsMap);			
		}
		if (dl.microPatternReferences != null){
			this.microPatternReferences = new ArrayList<Reference>();
			this.microPatternReferences.addAll(dl.microPatternReferences);
		}
		if (dl.rubriquesUsagesReferences != null){
			this.rubriquesUsagesReferences = new ArrayList<Reference>();
			this.rubriquesUsagesReferences.addAll(dl.rubriquesUsagesReferences);
		}
	}
	
	/**
	 * An editor has just been closed. When no editor remains opened, all the
	 * model editors are disposed and the link is cleaned up.
	 * 
	 * @param editor : editor that has just been closed
	 */
	protected void editorHasJustClosed(IEditor editor){

		// Returns while any editor is still open; cleanup happens only after the last one closes.
		if (_controler.getEditorLink().editors().hasNext()){
			return;
		}
		
		// Dispose all the opened editors (on PDP opened or no longer referenced entities)
		ILightModelEditor [] editors = getHashMapValues(_modelEditors);
		for(ILightModelEditor ed : editors) {
			ed.dispose();
		}
		ILightModelEditor [] dirtyEditorsNoLongerRef = getHashMapValues(_dirtyEditorsNoLongerReferenced);
		for(ILightModelEditor ed : dirtyEditorsNoLongerRef) {
			ed.dispose();
		}
		
		IDesignView designView = getDesignView(false);
		if(designView != null) {
			// This is the same call as in newEditorHasTakenFocus, with 0 here where that method
			// passes 1.
			designView.setController(_controler, 0);
		}
		
		// Clean up
		_dirtyEditorsNoLongerReferenced = null;
		_modelEditors = null;
		_referencedEntities = null;
		_modelManager = null;
		_modelRoot = null;
		
	}
	
	/** 
	 * @see IDesignLink#getController()
	 */
	@Override
	public IController getController() {
			return _controler;
	}
	
	/** 
	 * @see IDesignLink#getFileId()
	 */
	@Override
	public String getFileId() {
		return _designFileId;
	}
	
	/*
	 * Get design view
	 * A design link is used by several views, so the design view of the
	 * current page is looked up in our list when it is not found
	 */
	private IDesignView getDesignView(boolean forceCreation){
		
		String resourceName = ((Controller)_controler).getResourceName();
		// The finder is asked first; forceCreation is passed through to it.
		IDesignView designView = DesignViewFinder.findPdpDesignView(resourceName, forceCreation);
		if (designView==null){
			// Calculates/return current page design view in this case
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if(window == null) {
				return null;
			}
			IWorkbenchPage currentPage = window.getActivePage();
			if (currentPage==null){
				return null;
			}
			Iterator<IDesignView> dvList = designViewsMap.keySet().iterator();
			while(dvList.hasNext()){
				designView = dvList.next();
				IWorkbenchPage p = designViewsMap.get(designView);
				if (p == currentPage){
					return designView;
				}
			}
			return null;
		}
		else{
			// Pairs a view with the page that is active when the view is first seen; the fallback
			// lookup above relies on these pairs.
			if (designViewsMap.get(designView) == null){ // First time we use it => add to our list
				IWorkbenchPage currentPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				designViewsMap.put(designView, currentPage);
			}
		}
		return designView;
	}
	
	/**
	 * @return Returns the design views.
	 */
	public Map<IDesignView, IWorkbenchPage> getDesignViews() {
		return designViewsMap;
	}
	
		
	/** 
	 * @return Returns <code>_isRevertInProgress</code>  (true while pdp is doing
	 * a revert of design)
	 */
	public boolean is_isRevertInProgress() {
		return _isRevertInProgress;
	}

	
	/** 
   * Return <code>_modelRoot</code> (model root for the design view)
	 */
	@Override
	public Object getModelRoot() {
		return _modelRoot;
	}

		
	/**
	 * @see IDesignLink#getDesignManager()
	 */
	@Override
	public IDesignModelManager getDesignManager() {
		return _modelManager;
	}
	
	/**
	 * Trace debug method
	 * @return trace data for this link
	 */
	public String getDataForTrace(){
		
		final StringBuilder sb = new StringBuilder();
		int i = 0;
		
		sb.append("******************************************"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Begin : Trace data for : " + _designFileId); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Design views opened :"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		
		Iterator<IDesignView> views = designViewsMap.keySet().iterator();

		while (views.hasNext()){
			IDesignView view = views.next();
			sb.append("  " + view.toString()); //$NON-NLS-1$
			sb.append(PdpTool.EOL);
		}
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Entities referenced :"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);

		// This method expects _referencedEntities, _modelEditors and
		// _dirtyEditorsNoLongerReferenced to be non-null.
		Iterator<String> ref = _referencedEntities.values().iterator();
		String aRef;
		i = 0;
		
		while(ref.hasNext()){
			aRef = ref.next();
			i++;
			sb.append("" + i + "     " + aRef); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of referenced entities = " + i); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Model editors opened ('*' before name if dirty):"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);

		Iterator<ILightModelEditor> editors = _modelEditors.values().iterator();
		ILightModelEditor anEditor;
		i = 0;
		
		while(editors.hasNext()){
			anEditor = editors.next();
			i++;
			sb.append("" + i + "     " + (anEditor.isDirty() ? "* " : "  ") + anEditor.getFileName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of editors opened = " + i); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Dirty editors no longer referenced :"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		
		Iterator<ILightModelEditor> dirtyEditorsNotRef = _dirtyEditorsNoLongerReferenced.values().iterator();
		i = 0;
		
		while(dirtyEditorsNotRef.hasNext()){
			anEditor = dirtyEditorsNotRef.next();
			i++;
			sb.append("" + i + "     " + (anEditor.isDirty() ? "* " : "  ") + anEditor.getFileName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of dirty editors no longer referenced = " + i); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("Search for duplicate instances hold ? (=> not shared instances) :"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		
		// Each pair is compared once and ignoring case. Values {"A", "a", "b"} give one line for
		// "A"; three equal ids give three lines for pairs (0,1), (0,2) and (1,2). With no
		// entities, lastIndex is -1 and the loop is skipped.
		final String [] stringsArray = new String[_referencedEntities.values().size()];
		_referencedEntities.values().toArray(stringsArray);
		final int entityCount = stringsArray.length;
		final int lastIndex = entityCount - 1;
		String a, b;
		
		for(i=0; i < lastIndex; i++){
			for (int j = i+1; j < entityCount; j++){
				a = stringsArray[i];
				b = stringsArray[j];
				if (a.equalsIgnoreCase(b)){
					sb.append("   Duplicate : " + a); //$NON-NLS-1$
					sb.append(PdpTool.EOL);
				}
			}
		}
		sb.append("-------------------------------------------"); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append(PdpTool.EOL);
		sb.append("End : Trace data for : " + _designFileId); //$NON-NLS-1$
		sb.append(PdpTool.EOL);
		sb.append("******************************************"); //$NON-NLS-1$
		
		return sb.toString();
	}
	
	/**
	 * Inform all opened editors to update their regeneration status
	 * i.e., if the regeneration decorator must be displayed or not.
	 * 
	 * @param hardRefresh : true to force update of editor
	 */
	private void informEditorToUpdateRegenerationStatus(boolean hardRefresh){
		
		Iterator<IEditor> editors = _controler.getEditorLink().editors();
		IEditor editor;
		
		while(editors.hasNext()){
			editor = editors.next();
			// Every editor gets the same status, read from _needsRegeneration.
			editor.setRegenerationStatus(needsRegeneration(), hardRefresh);
		}
	}
	
	/**
	 * Design (link) needs regeneration calculation. Will be used to set regeneration decorator (icon)
	 *    
	 * @see IDesignLink#needsRegeneration()
	 * @see RegenerationStatus
	 */
	@Override
	public RegenerationStatus needsRegeneration(){
		return _needsRegeneration;
	}
	
	/**
	 * New editor is now on the top focus. Refresh data for the new editor
	 * @param editor : Design editor on the top focus
	 */
	protected void newEditorHasTakenFocus(IEditor editor) {

		// 1) Model root
		if (_modelRoot == null){
			IPattern pattern = _controler.getPattern();
			// An IPacPattern supplies its own manager. Another non-null pattern gets a manager
			// loaded by name through the editor's class loader, built with (IDesignLink, String).
			// A null pattern gets none.
			if (pattern instanceof IPacPattern) {
				_modelManager = ((IPacPattern) pattern).getDesignModelManager(this, _designFileId);
			} else if(pattern != null){
				try {
					// Any reflective failure is ignored and leaves _modelManager as it was, so the
					// block below may be skipped.
					Class<?> aClass = editor.getClass().getClassLoader().loadClass("com.ibm.pdp.framework.editor.design.designview.EmptyDesignModelManager"); //$NON-NLS-1$
					if (aClass != null){
						// Fallback manager used when the pattern provides no design model manager
						Constructor<?> constructor = aClass.getDeclaredConstructor(new Class[]{IDesignLink.class, String.class});
						_modelManager = (IDesignModelManager)constructor.newInstance(new Object[] {this, _designFileId});
						}	
				} catch (InvocationTargetException e) {
				} catch (NoSuchMethodException e) {
				} catch (ClassNotFoundException e) {
				} catch (IllegalAccessException e) {
				} catch (InstantiationException e) {
				}
			}
			
			if (_modelManager != null){
				// A remote file keeps a null root, so no entities are read and no listeners are
				// set.
				if(!isRemoteFile()){
					_modelRoot = _modelManager.getRootObject();	
				}
				if (_modelRoot != null){
					_referencedEntities = _modelManager.getAllReferencedEntities(_modelRoot);
					_modelEditors = _modelManager.listenToAll(_referencedEntities);
				}
			}
			// Always created here, even without a manager, so the later dirty-state and
			// save/revert code sees a non-null map.
			_dirtyEditorsNoLongerReferenced = new HashMap<String, ILightModelEditor>();
		}
		
		// 2) Regeneration state check
		if (_firstCheckOfRegenerationState && (_modelRoot != null) && (!isRemoteFile()) ){
			
			_needsRegeneration = RegenerationStatus.UNKNOWN;
			// If a model editor is already dirty when the design opens, the first editor is marked
			// dirty to match.
			if (computeGlobalModelDirtyState()){
				_needsRegeneration = RegenerationStatus.UNKNOWN;
				// Update upper editor dirty state
				Iterator<IEditor> editors = _controler.getEditorLink().editors();
				if (editors.hasNext()){
					IEditor edit = editors.next();
					edit.setDirty();
				}
			}
			informEditorToUpdateRegenerationStatus(true);
			// Cleared only after the editors have been refreshed with hardRefresh set.
			_firstCheckOfRegenerationState = false;
		}
		
		// 3) Design view modifications
		IDesignView designView = getDesignView(true);
		if(designView != null) {
			designView.setController(_controler, 1);
		}

	}

	/**
	 * @see IDesignLink#setFileId(String)
	 */
	@Override
	public void setFileId(String fileID) {
		_designFileId = fileID;
	}
	
	/**
	 * @see IDesignLink#saveDesign()
	 */
	@Override
	public void saveDesign() {
		if(getController().isPreventSaveOperation()){
			// Thrown before any editor is saved, so nothing is partly written.
			throw new RuntimeException("Controller is configured to prevent the save operations ");		 //$NON-NLS-1$
		}
		ILightModelEditor [] editors = getHashMapValues(_modelEditors);
		for(ILightModelEditor ed : editors) {
			if (ed.isDirty()) {
					ed.save();
			}
		}
		editors = getHashMapValues(_dirtyEditorsNoLongerReferenced);
		for(ILightModelEditor ed : editors) {
			if (ed.isDirty()) {
				ed.save();
				// Once saved, an editor for an entity no longer referenced has no further use and
				// is disposed. The holding map is emptied afterwards.
				ed.dispose();
			}
		}
		_dirtyEditorsNoLongerReferenced = new HashMap<String, ILightModelEditor>();
	}
	
	
	/**
	 * @see IDesignLink#sourceFileSavingCompletelyTerminated()
	 */
	@Override
	public void sourceFileSavingCompletelyTerminated(){
		computeRegenerationStateFromWarnings();
		informEditorToUpdateRegenerationStatus(true);
		IDesignView designView = getDesignView(false);
		if (designView!=null){
			designView.sourceFileSavingCompletelyTerminated();
		}
	}

	/**
	 * @see IDesignLink#deleteMicroPatternReferences()
	 */
	@Override
	public void deleteMicroPatternReferences(){
		if (microPatternReferences != null){
			// The setter keeps the list it was given, so this clear() also empties the caller's
			// list. The getter recreates an empty list on demand.
			microPatternReferences.clear();
			microPatternReferences = null;
		}
	}
	
	/**
	 * @see IDesignLink#deleteRubriquesUsagesReferences()
	 */
	@Override
	public void deleteRubriquesUsagesReferences(){
		if (rubriquesUsagesReferences != null){
			// The same holds here: the caller's list given to the setter is emptied, and the
			// getter lazily recreates one.
			rubriquesUsagesReferences.clear();
			rubriquesUsagesReferences = null;
		}
	}

	/**
	 * @see IDesignLink#setMicroPatternReferences(List)
	 */
	@Override
	public void setMicroPatternReferences(List<Reference> wMpReferences){
		microPatternReferences = wMpReferences;
	}
	
	/**
	 * @see IDesignLink#setRubriquesUsagesReferences(List)
	 */
	@Override
	public void setRubriquesUsagesReferences(List<Reference> wRubriquesUsagesReferences){
		rubriquesUsagesReferences = wRubriquesUsagesReferences;
	}
	
	/**
	 * @see IDesignLink#getMicroPatternReferences()
	 */
	@Override
	public Iterator<Reference> getMicroPatternReferences(){
		// The getter never returns null; it lazily creates an empty list.
		if (microPatternReferences == null){
			microPatternReferences = new ArrayList<Reference>();
		}
		return microPatternReferences.iterator();
	}
	
	/**
	 * @see IDesignLink#getRubriquesUsagesReferences()
	 */
	@Override
	public Iterator<Reference> getRubriquesUsagesReferences(){
		if (rubriquesUsagesReferences == null){
			rubriquesUsagesReferences = new ArrayList<Reference>();
		}
		return rubriquesUsagesReferences.iterator();
	}
	
	/**
	 * @return Returns the _remotefile.
	 */
	public boolean isRemoteFile() {
		return _remoteFile;
	}

	/**
	 * @param remotefile The _remotefile to set.
	 */
	public void setRemoteFile(boolean remotefile) {
		_remoteFile = remotefile;
	}

	/**
	 * This makes newEditorHasTakenFocus skip its first regeneration check.
	 */
	public void disableFirstCheck() {
		_firstCheckOfRegenerationState = false;
	}

}
