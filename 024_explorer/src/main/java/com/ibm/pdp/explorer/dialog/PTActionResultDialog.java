/*
 * Shows, in a resizable dialog, the per-design outcome of an action on an element as a two-level
 * tree. The map of result lists keyed by design id is the state both providers share: its key set
 * becomes the viewer input, the content provider turns each key into its list of results, and the
 * label provider draws a key as a type, name and count summary and a result as its message with a
 * gravity icon. The shell title comes from the element's type display name and name, and a help
 * context is attached to the dialog area.
 */
package com.ibm.pdp.explorer.dialog;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.service.PTActionResult;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTWidgetTool;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Action result dialog
 */
public class PTActionResultDialog extends Dialog {

  /**
   * The copyright
   */
  public static final String copyright =
    "Licensed Materials - Property of Sample Vendor" + "\n" +
    "5725-H03" + "\n" +
    "(C) Copyright Sample Vendor 2015.   All rights reserved." + "\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The widget - tree viewer - result previous / new names
   */
  private TreeViewer _trvResults;

  /**
   * The element
   */
  private PTElement _element;
  
  /**
   * The action report
   */
  private Map<String, List<PTActionResult>> _actionResults;

  /**
   * The content provider for the _trvResults tree viewer 
   */
  private class PTActionResultContentProvider implements ITreeContentProvider {

    /**
     * {@inheritDoc}
     */
    public Object[] getElements(Object object) {
      // Root elements come from the viewer input only when it is an array, which is what
      // createDialogArea sets; any other input gives an empty tree.
      Object[] array = new Object[0];
      if (object instanceof Object[]) {
        array = (Object[]) object;
      }
      return array;
    }
    
    /**
     * {@inheritDoc}
     */
    public Object[] getChildren(Object parent) {
      Object[] array = new Object[0];
      // Only design-id strings have children, so a result is always a leaf; a key missing from the
      // map or mapped to null also gives no children.
      if (parent instanceof String) {
        String designId = (String) parent;
        List<PTActionResult> results = _actionResults.get(designId);
        if (results != null) {
          array = results.toArray();
        }
      }
      return array;
    }

    /**
     * {@inheritDoc}
     */
    public Object getParent(Object object) {
      // Parents are not tracked, so the viewer cannot walk up from a result to its key.
      return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasChildren(Object parent) {
      // Delegates to getChildren, so a key whose list is empty shows no expand arrow.
      if (getChildren(parent).length > 0) {
        return true;
      }
      return false;
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() {
    }

    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
  }

  /**
   * The label provider for the _trvResults tree viewer
   */
  private class PTActionResultLabelProvider extends LabelProvider {

    /**
     * {@inheritDoc}
     */
    public Image getImage(Object object) {
      // Fallback icon for objects that are neither key nor result; a result whose gravity is not
      // ERROR, WARNING or INFO also keeps it.
      Image image = PTExplorerPlugin.getDefault().getImage("unknown");

      if (object instanceof String) {
        image = PTExplorerPlugin.getDefault().getImage("rename");
      } 
      else if (object instanceof PTActionResult) {
        PTActionResult actionResult = (PTActionResult) object;
        if (actionResult.getGravity() == IStatus.ERROR) {
          image = PTExplorerPlugin.getDefault().getImage("error");
        } 
        else if (actionResult.getGravity() == IStatus.WARNING) {
          image = PTExplorerPlugin.getDefault().getImage("warning");
        } 
        else if (actionResult.getGravity() == IStatus.INFO) {
          image = PTExplorerPlugin.getDefault().getImage("info");
        }
      } 
      return image;
    }

    /**
     * {@inheritDoc}
     */
    public String getText(Object object) {
      // Default text for any object that is neither a key nor a result.
      String label = PTModelLabel.getString(PTModelLabel._UNKNOWN);

      if (object instanceof String) {
        String designId = (String) object;
        
        PTFacet facet = _element.getFacet();
        // The fifth token is the type passed to the facet for its display name, and the third
        // token is used as the name in the label.
        String[] tokens = MetadataService.getTokens(designId);

        // Counts results per gravity; gravities other than ERROR, WARNING and INFO are not
        // counted.
        int nbInfos = 0, nbWarnings = 0, nbErrors = 0;
        List<PTActionResult> results = _actionResults.get(designId);
        if (results != null) {
          for (PTActionResult result : results) {
            if ( result.getGravity() == IStatus.ERROR) {
              nbErrors++;
            } 
            else if (result.getGravity() == IStatus.WARNING) {
              nbWarnings++;
            } 
            else if (result.getGravity() == IStatus.INFO) {
              nbInfos++;
            }
          }
        }
        
        // Joins only the non-zero counts with commas, in error, warning, info order; e.g. 2
        // errors, 0 warnings and 3 infos give "2 <error text>, 3 <info text>", and no results give
        // an empty summary.
        StringBuilder buffer = new StringBuilder("");
        if (nbErrors > 0){
          buffer.append(nbErrors).append(" ").append(PTDialogLabel.getString(PTDialogLabel._RESULT_ACTION_ERROR));
        }
        if (nbWarnings > 0) {
          if (nbErrors > 0) {
            buffer.append(", ");
          }
          buffer.append(nbWarnings).append(" ").append(PTDialogLabel.getString(PTDialogLabel._RESULT_ACTION_WARNING));
        }
        if (nbInfos > 0) {
          // A separator is needed only when an error or warning part was already written.
          if (nbErrors + nbWarnings > 0) {
            buffer.append(", ");
          }
          buffer.append(nbInfos).append(" ").append(PTDialogLabel.getString(PTDialogLabel._RESULT_ACTION_INFO));
        }

        // Arguments fill the label pattern in order: type display name, name, count summary.
        String[] array = new String[] { facet.getTypeDisplayName(tokens[4]), tokens[2], buffer.toString() };
        label = PTDialogLabel.getString(PTDialogLabel._RESULT_ACTION_LABEL, array);

      }
      else if (object instanceof PTActionResult) {
        PTActionResult actionResult = (PTActionResult) object;
        label = actionResult.getMessage();
      }
      return label;
    }
  }
  
  /**
   * The constructor
   * 
   * @param shell The shell
   * @param element The element
   * @param actionResults The report
   */
  public PTActionResultDialog(Shell shell, PTElement element, Map<String, List<PTActionResult>> actionResults) {
    super(shell);
    // Resizing is added to the inherited style here in the constructor, before the shell is
    // created.
    setShellStyle(getShellStyle() | SWT.RESIZE);
    _element = element;
    // The map is kept by reference and read by both providers each time the tree asks for children
    // or labels.
    _actionResults = actionResults;
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void configureShell(Shell shell) {
    super.configureShell(shell);
    
    PTFacet facet = _element.getFacet();
    // The title uses the element's own document type, whereas each tree node takes its type from
    // its design id.
    String type = _element.getDocument().getType();
    String[] array = new String[] { facet.getTypeDisplayName(type), _element.getName() };
    shell.setText(PTDialogLabel.getString(PTDialogLabel._RENAME_DIALOG_TITLE, array));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    Composite composite = (Composite) super.createDialogArea(parent);
    // Registering the help context on the parent makes context help work anywhere in the dialog.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, getContextId());

    // Main layout
    composite.setLayout(new GridLayout(1, false));
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Size hints give the tree a starting area of 450 by 300 pixels.
    gridData.heightHint = 300;
    gridData.widthHint = 450;
    composite.setLayoutData(gridData);

    _trvResults = PTWidgetTool.createTreeViewer(composite, true);
    // Hash lookup speeds the mapping from elements to tree items and relies on equals and hashCode
    // of keys and results.
    _trvResults.setUseHashlookup(true);
    // Providers are set before setInput, because setting the input triggers the first refresh
    // through them.
    _trvResults.setContentProvider(new PTActionResultContentProvider());
    _trvResults.setLabelProvider(new PTActionResultLabelProvider());
    // Input is an array taken from the key set at this moment; keys added to the map later are not
    // shown unless the input is set again.
    _trvResults.setInput(_actionResults.keySet().toArray());

    return composite;
  }

  /**
   * Gets the context id
   * 
   * @return The context id
   */
  private String getContextId() {
    return "com.ibm.pdp.doc.cshelp.?";
  }
}
