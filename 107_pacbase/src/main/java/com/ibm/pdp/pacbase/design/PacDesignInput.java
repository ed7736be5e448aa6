package com.ibm.pdp.pacbase.design;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesign;
import com.ibm.pdp.framework.interfaces.IDesignChangeListener;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Adapter from an EObject to the IPTEditor interface. Used for allowing to
 * register an editor in the PT design editor service.
 */
public class PacDesignInput implements IDesign, IPTEditor, INotifyChangedListener, IResourceChangeListener {

	private String _modelPath = "";
	private EObject _design = null;
	private boolean _dirty = false;
	/**
	 * True only while save() runs, so resourceChanged ignores the workspace events that the save
	 * itself produces.
	 */
	private boolean _isSaving = false;
	private List<IDesignChangeListener> listeners = new ArrayList<IDesignChangeListener>();

	/**
	 * Constructor.
	 */
	public PacDesignInput() {
		_modelPath = "";
		_design = null;
		_dirty = false;
	}

	/**
	 * Constructor.
	 * 
	 * @param modelPath
	 *            The PTDB local path.
	 * @param design
	 *            The design model to edit.
	 */
	public PacDesignInput(String modelPath, EObject design) {
		_modelPath = modelPath;
		_design = design;
		_dirty = false;
	}

	/**
	 * Loads the model at once; any load failure, including a file that is not a RadicalEntity, is
	 * passed to Util.rethrow.
	 */
	public PacDesignInput(String modelPath) {
		try {
			load(modelPath);
		} catch (Exception e) {
			Util.rethrow(e); // Eclipse error trace
		}
	}

	/***
	 * Ajout d'un listener notifier pour tous les edit/save du modele
	 *
	 * @param listener
	 */
	public void addListener(IDesignChangeListener listener) {
		if (Trace.traceOn) {
			System.out.println("Abonne DesignLink");
		}

		listeners.add(listener);
	}

	/***
	 * Enlever un listener
	 *
	 * @param listener
	 */
	public void removeListener(IDesignChangeListener listener) {
		// Removing any one listener also unsubscribes this input from the editor service and from
		// workspace events, even when other listeners remain.
		listeners.remove(listener);
		PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) _design);
		PTEditorService.getInstance().unregisterEditor(this);
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		if (Trace.traceOn) {
			System.out.println("Desabonne DesignLink et desabonne de PTEditorService et ResourcesChange");
		}
	}

	/**
	 * Clone this design and return a new DesignInput.
	 * 
	 * @return The cloned DesignInput.
	 */
	@Override
	public Object clone() {
		// The model is deep-copied through EcoreUtil so the clone edits its own objects; the clone
		// keeps the path but is not registered with the editor service or the workspace.
		EObject copy = EcoreUtil.copy(getDesign());
		return new PacDesignInput(_modelPath, copy);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public EObject getDesign() {
		return _design;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public String getModelPath() {
		return _modelPath;
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void load(String modelPath) throws Exception {
		_modelPath = modelPath;
		_design = null;

		// Load the model.
		_design = EMFBatchModelLoaderSaver.loadResource(_modelPath, "pacbase");

		// The instanceof test also rejects null; other model types are refused because the
		// registrations below cast to RadicalEntity.
		if (_design == null || !(_design instanceof RadicalEntity)) {
			throw new RuntimeException("Design file could not be parsed and/or read.");
		} else {
			// add this design as a listener for all "changing" notifications
			PTEditorService.getInstance().registerEditor(new Path(_modelPath), this);
			PTEditorService.getInstance().addNotifyChangedListener(this, (RadicalEntity) _design);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(this);

			if (Trace.traceOn) {
				System.out.println("Abonnement \u00e0 PTEditorService et ResourcesChange");
			}

		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	@Override
	public void save() throws Exception {
		_isSaving = true;
		// Resource listeners are paused while writing so the file change made by this save is not
		// reported back as an outside change.
		PTEditorService.getInstance().enableResourceChangeListeners(false);
		try {
			if (_design instanceof RadicalEntity) {
				EMFBatchModelLoaderSaver.saveResource((RadicalEntity) _design, "pacbase", _modelPath);
			}

			// mark the editor as no longer dirty
			PTEditorService.getInstance().dirty(new Path(_modelPath), false);
			// Design link dirty
			_dirty = false;
		} finally {
			PTEditorService.getInstance().enableResourceChangeListeners(true);
			_isSaving = false;
		}

	}

	@Override
	public void dirty(IPath path, boolean dirty) {
		// Forwards the dirty state from the editor service to every subscribed editor.
		_dirty = dirty;
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).dirty(dirty);
		}
	}

	@Override
	public int getResolvingMode() {
		return PTEditorService._SHARED;
	}

	@Override
	public boolean isDirty(IPath path) {
		return _dirty;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// RESOLVE notifications come from proxy resolution and do not change the model. Other
		// events reach listeners with a null argument, so listeners get no detail of the change.
		if (notification.getEventType() == Notification.RESOLVE) {
			return;
		}
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).notifyChanged(null);
		}

	}

	@Override
	public boolean isDirty() {
		return _dirty;
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Events that arrive during save() are dropped.
		if (_isSaving) {
			return;
		}
	}

	@Override
	public boolean isDisposed() {
		// si personne n'ecoute la designLink ca veut dire qu'il n y a aucun editeur
		// ouvert
		if (listeners.size() == 0)
			return true;
		return false;
	}

	/**
	 * The notification listener is moved from the old model to the reloaded one. Listeners are
	 * told only after the new model passes the type check; if the check fails, this method throws.
	 */
	@Override
	public void synchronize(IPath path) {
		// 1. enlever le listen singleton
		PTEditorService.getInstance().removeNotifyChangedListener(this, (RadicalEntity) _design);
		// 2. recharger le design
		_design = EMFBatchModelLoaderSaver.loadResource(_modelPath, "pacbase");
		// 3. remettre le listen singleton
		PTEditorService.getInstance().addNotifyChangedListener(this, (RadicalEntity) _design);
		// 4. signal each listeners
		if (_design == null || !(_design instanceof RadicalEntity)) {
			throw new RuntimeException("Design file could not be parsed and/or read.");
		} else {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).notifyChanged(null);
			}

		}
	}
}
