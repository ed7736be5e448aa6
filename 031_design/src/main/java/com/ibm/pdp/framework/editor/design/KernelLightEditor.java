/*
 * Tracks one model entity that was loaded from a file, for a design view, and tells its design
 * link when that entity changes. The constructor registers the object with the editor service
 * under the file path and subscribes it to change notifications of the entity, so dispose must be
 * called to undo both. notifyChanged passes value and list changes on the entity, or on an entity
 * it owns, to the design link when their path matches the file name. save hands off to a dirty
 * workbench editor open on the same file if one exists, and otherwise saves the entity itself.
 * setData and synchronize swap in a new entity instance and move the listener with it.
 */
package com.ibm.pdp.framework.editor.design;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTResourceChangeQueue;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;

public class KernelLightEditor implements ILightModelEditor, IPTEditor, INotifyChangedListener
{
    /** the copyright statement */
    public final static String copyright = "Licensed Materials - Property of Acme Systems\n" +
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2011, 2015.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Receives designChanged with the file name after a matching model change and after each
     * synchronize.
     */
    private IDesignLink _designLink;
    /**
     * Workspace path string of the entity's file. It is wrapped in a Path as the registration key,
     * compared case-insensitively with editor inputs in save, and compared exactly with entity
     * paths in notifyChanged.
     */
    private String _fileName;
    private boolean _isDirty = false;
    /**
     * Entity being listened to. setData and synchronize replace it, always removing the listener
     * from the old instance before adding it to the new one, so the object has only one
     * subscription at a time.
     */
    private RadicalEntity _radicalEntity;
    
    public KernelLightEditor(IDesignLink designLink, String fileName, RadicalEntity radicalEntity)
    {
        _designLink = designLink;
        _fileName = fileName;
        _radicalEntity = radicalEntity;
        
        // Registration under the file path lets the editor service reach this object, for example
        // to call synchronize. dispose removes it with an equal path and the current entity.
        PTEditorService.registerEditor(new Path(fileName), this);
        PTEditorService.addNotifyChangedListener(this, radicalEntity);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#dispose()
     */
    public void dispose()
    {
        // The listener is removed from the current entity, which may differ from the one given to
        // the constructor after setData or synchronize.
        PTEditorService.unregisterEditor(new Path(_fileName), this);
        PTEditorService.removeNotifyChangedListener(this, _radicalEntity);
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#getFileName()
     */
    public String getFileName()
    {
        return _fileName;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#isDirty()
     */
    public boolean isDirty()
    {
        return false;
    }

    public void setDirty(boolean dirty)
    {
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#getData()
     */
    public Object getData()
    {
        return _radicalEntity;
    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#doRevertToSaved()
     */
    public void doRevertToSaved()
    {
        if (isDirty()) 
        {
            PTEditorService.revertFile(new Path(_fileName));
            setDirty(false);
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#undo()
     */
    public void undo()
    {

    }
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#save()
     */
    public void save()
    {
        // first, search if the same file is already opened in a dirty editor
        // if yes, send a save to the editor.
        boolean saved = false;
        // Only dirty editors are searched, and the loop stops at the first matching one, so the
        // entity is saved directly only when no dirty editor holds the same file.
        IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
        for (int i = 0; i < dirtyEditors.length; i++)
        {
            IEditorPart editorPart = dirtyEditors[i];
            // Dirty editors whose input is not a FileEditorInput cannot hold this file and are skipped.
            if (!(editorPart.getEditorInput() instanceof FileEditorInput))
                continue;
            FileEditorInput fei = (FileEditorInput) editorPart.getEditorInput();
            IPath path = fei.getFile().getFullPath();
            // The match ignores case, so an editor whose input is "/P/a.x" matches the file name
            // "/p/A.x".
            if (path.toString().equalsIgnoreCase(_fileName))
            {
                editorPart.doSave(new NullProgressMonitor());
                saved = true;
                break;
            }
        }
        if (!saved)
        {
            // save directly the dirty file
            try 
            {
                // Delay is switched off only around the direct save, and the finally block turns
                // it back on whether the save succeeds or throws.
                PTResourceChangeQueue.enableDelay(false);
                _radicalEntity.save();  
                // Runs only after a successful save, telling the service the file is no longer
                // dirty.
                PTEditorService.dirty(new Path(_fileName), false); 
            }
            catch (Exception e)
            {
                // A failed save is logged and the editor stays dirty.
                String mess = "Error while saving the document : " + _fileName;
                PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, e); 
                return;
            }
            finally
            {
                PTResourceChangeQueue.enableDelay(true);
            }
        }
        // Reached after a delegated or successful direct save, but not after a failed one, because
        // the catch block returns.
        setDirty(false);
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pdp.framework.interfaces.ILightModelEditor#setData(java.lang.Object)
     */
    public void setData(Object data)
    {
        // Arguments that are not a RadicalEntity, including null, are ignored, and the current
        // entity and listener stay as they are.
        if (data instanceof RadicalEntity) 
        {
            PTEditorService.removeNotifyChangedListener(this, _radicalEntity);
            _radicalEntity = (RadicalEntity)data;
            PTEditorService.addNotifyChangedListener(this, _radicalEntity);
        }
        
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#getPartKind()
     */
    public PTPartKind getPartKind()
    {
        return PTPartKind.Viewer;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#dirty(IPath, boolean)
     */
    public void dirty(IPath relativePath, boolean isDirty)
    {
    
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#isDirty(IPath)
     */
    public boolean isDirty(IPath relativePath)
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#isDisposed()
     */
    public boolean isDisposed()
    {
        return false;
    }

    /* (non-Javadoc)
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#synchronize(IPath)
     */
    public void synchronize(IPath relativePath)
    {
        PTEditorService.removeNotifyChangedListener(this, _radicalEntity);
        // Replaces the entity with the instance the service currently shares for the file path,
        // moves the listener to it and notifies the design link.
        _radicalEntity = PTEditorService.getSharedResource(new Path(_fileName));
        PTEditorService.addNotifyChangedListener(this, _radicalEntity);
        setDirty(false);
        _designLink.designChanged(_fileName);
    }

    /**
     *  Listen to a change on the radical entity (which was referenced from this entity)
     *  @see org.eclipse.emf.edit.provider.INotifyChangedListener#notifyChanged(org.eclipse.emf.common.notify.Notification)
     */
    public void notifyChanged(Notification notification)
    {
        int eventType = notification.getEventType();
        
        // Only add, set, remove and move events, single or many, pass this test. Other EMF event
        // types such as UNSET, RESOLVE or REMOVING_ADAPTER are ignored.
        if (   (Notification.ADD == eventType)
            || (Notification.SET == eventType)
            || (Notification.ADD_MANY == eventType)
            || (Notification.REMOVE == eventType)
            || (Notification.REMOVE_MANY == eventType)
            || (Notification.MOVE == eventType)
        )
        {
            Object notifier = notification.getNotifier();
            Object radObj = notifier;
            // A notifier that is not a radical entity is cast to Entity and replaced by its owner,
            // and that owner is then cast to RadicalEntity to get its path.
            if (notifier instanceof RadicalEntity == false)
            {
                radObj = ((Entity) notifier).getOwner();
            }
            RadicalEntity radicalEntity = (RadicalEntity) radObj;
            IPath id = radicalEntity.getPath(radicalEntity.getProject());

            // Exact, case-sensitive comparison, unlike the one in save, so changes on entities
            // stored in other files do not mark this file.
            if (_fileName.equals(id.toString())) 
            {   
                setDirty(true);
                _designLink.designChanged(_fileName);
            }
        }
    }
}
