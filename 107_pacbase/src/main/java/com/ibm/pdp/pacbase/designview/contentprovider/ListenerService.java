/*
 * Refreshes a design view when the model entities it shows change. listen registers this object
 * with the shared PTEditorService twice per entity, as an editor for the entity's path and as a
 * change listener on the entity, and records the entity in a set so repeat calls do nothing.
 * notifyChanged and synchronize both end in designChanged on the view. removeAllListeners undoes
 * both registrations for every recorded entity and starts a new empty set. The object reports
 * itself as a viewer part that is never dirty or disposed.
 */
package com.ibm.pdp.pacbase.designview.contentprovider;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

public class ListenerService implements INotifyChangedListener, IPTEditor
{
    private IDesignView _designView;
    /**
     * Entities currently registered; it blocks double registration and drives the teardown in
     * removeAllListeners.
     */
    private HashSet<RadicalEntity> _radicalEntities = new HashSet<RadicalEntity>();

    public ListenerService (IDesignView designView)
    {
        _designView = designView;
    }

    public PTPartKind getPartKind()
    {
        return PTPartKind.Viewer;
    }

    public void listen (RadicalEntity radEntity)
    {
        // An entity already in the set is skipped, so it is registered once until the next
        // removeAllListeners.
        if (!_radicalEntities.contains(radEntity))
        {
            IPath path = radEntity.getPath(radEntity.getProject());
            PTEditorService.getInstance().registerEditor(path, this);
            PTEditorService.getInstance().addNotifyChangedListener(this, radEntity);
            _radicalEntities.add(radEntity);
        }
    }

    public void notifyChanged (Notification notification)
    {
        int eventType = notification.getEventType();
        // Only value and list changes trigger a refresh; any other event type is ignored.
        if (eventType == Notification.SET ||
                eventType == Notification.ADD ||
                eventType == Notification.REMOVE ||
                eventType == Notification.ADD_MANY ||
                eventType == Notification.REMOVE_MANY ||
                eventType == Notification.MOVE)
        {
            _designView.designChanged();
        }
    }

    /*
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#dirty(org.eclipse.core.runtime.IPath, boolean)
     */
    public void dirty (IPath relativePath, boolean isDirty)
    {
    }

    /*
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#isDirty(org.eclipse.core.runtime.IPath)
     */
    public boolean isDirty (IPath relativePath)
    {
        return false;
    }

    /*
     * @see com.ibm.pdp.explorer.editor.service.IPTEditor#synchronize(org.eclipse.core.runtime.IPath)
     */
    public void synchronize (IPath relativePath)
    {
        // The view is refreshed on every synchronize, whatever the path.
        _designView.designChanged();
    }

    public boolean isDisposed ()
    {
        return false;
    }

    /**
     * remove the listeners 
     */
    public void removeAllListeners ()
    {
        if (Trace.traceOn) Trace.outPrintln("running ListenerService.removeAllListeners"); //$NON-NLS-1$
        
        Iterator<RadicalEntity>iterator = _radicalEntities.iterator();
        while (iterator.hasNext())
        {
            RadicalEntity radicalEntity = iterator.next();
            IPath path = radicalEntity.getPath(radicalEntity.getProject());
            PTEditorService.getInstance().unregisterEditor(path, this);
            PTEditorService.getInstance().removeNotifyChangedListener(this, radicalEntity);
        }
        // The set is replaced rather than cleared, so a set obtained earlier from
        // getRadicalEntities keeps its old entities.
        _radicalEntities = new HashSet<RadicalEntity>();
    }

	/**
	 * Returns the live set, not a copy; adding to or removing from it changes which entities
	 * listen skips and removeAllListeners unregisters.
	 */
	public HashSet<RadicalEntity> getRadicalEntities()
	{
		return _radicalEntities;
	}
    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
