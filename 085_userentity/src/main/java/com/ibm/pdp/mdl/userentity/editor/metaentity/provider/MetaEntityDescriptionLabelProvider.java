/*
 * Produces the tree icons and labels for data calls, aggregate descriptions and element
 * descriptions. getImage picks a base image from a call's definition or description and adds a
 * severity overlay taken from checkSeverity. checkSeverity combines several marker checks by
 * keeping the largest result, and it returns -1 straight away when the editor is not editable.
 * getText depends on editability and the showProperties flag. In editable mode it resolves the
 * called definition through its model location and reports unresolved ones. With properties
 * enabled it appends the usage name and cardinality, such as "(usage, 0-n)". Every method reads
 * the editor data supplied at construction.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.provider;

import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelEditorPlugin;
import com.ibm.pdp.mdl.kernel.editor.plugin.KernelFacetContributor;
import com.ibm.pdp.mdl.kernel.editor.util.Util;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Defines a label provider for the DEF editor.
 */
public class MetaEntityDescriptionLabelProvider extends LabelProvider {

  /**
   * copyright.
   */
  public static final String copyright =

  "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
      + "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * One Pacbase data element shared by the whole class and created once. It is used only as the
   * object whose image is drawn for non-aggregate definitions in the pacbase facet.
   */
  private static PacDataElement _pacDataElement = PacbaseFactory.eINSTANCE.createPacDataElement();
  
  private PTDecorator _decorator   = PTDecorator.getInstance();

  /**
   * Supplies editability, resolving paths and the facet of the edited element to every method.
   */
  private PTEditorData _editorData = null;

  /**
   * When true, call labels carry the type, usage name and cardinality in addition to the name.
   */
  boolean _showProperties = false;


  public MetaEntityDescriptionLabelProvider(PTEditorData editorData, boolean showProperties) {
    _editorData = editorData;
    _showProperties = showProperties;
  }

  @Override
  public Image getImage(Object element) {

    // Elements of any other type keep this image and get no overlay.
    Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
    String overlayKey = ""; //$NON-NLS-1$
    int quadrant = 3;

    // Computed once, before the type is known, with no marker list to collect into. It is -1
    // whenever the editor is read-only.
    int severity = checkSeverity(element, null);

    if (element instanceof DataCall) {
      DataCall dataCall = (DataCall)element;
      if (_editorData.isEditable()) {
        overlayKey = _decorator.getOverlayKey(severity);
      }
      else {
        // Read-only editors always use the key for -1, the value checkSeverity returns when
        // nothing is found.
        overlayKey    = _decorator.getOverlayKey(-1);
      }

      DataDefinition  definition = dataCall.getDataDefinition();
      DataDescription description = dataCall.getDataDescription();

      if (null != definition) {
        if (!(definition instanceof MetaDataAggregate) && "pacbase".equals(_editorData.getElement().getFacet().getName())) { //$NON-NLS-1$
          // in the pacbase facet, non-aggregate definitions use the Pacbase data element image
          image = _decorator.decorateImage(_pacDataElement, overlayKey, quadrant);
        }
        else {
          image = _decorator.decorateImage(definition, overlayKey, quadrant);
        }
      }
      else if(null != description) {       
        if(description instanceof DataAggregateDescription) {
          image = _decorator.decorateImage(description, overlayKey, quadrant);
        }
        else {
          image = _decorator.decorateImage(description, overlayKey, quadrant);
        }
      }
      // Looks two containment levels up for an enclosing call. eContainer() is dereferenced, so
      // every call shown here must have a container.
      if (dataCall.eContainer().eContainer() instanceof DataCall) {
        DataCall parent = (DataCall) dataCall.eContainer().eContainer();
        // Add an overlay on calls that belong to the parent's identifier
        if ((null != parent.getIdentifier()) && (null != parent.getIdentifier().getCalls()) && (parent.getIdentifier().getCalls().contains(dataCall))) {
          // Decorates the image that already carries the severity overlay, so both overlays appear
          // together.
          image = KernelEditorPlugin.getDefault().decorateImage(image, overlayKey, "identifier_ovr", 1); //$NON-NLS-1$
        }
      }       
    }  
    else if(element instanceof DataAggregateDescription) {
      DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) element;
      if (_editorData.isEditable()) {
        overlayKey = _decorator.getOverlayKey(severity);
      } 
      // For descriptions in a read-only editor, overlayKey stays "", unlike calls, which get the
      // key for -1.
      image = _decorator.decorateImage(dataAggregateDescription, overlayKey, quadrant);
    }
    else if(element instanceof DataElementDescription) {
      if (_editorData.isEditable()) {
        overlayKey = _decorator.getOverlayKey(severity);
      } 
      DataElementDescription dataElementDescription = (DataElementDescription) element;       
      image = _decorator.decorateImage(dataElementDescription, overlayKey, quadrant);
    }
    return image;
  } 

  /**
   * Check severity
   * @param element to check
   * @param markers the markers list passed to the checks
   * @return the severity value, -1 when nothing is found or the editor is not editable
   */
  public int checkSeverity(Object element, List<Marker> markers) {
    int severity = -1; // default ok

    // A read-only editor runs no check, so the passed marker list is left untouched.
    if (!_editorData.isEditable()) {
      return severity;
    }

    if (element instanceof DataCall) {
      DataCall dataCall = (DataCall)element;
      
      DataDescription dataDescription = dataCall.getDataDescription();
      DataDefinition dataDefinition   = dataCall.getDataDefinition();

      if (null != dataDescription) {
        if(dataDescription instanceof DataAggregateDescription) {        
          DataAggregateDescription dataAggregateDescription = (DataAggregateDescription)dataDescription;
          // Runs the marker check on the description itself, then Util's aggregate-level check.
          // Math.max keeps the larger result; for example, results 0 and 2 give 2.
          severity = PTMarkerManager.checkMarkers(dataAggregateDescription, true, false, _editorData.getResolvingPaths(), markers);
          severity = Math.max(severity, 
              Util.checkDataAggregateDescriptionMarkers(true, false, dataAggregateDescription, _editorData.getResolvingPaths(), markers));
        }
        else {
          severity = PTMarkerManager.checkMarkers(dataCall,true, false, _editorData.getResolvingPaths(), markers);
          // Every description that is not an aggregate must be a DataElementDescription, or this
          // cast throws.
          DataElementDescription dataElementDescription = (DataElementDescription)dataDescription;
          severity = Math.max(severity, PTMarkerManager.checkMarkers(dataElementDescription, true, false, _editorData.getResolvingPaths(), markers));
          severity = Math.max(severity, Util.checkDataElementDescriptionMarkers(true, false, dataElementDescription, _editorData.getResolvingPaths(), markers));
        }
      }    

      // Also folds in the check on the called definition's own element description, so a problem
      // in the referenced element shows on the call too.
      if (null != dataDefinition) {
        if (dataDefinition.getDataDescription() instanceof DataElementDescription) {
          DataElementDescription dataElementDescription = (DataElementDescription)dataDefinition.getDataDescription();
          severity = Math.max(severity, Util.checkDataElementDescriptionMarkers(true, false, dataElementDescription, _editorData.getResolvingPaths(), markers));
        }
      }
    }  
    else if(element instanceof DataAggregateDescription) {
      DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) element;
      severity = PTMarkerManager.checkMarkers(dataAggregateDescription, true, false, _editorData.getResolvingPaths(), markers);
      severity = Math.max(severity, 
          Util.checkDataAggregateDescriptionMarkers(false, false, dataAggregateDescription, _editorData.getResolvingPaths(), markers));
    }
    else if(element instanceof DataElementDescription) {
      severity = PTMarkerManager.checkMarkers((DataElementDescription) element, true, false, _editorData.getResolvingPaths(), markers);
      DataElementDescription ded = (DataElementDescription)element;
      severity = Math.max(severity, Util.checkDataElementDescriptionMarkers(true, false, ded, _editorData.getResolvingPaths(), markers));
    }
    
    return severity;
  }

  @Override
  public String getText(Object element)  {
    // Used for objects of any other type.
    String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    if (element instanceof DataCall) {
      DataCall dataCall = (DataCall)element;
      DataDefinition  definition = dataCall.getDataDefinition();
      DataDescription description = dataCall.getDataDescription();

      if (definition != null) {
        if (_editorData.isEditable()) {
          // Editable path: the definition is wrapped through its location and the editor's
          // resolving paths. A null wrapper yields the unresolved-resource label built from the
          // proxy name.
          PTLocation ptLocation = PTModelManager.getLocation(definition.getLocation());
          PTElement ptElement = ptLocation.getWrapper(definition, _editorData.getResolvingPaths());
          if (null == ptElement) {
            String[] args = {definition.getProxyName()};
            text = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE,  args);
          }
          else {
            if (_showProperties) {
              // The lowercased EClass name selects the facet's label provider for this kind of
              // definition.
              String eClassName = definition.eClass().getName().toLowerCase(); // type name
              
              PTFacet facet = _editorData.getElement().getFacet();

              text = facet.getLabelProvider(eClassName).getText(ptElement);

              // Example: label "X", usage "u", minimum 0 and maximum -1 give "X (u, 0-n)". An
              // empty usage name with maximum 3 gives "X (0-3)". The usage name must be non-null
              // because its length is read.
              StringBuilder target = new StringBuilder(text+" (");
              if (dataCall.getUsageName().length() > 0) {
                target.append(dataCall.getUsageName() + ", ");
              }
              target.append(dataCall.getMinimumCardinality() + "-");
              int maxCardinality = dataCall.getMaximumCardinality();
              // A maximum of -1 means the count is unbounded and is displayed as "n".
              if (maxCardinality == -1) {
                target.append("n)");
              }
              else {
                target.append(Integer.toString(maxCardinality)+")");
              }
              text = target.toString();
            }
            else {
              // Without properties, only the proxy name is shown, even though the wrapper
              // resolved.
              text = definition.getProxyName();         
            }
          }
        }
        else {
          // Read-only path: the label comes from the definition itself without a wrapper lookup.
          // The cardinality suffix is appended whatever the value of _showProperties.
          String eClassName = definition.eClass().getName().toLowerCase();
          PTFacet facet = _editorData.getElement().getFacet();
          text = facet.getLabelProvider(eClassName).getText(definition);

          // Starts with a space because it is appended to the label, giving for example "X (1-1)".
          StringBuilder target = new StringBuilder(" (");
          if (dataCall.getUsageName().length() > 0) {
            target.append(dataCall.getUsageName() + ", ");
          }
          target.append(dataCall.getMinimumCardinality() + "-");
          int maxCardinality = dataCall.getMaximumCardinality();
          if (maxCardinality == -1) {
            target.append("n)");
          }
          else {
            target.append(Integer.toString(maxCardinality)+")");
          }
          text += target.toString();
        }
      } 
      else if(description != null) {      
        // A call that holds a description but no definition. An element of some type gives "NAME -
        // <type label> (u, 1-1)", while an aggregate keeps only the single space, giving "NAME
        // (1-1)".
        if (_showProperties) {
          String type = " "; //$NON-NLS-1$
          if (description instanceof DataElementDescription) {
            DataElementDescription descr = (DataElementDescription)description;
            type += "- " + KernelFacetContributor.getSimpleTypeLabel(descr.getType()) + " ";
          }
          StringBuilder target = new StringBuilder(description.getName()+type+"(");
          if (dataCall.getUsageName().length() > 0) {
            target.append(dataCall.getUsageName() + ", ");
          }
          target.append(dataCall.getMinimumCardinality() + "-");
          int maxCardinality = dataCall.getMaximumCardinality();
          if (maxCardinality == -1) {
            target.append("n)");
          }
          else {
            target.append(Integer.toString(maxCardinality)+")");
          }
          text = target.toString();
        }
        else {
          text = description.getName();
        }
      }
      else {
        // A call with neither a definition nor a description gets the missing-reference label.
        text = KernelLabel.getString(KernelLabel._MISSING_REFERENCE);
      }
    }   
    else if (element instanceof DataAggregateDescription) {
      DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) element;
      text = dataAggregateDescription.getName();
    }
    else if (element instanceof DataElementDescription) {
      DataElementDescription dataElementDescription = (DataElementDescription) element;
      text = dataElementDescription.getName();
    }
    return text;
  }
}
