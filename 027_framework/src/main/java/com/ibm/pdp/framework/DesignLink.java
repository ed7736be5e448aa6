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
 * This class is used to manage all entities associated with one (targeted) source file.
 * It keeps the entities referenced by the design for the source, the model editors referenced by the
 * design, the model editors which has been dirtied (by a direct editing or indirectly) and which are
 * no longer referenced by the design.
 */
public class DesignLink implements IDesignLink {
	
    /**  the model manager associated to the design */
    private IDesignModelManager                            _modelManager;
    
    /**  the root object for the source design model if any */
    private Object                                         _modelRoot;
	
    /**  true if the designFileId is a remote file ID */
   private boolean  				                    _remoteFile = false; 
  
    /** the controller responsible to maintain this design link */
     private IController                                    _controler;

    /** the desingFileId is the ID are the model entity */
    private String                                         _designFileId        ;
    
    /** the current entities referenced by the design edited by the model editor */
    private Map <Object,String>                            _referencedEntities    ;
    
    /** the current model editors referenced by the design ID */
    private Map <String,ILightModelEditor>                 _modelEditors          ;
    
    /** the dirty editors which are no longer referenced by the design ID */
    private Map <String,ILightModelEditor>                 _dirtyEditorsNoLongerReferenced ;
    
    /** Contains the Micro Patterns IDs present in the design */
    private List <Reference> microPatternReferences                 = null;
    
    /** Contains the rubrique used identified as usage */
    private List <Reference> rubriquesUsagesReferences                 = null;
    
    /** Tells if a revert to save is currently in progress */  
    private boolean                                        _isRevertInProgress  =false;
    
    /** The current regeneration status */
    private RegenerationStatus                             _needsRegeneration   =RegenerationStatus.TO_NOT_REGENERATE;	
    
    /** The flag which indicates if the check of the regeneration state shall be executed*/
    private boolean                                        _firstCheckOfRegenerationState =true;

    /** Map <code>IDesignView</code> -> <code>IWorkbenchPage</code> of the design views showing this design */
    private Map<IDesignView, IWorkbenchPage>               designViewsMap = new HashMap<IDesignView, IWorkbenchPage>();
    
    /**
     * Creates a new design link for the entity identified by the design file name 
     */
    public DesignLink(IController c, String aDesignFileName)
    {
    	// All other state stays null until newEditorHasTakenFocus initializes it.
    	_controler                 = c                 ;
    	_designFileId                  = aDesignFileName       ;
    }
    
    

    /**
     * Computes the regeneration state from the desynchronization markers of the generated file
     */
    private void computeRegenerationStateFromWarnings() {

        String targetFileName = this._controler.getResourceName();
        IFile file = PdpTool.getFile(targetFileName);
        IMarker[] markers = null;

        try {
            // Only markers of this type set directly on the generated file count: subtypes are
            // excluded and members are not searched. One or more markers means TO_REGENERATE, none
            // means TO_NOT_REGENERATE.
            markers = file
                    .findMarkers(
                            "com.ibm.pdp.desynchronized_generated_file_marker", false, IResource.DEPTH_ZERO); //$NON-NLS-1$
            this._needsRegeneration = markers.length > 0 ? RegenerationStatus.TO_REGENERATE
                    : RegenerationStatus.TO_NOT_REGENERATE;
        } catch (Exception e) {
            // Any failure, including a missing file, is passed to Util.rethrow instead of leaving
            // the status unchanged silently.
            Util.rethrow(e);
        }
    }
    
 
    /**
     * Compute the state of the global model dirty access state
     * @return true if one of the editors is dirty
     */
    private boolean computeGlobalModelDirtyState()
    {
    	// _dirtyEditorsNoLongerReferenced must be non-null here. Any entry in it counts as dirty
    	// without calling isDirty, because entries are only added while dirty.
    	int n = _dirtyEditorsNoLongerReferenced.size();
    	if (n>0) return true;
    	if (_modelEditors==null) return false;
    	Iterator <ILightModelEditor> editors = _modelEditors.values().iterator();
    	ILightModelEditor ed;
    	while (editors.hasNext())
    	{
    		ed = editors.next();
    		if (ed.isDirty()) return true;
    	}
    	return false;
    }
   
    /**
     * Returns the key used to get the value represented by the parameter value
     * @param value The value searched
     * @param map the map hold by the key
     * @return the key, null if the value is not found
     */
    private Object getKeyCorrespondingToValue(String value,Map <Object,String> map)
    {
    	Iterator <Object> keys = map.keySet().iterator();
    	Object key;
    	String val;
    	while (keys.hasNext())
    	{
    		key = keys.next();
    		val = map.get(key);
    		// Every value in the map must be non-null. The first key in map iteration order whose
    		// value matches ignoring case wins.
    		if (val.equalsIgnoreCase(value))
    		{
    			return key;
    		}
    	}
    	return null;
    }
        
    /**
     * One of the source files used by the pattern to generate code has changed
     * The designs must update the list of the lite editors they use in case of
     * modification by the companion tool or the PLC pattern
     * @param entityFileName the file id of the source file changed
     */
    public void designChanged(String entityFileName)
    {
       // _modelManager must already be set by newEditorHasTakenFocus.
       _modelRoot = _modelManager.getRootObject();
       Map <Object,String> newReferencedEntities = _modelManager.getAllReferencedEntities(_modelRoot);
       // get the list of entities already registered and the list of entities 
       // currently in use for the design.
       // This part of the method computes the differences between the two lists
       SortedSet <String> oldList = new TreeSet <String> ();
       oldList.addAll(_referencedEntities.values());
       SortedSet <String> newList = new TreeSet <String> ();
       newList.addAll(newReferencedEntities.values());
       List <String> toRegister = new ArrayList <String> ();
       List <String> toUnregister = new ArrayList <String> ();
       // The two sorted sets of file ids are compared to fill toUnregister and toRegister. The
       // loops below treat these as the ids that left the design and the ids that joined it.
       PdpTool.compares(oldList, newList, toUnregister, toRegister);
        Iterator<String> toUnregisterEditor = toUnregister.iterator();
        String elem;
        ILightModelEditor editor;
        // delete the unreferenced source
        while (toUnregisterEditor.hasNext()) {
            elem = toUnregisterEditor.next();
            // Every id that leaves the design is expected to have an editor in _modelEditors,
            // because each registered entity got one, either from listenToAll or from a later
            // designChanged.
            editor = _modelEditors.get(elem);
            // Only editors that are still clean are disposed. A dirty editor is kept in
            // _dirtyEditorsNoLongerReferenced so its unsaved changes can still be saved or
            // reverted, and so it can be reused if the entity comes back.
            if (!editor.isDirty())
            {
            	editor.dispose();
            }
            else
            {
            	this._dirtyEditorsNoLongerReferenced.put(elem, editor);
            }
            _modelEditors.remove(elem);
        }
        // update the connection with sources adding new editor connection
        Iterator<String> toRegisterEditor = toRegister.iterator();
        while (toRegisterEditor.hasNext()) {
            elem = toRegisterEditor.next();
            // An entity that comes back while its editor is still dirty gets that same editor
            // again instead of a second listener on the same file.
            ILightModelEditor dirtyEditor = _dirtyEditorsNoLongerReferenced.get(elem);
            if (dirtyEditor!=null)
            {
            	_modelEditors.put(elem, dirtyEditor);
            	_dirtyEditorsNoLongerReferenced.remove(elem);
            }
            else
            {
            	// The match is case-insensitive, so the first entity whose file id equals elem
            	// ignoring case is the one listened to.
            	Object object = getKeyCorrespondingToValue(elem, newReferencedEntities);
            	ILightModelEditor lightEditor = _modelManager.listenTo(object,elem);
            	_modelEditors.put(elem, lightEditor);            	
            }
        }
        // This is replaced only after both loops. The unregister pass works on ids taken from the
        // old map, and the key lookup above needs the new one.
        _referencedEntities = newReferencedEntities;
        // the generation state shall be recomputed (updated of needed by the workbench)=> local design dirty => editors dirty
       _needsRegeneration = RegenerationStatus.UNKNOWN;
       IDesignView designView = getDesignView(false);
       if (designView!=null) designView.designChanged();
       
       // a code regeneration is needed when one of the model editors used by the source editor is changed
       boolean isDirty = computeGlobalModelDirtyState();
       if (isDirty) {
           // Only the first source editor returned is marked dirty, because of the break.
           Iterator<IEditor> editors = _controler.getEditorLink().editors();
           while (editors.hasNext()) {
               IEditor edit = editors.next();
               edit.setDirty();
               break;
           }
       }
       // withRefresh is false here, while revert, save completion and first focus pass true.
       this.informEditorToUpdateRegenerationStatus(false);
        
    }    
    
    @Override
    public void designHasBeenGenerated() {
        this._needsRegeneration = RegenerationStatus.TO_NOT_REGENERATE;
        if (designViewsMap.size() <= 0) return;
        // The design view is refreshed on the UI thread; the caller waits for it.
        Display.getDefault().syncExec(() -> {
            IDesignView designView = getDesignView(false);
            if (designView!=null) designView.designHasBeenGenerated();
        });
    }
    
    /*
     *  (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#discardNonGeneratedChanges()
     */
    public void discardNonGeneratedChanges()
    {
    }
    
    
    /**
     * Gets a array of hash map values
     * @param map The map of values
     * @return The hash map values
     */
    private ILightModelEditor[] getHashMapValues(Map<String,ILightModelEditor> map)
    {
    	// The caller gets a snapshot array, so disposing or saving editors inside its loops does
    	// not change what is being iterated. A null map, which happens after editorHasJustClosed,
    	// gives an empty array.
    	ILightModelEditor[] values; 
    	if (map==null)
    	{
    		values = new ILightModelEditor[0];
    		return values;
    	}
    	Collection <ILightModelEditor> coll = map.values();
    	values =  new ILightModelEditor[coll.size()];
    	coll.toArray(values);
    	return values;
    }
    
    /**
     * Called when the source editor revert to saved is requested
     */
    public void doDesignRevertToSaved()
    {
    	// The flag is reset in finally, so is_isRevertInProgress never stays true after an
    	// exception during the revert.
    	_isRevertInProgress=true;
    	try
    	{
    		// we are reverting all models edited by the source editor which are dirty without touching the dirty editor
    		// which are no longer referenced
    		ILightModelEditor[] editors = getHashMapValues(_modelEditors);
    		for (ILightModelEditor anEditor : editors)
    		{
    			if (anEditor.isDirty()) anEditor.doRevertToSaved();
    		}    		
    		// we are reverting the editor which are no longer reverenced by the source
    		ILightModelEditor[] dirtyEditors = getHashMapValues(_dirtyEditorsNoLongerReferenced);
    		for (ILightModelEditor anEditor : dirtyEditors)
    		{
    			if (anEditor.isDirty()) 
    			{
    				anEditor.doRevertToSaved();
    				anEditor.dispose();
    			}
    		}
    		// and we do not keep editor which shall be reverted
    		_dirtyEditorsNoLongerReferenced = new HashMap <String,ILightModelEditor>();
    	}
    	finally
    	{
    		_isRevertInProgress=false;
    	}
    	// we need to look in source warning..=> the regeneration state has changed
        this.computeRegenerationStateFromWarnings();
        this.informEditorToUpdateRegenerationStatus(true);
        IDesignView designView = getDesignView(false);
        if (designView!=null) designView.designChanged();
    }

	public void doMetadataRevertToSaved() {
		// This assumes the controller is a Controller and its resource link is a ResourceLink. The
		// metadata is reverted only when the text processor has been modified.
		if(((Controller)_controler).textProcessorHasBeenModified()){
			((ResourceLink)_controler.getResourceLink()).revertPdpMetaDataToSaved();
		}
	}
    
    
    /**
     * Constructor helper.
     * @param dl the source to duplicate
     */
    void duplicateFrom(DesignLink dl) {
        // The copy is shallow: new maps and lists are created, but they hold the same editor and
        // Reference instances as dl. A null container in dl leaves this object's field as it was.
        // The controller and file id are not copied.
        if (dl._dirtyEditorsNoLongerReferenced != null)
        {
        	_dirtyEditorsNoLongerReferenced =  new  HashMap<String,ILightModelEditor>();
        	_dirtyEditorsNoLongerReferenced.putAll(dl._dirtyEditorsNoLongerReferenced);        	
        }
        this._firstCheckOfRegenerationState = dl._firstCheckOfRegenerationState;
        this._isRevertInProgress = dl._isRevertInProgress;
        if (dl._modelEditors!=null)
        {
        	_modelEditors   = new HashMap <String,ILightModelEditor>();
        	_modelEditors.putAll(dl._modelEditors);
        }
        this._modelManager = dl._modelManager;
        this._modelRoot    = dl._modelRoot;
        this._needsRegeneration = dl._needsRegeneration;
        if (dl._referencedEntities!=null)
        {
        	_referencedEntities = new HashMap <Object,String>();
        	_referencedEntities.putAll(dl._referencedEntities);
        }
        this._remoteFile = dl._remoteFile;
        if (dl.microPatternReferences != null) {
            this.microPatternReferences = new ArrayList<Reference>();
            this.microPatternReferences.addAll(dl.microPatternReferences);
        }
        if (dl.rubriquesUsagesReferences != null) {
            this.rubriquesUsagesReferences = new ArrayList<Reference>();
            this.rubriquesUsagesReferences.addAll(dl.rubriquesUsagesReferences);
        }
    }
    
    
    /**
     * Used to notifier the clear up of this source because one of his editor has just been closed
     * @param editor the source editor which is closing 
     */
    protected void editorHasJustClosed(IEditor editor) {
        Iterator <IEditor> editors = this._controler.getEditorLink().editors();
        // The cleanup happens only when the last source editor has closed. While any editor
        // remains open, the link keeps all its state.
        if (editors.hasNext()) return; 
        ILightModelEditor[] editorsCopy = getHashMapValues(_modelEditors);
        for (ILightModelEditor ed: editorsCopy)
        {
        	ed.dispose();
        }
        
        editorsCopy = getHashMapValues(_dirtyEditorsNoLongerReferenced);
        for (ILightModelEditor ed: editorsCopy)
        {
        	ed.dispose();        	
        }
        IDesignView designView = getDesignView(false);
        if (designView!=null) designView.setController(_controler, IDesignView.EDITOR_CLOSING);
        
        // Nulling _modelRoot makes the next newEditorHasTakenFocus build the manager, entities and
        // editors again. Until then, getDataForTrace and designChanged cannot be used on this
        // link.
        _dirtyEditorsNoLongerReferenced = null;
        _modelEditors = null;
		_referencedEntities=null;
		_modelManager = null;
		_modelRoot=null;
    }

    /**
     * Returns the controller that is related to this design
     */
	public IController getController() {
		return this._controler;
	}

	public String getFileId() {
		return _designFileId;
	}
/**
 * @return Returns true if a revert is currently in progress
 */
public boolean is_isRevertInProgress() {
	return _isRevertInProgress;
}

	public Object getModelRoot() {
		return _modelRoot;
	}
	
	public IDesignModelManager getDesignManager()
	{
		return _modelManager;
	}
	
	/**
	 * Builds a text with trace data concerning this design link
	 * @return the trace data
	 */
	public String getDataForTrace()
	{
		int i=0;
		StringBuilder sb = new StringBuilder();
		sb.append("******************************************");
		sb.append(PdpTool.EOL);
		sb.append("Begin : Trace data for : "+_designFileId);
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------");
		sb.append(PdpTool.EOL);
		sb.append("Entities referenced :");
		sb.append(PdpTool.EOL);
		// _referencedEntities, _modelEditors and _dirtyEditorsNoLongerReferenced must all be
		// non-null. That only holds after a successful initialization and before
		// editorHasJustClosed.
		Iterator <String> ref = _referencedEntities.values().iterator();
		i=0;
		while (ref.hasNext()) {
			String aRef = ref.next();
			i++;
			sb.append(i+"     "+aRef);
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of referenced entities = "+i);
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------");
		sb.append(PdpTool.EOL);
		sb.append("Model editors opened ('*' before name if dirty):");
		sb.append(PdpTool.EOL);		
		Iterator <ILightModelEditor> editors = _modelEditors.values().iterator();
		i=0;
		while (editors.hasNext()) {
			ILightModelEditor anEditor = editors.next();
			i++;
			sb.append(i+"     " +(anEditor.isDirty()?"* ":"  ")+anEditor.getFileName());
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of editors opened = "+i);
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------");
		sb.append(PdpTool.EOL);
		sb.append("Dirty editors no longer referenced :");
		sb.append(PdpTool.EOL);		
		Iterator <ILightModelEditor> dirtyEditorsNotRef = _dirtyEditorsNoLongerReferenced.values().iterator();
		i=0;
		while (dirtyEditorsNotRef.hasNext()) {
			ILightModelEditor anEditor = dirtyEditorsNotRef.next();
			i++;
			sb.append(i+"     " +(anEditor.isDirty()?"* ":"  ")+anEditor.getFileName());
			sb.append(PdpTool.EOL);
		}
		sb.append("Number of dirty editors no longer referenced = "+i);
		sb.append(PdpTool.EOL);
		sb.append("-------------------------------------------");
		sb.append(PdpTool.EOL);
		sb.append("Search for duplicate instances hold ? (=> not shared instances) :");
		sb.append(PdpTool.EOL);
		String[] stringsArray = new String[_referencedEntities.values().size()];
		_referencedEntities.values().toArray(stringsArray);
		int count = stringsArray.length;
		int limit = count-1;
		// This compares every pair of values, ignoring case. If one id is present three times, the
		// pairs (0,1), (0,2) and (1,2) each match, so it is reported three times. With zero or one
		// entry, limit is at most 0 and the loop does not run.
		for (i=0;i<limit;i++)
		{
			for (int j=i+1;j<count;j++)
			{
				String a = stringsArray[i];
				String b = stringsArray[j];
				if (a.equalsIgnoreCase(b))
				{
					sb.append("   Duplicate : "+a);
					sb.append(PdpTool.EOL);
				}
			}
		}
		sb.append("-------------------------------------------");
		sb.append(PdpTool.EOL);
		sb.append(PdpTool.EOL);
		sb.append("End : Trace data for : "+_designFileId);
		sb.append(PdpTool.EOL);
		sb.append("******************************************");
		return sb.toString();
	}
	
    /**
     * Informs all open editors to update their regeneration status.
     * @param withRefresh Requests an update of the toolbar display
     */
    private void informEditorToUpdateRegenerationStatus(boolean withRefresh) {
        Iterator<IEditor> editors = this._controler.getEditorLink().editors();
        while (editors.hasNext()) {
            IEditor editor = editors.next();
            editor.setRegenerationStatus(this.needsRegeneration(),withRefresh);
        }
    }

	/**
	 * Tells if the design needs generation.
     * 
     */
	public RegenerationStatus needsRegeneration()
    {
    	return this._needsRegeneration;
    }
    
    
    /**
     * The method is called any time an editor get the focus. At this time,
     * the editor must be well prepare to accept modification and register the current
     * content.
     */
    protected void newEditorHasTakenFocus(IEditor editor)
    {
    	// Initialization is lazy and repeats on every focus while _modelRoot is null. For a remote
    	// file the root is never read, so this block runs again on each focus, and the dirty map
    	// is recreated every time.
    	if (_modelRoot==null)
    	{
            IPattern pattern = _controler.getPattern();
            if (pattern instanceof IPacPattern) {
                _modelManager  = ((IPacPattern)pattern).getDesignModelManager(this,_designFileId);
            } else {
            	if (pattern!=null)
            	{
            		try
            		{
            			// Patterns that are not IPacPattern get a fallback manager, loaded by name
            			// through the editor's class loader. It needs a constructor taking
            			// (IDesignLink, String).
            			Class<?> aClass = editor.getClass().getClassLoader().loadClass("com.ibm.pdp.framework.editor.design.designview.EmptyDesignModelManager");
                		// If the class is absent or cannot be built, _modelManager stays as it was
                		// and no entities or editors are created.
                		if (aClass!=null)
                		{
                			Constructor<?>  constructor = aClass.getDeclaredConstructor(IDesignLink.class,String.class);
                			_modelManager = (IDesignModelManager)constructor.newInstance(this,_designFileId); 
                		}            			
            		}
            		catch (InvocationTargetException | NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException e)
            		{
            			// no empty design model manager available: the design stays without model
            		}
            	}

            }
            if (_modelManager != null) {
                if (!isRemoteFile()) {
                    _modelRoot = _modelManager.getRootObject();
                }
                if (_modelRoot != null) {
                    _referencedEntities = _modelManager
                            .getAllReferencedEntities(_modelRoot);
                    _modelEditors = _modelManager
                            .listenToAll(_referencedEntities);
                }
            }
    		_dirtyEditorsNoLongerReferenced = new HashMap<String,ILightModelEditor>(); 
    	}
    	// when opening the source editor, the generation state is for sure unknown
    	if (_firstCheckOfRegenerationState)
        {
        	// The first check is cleared only inside this branch. It is therefore retried on later
        	// focuses until a local model root exists. disableFirstCheck skips it entirely.
        	if (_modelRoot!=null && !isRemoteFile())
        	{
        		this._needsRegeneration = RegenerationStatus.UNKNOWN;
        		boolean isDirty = computeGlobalModelDirtyState();
        		if (isDirty)
        		{
        			this._needsRegeneration=RegenerationStatus.UNKNOWN;
                    Iterator<IEditor> editors = _controler.getEditorLink().editors();
                    while (editors.hasNext()) {
                        IEditor edit = editors.next();
                        edit.setDirty();
                        // As in designChanged, only the first source editor is marked dirty.
                        break;
                    }
        		}
            	this.informEditorToUpdateRegenerationStatus(true);
            	_firstCheckOfRegenerationState = false;
        	}
        }
        IDesignView designView = getDesignView(true);
        if (designView!=null) designView.setController(_controler, IDesignView.EDITOR_TAKING_FOCUS);
    }
	
   	public void setFileId(String fileID) {
		this._designFileId = fileID;
	}
   	
    /**
     * Saves all dirty model editors used by the design
     */
   	public void saveDesign()
   	{
   		// When the controller forbids saving, nothing is saved and the caller gets a
   		// RuntimeException.
   		if (getController().isPreventSaveOperation()) throw new RuntimeException("Controller is configured to prevent the save operations ");
   		ILightModelEditor[] editorsCopy = getHashMapValues(_modelEditors);
        for (ILightModelEditor ed : editorsCopy) {
       		if (ed.isDirty()) ed.save();
        }
        
        editorsCopy = getHashMapValues(_dirtyEditorsNoLongerReferenced);
        for (ILightModelEditor ed : editorsCopy) {
        	if (ed.isDirty()) 
        	{
        		// Unreferenced editors are disposed once saved, and the map is emptied afterwards,
        		// so they are no longer tracked.
        		ed.save();
        		ed.dispose();
        	}
        }
        _dirtyEditorsNoLongerReferenced = new HashMap<String,ILightModelEditor>();
   	}

    /**
     * Notifies the {@link DesignLink} that the saving of design and its associated resource to generate
     * is completely terminated
     */
    public void sourceFileSavingCompletelyTerminated() {
        // Once saving has finished, the regeneration state comes from the desynchronization
        // markers again rather than staying UNKNOWN.
        this.computeRegenerationStateFromWarnings();
        this.informEditorToUpdateRegenerationStatus(true);
        IDesignView designView = getDesignView(false);
        if (designView!=null) designView.sourceFileSavingCompletelyTerminated();
    }

    /**
     * Gets the design view of the current page: the one the finder gives, else the one this link
     * recorded for the page. A view seen for the first time is recorded with the active page.
     */
    private IDesignView getDesignView(boolean forceCreation) {
        if (!PlatformUI.isWorkbenchRunning()) return null;
        IDesignView designView = DesignViewFinder.findPdpDesignView(_controler.getResourceName(), forceCreation);
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage currentPage = window == null ? null : window.getActivePage();
        if (designView == null) {
            if (currentPage == null) return null;
            for (Map.Entry<IDesignView, IWorkbenchPage> e : designViewsMap.entrySet()) {
                if (e.getValue() == currentPage) return e.getKey();
            }
            return null;
        }
        if (designViewsMap.get(designView) == null) designViewsMap.put(designView, currentPage);
        return designView;
    }

    /**
     * @return the design views showing this design, with their pages
     */
    public Map<IDesignView, IWorkbenchPage> getDesignViews() {
        return designViewsMap;
    }


    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#deleteMicroPatternReferences()
     */
    public void deleteMicroPatternReferences () {
        if (this.microPatternReferences != null) {
            // The list was stored by reference in setMicroPatternReferences, so clear() also
            // empties the list the caller passed in.
            this.microPatternReferences.clear();
            this.microPatternReferences = null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#deleteRubriquesUsagesReferences()
     */
    public void deleteRubriquesUsagesReferences () {
        if (this.rubriquesUsagesReferences != null) {
            // Same as above: clear() also empties the list given to setRubriquesUsagesReferences.
            this.rubriquesUsagesReferences.clear();
            this.rubriquesUsagesReferences = null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#setMicroPatternReferences()
     */
    public void setMicroPatternReferences (List<Reference> wMpReferences) {
        this.microPatternReferences = wMpReferences;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#setRubriquesUsagesReferences()
     */
    public void setRubriquesUsagesReferences (List<Reference> wRubriquesUsagesReferences) {
        this.rubriquesUsagesReferences = wRubriquesUsagesReferences;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#getMicroPatternReferences()
     */
    public Iterator<Reference> getMicroPatternReferences() {
        if ( this.microPatternReferences == null ) {
            // A missing list is replaced by an empty one, so callers never get a null iterator.
            this.microPatternReferences = new ArrayList<Reference>();
        }
        return this.microPatternReferences.iterator();

    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.IDesignLink#getRubriquesUsagesReferences()
     */
    public Iterator<Reference> getRubriquesUsagesReferences() {
        // A missing list is replaced by an empty one, so callers never get a null iterator.
        if ( this.rubriquesUsagesReferences == null ) {
            this.rubriquesUsagesReferences = new ArrayList<Reference>();
        }
        return this.rubriquesUsagesReferences.iterator();
    }

	public boolean isRemoteFile() {
		return _remoteFile;
	}   	

	public void setRemoteFile(boolean _remoteFile) {
		this._remoteFile = _remoteFile;
	}
	
    public void disableFirstCheck()
    {
      this._firstCheckOfRegenerationState = false;
    }

}
