/*
 * Keeps the dirty state of one model file that is edited through an EMF RadicalEntity rather than
 * through an open editor, and reports each edit to an IDesignLink. The constructor registers the
 * instance with PTEditorService under the file path and as a change listener on the entity, and
 * dispose undoes both registrations. synchronize undoes the pairing and re-creates it for a
 * freshly loaded entity. notifyChanged marks the file dirty when a model edit touches it. save
 * writes through a dirty workbench editor for the same path when one exists, or directly through
 * the entity otherwise.
 */
package com.ibm.pdp.pacbase.design;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTResourceChangeQueue;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.ILightModelEditor;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Kernel implementation of ILightModelEditor
 * 
 */
public class KernelLightEditor implements ILightModelEditor, IPTEditor, INotifyChangedListener {

	private IDesignLink _designLink;

	/**
	 * Set by notifyChanged and by PTEditorService through dirty(IPath, boolean); cleared by save,
	 * revert and synchronize.
	 */
	private boolean _isDirty = false;

	private String _fileName;

	/**
	 * This is the instance passed to add/removeNotifyChangedListener, which is why synchronize
	 * removes the listener before replacing it.
	 */
	private RadicalEntity _radicalEntity;

	/**
	 * Constructor
	 * 
	 * @param designLink
	 * @param fileName
	 * @param radicalEntity
	 */
	public KernelLightEditor(IDesignLink designLink, String fileName, RadicalEntity radicalEntity) {
		_designLink = designLink;
		_fileName = fileName;
		_radicalEntity = radicalEntity;
		PTEditorService.registerEditor(new Path(fileName), this);
		PTEditorService.addNotifyChangedListener(this, radicalEntity);
	}

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// Mirrors both registrations made in the constructor, using a Path built from the same
		// file name.
		PTEditorService.unregisterEditor(new Path(_fileName), this);
		PTEditorService.removeNotifyChangedListener(this, _radicalEntity);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getFileName() {
		return _fileName;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
		return _isDirty;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDirty(boolean dirty) {
		_isDirty = dirty;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getData() {
		return _radicalEntity;
	}

	/**
	 * {@inheritDoc}
	 */
	public void doRevertToSaved() {
		// A clean file is left alone, so revert never reloads it needlessly.
		if (isDirty()) {
			PTEditorService.revertFile(new Path(_fileName));
			setDirty(false);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void undo() {
	}

	/**
	 * {@inheritDoc}
	 */
	public void save() {
		boolean saved = false;
		// If a dirty workbench editor has the same full path (compared ignoring case), the save
		// goes through that editor and the entity is not saved directly.
		IEditorPart[] dirtyEditors = PdpTool.findAllDirtyEditors();
		for (int i = 0; i < dirtyEditors.length; i++) {
			IEditorPart editorPart = dirtyEditors[i];
			FileEditorInput fei = (FileEditorInput) editorPart.getEditorInput();
			IPath path = fei.getFile().getFullPath();
			if (path.toString().equalsIgnoreCase(_fileName)) {
				editorPart.doSave(new NullProgressMonitor());
				saved = true;
				break;
			}
		}
		if (!saved) {
			try {
				// The resource-change delay is switched off only around the direct save, and the
				// finally block switches it back on whether the save succeeds or throws.
				PTResourceChangeQueue.enableDelay(false);

				_radicalEntity.save();

				// Clears the dirty state that PTEditorService keeps for this path once the entity
				// has been written.
				PTEditorService.dirty(new Path(_fileName), false);
			} catch (Exception e) {
				String mess = "Error while saving the document : " + _fileName;
				PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", mess, e);
				return;
			} finally {
				PTResourceChangeQueue.enableDelay(true);
			}
		}
		// The flag is cleared only when the save did not fail; a failed direct save keeps it set.
		setDirty(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setData(Object data) {
		if (data instanceof RadicalEntity) {
			_radicalEntity = (RadicalEntity) data;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void dirty(IPath relativePath, boolean isDirty) {
		// Only a path whose text equals the file name exactly, including case, changes the flag.
		if (relativePath.toString().equals(_fileName)) {
			_isDirty = isDirty;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty(IPath relativePath) {
		return _isDirty;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDisposed() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void synchronize(IPath relativePath) {
		// The listener is removed from the old entity before the field is replaced; otherwise it
		// would stay attached to an instance this editor no longer holds.
		PTEditorService.unregisterEditor(new Path(_fileName), this);
		PTEditorService.removeNotifyChangedListener(this, _radicalEntity);
		int originalState = PTEditorService.getResolvingMode();
		// Temporarily switch the resolving mode while reloading
		PTEditorService.setResolvingMode(3);
		// Reload the resource from the new physical file
		_radicalEntity = PTEditorService.getSharedResource(new Path(_fileName));
		// The saved mode is restored as soon as the shared resource has been loaded.
		PTEditorService.setResolvingMode(originalState);
		PTEditorService.registerEditor(new Path(_fileName), this);
		PTEditorService.addNotifyChangedListener(this, _radicalEntity);
		// The reloaded entity matches the file, so the editor is clean and the design link is told
		// to refresh.
		setDirty(false);
		_designLink.designChanged(_fileName);
	}

	/**
	 * @see org.eclipse.emf.edit.provider.INotifyChangedListener#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		int eventType = notification.getEventType();
		// Only value and list-content changes count as edits, so other notification types such as
		// adapter removal or proxy resolution leave the flag untouched.
		if (eventType == Notification.SET || eventType == Notification.ADD || eventType == Notification.ADD_MANY || eventType == Notification.REMOVE
				|| eventType == Notification.REMOVE_MANY || eventType == Notification.MOVE) {
			Object notifier = notification.getNotifier();
			Object radObj = notifier;
			// A change on a nested Entity is attributed to its owner, so setting a field on a
			// child entity of radical X marks X's file dirty.
			if (!(notifier instanceof RadicalEntity)) {
				radObj = ((Entity) notifier).getOwner();
			}
			RadicalEntity radicalEntity = (RadicalEntity) radObj;
			IPath id = radicalEntity.getPath(radicalEntity.getProject());
			// Notifications for other radical entities, whose project-relative path differs from
			// the file name, are ignored.
			if (_fileName.equals(id.toString())) {
				setDirty(true);
				_designLink.designChanged(_fileName);
			}
		}
	}

}
