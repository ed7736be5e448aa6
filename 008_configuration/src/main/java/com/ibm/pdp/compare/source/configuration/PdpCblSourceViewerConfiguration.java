/*
 * Configures a COBOL source viewer inside a compare view, choosing an IController according to the
 * kind of input it is given. For workspace-resource inputs and ControllerSourceInput inputs, a
 * text-input listener links a CompareEditor to each new document and registers it once with the
 * controller's editor link. A resource input also gets a Generate entry in the context menu. For
 * stream inputs, the controller is rebuilt from the stream bytes plus the matching PDP file's
 * server contents. The lazily built reconciler, the menu and the listeners all read the shared
 * _controller and _compareEditor fields, so each later configureViewer call redirects them.
 */
package com.ibm.pdp.compare.source.configuration;

import com.ibm.pdp.compare.cobol.ui.PartSide;
import com.ibm.pdp.compare.cobol.ui.action.GenerateAction;
import com.ibm.pdp.compare.cobol.ui.editor.CompareEditor;
import com.ibm.pdp.compare.cobol.ui.viewer.SourceMergeViewer;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.pacbase.generator.compare.ControllerSourceInput;
import com.ibm.pdp.pdpeditor.editor.PdpPresentationReconciler;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.systemz.cobol.editor.jface.editor.CobolSourceViewerConfiguration;
import com.ibm.systemz.common.jface.editor.ColorManager;
import com.ibm.systemz.common.jface.editor.parse.Reconciler;
import com.ibm.team.filesystem.rcp.ui.internal.compare.InputStreamProviderTypedElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.eclipse.compare.IResourceProvider;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextInputListener;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.ui.IWorkbenchActionConstants;

public class PdpCblSourceViewerConfiguration extends CobolSourceViewerConfiguration implements IPdpSourceViewerConfiguration {

  public static final String copyright =
      "Licensed Materials - Property of IBM\n"
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2016.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
        + "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Passed to every CompareEditor this configuration creates, together with _partSide.
   */
  private SourceMergeViewer _sourceMergeViewer;

  private PartSide _partSide;

  /**
   * Built on the first getPresentationReconciler call and reused afterwards; configureViewer
   * pushes each new controller into it.
   */
  private PdpPresentationReconciler _reconciler = null;

  /**
   * Last input accepted by configureViewer, compared by identity; it is reset to null on failure
   * so the same object is retried next time.
   */
  private Object _input;

  private IController _controller;

  private CompareEditor _compareEditor;

  /**
   * Kept so that a later configuration can remove it before adding a new one, leaving one Generate
   * contribution per menu.
   */
  private IMenuListener _menuListener;

  public PdpCblSourceViewerConfiguration(ColorManager colorManager,
      SourceMergeViewer sourceMergeViewer, PartSide partSide) {
    super(colorManager);
    _sourceMergeViewer = sourceMergeViewer;
    _partSide = partSide;
  }

  /**
   * Created once per configuration, whatever viewer is passed later, and seeded with the
   * controller current at that moment. One DefaultDamagerRepairer covers the default content type
   * for both damage and repair.
   */
  @SuppressWarnings("restriction" )
  public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
    if (_reconciler == null) {
      _reconciler = new PdpPresentationReconciler((Reconciler) getReconciler(sourceViewer),
          sourceViewer, _controller);
      DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getDefaultScanner(sourceViewer));

      _reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
      _reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
    }
    return _reconciler;
  }

  /**
   * Returns true when the input is handled or is the same object as last time. Returns false for
   * an unknown input type, a missing PDP file or a failure while reading; in those cases _input is
   * cleared first.
   */
  @Override
  @SuppressWarnings({
      "restriction", "deprecation" })
  public boolean configureViewer(final SourceViewer sourceViewer, Object input, Object sharedInput) {

    /*
     * Check if input object has changed
     */
    if (input == _input) {
      // The check is an identity check, so an equal but distinct input object still goes through
      // full reconfiguration.
      return true;
    }
    // Recorded before the branches run; a branch that returns false clears it again.
    _input = input;

    /*
     * Input backed by a workspace resource: the controller is obtained from the
     * resource path, and a compare editor is linked to the viewer's document.
     */
    if (input instanceof IResourceProvider) {
      IResource resource = ((IResourceProvider) input).getResource();
      // The controller is looked up by the resource's portable workspace path, for example a path
      // such as /proj/src/A.cbl.
      _controller = ControllerFactory.getInstance().getController(
          resource.getFullPath().toPortableString());
      _compareEditor = new CompareEditor(_sourceMergeViewer, _partSide, getController());
      // If the reconciler is created only later, its constructor picks up _controller directly, so
      // this update is needed only once it exists.
      if (_reconciler != null) {
        _reconciler.setController(getController());
      }
      // The listener reads the editor and controller through the getters, so it acts on whatever
      // the latest configureViewer call set.
      sourceViewer.addTextInputListener(new ITextInputListener() {

        public void inputDocumentAboutToBeChanged(IDocument oldInput, IDocument newInput) {
        }

        @SuppressWarnings("unchecked" )
        public void inputDocumentChanged(IDocument oldInput, IDocument newInput) {
          if (getCompareEditor() != null) {
            getCompareEditor().setDocument(newInput);
          }
          if (getController() != null && getCompareEditor().getDocument() != null) {
            Iterator<IEditor> iter = getController().getEditorLink().editors();
            CompareEditor compEdit = getCompareEditor();
            IEditor iEditor;
            // The loop compares by identity and returns as soon as this compare editor is already
            // linked, so the controller never holds it twice.
            while (iter.hasNext()) {
              iEditor = iter.next();
              if (iEditor == compEdit) {
                return; // already added;
              }
            }
            getController().getEditorLink().addEditor(getCompareEditor());
          }
        }

      });
      // The context menu's manager is taken from the menu's data; other data types simply get no
      // Generate entry.
      Object data = sourceViewer.getTextWidget().getMenu().getData();
      if (data instanceof MenuManager) {
        MenuManager menuMgr = (MenuManager) data;
        if (_menuListener != null) {
          menuMgr.removeMenuListener(_menuListener);
        }
        _menuListener = new IMenuListener() {
          // Entries are added each time the menu is about to show, and only while a controller
          // exists, so clearing the controller hides them.
          public void menuAboutToShow(IMenuManager menu) {
            if (getController() != null) {
              menu.add(new Separator("com.ibm.pdp.compare.cobol.ui.action.generate"));
              menu.add(new GenerateAction(getController()));
              menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
            }
          }
        };
        menuMgr.addMenuListener(_menuListener);
      }
      return true;
    }

    else if (input instanceof InputStreamProviderTypedElement) {
      // When the shared input is not a resource provider, the controller is cleared and true is
      // still returned.
      if (sharedInput instanceof IResourceProvider) {
        IResource resource = ((IResourceProvider) sharedInput).getResource();
        
        /*
         * cast the IResource object as an IFile object
         */
        IFile genFile = (IFile) resource;
        
        String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(genFile
            .getFullPath().toPortableString());
        IFile pdpFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileName));
        
        /*
         * Do not compare the file if the PDP file that should exits, does not exist
         */
        if (! pdpFile.exists()) {
          _input = null;
          return false;
        }

        /*
         * Get the input stream contents of this InputStreamProviderTypedElement
         */
        InputStream inputStream = null;
        try {
          inputStream = ((InputStreamProviderTypedElement) input).getContents();

          /*
           * Read input stream
           */
          ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
          // The stream is copied in chunks of up to 1024 bytes until read returns -1. For example,
          // a 2500-byte stream might arrive as 1024, 1024 and 452 bytes.
          byte[] bytes = new byte[1024];
          int count = inputStream.read(bytes, 0, bytes.length);
          while (count != -1) {
            outputStream.write(bytes, 0, count);
            count = inputStream.read(bytes, 0, bytes.length);
          }
          byte[] content = outputStream.toByteArray();

          /*
           * Get the contents of the PDP file
           */
          byte[] pdpContent = PTRepositoryManager.getServerContents(pdpFile);

          /*
           * Set the controller
           */
          _controller = ControllerFactory.getInstance().getController(content, pdpContent);

          if (_reconciler != null) {
            _reconciler.setController(getController());
          }

        } catch (Exception e) {
          _input = null;
          return false;
        } finally {
          if (inputStream != null) {
            try {
              // A failure while closing is ignored, because the contents have already been
              // consumed or the outcome has already been decided.
              inputStream.close();
            } catch (IOException e) {
            }
          }
        }
      } else {
        // The controller is cleared and the reconciler is told, so highlighting stops using one
        // left over from an earlier input.
        _controller = null;
        if (_reconciler != null) {
          _reconciler.setController(getController());
        }
      }
      return true;
    }

    else if (input instanceof ControllerSourceInput) {
      // The input carries its controller, so no lookup is needed, and no menu entries are added in
      // this branch.
      _controller = ((ControllerSourceInput) input).getController();
      if (_reconciler != null) {
        _reconciler.setController(getController());
      }
      _compareEditor = new CompareEditor(_sourceMergeViewer, _partSide, getController());

      sourceViewer.addTextInputListener(new ITextInputListener() {

        public void inputDocumentAboutToBeChanged(IDocument oldInput, IDocument newInput) {
        }

        @SuppressWarnings("unchecked" )
        public void inputDocumentChanged(IDocument oldInput, IDocument newInput) {
          if (getCompareEditor() != null) {
            getCompareEditor().setDocument(newInput);
          }
          if (getController() != null && getCompareEditor().getDocument() != null) {
            Iterator<IEditor> iter = getController().getEditorLink().editors();
            CompareEditor compEdit = getCompareEditor();
            IEditor iEditor;
            while (iter.hasNext()) {
              iEditor = iter.next();
              if (iEditor == compEdit) {
                return; // already added;
              }
            }
            getController().getEditorLink().addEditor(getCompareEditor());
          }
        }

      });
      return true;
    }

    else {

      // Unsupported input kinds leave the viewer unconfigured.
      _input = null;
      return false;
    }
  }

  @Override
  public IController getController() {
    return _controller;
  }

  @Override
  public CompareEditor getCompareEditor() {
    return _compareEditor;
  }

  /**
   * Returning null disables hover text in this viewer.
   */
  public ITextHover getTextHover(ISourceViewer sourceViewer, String contentType) {
    return null;
  }

}
