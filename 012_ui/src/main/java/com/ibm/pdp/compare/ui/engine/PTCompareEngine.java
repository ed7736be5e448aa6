/*
 * Compares the models behind an Eclipse compare input: it loads the left, right and optional
 * ancestor elements as EMF root objects, matches them with PTMatcher, then derives a change model
 * with PTDifferencer, storing both in a new PTComparisonSnapshot. One lazily created instance
 * keeps the last elements and loaded objects between calls, so loadResources reloads only the
 * sides whose element reference changed, and clear drops that state. doCompare runs the work under
 * the workbench busy cursor and stamps the snapshot with the end time whether the work succeeded,
 * failed or was interrupted.
 */
package com.ibm.pdp.compare.ui.engine;

import com.ibm.pdp.compare.differencer.PTDifferencer;
import com.ibm.pdp.compare.matcher.PTMatcher;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.kernel.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

public final class PTCompareEngine {
	
	static final public String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +  //$NON-NLS-1$
		"5725-H03\n" +  //$NON-NLS-1$
		"(C) Copyright Example Vendor 2013, 2017.  " + //$NON-NLS-1$
		" All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted " + //$NON-NLS-1$
		"by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** The cached instance. */
	static private PTCompareEngine _INSTANCE;
	
	/** The compare result. */
	private PTComparisonSnapshot _snapshot;

	/**
	 * Elements from the last compare input seen, compared by reference in loadResources to decide
	 * which sides need reloading.
	 */
	private ITypedElement _leftElement;
	private ITypedElement _rightElement;
	private ITypedElement _ancestorElement;
	
	/**
	 * Root objects loaded from those elements; a side whose load throws keeps its previous object.
	 */
	private EObject _eLeftObject;
	private EObject _eRightObject;
	private EObject _eAncestorObject;

	/**
	 * Gets the compare engine instance.
	 * 
	 * @return the compare engine instance.
	 */
	static public PTCompareEngine getInstance() {
		// Created on first call and reused, so the cached elements and objects carry over from one
		// comparison to the next until clear is called.
		if (_INSTANCE == null) {
			_INSTANCE = new PTCompareEngine();
		}
		return _INSTANCE;
	}
	
	/**
	 * Constructor.
	 */
	private PTCompareEngine() {
		super();
	}
	
	/**
	 * Starts the comparison.
	 * 
	 * @param compareInput the native compare input.
	 */
	public PTComparisonSnapshot doCompare(ICompareInput compareInput) {
		// Each call builds a new snapshot, so a snapshot returned by an earlier call is not
		// changed by this one.
		_snapshot = new PTComparisonSnapshot();
		
		try {
			PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {

				@Override
				public void run(IProgressMonitor monitor)
						throws InterruptedException {
					// do the matching
					loadResources(compareInput);
					MatchModel matchModel = null;
					PTMatcher matcher = new PTMatcher();
					// A null ancestor object selects a two-way match; the same test sets the
					// threeWay flag passed to the differencer below.
					if (_eAncestorObject == null) {
						matchModel = matcher.doMatch(_eLeftObject, _eRightObject, monitor);
					} else {
						matchModel = matcher.doMatch(_eLeftObject, _eRightObject, _eAncestorObject, monitor);
					}
					_snapshot.setMatchModel(matchModel);
					
					// do the change analysis
					ChangeModel changeModel = null;
					// The change analysis needs a root matching; without one the snapshot holds
					// the match model (possibly null) and no change model.
					if (matchModel != null && matchModel.getMatching() != null) {
						PTDifferencer differencer = new PTDifferencer();
						boolean threeWay = _eAncestorObject != null;
						changeModel = differencer.doDiff(matchModel, threeWay, monitor);
					
						_snapshot.setChangeModel(changeModel);
					}
				}
			});
		} catch (InvocationTargetException e) {
			// Exceptions thrown inside run arrive wrapped and are unwrapped for reporting; the
			// snapshot is still returned with whatever was set before the failure.
			PTMessageManager.handleStackTrace(e.getTargetException());
		} catch (InterruptedException e) {
			// do nothing here
		}
		
		Date end = Calendar.getInstance().getTime();
		_snapshot.setDate(end);
		
		return _snapshot;
	}
	
	/**
	 * Clears the last comparison.
	 */
	public void clear() {
		_snapshot = null;
		_leftElement = null;
		_rightElement = null;
		_ancestorElement = null;
		_eLeftObject = null;
		_eRightObject = null;
		_eAncestorObject = null;
	}
	
	/**
	 * Loads the content of the compare input.
	 * 
	 * @param compareInput the native compare input.
	 */
	private void loadResources(ICompareInput compareInput) {
		
		// Reference checks only: passing the same element instances again reloads nothing. For
		// example, after PTWrapperInput.swapLeftRight, getLeft returns the former right element
		// and getRight the former left one, so both sides differ and both are reloaded.
		if (_leftElement != compareInput.getLeft() || _rightElement != compareInput.getRight() || _ancestorElement != compareInput.getAncestor()) {
			if (_leftElement != compareInput.getLeft()) {
				// The element is recorded before the load, so if the load throws, a later call
				// with the same element skips the reload and keeps the older object.
				_leftElement = compareInput.getLeft();
				try {
					_eLeftObject = loadResource(_leftElement);
				} catch (Exception e) {} // do nothing and keep the previous left object
			}
			
			if (_rightElement != compareInput.getRight()) {
				_rightElement = compareInput.getRight();
				try {
					_eRightObject = loadResource(_rightElement);
				} catch (Exception e) {} // do nothing and keep the previous right object
			}
			
			if (_ancestorElement != compareInput.getAncestor()) {
				_ancestorElement = compareInput.getAncestor();
				try {
					_eAncestorObject = loadResource(_ancestorElement);
				} catch (Exception e) {} // do nothing and keep the previous ancestor object
			}
		}
		
	}

	
	/**
	 * Loads a resource from the compare input.
	 * 
	 * @param typedElement the compare input element.
	 * @throws IOException 
	 * @throws CoreException 
	 */
	private EObject loadResource(ITypedElement typedElement) throws IOException, CoreException {
		EObject eObject = null;
		
		// Workspace resources first reuse an object already loaded by an editor for the same full
		// path, and are read from a platform URI only when none is shared.
		if (typedElement instanceof IResourceProvider) {
			IResourceProvider resourceProvider = (IResourceProvider) typedElement;
			IResource resource = resourceProvider.getResource();
			
			// try to reuse a resource already loaded by an editor
			eObject = PTEditorService.getSharedResource(resource.getFullPath());
			
			if (eObject == null) {
				ResourceSet resourceSet = new ResourceSetImpl();
				URI uri = URI.createPlatformResourceURI(resource.getFullPath().toOSString(), true);
				org.eclipse.emf.ecore.resource.Resource modelResource = resourceSet.createResource(uri);
				// The created resource is cast to XMIResource so the project-specific EMF options
				// go into its default load options before loading.
				Util.addRppSpecificEmfOptions(((XMIResource)modelResource).getDefaultLoadOptions());
				modelResource.load(Collections.emptyMap());
				// Only the first root object is used; an empty resource leaves the result null.
				if (modelResource.getContents().size() > 0) {
					eObject = modelResource.getContents().get(0);
				}
			}
		} else if (typedElement instanceof IStreamContentAccessor) {
			IStreamContentAccessor accessor = (IStreamContentAccessor) typedElement;
			
			ResourceSet resourceSet = new ResourceSetImpl();
			// The name-based URI only lets the resource set choose a resource type; the content
			// comes from the accessor's stream, which try-with-resources closes.
			URI uri = URI.createURI(typedElement.getName());
			org.eclipse.emf.ecore.resource.Resource modelResource = resourceSet.createResource(uri);
			Util.addRppSpecificEmfOptions(((XMIResource)modelResource).getDefaultLoadOptions());
			try (InputStream contents = accessor.getContents()) {
				modelResource.load(contents, Collections.emptyMap());
			}
			if (modelResource.getContents().size() > 0) {
				eObject = modelResource.getContents().get(0);
			}
		}
		
		// Null when the element is neither a resource provider nor a stream accessor (a null
		// element included) or when the loaded resource is empty.
		return eObject;
	}
}
