/*
 * Provides the form editor for skeleton elements, with an embedded text page for the skeleton
 * source, problem annotations on that text and a tree view of the tags found in the source.
 * createPages builds the pages. The public updateAnnotationModel refreshes a viewer's annotations
 * from the element's markers, and updateTreeTagView refreshes the tree view from a source string
 * parsed by a skeleton pattern. The tree view reference is static, so every instance shares it,
 * and dispose clears its input. getAdapter adds marker navigation across the embedded text
 * editors.
 */
package com.ibm.pdp.mdl.skeleton.editor;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.common.page.DocumentationPage;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonDefinitionPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonOverviewPage;
import com.ibm.pdp.mdl.skeleton.editor.page.SkeletonSourceEditorPage;
import com.ibm.pdp.mdl.skeleton.editor.treetagview.TreeTagView;
import com.ibm.pdp.mdl.skeleton.provider.SkeletonItemProviderAdapterFactory;
import com.ibm.pdp.skeleton.framework.pattern.SkeletonPattern;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * A structure editor for Skeleton
 * 
 */
public class SkeletonFlatEditor
  extends AbstractKernelFlatEditor
{
  
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"  //$NON-NLS-1$
                                         + "5725-H03\n"  //$NON-NLS-1$
                                         + "(C) Copyright Sample Vendor Inc. 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
                                         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc."; //$NON-NLS-1$

  private SkeletonOverviewPage _overviewPage;
  private SkeletonDefinitionPage _skeletonDefinitionPage;
  private DocumentationPage _documentationPage;
  
  /**
   * Create a new instance
   */
  public SkeletonFlatEditor()
  { 
    super();
    _adapterFactory.addAdapterFactory(new SkeletonItemProviderAdapterFactory());
  }

  
  /**
   * Create all pages of the editor
   */
  public void createPages()
  {
    _overviewPage = new SkeletonOverviewPage(getEditorData());
    addPage(_overviewPage, SkeletonOverviewPage._PAGE_ID);
    _skeletonDefinitionPage = new SkeletonDefinitionPage(getEditorData());
    addPage(_skeletonDefinitionPage, SkeletonDefinitionPage._PAGE_ID);
    addFacetPagesContribor(_overviewPage);
    // The text source page is added only when no flat page contributor exists; it opens on the
    // same editor input as the form, is labelled "Source", receives this editor through postInit
    // and becomes the active tab.
    if (getFlatPageContributors().isEmpty()) {
      try {
        SkeletonSourceEditorPage sourceEditorPage = new SkeletonSourceEditorPage();
        int index = addPage(sourceEditorPage, getEditorInput());
        setPageText(index, "Source"); //$NON-NLS-1$
        sourceEditorPage.postInit(this);
        setActivePage(index);
      }
      catch (PartInitException e) {
        // TODO afficher une erreur !
        e.printStackTrace();
      }
    }
    // Also reached when the source page failed with PartInitException: the trace is printed and
    // the remaining pages are still added.
    _documentationPage = new DocumentationPage(getEditorData()) {
      @Override
	  protected String getContextId() {
    	  return "com.ibm.pdp.doc.cshelp.sdk_doc";//$NON-NLS-1$
      }
    };
    addPage(_documentationPage, DocumentationPage._PAGE_ID);
    addKernelCommonPages(_overviewPage);
    addCommonPages();
    _overviewPage._keywordDetailSection.setLinkListener(_keywordPage._keywordTableSection);
  }


  /**
   *{@inheritDoc}
   */
@Override
public void dispose() {
    super.dispose();
    // The static reference is null until a tree view has been shown, and again after
    // updateTreeTagView found no active workbench page; clearing the input empties the shared
    // view.
    if(treeTagView != null){
    	treeTagView.getViewer().setInput(null);
    }
}
  

  /**
   * Shared by all instances; written by updateTreeTagView and read by dispose.
   */
  private static com.ibm.pdp.mdl.skeleton.editor.treetagview.TreeTagView treeTagView = null;
  
  /**
   * Retourne les generated info pour la source fourni et types associé
   * 
   * @param sourceCode	la source
   * @return the generated info
   */
  private IGeneratedInfo getGeneratedInfo(String sourceCode){
    SkeletonPattern skeletonPattern = null;
    // The pattern is chosen by document type: "sourcecode" selects the source-code skeleton
    // pattern, and every other type selects the COBOL one.
    if(getEditorData().getElement().getDocument().getType().equals("sourcecode")){ //$NON-NLS-1$
      skeletonPattern = (SkeletonPattern)PdpPatternManager.getPdpPattern("com.ibm.pdp.skeleton.pattern.sourcecode"); //$NON-NLS-1$
    }else{
      skeletonPattern = (SkeletonPattern)PdpPatternManager.getPdpPattern("com.ibm.pdp.skeleton.pattern.cobol"); //$NON-NLS-1$
    }
    // When getPdpPattern yields null the method returns null, which updateTreeTagView turns into a
    // null root tag.
    if(skeletonPattern == null){
      return null;
    }

    IGeneratedInfo genInfo = skeletonPattern.getGeneratedInfo(sourceCode);

    return genInfo;
  }
  
  /**
   * Ajout les marqueurs dans l'annotation model 
   * @param textEditor
   * @param viewer
   * @return return false en cas d'erreur dans la source sinon true
   */
  public boolean updateAnnotationModel(TextEditor textEditor ,ISourceViewer viewer ){
    // RC becomes false as soon as one marker on the Skeleton source feature is found, whatever its
    // severity, so an info marker alone also gives false. The viewer's annotation model must be a
    // ResourceMarkerAnnotationModel, or the cast throws.
    boolean RC= true;
    List<Marker>  markers=new ArrayList<Marker>();
    //récupère les marqueurs de la source
    int severity = PTMarkerManager.checkMarkers(getEditorData().getRadicalObject(), true, false,getEditorData().getResolvingPaths(), markers);

    //marqueurs de l'éditeur en cours 
    ResourceMarkerAnnotationModel annotationModel=(ResourceMarkerAnnotationModel)viewer.getAnnotationModel();
    //effacement des marqueurs existants
    annotationModel.removeAllAnnotations();
    
    // severity -1: no marker to show
    if(severity == -1) return RC;
    
    // Markers on other features are skipped and do not affect the result. Each kept marker becomes
    // an annotation at offset getStart() with length getStop() - getStart(); start 120 and stop
    // 135 give a 15-character range.
    for (Marker marker : markers) {
      if(marker.getFeature() != SkeletonPackage.eINSTANCE.getSkeleton_Source()) continue;
      RC=false;

      //détermine le type d'affichage en fonction sévérité (Error ,Warning ,Info) 
      String sev = "org.eclipse.ui.workbench.texteditor.error";//$NON-NLS-1$
      // Any severity other than warning or info, including error, keeps the error annotation type.
      if(marker.getSeverity()==IMarker.SEVERITY_WARNING){
        sev = "org.eclipse.ui.workbench.texteditor.warning";//$NON-NLS-1$
      }
      else if(marker.getSeverity()==IMarker.SEVERITY_INFO){
        sev = "org.eclipse.ui.workbench.texteditor.info";//$NON-NLS-1$  
      }
      
      //ajout d'un marqueurs
      annotationModel.addAnnotation(
                          new Annotation(sev,false,marker.getMessage()), 
                          new Position(marker.getStart(),marker.getStop() - marker.getStart()));
     }
    // Also true when the checker reported severity -1, in which case the old annotations were
    // already removed and nothing was added.
    return RC;
  }
  
  
  /**
   * Mise à jour de la vue arborescente
   * @param sourceCode
   * @param textEditor
   * @throws Exception
   */
   public void updateTreeTagView(java.lang.String sourceCode, TextEditor textEditor) throws Exception{

    // When getGeneratedInfo returns null the root tag is null, so the view is still shown but
    // emptied.
    IGeneratedInfo genInfo = getGeneratedInfo(sourceCode);
    IGeneratedTag rootTag = genInfo == null ? null : genInfo.getRootTag();
    
     IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
     // Without an active workbench page the shared reference is dropped, so a later dispose has
     // nothing to clear.
     if (page == null) {
          treeTagView = null;
          return;
      }
     IViewPart view = null;
     // showView opens or reveals the view in VIEW_VISIBLE mode; a PartInitException propagates
     // through the throws clause, and the cast requires the view registered under this id to be a
     // TreeTagView.
     view = page.showView("com.ibm.pdp.mdl.skeleton.editor.treetagview",null,IWorkbenchPage.VIEW_VISIBLE); //$NON-NLS-1$
     treeTagView = (TreeTagView)view;
     // The root tag is stored, set as viewer input and refreshed before the editor is attached and
     // the tree expanded, so expandAll works on the new tag tree.
     treeTagView.setRootTag(rootTag);
     treeTagView.getViewer().setInput(rootTag);
     treeTagView.getViewer().refresh();
     treeTagView.setCurrentEditor(textEditor);
     treeTagView.getViewer().expandAll();

  }
  

  /**{@inheritDoc}
   */
  public Object getAdapter(Class adapter) {
          // Only IGotoMarker gets a custom adapter; every other type goes to the inherited
          // getAdapter.
          if(adapter==IGotoMarker.class){
              return new IGotoMarker(){
                  public void gotoMarker(IMarker marker){
                      try{
                          // A missing attribute or any other exception is caught and ignored,
                          // leaving the selection unchanged.
                          final int start = ((Integer)marker.getAttribute(IMarker.CHAR_START)).intValue();
                          final int end = ((Integer)marker.getAttribute(IMarker.CHAR_END)).intValue();
                          // Every embedded page that is a TextEditor gets the range selected and
                          // revealed; CHAR_START 40 and CHAR_END 52 select 12 characters from
                          // offset 40.
                          for(int i=0;i<getPageCount();i++){
                              IEditorPart ei=getEditor(i);
                              if(ei instanceof TextEditor) ((TextEditor)ei).selectAndReveal(start,end-start);
                          }
                      }
                      catch(Exception e){
                      }
                  }
              };
          }
          return super.getAdapter(adapter);
  }

}
