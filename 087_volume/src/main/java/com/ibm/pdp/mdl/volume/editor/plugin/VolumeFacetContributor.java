/*
 * Supplies the explorer with the "pacbase" facet, limited to volume entities. It provides the
 * Pacbase EMF package and factory, one predefined folder, tree content and label providers, an
 * item provider adapter factory, a creation wizard and type display names. Folders, providers and
 * the adapter factory are built on first request and then reused for the life of the instance.
 * Name validation first defers to the kernel facet and only then adds volume rules. Volume
 * entities get no definition extension, property or known object, and no type is reported as
 * generable.
 */
package com.ibm.pdp.mdl.volume.editor.plugin;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.provider.PacbaseItemProviderAdapterFactory;
import com.ibm.pdp.mdl.volume.editor.provider.VolumeContentProvider;
import com.ibm.pdp.mdl.volume.editor.provider.VolumeLabelProvider;
import com.ibm.pdp.mdl.volume.label.eobject.VolumeEObjectLabel;
import com.ibm.pdp.mdl.volume.wizard.PacVolumeWizard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provider on Volume model editor facet
 * 
 */
public class VolumeFacetContributor implements IPTFacetContributor {
  // copyright
  public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
  + "5725-H03\n" //$NON-NLS-1$
  + "(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\n" //$NON-NLS-1$
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
  /**
   * Built by getFolders on its first call and null until then.
   */
  private Map<String, PTPredefinedFolder> _folders = null;
  private ITreeContentProvider _contentProvider = null;
  private PTFacetLabelProvider _labelProvider = null;
  private AdapterFactory _adapterFactory = null;
  
  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFacetName()
   */
  public String getFacetName() {
    return "pacbase";
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEPackage()
   */
  public EPackage getEPackage() {
    return PacbasePackage.eINSTANCE;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getEFactory()
   */
  public EFactory getEFactory() {
    return PacbaseFactory.eINSTANCE;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getFolders()
   */
  public Map<String, PTPredefinedFolder> getFolders() {
    if(_folders == null) {
      _folders = new HashMap<String, PTPredefinedFolder>();
      String displayName = VolumeEObjectLabel.getString(VolumeEObjectLabel._Volume);
      // The folder is built from a fresh PacVolume instance and keyed by the name the folder
      // itself reports, so this map holds exactly one folder.
      PTPredefinedFolder folder = new PTPredefinedFolder(this, PacbaseFactory.eINSTANCE.createPacVolume(), displayName);
      _folders.put(folder.getName(), folder);
    }
    return _folders;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getContentProvider()
   */
  public ITreeContentProvider getContentProvider() {
    if(_contentProvider == null) {
      _contentProvider = new VolumeContentProvider();
    }
    return _contentProvider;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getLabelProvider()
   */
  public PTFacetLabelProvider getLabelProvider() {
    if(_labelProvider == null) {
      _labelProvider = new VolumeLabelProvider();
    }
    return _labelProvider;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getNameStatus(java.lang.String, java.lang.String)
   */
  public IStatus getNameStatus(String name, String type) {
    // Kernel naming rules run first, and any failure from them is returned unchanged before the
    // volume rules below are checked.
    PTFacet facet = PTModelManager.getFacet("kernel");
    IStatus nameStatus = facet.getNameStatus(name, type);
    if(! nameStatus.isOK()) {
      return nameStatus;
    }
    // A null name passes with the kernel status alone.
    if(name != null) {
      String message = null;
      if (type.equalsIgnoreCase(PacVolume.class.getSimpleName())){
        // Length is measured on the raw name before trimming, so " ABCDE " (7 characters) is
        // rejected even though its normalized form has 5. The limit applies only when the type
        // matches PacVolume, ignoring case.
        if(name.length() > 6) {
          String[] array = new String[] { "6" };
          message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_EXCEEDS_LENGTH, array);
        }
      }

      // Spaces are searched in the trimmed, upper-cased name, so only inner spaces count: "AB CD"
      // fails while " ABCD" passes. When both rules fail, this message replaces the length
      // message.
      String upName = normalize(name);
      // Name can't contain a space
      String sequence = new String(" ");
      if (upName.contains(sequence)){
        message = PacbaseEditorLabel.getString(PacbaseEditorLabel._ERROR_NAME_INVALID_CHARACTERS);
      }

      // A collected message becomes an ERROR status. Otherwise the kernel's successful status is
      // returned as is.
      if(message != null) {
        nameStatus = new PTStatus(IStatus.ERROR, message);
        return nameStatus;
      }
    }

    return nameStatus;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#normalize(java.lang.String)
   */
  public String normalize(String name) {
    // Trims, then upper-cases, e.g. " vol1 " becomes "VOL1". A null name throws
    // NullPointerException.
    return name.trim().toUpperCase();
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getAdapterFactory()
   */
  public AdapterFactory getAdapterFactory() {
    if(_adapterFactory == null) {
      _adapterFactory = new PacbaseItemProviderAdapterFactory();
    }
    return _adapterFactory;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getWizard(com.ibm.pdp.mdl.kernel.RadicalEntity)
   */
  public PTRadicalEntityWizard getWizard(RadicalEntity radicalObject) {
    PTRadicalEntityWizard wizard = null;
    // Only volumes get a wizard; any other entity gets null.
    if(radicalObject instanceof PacVolume) {
      wizard = new PacVolumeWizard();
    }
    return  wizard;
  }
  
  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getTypeDisplayName(java.lang.String)
   */
  public String getTypeDisplayName(String type) {
    String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    // The comparison ignores case, so "pacvolume" and "PacVolume" both get the volume label, and
    // any other type gets the unknown label.
    if(type.equalsIgnoreCase(PacVolume.class.getSimpleName())) {
      displayName = VolumeEObjectLabel.getString(VolumeEObjectLabel._Volume);
    }
    return displayName;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getDefinitionExtension(com.ibm.pdp.mdl.kernel.RadicalEntity, boolean)
   */
  public RadicalEntityExtension getDefinitionExtension(RadicalEntity radicalObject, boolean initialize) {
    RadicalEntityExtension definitionExtension = null;
    // Nothing to do 
    return definitionExtension;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getProperty(com.ibm.pdp.mdl.kernel.RadicalEntity)
   */
  public String getProperty(RadicalEntity radicalObject) {
    String property = null;
    // Nothing to do 
    return property;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getKnownObject(com.ibm.pdp.mdl.kernel.RadicalEntity)
   */
  public RadicalEntity getKnownObject(RadicalEntity radicalObject) {
    RadicalEntity knownObject = null;
    // Nothing to do 
    return knownObject;
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImageDescriptor(java.lang.String)
   */
  public ImageDescriptor getImageDescriptor(String type) {
    // The cast holds because getLabelProvider is the only writer of this private field and only
    // ever stores a VolumeLabelProvider.
    return ((VolumeLabelProvider)getLabelProvider()).getNativeImageDescriptor(type);
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#getImage(java.lang.String)
   */
  public Image getImage(String type) {
    // Uses the same cached label provider as getImageDescriptor, so both answers come from one
    // VolumeLabelProvider instance.
    return ((VolumeLabelProvider)getLabelProvider()).getNativeImage(type);
  }

  /**
   * @see com.ibm.pdp.explorer.plugin.IPTFacetContributor#isGenerable(java.lang.String)
   */
  public boolean isGenerable(String type) {
    // Returns false for every type, whatever the argument.
    return false;
  }
}
