/*
 * Singleton engine that compares the models behind an ICompareInput. doCompare first loads an EMF
 * root object for the left, right and optional ancestor sides, then builds a match model with
 * PTMatcher and, when a root matching exists, a change model with PTDifferencer; both are stored
 * in a fresh PTComparisonSnapshot. The loaded elements and objects stay in fields between calls,
 * so an unchanged side is not reloaded, and clear discards them along with the snapshot.
 */
package com.ibm.pdp.compare.ui.engine;

import com.ibm.pdp.compare.differencer.PTDifferencer;
import com.ibm.pdp.compare.matcher.PTMatcher;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.match.MatchModel;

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
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

/**
 * Compare engine.
 */
public final class PTCompareEngine
{
  /**
   * The copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Acme\n"
      + "5725-H03\n"
      + "(C) Copyright Acme Corp. 2013, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Acme Corp.";

  /** The single instance. */
  private static PTCompareEngine _INSTANCE;

  /** The _snapshot. */
  private PTComparisonSnapshot _snapshot;

  /** The left element. */
  private ITypedElement _leftElement;

  /** The right element. */
  private ITypedElement _rightElement;

  /** The ancestor element. */
  private ITypedElement _ancestorElement;

  /** The left object. */
  private EObject _eLeftObject;

  /** The right object. */
  private EObject _eRightObject;

  /** The ancestor object. */
  private EObject _eAncestorObject;

  /**
   * Gets the single instance of <code>PTCompareEngine</code>.
   *
   * @return single instance of <code>PTCompareEngine</code>
   */
  public static PTCompareEngine getInstance()
  {
    // The instance is created on first use, and every later caller shares it, together with the
    // cached elements and models.
    if (_INSTANCE == null)
    {
      _INSTANCE = new PTCompareEngine();
    }
    return _INSTANCE;
  }

  /**
   * Do nothing.
   */
  private PTCompareEngine()
  {}

  /**
   * Compare.
   *
   * @param compareInput the compare input
   * @return the comparison snapshot
   */
  public PTComparisonSnapshot doCompare(final ICompareInput compareInput)
  {
    // Each comparison gets a new snapshot, so snapshots returned earlier keep their own models.
    _snapshot = new PTComparisonSnapshot();
    try
    {
      // The runnable runs under a busy cursor, and the loading, matching and diffing inside it
      // happen in this order. Exceptions thrown inside it come back wrapped in
      // InvocationTargetException.
      PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
        public void run(final IProgressMonitor monitor) throws InterruptedException
        {
          // (1) Load resources
          loadResources(compareInput);

          // (2) Create the Match
          MatchModel matchModel = null;
          PTMatcher matcher = new PTMatcher();
          // Two-way or three-way is decided by the loaded ancestor object, not the element. An
          // ancestor element that failed to load therefore gives a two-way match.
          if (_eAncestorObject == null)
          {
            matchModel = matcher.doMatch(_eLeftObject, _eRightObject, monitor);
          }
          else
          {
            matchModel = matcher.doMatch(_eLeftObject, _eRightObject, _eAncestorObject, monitor);
          }
          _snapshot.setMatchModel(matchModel);

          // (3) Create the Diff
          ChangeModel changeModel = null;
          // Without a root matching no diff is computed, and the snapshot's change model stays
          // null.
          if (matchModel != null && matchModel.getMatching() != null)
          {
            PTDifferencer differencer = new PTDifferencer();
            // Uses the same ancestor test as the matcher, so the differencer mode agrees with the
            // match model.
            boolean threeWay = _eAncestorObject != null;
            changeModel = differencer.doDiff(matchModel, threeWay, monitor);
            _snapshot.setChangeModel(changeModel);
          }
        }
      });
    }
    catch (InvocationTargetException e)
    {
      // The failure is reported, but the snapshot is still dated and returned with whatever models
      // were set before it.
      PTMessageManager.handleStackTrace(e.getTargetException());
    }
    catch (InterruptedException e)
    {
      // Do nothing
    }
    // Runs on success, error and interruption alike, so every returned snapshot carries the end
    // time.
    Date end = Calendar.getInstance().getTime();
    _snapshot.setDate(end);
    return _snapshot;
  }

  /**
   * Clear datas.
   */
  public void clear()
  {
    // After this, every element differs from the null fields in loadResources, so the next
    // doCompare reloads all three sides.
    _snapshot = null;
    _leftElement = null;
    _rightElement = null;
    _ancestorElement = null;

    _eLeftObject = null;
    _eRightObject = null;
    _eAncestorObject = null;
  }

  /**
   * Loads resources.
   * Only the elements that changed since the last call are reloaded.
   *
   * @param compareInput the compare input
   */
  private void loadResources(final ICompareInput compareInput)
  {
    // Elements are compared by reference. If only the right element changed, for example, the left
    // and ancestor models from the previous call are reused and only the right side is loaded.
    if (_leftElement != compareInput.getLeft() || _rightElement != compareInput.getRight()
        || _ancestorElement != compareInput.getAncestor())
    {
      if (_leftElement != compareInput.getLeft())
      {
        _leftElement = compareInput.getLeft();
        try
        {
          // Any loading failure leaves this side without a model, and the matcher then receives
          // null for it.
          _eLeftObject = loadResource(_leftElement);
        }
        catch (Exception e)
        {
          // The side is left without a model
          _eLeftObject = null;
        }
      }
      if (_rightElement != compareInput.getRight())
      {
        _rightElement = compareInput.getRight();
        try
        {
          _eRightObject = loadResource(_rightElement);
        }
        catch (Exception e)
        {
          // The side is left without a model
          _eRightObject = null;
        }
      }
      if (_ancestorElement != compareInput.getAncestor())
      {
        _ancestorElement = compareInput.getAncestor();
        try
        {
          _eAncestorObject = loadResource(_ancestorElement);
        }
        catch (Exception e)
        {
          // The side is left without a model
          _eAncestorObject = null;
        }
      }
    }
  }

  /**
   * Loads resource.
   *
   * @param typedElement the typed element
   * @return the e object
   * @throws IOException Signals that an I/O exception has occurred.
   * @throws CoreException the core exception
   */
  private EObject loadResource(final ITypedElement typedElement) throws IOException, CoreException
  {
    EObject eObject = null;
    // Workspace-backed elements are loaded by path, while other elements are read from their
    // content stream. Elements of neither kind give null.
    if (typedElement instanceof IResourceProvider)
    {
      IResourceProvider resourceProvider = (IResourceProvider) typedElement;
      IResource resource = resourceProvider.getResource();

      // Verify if the resource is opened : take model from explorer editor
      eObject = PTEditorService.getSharedResource(resource.getFullPath());
      // A model already held by the explorer editor service for this path takes precedence. Only
      // when none exists is the file loaded into a new resource set.
      if (eObject == null)
      {
        ResourceSet resourceSet = new ResourceSetImpl();
        URI uri = URI.createPlatformResourceURI(resource.getFullPath().toOSString(), true);
        Resource modelResource = resourceSet.createResource(uri);
        modelResource.load(Collections.emptyMap());
        // Only the first root object is used, and an empty resource leaves the result null.
        if (modelResource.getContents().size() > 0)
        {
          eObject = (EObject) modelResource.getContents().get(0);
        }
      }
    }
    else if (typedElement instanceof IStreamContentAccessor)
    {
      IStreamContentAccessor accessor = (IStreamContentAccessor) typedElement;
      ResourceSet resourceSet = new ResourceSetImpl();
      // The element's name becomes the resource URI, which decides the resource implementation EMF
      // creates for the stream.
      URI uri = URI.createURI(typedElement.getName());
      Resource resource = resourceSet.createResource(uri);
      InputStream contents = accessor.getContents();
      try
      {
        resource.load(contents, Collections.emptyMap());
      }
      finally
      {
        // The stream is closed even when load throws, and a null stream from the accessor is
        // skipped.
        if (contents != null)
        {
          contents.close();
        }
      }
      if (resource.getContents().size() > 0)
      {
        eObject = (EObject) resource.getContents().get(0);
      }
    }
    return eObject;
  }
}
