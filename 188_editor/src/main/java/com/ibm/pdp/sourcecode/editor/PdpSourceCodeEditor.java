package com.ibm.pdp.sourcecode.editor;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.CheckerOfSynchroBetweenPdpFileAndFile;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.EditorLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IControllerFactory;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.RegenerationStatus;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesResults;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.references.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.sourcecode.editor.api.ISourceCodeEditorColorExtension;
import com.ibm.pdp.sourcecode.editor.api.ISourceCodeEditorContentAssistContextInformation;
import com.ibm.pdp.sourcecode.editor.api.ISourceCodeEditorContentAssistExtension;
import com.ibm.pdp.sourcecode.editor.api.ISourceCodeEditorPreferenceExtension;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.MarginPainter;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.ITokenScanner;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ExtendedModifyEvent;
import org.eclipse.swt.custom.ExtendedModifyListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Basic Text editor
 */
public class PdpSourceCodeEditor extends TextEditor implements IEditor {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  /**
   * Pdp Editor Identifier
   */
  public static final String PdpSourceCodeEditor_ID = "com.ibm.pdp.sourcecode.editor.PdpSourceCodeEditor_ID"; //$NON-NLS-1$

  /**
   * Path to the icon of the Pdp editor in normal *
   */
  private static final String PDP_EDITOR_NORMAL_ICON_PATH = "icons/pdp_sourcecode_editor.gif"; //$NON-NLS-1$

  /**
   * Path to the icon of the Pdp editor when the source file is desynchronized from the Pdp file *
   */
  private static final String PDP_EDITOR_DESYNCHRONIZED_ICON_PATH = "icons/pdp_sourcecode_editor_DESYNCHRONIZED.gif"; //$NON-NLS-1$

  /**
   * Icon of the Pdp editor in normal situation *
   */
  private static Image PDP_EDITOR_NORMAL_ICON;

  /**
   * Icon of the Pdp editor when the source file is desynchronized from the Pdp file *
   */
  private static Image PDP_EDITOR_DESYNCHRONIZED_ICON;

  /**
   * character added to the title of the editor to show that the source file is desynchronized from the Pdp file
   */
  private static char CHAR_TO_SHOW_DESYNCHRO = '#';

  /**
   * Projection annotation for folding *
   */
  private static final String PROJECTION_ANNOTATION = "org.eclipse.projection"; //$NON-NLS-1$

  /**
   * For performances *
   */
  private static final Annotation[] ANNOTATION_EMPTY_ARRAY = new Annotation[0];

  /**
   * IController controler handled by the editor *
   **/
  private IController _controler;

  /**
   * ITextProcessor *
   **/
  private ITextProcessor _textProcessor;

  /**
   * true if the controler is correctly initialized *
   **/
  private boolean _controlerInitialized = false;

  /**
   * true if the pdp framework should be enabled on the source code *
   **/
  private boolean _isPdpFrameworkEnabled = true;

  /**
   * The projection annotations present on the editor for Pdp folding *
   **/
  private Annotation[] _oldAnnotations = new Annotation[0];

  /**
   * The projection annotation model of this Pdp editor *
   **/
  private ProjectionAnnotationModel _annotationModel;

  /**
   * The Projection support of this Pdp editor (this Pdp editor uses a projection viewer for folding) *
   **/
  private ProjectionSupport projectionSupport;

  /**
   * true if the editor initializations have not been done *
   **/
  private boolean _areInitializationsToBeDone = true;

  /**
   * The Document of the editor *
   **/
  private IDocument _document;

  /**
   * The source viewer of the editor
   */
  SourceViewer _sourceViewer;

  /** FoldingCollapseAllAction foldingCollapseAllAction */
  private FoldingCollapseAllAction _foldingCollapseAllAction;

  /** FoldingExpandAllAction _foldingExpandAllAction */
  private FoldingExpandAllAction _foldingExpandAllAction;

  /**
   * old Resource Name *
   */
  private String _oldResourceName;

  /**
   * new Resource Name *
   */
  private String _newResourceName;

  /**
   * table of the different editor extensions : file extension refering to the editor *
   */
  private static Map<String, ISourceCodeEditorColorExtension> myEditors = null;

  /**
   * Content assist extensions per file extension, filled once by loadAllExtensionPoints.
   */
  private static Map<String, List<ISourceCodeEditorContentAssistExtension>> myEditorsContentAssist = null;

  /**
   * Preference extensions per file extension, filled once by loadAllExtensionPoints.
   */
  private static Map<String, List<ISourceCodeEditorPreferenceExtension>> myEditorsPreferences = null;

  private static List<IExtensionPoint> allExtensionPoints = null;

  private static final String PREFIX = "com.ibm.pdp.sourcecode.editor"; //$NON-NLS-1$

  private static final String EDITOR_EXT = "pdpSourceCodeColorEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_EXT_NAME = "SourceCodeColorEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_CA_EXT = "pdpSourceCodeContentAssistEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_CA__EXT_NAME = "SourceCodeContentAssistEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_PREF_EXT = "pdpSourceCodePreferenceEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_PREF__EXT_NAME = "SourceCodePreferenceEditorExtension"; //$NON-NLS-1$

  private static final String EDITOR_EXT_ATT = "extension"; //$NON-NLS-1$

  /**
   * outlinePage
   */
  private PdpSourceCodeEditorContentOutlinePage outlinePage = null;

  /**
   * right
   */
  private int _rigth;

  /**
   * left
   */
  private int _left = 0;

  /**
   * _isFromServer
   */
  private boolean _isFromServer = false;

  /**
   * Horizontal ruler of the Editor.
   */
  PdpHorizontalRuler horizontalRuler = null;

  /**
   * Middle Composite layer of the Editor.
   */
  Composite middle = null;

  /**
   * Bottom Composite layer of the Editor.
   */
  Composite bottom = null;

  /**
   * Synchronizes the horizontal ruler with the scrolling of the text.
   */
  private PdpScrollableSynchronizer horizontalRulerSynchronizer;

  /**
   * right break painter of the Editor
   */
  private MarginPainter rigthPainter;

  /**
   * left break painter of the Editor
   */
  private MarginPainter leftPainter;

  /**
   * Constructor
   */
  public PdpSourceCodeEditor() {
    super();
    
    // Set context ID for F1 help
    String ctxID = "." + getContextId();
    setHelpContextId(ctxID);
    
    // The character is static and is reloaded from the preference by every new editor, so all open
    // editors use the last value read.
    CHAR_TO_SHOW_DESYNCHRO = PdpFmwkPreferenceTool.getCharToShowDesynchronization();

    // Created eagerly; getAdapter builds a new page if dispose has cleared it.
    outlinePage = new PdpSourceCodeEditorContentOutlinePage(this);

    // Document provider of the editor
    setDocumentProvider(new PDPDocumentProvider());
  }

  /**
   * Creates the editor part.
   * 
   * @param Composite
   *          parent
   */
  public void createPartControl(Composite parent) {

    // Load all extensions Point
    this.loadAllExtensionPoints();
    if (isWrapperEnabled()) {
      // Layout when wrapping is on: one grid column with the horizontal ruler on top and the
      // "bottom" composite, holding the text editor, filling the rest.
      middle = new Composite(parent, 0);
      GridLayout middleLayout = new GridLayout();
      middleLayout.numColumns = 1;
      middleLayout.verticalSpacing = 0;
      middle.setLayout(middleLayout);
      horizontalRuler = new PdpHorizontalRuler(middle, 0, _left, _rigth);
      horizontalRuler.setFont(JFaceResources.getFont("com.ibm.systemz.cobol.editor.jface.editor.cobol.editor.font")); //$NON-NLS-1$

      bottom = new Composite(middle, 0);
      FillLayout bottomLayout = new FillLayout(SWT.HORIZONTAL);
      bottom.setLayout(bottomLayout);
      GridData gd = new GridData(GridData.FILL_BOTH);
      gd.grabExcessHorizontalSpace = true;
      gd.grabExcessVerticalSpace = true;
      bottom.setLayoutData(gd);

      // The editor is built inside "bottom" so that the horizontal ruler sits above the text.
      super.createPartControl(bottom);
      bottom.layout(true);
      middle.layout(true);
    }
    else {
      super.createPartControl(parent);
    }

    // Trick to enable folding
    ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
    projectionSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
    projectionSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.error"); //$NON-NLS-1$
    projectionSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.warning"); //$NON-NLS-1$
    projectionSupport.setHoverControlCreator(new IInformationControlCreator() {
      public IInformationControl createInformationControl(Shell shell) {
        return new DefaultInformationControl(shell, IDocument.DEFAULT_CONTENT_TYPE);
      }
    });
    projectionSupport.install();

    // Turns projection on; the annotation model read next is the one updatePdpFoldingRegions
    // fills.
    viewer.doOperation(ProjectionViewer.TOGGLE);

    _annotationModel = viewer.getProjectionAnnotationModel();

    final StyledText styledText = viewer.getTextWidget();

    if (isWrapperEnabled()) {
      styledText.addExtendedModifyListener(new ExtendedModifyListener() {
        public void modifyText(ExtendedModifyEvent event) {
          replaceText(event);
        }
      });

      // The ruler is offset by the text widget's left margin plus one and uses the text font and
      // its preference key.
      horizontalRuler.initialize(getVerticalRuler(), styledText.getLeftMargin() + 1, styledText.getFont(),
          getFontPropertyPreferenceKey());
      horizontalRulerSynchronizer = new PdpScrollableSynchronizer(styledText, horizontalRuler);
      bottom.layout(true);
      middle.layout(true);

      rigthPainter = new MarginPainter(viewer);
      rigthPainter.setMarginRulerColor(getSharedColors().getColor(new RGB(150, 150, 150))); //$NON-NLS-1$
      rigthPainter.setMarginRulerColumn(_rigth);
      rigthPainter.initialize();
      viewer.addPainter(rigthPainter);

      // The left margin line is drawn only for a column above 1; with _left at its initial 0 only
      // the right line at column _rigth appears.
      if (_left > 1) {
        leftPainter = new MarginPainter(viewer);
        leftPainter.setMarginRulerColor(getSharedColors().getColor(new RGB(150, 150, 150))); //$NON-NLS-1$
        leftPainter.setMarginRulerColumn(_left);
        leftPainter.initialize();
        viewer.addPainter(leftPainter);
      }
    }

    // Underlined link ranges come from the reconciler set up in createSourceViewer when the
    // framework is off; their data is the matched text. getOffsetAtLocation throws for points
    // outside the text, so clicks past a line end do nothing.
    styledText.addListener(SWT.MouseDown, new Listener() {
      public void handleEvent(Event event) {
        try {
          int offset = styledText.getOffsetAtLocation(new Point(event.x, event.y));
          StyleRange style = styledText.getStyleRangeAtOffset(offset);
          if (style != null && style.underline && style.underlineStyle == SWT.UNDERLINE_LINK) {
            linkSelected(style.data);
          }
        }
        catch (Exception e) {
          // Don't do anything!
        }
      }
    });

    PlatformUI.getWorkbench().getHelpSystem().setHelp((StyledText) getAdapter(Control.class), getContextId());
  }

  protected void linkSelected(Object data) {
    // TODO -- manage link here!
    System.out.println("Click on a Link : " + data);
  }

  /**
   * Wrapping is enabled only when the system property "pdpSourceCodeEditorWrapperEnabled" is "true".
   * 
   * @return is wrap text enabled for Editor.
   */
  private boolean isWrapperEnabled() {
    // Besides answering, this reloads _rigth from the wrap length preference on each call.
    // createPartControl relies on this, because the ruler built just below reads _rigth.
    boolean ret = false;
    if ("true".equals(System.getProperty("pdpSourceCodeEditorWrapperEnabled"))) {
      ret = true;
      _rigth = getWrapTextLength(getExtension());
      return true;
    }
    return ret;
  }

  /**
   * Invoked when the text of the editor is modified, wraps the current line if it is too long.
   * 
   * @param event
   */
  private void replaceText(ExtendedModifyEvent event) {
    try {
      int start = event.start;
      // currOffset is the caret offset, so the measured line runs from the start of the edited
      // line up to the caret.
      currOffset = getSourceViewer().getSelectedRange().x;
      int startLine = PdpTool.getLineStartOffset(getDocument().get(), start);
      String newLine = getDocument().get(startLine, currOffset - startLine);
      // Example: with _rigth 8, typing up to "aaa bbb ccc" gives wrapText lines "aaa bbb " and
      // "ccc", joined with the platform line separator.
      if (newLine.length() > _rigth) {
        String lines[] = PdpSourceCodeEditor.wrapText(newLine, _left, _rigth);
        String newText = "";
        for (int i = 0; i < lines.length; i++) {
          newText += lines[i];
          if (i < lines.length - 1) {
            newText += System.getProperty("line.separator");
          }
        }
        // The replaced range runs from the line start to the end of the inserted text.
        // getDocument() above has just refreshed _document. Replacing fires this listener again,
        // and the line is wrapped again only if it still exceeds _rigth.
        _document.replace(startLine, event.start - startLine + event.length, newText);
      }
    }
    catch (BadLocationException e) {
      e.printStackTrace();
    }
  }

  /**
   * Caret offset captured by replaceText; -1 until the first modification.
   */
  private int currOffset = -1;

  /**
   * Creates the source Viewer Configuration
   */
  protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
    // When the framework is on and the input is local, initialisations has already checked that
    // the input is a FileEditorInput, so the cast below holds.
    if (_isPdpFrameworkEnabled) {
      if (!_isFromServer) {
        // Link this editor to the editor link
        _controler.getEditorLink().addEditor(this);

        // Check if the pdp file is synchronized with the source file
        IPath path = ((FileEditorInput) getEditorInput()).getFile().getFullPath();
        String opened_filename = path.toString();
        String logicalFileName = _controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
        SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, opened_filename);
      }

      // Creates a presentation Reconcilier and attaches it to sourceViewer
      PdpSourceCodeEditorSourceViewerConfiguration configuration = new PdpSourceCodeEditorSourceViewerConfiguration(_controler,
          this);
      this.setSourceViewerConfiguration(configuration);
    }
    else {
      // Matches "@" followed by word characters and dots, such as "@a.b_c"; each match is
      // underlined as a link whose data is the matched text.
      final Pattern pattern = Pattern.compile("@[\\w\\.]+"); //$NON-NLS-1$
      this.setSourceViewerConfiguration(new SourceViewerConfiguration() {
        @Override
        public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
          PresentationReconciler reconciler = new PresentationReconciler();
          DefaultDamagerRepairer dr = new DefaultDamagerRepairer(getEditorScanner()) {
            @Override
            public void createPresentation(TextPresentation presentation, ITypedRegion region) {
              try {
                String text = getDocument().get(region.getOffset(), region.getLength());
                Matcher matcher = pattern.matcher(text);
                while (matcher.find()) {
                  int start = matcher.start();
                  int end = matcher.end();
                  StyleRange style = new StyleRange();
                  style.underline = true;
                  style.underlineStyle = SWT.UNDERLINE_LINK;
                  // Match offsets are relative to the region text; with region offset 100 and a
                  // match from 5 to 10, the range starts at 105 with length 5.
                  style.start = start + region.getOffset();
                  style.length = end - start;
                  presentation.addStyleRange(style);
                  style.data = matcher.group();
                }
              }
              catch (BadLocationException e) {
                e.printStackTrace();
              }
            }
          };
          reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
          reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
          return reconciler;
        }

        // DefaultDamagerRepairer needs a scanner, but the createPresentation override above never
        // reads it, so this one returns no tokens.
        private ITokenScanner getEditorScanner() {
          return new ITokenScanner() {

            /*
             * (non-Javadoc)
             * @see org.eclipse.jface.text.rules.ITokenScanner#setRange(org.eclipse.jface.text.IDocument, int, int)
             */
            public void setRange(IDocument document, int offset, int length) {
            }

            /*
             * (non-Javadoc)
             * @see org.eclipse.jface.text.rules.ITokenScanner#nextToken()
             */
            public IToken nextToken() {
              return null;
            }

            /*
             * (non-Javadoc)
             * @see org.eclipse.jface.text.rules.ITokenScanner#getTokenOffset()
             */
            public int getTokenOffset() {
              return 0;
            }

            /*
             * (non-Javadoc)
             * @see org.eclipse.jface.text.rules.ITokenScanner#getTokenLength()
             */
            public int getTokenLength() {
              return 0;
            }
          };
        }
      });
    }
    // Always a ProjectionViewer, which createPartControl's folding setup casts to.
    _sourceViewer = new ProjectionViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);

    getSourceViewerDecorationSupport(_sourceViewer);
    return _sourceViewer;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.editors.text.TextEditor#dispose()
   */
  @Override
  public void dispose() {
    if (outlinePage != null) {
      outlinePage.dispose();
      outlinePage = null;
    }
    if (horizontalRuler != null) {
      horizontalRuler.dispose();
      horizontalRuler = null;
    }
    if (horizontalRulerSynchronizer != null) {
      horizontalRulerSynchronizer.dispose();
      horizontalRulerSynchronizer = null;
    }
    if (rigthPainter != null) {
      rigthPainter.dispose();
      rigthPainter = null;
    }

    if (leftPainter != null) {
      leftPainter.dispose();
      leftPainter = null;
    }

    // The editor leaves the editor link before super.dispose; remote editors were never added to
    // it.
    if (_isPdpFrameworkEnabled) {
      if (this._controler != null && this._controler.getEditorLink() != null && !_isFromServer) {
        this._controler.getEditorLink().removeEditor(this);
      }
    }

    super.dispose();
    // getExtension still needs _controler here, so this runs before the fields are reset below.
    if (!_isFromServer) {
      String extension = getExtension();
      if (extension != null && myEditors != null && myEditors.get(extension) != null) {
        myEditors.get(extension).dispose();
      }
    }
    // Reset so that a later doSetInput starts from an uninitialised controller.
    _controler = null;
    _textProcessor = null;
    _areInitializationsToBeDone = true;
    _controlerInitialized = false;
    _isPdpFrameworkEnabled = true;

  }

  /**
   * get the extension file
   * 
   * @return extension
   */
  private String getExtension() {
    String extension = null;
    // Framework path: the text after the last dot, so "a.b.cbl" gives "cbl", and a name with no
    // dot gives the whole name.
    if (_isPdpFrameworkEnabled)
      extension = _controler.getResourceName().substring(_controler.getResourceName().lastIndexOf(".") + 1); //$NON-NLS-1$
    else {
      // Input-name path: the text after the first dot, so "a.b.cbl" gives "b.cbl". A name with no
      // dot, or starting with one, gives null.
      String name = getEditorInput().getName();
      int idx = name.indexOf('.');
      if (idx > 0) {
        extension = name.substring(idx + 1);
      }
      else {
        extension = null;
      }
    }
    return extension;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.editors.text.TextEditor#doRevertToSaved()
   */
  @Override
  public void doRevertToSaved() {
    // The design is reverted before the text and the metadata after it.
    if (_isPdpFrameworkEnabled)
      _controler.getDesignLink().doDesignRevertToSaved();
    super.doRevertToSaved();
    if (_isPdpFrameworkEnabled)
      _controler.getDesignLink().doMetadataRevertToSaved();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.editors.text.TextEditor#doSave(org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public void doSave(IProgressMonitor pm) {

    String oldSourceFileName = null;
    String newSourceFileName = null;
    boolean shouldRename = false;
    boolean isPdpValidForBackup = true;

    // The factory listener is removed so that the resource events produced by this save are not
    // handled as outside changes; it is added back near the end of the save.
    if (_isPdpFrameworkEnabled) {
      // The resource changes listener of the ControllerFactory is removed during the save operation
      ControllerFactory.getInstance().removeResourceChangeListener();

      // Save design and metadata !
      // Important : The resource is saved at the end !

      // adhoc for CrossReferences
      try {
        this.dealWithCrossReferences(_controler.getGenerationLink().getGenerationOutput().getLogicalFileName());
      } catch (RuntimeException e) {
        ControllerFactory.getInstance().addResourceChangeListener();
        throw e;
      }
      // end adhoc for CrossReferences

      oldSourceFileName = _controler.getResourceName();
      newSourceFileName = GenerationManager.getFullPathFromGenerationOutput(_controler);
      // A rename is needed when the path computed from the generation output differs from the
      // current resource name.
      shouldRename = !oldSourceFileName.equals(newSourceFileName);

      if (shouldRename) {
        IFile generatedFile = PdpTool.getFile(newSourceFileName);
        // Both checks throw before the design or the text is saved, so an aborted rename leaves
        // every file unchanged.
        if (generatedFile.exists()) {
          // The desired name is not possible => Cancel Save !
          String txt = Messages.PdpSourceCodeEditor_aborted_destination_file_exists;
          ControllerFactory.getInstance().addResourceChangeListener();
          throw new RuntimeException(NLS.bind(txt, newSourceFileName));
        }
        String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);
        IFile pdpFile = PdpTool.getFile(pdpLocation);
        if (pdpFile.exists()) {
          // The desired name is not possible => Cancel Save !
          String txt = Messages.PdpSourceCodeEditor_aborted_destination_meta_info_file_exists;
          ControllerFactory.getInstance().addResourceChangeListener();
          throw new RuntimeException(NLS.bind(txt, pdpLocation));
        }
      }

      this._controler.getDesignLink().saveDesign();
    }

    // Order matters: design first, then the text, then the resource state, which is saved again
    // under the new name after a rename.
    super.doSave(pm); // Default save behavior

    if (_isPdpFrameworkEnabled) {
      // Save the control state and the related resource
      this._controler.getResourceLink().saveResource();

      IFile sourcefile = PdpTool.getFile(newSourceFileName);
      String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(newSourceFileName);

      if (shouldRename) {
        // Saved under a different file name => rename the resource
        _oldResourceName = oldSourceFileName;
        _newResourceName = newSourceFileName;

        GenerationManager.renameResource(_controler, oldSourceFileName, newSourceFileName);
        this._controler.getResourceLink().saveResource();
      }

      // Set the synchronization between source and Pdp file
      if (isPdpValidForBackup) {
        try {
          /*
           * Resource is synchronized with its associated PDP file Then Control has to delete the project marker used for
           * synchronization between the source and the pdp file. Moreover, a backup of the Pdp file is deleted.
           */
          IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
              false, IResource.DEPTH_INFINITE);

          // The backup of the pdp file and the desynchronization markers are deleted only when
          // such a marker was present; for a pdp file "x", the backup is "x.BAK".
          if (existingMarkers.length > 0) {
            // Delete bakup Pdp file
            String bakFileName = pdpFileName + "." + "BAK";
            IFile bakFile = PdpTool.getFile(bakFileName);
            if (bakFile.exists()) {
              bakFile.delete(true, null);
            }

            // Delete Source and Pdp file marker
            sourcefile.deleteMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker", false,
                IResource.DEPTH_INFINITE);
          }
        }
        catch (CoreException e) {
          Util.rethrow(e);
        }
      }
      else {
        /*
         * Resource is not synchronized with the associated PDP file. Then a marker is added to the resource.
         */
        try {
          IMarker[] existingMarkers = sourcefile.findMarkers("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker",
              false, IResource.DEPTH_INFINITE);

          if (existingMarkers.length == 0) {
            IMarker marker = sourcefile.createMarker("com.ibm.pdp.desynchro_between_sourcefile_and_pdpfile_marker");
            marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
            marker.setAttribute(IMarker.MESSAGE, PdpConstants.DESYNCHRONIZED_SOURCE_AND_PDP_FILE_MESS);
          }
        }
        catch (CoreException e) {
          Util.rethrow(e);
        }
      }

      PdpResourcesMgr.getInstance().registerResource(pdpFileName);

      // The ControllerFactory should again listen to resource changes
      ControllerFactory.getInstance().addResourceChangeListener();

      // Check whether the generated resource needs regeneration
      String logicalFileName = _controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
      // Uses the new name, because after a rename the old path no longer holds the resource.
      SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName, newSourceFileName);
      this._controler.getDesignLink().sourceFileSavingCompletelyTerminated();

      // Fire the change in the context menu
      IPath path = PTModelService.getPath(this._controler.getDesignLink().getFileId());
      IPTAssociate associate = DesignGeneratedAssocManager.getInstance();
      PTAssociationService.getInstance().fireAssociationChangeEvent(path, associate);
    }
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.texteditor.AbstractTextEditor#doSetInput(org.eclipse.ui.IEditorInput)
   */
  @Override
  protected void doSetInput(IEditorInput input) throws CoreException {
    IEditorInput oldEditorInput = getEditorInput();

    if (oldEditorInput != null && !oldEditorInput.equals(input)) {
      // The input has changed!
      String s_old = ((org.eclipse.ui.part.FileEditorInput) oldEditorInput).getFile().getFullPath().toString();
      String s_new = ((org.eclipse.ui.part.FileEditorInput) input).getFile().getFullPath().toString();
      // if _oldResourceName and _newResourceName corresponds respectively to s_old and s_new
      // then, input name is changed 
      boolean isResourceNamed = s_old.equals(_oldResourceName) && s_new.equals(_newResourceName);
      if (!isResourceNamed) {
        // An other input resource is being used!
        // Reset the controller initialization!
        _areInitializationsToBeDone = true;
        _controlerInitialized = false;
        // Kept because initialisations replaces _controler; the editor is detached from the old
        // controller only after the new one exists, then attached to the new one once the input is
        // set.
        IController oldCtrl = _controler;
        this.initialisations(input);
        if (oldCtrl != null)
          oldCtrl.getEditorLink().removeEditor(this);
        if (_controler == null) {
          super.doSetInput(input);
          _areInitializationsToBeDone = false;
          return;
        }
        _textProcessor = _controler.getTextProcessor();
        super.doSetInput(input);
        _controler.getEditorLink().addEditor(this);
        _controler.getEditorLink().editorIsTakingFocus(this);
        this.setSyntaxCheck();
        _areInitializationsToBeDone = false;
        return;
      }
      String oldResourceName = null;
      if (oldEditorInput != null) {
        oldResourceName = ((FileEditorInput) oldEditorInput).getFile().getFullPath().toString();
      }
      boolean refreshDocumentListener = true;
      if (oldEditorInput == null || oldEditorInput.equals(input)) {
        refreshDocumentListener = false;
      }

      String oldTextContainingPendingModif = "";
      // On a rename the editor link stops listening to the old document, and that document's text,
      // including unsaved edits, is kept so it can be restored after the input switch.
      if (refreshDocumentListener) {
        IDocument oldDocument = getDocument();
        if (oldDocument != null) {
          oldDocument.removeDocumentListener((EditorLink) this._controler.getEditorLink());
          oldTextContainingPendingModif = oldDocument.get();
        }
      }
      oldEditorInput = null;
      // _controlerInitialized is still set on the rename path, so this returns at once and the
      // existing controller is kept across the rename.
      this.initialisations(input);
      if (this._controler == null || this._controler.getTextProcessor() == null) {
        super.doSetInput(input);
        return;
      }
      ITextProcessor textProcessor = this._controler.getTextProcessor();
      boolean editorHasPendingModif = false;
      editorHasPendingModif = this.isDirty();
      // With unsaved edits, the text processor is first given the on-disk text of the new file
      // while the editor link is not listening. The pending text is put back further down, once
      // the resource name has been moved to the new path.
      if (editorHasPendingModif) {
        // Remove the editor as text change listener of text processor to avoid 'restore' done in 'ControllerFactory.processSourceFileCreatedEvent' 
        textProcessor.removeTextChangeListener((EditorLink) this._controler.getEditorLink());
        String textCorrespondingToTextOnDisk = PdpTool.readFileContents(((FileEditorInput) input).getPath().toString());
        textProcessor.setText(textCorrespondingToTextOnDisk);
        // Restore the editor as text change listener of text processor
        textProcessor.addTextChangeListener((EditorLink) this._controler.getEditorLink());
      }
      super.doSetInput(input);
      this._document = getDocumentProvider().getDocument(input);

      // Rename bookkeeping: the old path is unregistered and the control is re-keyed and renamed
      // to the new path before the editor link listens to the new document.
      if (refreshDocumentListener && this._document != null) {
        String newResourceName = ((FileEditorInput) input).getFile().getFullPath().toString();
        PdpResourcesMgr.getInstance().unregisterResource(oldResourceName);
        ((ControllerFactory) ControllerFactory.getInstance()).changeResourceNameForControl(_controler, oldResourceName,
            newResourceName);
        ((Controller) _controler).setResourceName(newResourceName);

        if (editorHasPendingModif) {
          // Reset the editor as text change listener of text processor to keep pending modif managment
          textProcessor.removeTextChangeListener((EditorLink) this._controler.getEditorLink());
          textProcessor.setText(oldTextContainingPendingModif);
          textProcessor.addTextChangeListener((EditorLink) this._controler.getEditorLink());
        }

        this._document.addDocumentListener((EditorLink) this._controler.getEditorLink());
      }
      // Cleared so that a later input change is not mistaken for this rename.
      _oldResourceName = null;
      _newResourceName = null;
      return;
    }
    // Reached for the first input or for the same input again; initialisations returns at once if
    // the controller is already set up.
    this.initialisations(input);
    super.doSetInput(input);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.texteditor.AbstractTextEditor#editorContextMenuAboutToShow(org.eclipse.jface.action.IMenuManager)
   */
  @Override
  protected void editorContextMenuAboutToShow(IMenuManager menu) {
    // The menu needs to be filled first!
    super.editorContextMenuAboutToShow(menu);

    if (!_isPdpFrameworkEnabled)
      return;
    // Check whether a pattern implementation is attached
    IEditorContextualMenuBuilder ctxMenu = null;
    // Only a pattern that is an IPacPattern can supply its own menu builder; otherwise only the
    // folding actions are added.
    if (_controler.getPattern() instanceof IPacPattern) {
      ctxMenu = ((IPacPattern) _controler.getPattern()).getEditorContextualMenuBuilder();
    }

    // A pattern implementation is attached => Override the menu!
    if (ctxMenu != null) {
      ctxMenu.fillContextMenu(menu, this);
    }

    // On another separator line
    menu.add(new Separator());

    // Add the projections actions
    if (getSourceViewer() instanceof ProjectionViewer) {
      // The folding actions are created on first use and reused for every later menu.
      if (this._foldingCollapseAllAction == null) {
        this._foldingCollapseAllAction = new FoldingCollapseAllAction(this);
      }
      menu.add(this._foldingCollapseAllAction);
      if (this._foldingExpandAllAction == null) {
        this._foldingExpandAllAction = new FoldingExpandAllAction(this);
      }
      menu.add(this._foldingExpandAllAction);
      menu.add(new Separator());
    }
  }

  /**
   * Returns the _annotationModel.
   * 
   * @return The _annotationModel
   */
  public IAnnotationModel getAnnotationModel() {
    return this._annotationModel;
  }

  /**
   * Context ID for F1 help
   * 
   * @return context ID
   */
  private String getContextId() {
    // Provide context ID for F1 help
    return "com.ibm.pdp.doc.cshelp.sdk_source_editor";
  }

  /**
   * Returns the _controler.
   * 
   * @return The _controler
   */
  public IController getController() {
    return this._controler;
  }

  /**
   * Returns the document associated wrapped.
   * 
   * @return The document
   */
  public IDocument getDocument() {
    // Refreshes the cached _document from the provider each time; code that reads _document
    // directly depends on a recent call.
    this._document = getDocumentProvider().getDocument(getEditorInput());
    return this._document;
  }

  /**
   * Returns the selection provider of the editor
   * 
   * @return The selection provider
   */
  public ISelectionProvider getSelectionProvider() {
    return super.getSelectionProvider();
  }

  /**
   * Intended to gray the generated code in the given region; currently does nothing.
   * 
   * @param Region
   *          (offset and length) for colorizing
   */
  public void grayGeneratedCode(int offset, int length) {
    // TODO: to implement later
  }

  /**
   * Initializes the controller of the editor for the given editor input.
   * 
   * @param input
   *          the editor input.
   */
  private void initialisations(IEditorInput input) {
    // The controller is set up only once per input switch; every return path below sets the flag,
    // except the exception for a missing engine.
    if (_controlerInitialized)
      return;

    if (input instanceof IPTStorageEditorInput) {
      // Remote input: the whole storage is read into memory in 100000-byte chunks. If reading
      // fails, contents stays null and is still passed to the factory.
      byte[] pdpContents = ((IPTStorageEditorInput) input).getPdpFileContents();
      byte[] contents = null;
      InputStream is = null;
      try {
        is = ((IPTStorageEditorInput) input).getStorage().getContents();
        // read the is
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[100000];
        int read = -1;
        while ((read = is.read(buffer)) != -1) {
          baos.write(buffer, 0, read);
        }
        contents = baos.toByteArray();

        is.close();
        baos.flush();
        baos.close();
      }
      catch (CoreException e) {
        e.printStackTrace();
      }
      catch (IOException io) {
        io.printStackTrace();
      }
      finally {
        if (is != null) {
          try {
            is.close();
          }
          catch (IOException e) {
            e.printStackTrace();
          }
        }
      }

      IControllerFactory iFactory = ControllerFactory.getInstance();
      this._controler = ((ControllerFactory) iFactory).getController(contents, pdpContents);

      // A remote input with a usable text processor keeps the framework on and marks its design as
      // a remote file.
      if (this._controler != null && this._controler.getTextProcessor() != null) {
        this._isPdpFrameworkEnabled = true;
        _isFromServer = true;
        _controlerInitialized = true;
        IDesignLink designLink = this._controler.getDesignLink();
        if (designLink instanceof DesignLink) {
          ((DesignLink) designLink).setRemoteFile(true);
        }
        return;
      }
      // The input cannot be processed by the PDP framework => disable the PDP Framework
      _isFromServer = true;
      this._isPdpFrameworkEnabled = false;
      _controlerInitialized = true;
      return;
    }
    // Any other non-file input opens as a plain text editor.
    if (!(input instanceof FileEditorInput)) {
      this._isPdpFrameworkEnabled = false;
      _controlerInitialized = true;
      return;
    }

    _isFromServer = false;

    // Retrieve the filename matching to the editor input
    IFile file = ((FileEditorInput) input).getFile();
    IPath path = file.getFullPath();
    String opened_filename = path.toString();

    // Create the control for this editor
    IControllerFactory cf = ControllerFactory.getInstance();

    this._controler = cf.getController(opened_filename);
    if (this._controler == null) {
      this._isPdpFrameworkEnabled = false;
      _controlerInitialized = true;
      return;
    }

    this._textProcessor = _controler.getTextProcessor();

    // The error dialog is shown and the exception then cancels the opening of the editor.
    if (this._textProcessor == null) {
      // The engine cannot be retrieved => cancel the opening of the editor
      PdpTool.error(getSite().getShell(), "PDP Editor", //$NON-NLS-1$
          "Pdp Engine could not be retrieved. Editor opening operation cancelled."); //$NON-NLS-1$
      throw new RuntimeException("Pdp Engine could not be retrieved. Editor opening operation cancelled."); //$NON-NLS-1$
    }

    // Check if the prime (local) file is synchronised with the virtual file
    String existingText = this._textProcessor.getText().toString();
    String newText = PdpTool.getTextOfExistingGeneratedFile(file);
    // When the processor text differs from the file on disk, the disk text always wins. The
    // synchronization check runs only for non-empty disk text.
    if (!existingText.equals(newText)) {
      if (newText != null && newText.length() > 0) {
        // file is not synchronized
        String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(opened_filename);
        CheckerOfSynchroBetweenPdpFileAndFile.check(_controler, this._textProcessor, newText, pdpFileName, file);
      }

      // new String updated in the editor
      this._textProcessor.setText(newText);
    }

    _controlerInitialized = true;
  }

  /**
   * Convert a List of Integer values (pairs of start and end offsets) into a List of Position.
   * 
   * @param values
   *          the values list source.
   * @return the Position list.
   */
  protected List<Position> convertList(List<Integer> values) {
    // Values are start/end pairs: [10, 25, 40, 42] gives Position(10, 15) and Position(40, 2). An
    // odd trailing value is ignored, and an empty list gives no positions.
    List<Position> positions = new ArrayList<Position>(values.size() / 2);
    for (int i = 0, sup = values.size() - 1; i < sup; i += 2) {
      int x = values.get(i).intValue();
      int y = values.get(i + 1).intValue();
      Position position = new Position(x, y - x);
      positions.add(position);
    }
    return positions;
  }

  /**
   * Replaces the given text range with the given text.
   * 
   * @param startIndex
   *          the text range's start index
   * @param length
   *          the text range's growth length
   * @param text
   *          the substitution text
   * @throws Exception
   */
  public void replace(final int startIndex, final int length, final String text) throws Exception {

    // syncExec runs the change on the UI thread and blocks the caller until it is done.
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        // Replace while keeping the old scroll location
        int oldLocation = getSourceViewer().getTopIndex();
        int oldLinesNumber = getDocument().getNumberOfLines();

        // The scroll position is kept as a fraction of the line count: top line 50 of 200 gives
        // 0.25, so after a replace giving 400 lines the top line becomes 100.
        float ratio = (float) oldLocation / oldLinesNumber;

        try {
          // A whole-document replacement uses set and clears the undo history, so it cannot be
          // undone from the editor.
          if (startIndex == 0 && getDocument().getLength() == length) {
            getDocument().set(text);
            // Reset the undo redo action stack so that the editor is not impacted by the replace
            if (_sourceViewer != null)
              _sourceViewer.getUndoManager().reset();
          }
          else {
            getDocument().replace(startIndex, length, text);
          }
        }
        catch (Exception e) {
          Util.rethrow(e);
        }

        int newLinesNum = getDocument().getNumberOfLines();
        int newLocation = Math.round(newLinesNum * ratio);

        getSourceViewer().setTopIndex(newLocation);
      }
    });
  }

  /**
   * Sets the editor's dirty state to true by an empty replacement at the position 0 of a non empty document.
   */
  public void setDirty() {

    // "isDirty" is already equals to true!
    if (isDirty())
      return;

    try {
      // An empty replacement at offset 0 changes no text but marks the editor dirty; an empty
      // document is left untouched and stays clean.
      if (getDocument().getLength() > 0) {
        replace(0, 0, ""); //$NON-NLS-1$
      }
    }
    catch (Exception e) {
      String mess = "Unexpected error."; //$NON-NLS-1$
      PdpTool.logErr(PdpSourceCodeEditorPlugin.getDefault(), PREFIX, mess, e);
    }
  }

  /**
   * Sets the RegenerationStatus to the editor. When RegenerationStatus is set to TO_REGENERATE, the editor icon and name
   * show that the editor is desynchronized.
   * 
   * @param RegenerationStatus
   *          regenerationStatus
   * @param boolean refresh
   */
  public void setRegenerationStatus(RegenerationStatus regenerationStatus, boolean refresh) {

    // Images are loaded only once
    if (PDP_EDITOR_NORMAL_ICON == null || PDP_EDITOR_DESYNCHRONIZED_ICON == null) {
      // The icons are static and shared by every editor instance.
      PDP_EDITOR_NORMAL_ICON = PdpSourceCodeEditorPlugin.getImage(PDP_EDITOR_NORMAL_ICON_PATH);
      PDP_EDITOR_DESYNCHRONIZED_ICON = PdpSourceCodeEditorPlugin.getImage(PDP_EDITOR_DESYNCHRONIZED_ICON_PATH);
    }

    if (regenerationStatus == RegenerationStatus.TO_REGENERATE) {
      // Set the editor icon to represent that the editor is desynchronized from the source file!
      setTitleImage(PDP_EDITOR_DESYNCHRONIZED_ICON);

      // As the icon does not suffit to see that the editor is not synchronized from the source file, let's add a char in the name of the editor
      String s = getPartName();
      // The marker character is added only once, as a prefix.
      int i = s.indexOf(CHAR_TO_SHOW_DESYNCHRO);
      if (i == -1) {
        s = CHAR_TO_SHOW_DESYNCHRO + s;
        setPartName(s);
      }
    }
    else {
      // Set the normal editor icon
      setTitleImage(PDP_EDITOR_NORMAL_ICON);

      // Synchronized => remove the char which shows it
      String s = getPartName();
      // Only the first occurrence of the marker character is removed.
      int i = s.indexOf(CHAR_TO_SHOW_DESYNCHRO);
      if (i != -1) {
        s = s.substring(0, i) + s.substring(i + 1);
      }

      setPartName(s);
    }
  }

  /**
   * No syntax check is performed.
   */
  private void setSyntaxCheck() {
  }

  /**
   * Updates the projection annotations of the Pdp editor after folding has been calculated.
   * 
   * @param positions
   *          the new projection positions.
   * @param markCollapsed
   *          A boolean value indicating whether the new annotations have to be collapsed.
   */
  public void updatePdpFoldingRegions(List<Position> positions, boolean markCollapsed) {
    long startTime = System.currentTimeMillis();
    // Every new annotation gets the same collapsed or expanded state, and the whole previous set
    // is replaced in one modifyAnnotations call.
    Annotation[] annotations = new Annotation[positions.size()];
    HashMap<Annotation, Position> newAnnotations = new HashMap<Annotation, Position>();
    for (int i = 0, positionsSize = positions.size(); i < positionsSize; i++) {
      ProjectionAnnotation annotation = new ProjectionAnnotation();
      annotation.setType(PROJECTION_ANNOTATION);
      if (markCollapsed) {
        annotation.markCollapsed();
      }
      else {
        annotation.markExpanded();
      }
      newAnnotations.put(annotation, positions.get(i));
      annotations[i] = annotation;
    }

    // The Annotation Model is possibly null when the editor is remote!
    if (!_isFromServer)
      _annotationModel.modifyAnnotations(_oldAnnotations, newAnnotations, ANNOTATION_EMPTY_ARRAY);

    // Updated for remote editors too, so the next call removes exactly the annotations added by
    // this one.
    _oldAnnotations = annotations;
    long endTime = System.currentTimeMillis();
    if (Trace.traceOn)
      Trace.outPrintln("PdpSourceCodeEditor.updatePdpFoldingRegions elapsed : " + (endTime - startTime));
  }

  /**
   * Notify the editor link that the editor is now taking the focus
   */
  public void setFocus() {
    super.setFocus();
    if (!_isPdpFrameworkEnabled)
      return;
    if (_controler != null) {
      _controler.getEditorLink().editorIsTakingFocus(this);

      // The editor has still some initial work to do
      // after being displayed
      if (_areInitializationsToBeDone) {
        // Initial work is deferred to the first focus after opening or after an input switch.
        setSyntaxCheck();
        _areInitializationsToBeDone = false;
      }
    }
  }

  private void loadAllExtensionPoints() {
    String extension;
    // All three maps are filled in one pass on the first call; later calls return at the myEditors
    // check. Extensions are keyed by their file extension attribute, so a later one with the same
    // key replaces the earlier one, and each list holds one entry.
    if (allExtensionPoints == null) {
      // for color extension point
      if (myEditors != null)
        return;
      myEditors = new HashMap<String, ISourceCodeEditorColorExtension>();
      IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
      IExtensionPoint extPoint = extRegistry.getExtensionPoint(PREFIX, EDITOR_EXT);
      if (extPoint != null) {
        IExtension[] extensions = extPoint.getExtensions();
        for (int i = 0, extensionsNb = extensions.length; i < extensionsNb; i++) {
          IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
          for (int j = 0, configElementsNb = configElements.length; j < configElementsNb; j++) {
            IConfigurationElement configElement = configElements[j];
            if (configElement.getName().equals(EDITOR_EXT_NAME)) {
              try {
                extension = configElement.getAttribute(EDITOR_EXT_ATT);
                if (extension != null) {
                  ISourceCodeEditorColorExtension userExtension = (ISourceCodeEditorColorExtension) configElement
                      .createExecutableExtension("class"); //$NON-NLS-1$
                  myEditors.put(extension, userExtension);
                }
              }
              catch (Exception e) {
                // A failing extension is skipped and the others are still loaded.
                e.printStackTrace();
              }
            }

          }
        }
      }

      // for Content Assist Extension points
      if (myEditorsContentAssist != null)
        return;

      myEditorsContentAssist = new HashMap<String, List<ISourceCodeEditorContentAssistExtension>>();
      extPoint = extRegistry.getExtensionPoint(PREFIX, EDITOR_CA_EXT);
      if (extPoint != null) {
        IExtension[] extensions = extPoint.getExtensions();
        for (int i = 0, extensionsNb = extensions.length; i < extensionsNb; i++) {
          IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
          for (int j = 0, configElementsNb = configElements.length; j < configElementsNb; j++) {
            IConfigurationElement configElement = configElements[j];
            if (configElement.getName().equals(EDITOR_CA__EXT_NAME)) {
              try {
                extension = configElement.getAttribute(EDITOR_EXT_ATT);
                if (extension != null) {
                  ISourceCodeEditorContentAssistExtension userExtension = (ISourceCodeEditorContentAssistExtension) configElement
                      .createExecutableExtension("class"); //$NON-NLS-1$
                  List<ISourceCodeEditorContentAssistExtension> contentAssistList = new ArrayList<ISourceCodeEditorContentAssistExtension>();
                  contentAssistList.add(userExtension);
                  myEditorsContentAssist.put(extension, contentAssistList);

                }
              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }

      // for preference
      if (myEditorsPreferences != null)
        return;
      myEditorsPreferences = new HashMap<String, List<ISourceCodeEditorPreferenceExtension>>();
      extPoint = Platform.getExtensionRegistry().getExtensionPoint(PREFIX, EDITOR_PREF_EXT);
      if (extPoint != null) {
        IExtension[] extensions = extPoint.getExtensions();
        for (int i = 0, extensionsNb = extensions.length; i < extensionsNb; i++) {
          IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
          for (int j = 0, configElementsNb = configElements.length; j < configElementsNb; j++) {
            IConfigurationElement configElement = configElements[j];
            if (configElement.getName().equals(EDITOR_PREF__EXT_NAME)) {
              try {
                extension = configElement.getAttribute(EDITOR_EXT_ATT);
                if (extension != null) {
                  ISourceCodeEditorPreferenceExtension userPrefExtension = (ISourceCodeEditorPreferenceExtension) configElement
                      .createExecutableExtension("class"); //$NON-NLS-1$
                  List<ISourceCodeEditorPreferenceExtension> preferenceList = new ArrayList<ISourceCodeEditorPreferenceExtension>();
                  preferenceList.add(userPrefExtension);
                  myEditorsPreferences.put(extension, preferenceList);
                }

              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }
    }

  }

  /**
   * getForegroundColor
   * 
   * @param extension
   * @param mySegment
   * @return RGB
   */
  public static RGB getForegroundColor(IController controler, String extension, ITextSegment mySegment) {
    RGB foregroundColor = null;

    // Expects loadAllExtensionPoints to have run; returns null when no color extension is
    // registered for the file extension.
    ISourceCodeEditorColorExtension colorExtension = myEditors.get(extension);
    if (colorExtension != null) {
      return colorExtension.getForegroundColor(controler, mySegment);
    }
    return foregroundColor;

  }

  /**
   * getBackgroundColor
   * 
   * @param extension
   * @param mySegment
   * @return RGB
   */
  public static RGB getBackgroundColor(IController controler, String extension, ITextSegment mySegment) {
    RGB backgroundColor = null;

    ISourceCodeEditorColorExtension colorExtension = myEditors.get(extension);
    if (colorExtension != null) {
      return colorExtension.getBackgroundColor(controler, mySegment);
    }
    return backgroundColor;

  }

  /**
   * getFoldingLevel
   * 
   * @param extension
   * @return int
   */
  public int getFoldingLevel(String extension) {
    int lev = 0;
    // A preference extension for the file extension takes precedence, using its first entry;
    // otherwise the level comes from the plugin preference store.
    List<ISourceCodeEditorPreferenceExtension> colorExtension = myEditorsPreferences.get(extension);
    if (colorExtension != null) {
      lev = colorExtension.get(0).getFoldingLevel();
      return lev;
    }
    else {
      IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
      String level = store.getString("com.ibm.pdp.sourcecode.editor.preferences.gen_fold_tree_level"); //$NON-NLS-1$

      if (level != null) {
        store.setValue("com.ibm.pdp.sourcecode.editor.preferences.gen_fold_tree_level", level); //$NON-NLS-1$
        lev = Integer.parseInt(level);
      }
    }

    return lev;

  }

  public int getWrapTextLength(String extension) {
    int width = 0;

    IPreferenceStore store = PdpSourceCodeEditorPlugin.getDefault().getPreferenceStore();
    // The wrap length is read from the plugin preference store; the file extension does not affect
    // it.
    String length = store.getString("com.ibm.pdp.sourcecode.editor.preferences.wrapText_length"); //$NON-NLS-1$

    if (length != null) {
      store.setValue("com.ibm.pdp.sourcecode.editor.preferences.wrapText_length", length); //$NON-NLS-1$
      width = Integer.parseInt(length);
    }

    return width;

  }

  /**
   * getAvailableElements
   * 
   * @param extension
   * @return the list of ISourceCodeEditorContentAssistContextInformation
   */
  public static List<ISourceCodeEditorContentAssistContextInformation> getAvailableElements(IController controler,
      IDocument doc, int docOffset, String word, int completionDepth, String extension) {
    List<ISourceCodeEditorContentAssistContextInformation> availableItems = new ArrayList<ISourceCodeEditorContentAssistContextInformation>();
    List<ISourceCodeEditorContentAssistExtension> contAssExtension = myEditorsContentAssist.get(extension);
    List list = myEditorsPreferences.get(extension);

    if (contAssExtension != null) {
      for (ISourceCodeEditorContentAssistExtension proposal : contAssExtension) {
        List<ISourceCodeEditorContentAssistContextInformation> contextInfos = proposal.getContextAssistInfo(controler, doc,
            docOffset, completionDepth);
        if (contextInfos != null) {
          for (int i = 0; i < contextInfos.size(); i++) {
            // Only proposals whose text starts with the typed word are kept; the match is
            // case-sensitive, and an empty word keeps them all.
            if (contextInfos.get(i).getText().startsWith(word)) {
              availableItems.add(contextInfos.get(i));
            }
          }
        }
      }
    }

    ISourceCodeEditorContentAssistContextInformation noProposal = new ISourceCodeEditorContentAssistContextInformation() {
      public String getTooltipText() {
        return "";
      }

      public String getText() {
        return "Aucune Proposition";

      }
    };
    // When nothing matches, a single placeholder entry is returned, so the list is never empty.
    if (availableItems.size() == 0) {
      availableItems.add(noProposal);

    }
    return availableItems;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.texteditor.AbstractTextEditor#getAdapter(java.lang.Class)
   */
  public Object getAdapter(final Class adapter) {
    if (adapter.equals(IContentOutlinePage.class)) {
      // The outline page is created again if dispose cleared it, and its tree is filled only when
      // an input is already set.
      if (outlinePage == null) {
        outlinePage = new PdpSourceCodeEditorContentOutlinePage(this);
        if (getEditorInput() != null) {
          // Initialize outline tree
          outlinePage.update();
        }
      }
      return this.outlinePage;
    }
    return super.getAdapter(adapter);
  }

  /**
   * Returns the edit tree of the text processor of the controller, or null if there is none.
   * 
   * @return the edit tree
   */
  public IEditTree getEditTree() {
    if (_controler != null && _controler.getTextProcessor() != null) {
      return _controler.getTextProcessor().getEditTree();
    }
    return null;
  }

  /**
   * Wraps (word wrap) a string into lines with a given size
   * 
   * @param _text
   *          the text
   * @param _left
   *          the number of spaces each line is padded with on the left
   * @param _right
   *          the maximum line size
   * @return the text wrapped into lines
   */

  public static String[] wrapText(String _text, int _left, int _right) {
    String text = _text;
    if (text == null) {
      return new String[] {};
    }

    // A null text gives no lines; a non-positive width or text already within the width is
    // returned as a single line.
    if (_right <= 0) {
      return new String[] { text };
    }

    if (text.length() <= _right) {
      return new String[] { text };
    }
    char[] chars = text.toCharArray();
    Vector<String> lines = new Vector();
    StringBuffer line = new StringBuffer();
    StringBuffer word = new StringBuffer();

    for (int i = 0; i < chars.length; i++) {
      word.append(chars[i]);

      // A word ends at a space and keeps that space. Words move to a new line when they would
      // exceed _right, and a single word longer than _right is kept whole.
      if (chars[i] == ' ') {
        if (line.length() > 0 && (line.length() + word.length()) > _right) {
          lines.add(line.toString());
          line.delete(0, line.length());
        }

        line.append(word);
        word.delete(0, word.length());
      }
    }

    if (word.length() > 0) {
      if (line.length() > 0 && (line.length() + word.length()) > _right) {
        lines.add(line.toString());
        line.delete(0, line.length());
      }

      line.append(word);
    }

    if (line.length() > 0) {
      lines.add(line.toString());
    }

    String[] ret = new String[lines.size()];
    int c = 0;
    String leftPadString = "";
    for (int i = 0; i < _left; i++) {
      leftPadString += " ";
    }
    for (Enumeration e = lines.elements(); e.hasMoreElements();) {
      String newText = (String) e.nextElement();
      // Lines are padded to _left spaces unless they already start with that padding, so padded
      // lines can exceed _right by up to _left.
      if (newText.startsWith(leftPadString)) {
        ret[c] = newText;
      }
      else {
        ret[c] = leftPadString + newText;
      }
      c++;
    }

    return ret;
  }

  /**
   * Do the job associated to CrossReferences
   * 
   * @param logicalFileName
   * 
   */
  private void dealWithCrossReferences(String logicalFileName) {
    // adhoc for CrossReferences and Micro Patterns
    // Create the Generic Micro Patterns And Usages Parser
    GenericMicroPatternsAndUsagesParser parser = new GenericMicroPatternsAndUsagesParser();

    // Read the generation information
    GenericMicroPatternsAndUsagesResults results = null;
    try {
      results = parser.parse(logicalFileName, _controler, false);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("PdpCobolEditor2.dealWithCrossReferences()" + e.getMessage());
    }
    if (results != null) {
      _controler.getDesignLink().setMicroPatternReferences(results.getMicroPatternRefs());
      _controler.getDesignLink().setRubriquesUsagesReferences(results.getDetailedUsages());
    }
    // end : adhoc for CrossReferences
  }

  /*
   * Note that the both Controller should share the same text processor
   * pre condition : the current text and the new Controller text are the same!
   */
  public boolean replaceCurrentControllerWith(IController newController) {
    // 1. remove the link between this editor and its current controller
    if (_controler != null) {
      ((EditorLink) _controler.getEditorLink()).removeEditorInternal(this);
    }
    try {
      // Starting at 0 with the full length takes the set path of replace, which also clears the
      // undo history. On failure, false is returned and the new controller is not attached.
      replace(0, this.getDocument().getLength(), newController.getTextProcessor().getText().toString());
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    // 2. restore the parameter
    _controler = newController;
    _controler.getEditorLink().addEditor(this);
    _textProcessor = _controler.getTextProcessor();
    // Marks the editor dirty so the switch of controller shows as an unsaved change.
    this.setDirty();
    return true;
  }
  
}
