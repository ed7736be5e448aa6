/*
 * Tells the explorer how to show, name-check and create the four kernel entity types under a facet
 * whose name a subclass supplies. Folders, content provider, label provider and adapter factory
 * are each created lazily on first request and then reused by this instance. Image requests go
 * through the cached label provider, cast to UserEntityLabelProvider. Types are matched with
 * instanceof for wizards and by case-insensitive simple class name for display names. The
 * definition extension, known object and generation checks return null or false.
 */
package com.ibm.pdp.mdl.userentity.facet;

import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTPredefinedFolder;
import com.ibm.pdp.explorer.model.tool.PTStatus;
import com.ibm.pdp.explorer.plugin.IPTFacetContributor;
import com.ibm.pdp.explorer.wizard.PTRadicalEntityWizard;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaDataAggregate;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabel;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.userentity.editor.provider.UserEntityContentProvider;
import com.ibm.pdp.mdl.userentity.editor.provider.UserEntityLabelProvider;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;
import com.ibm.pdp.mdl.userentity.wizard.MetaDataAggregateWizard;
import com.ibm.pdp.mdl.userentity.wizard.MetaEntityTypeWizard;
import com.ibm.pdp.mdl.userentity.wizard.MetaEntityWizard;
import com.ibm.pdp.mdl.userentity.wizard.UserEntityWizard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class is the abstract facet contributor for the UserEntity PdpKernel model Facet.
 * 
 */
public abstract class AbstractUserEntityFacetContributor implements IPTFacetContributor {

  /**
   * Keyed by folder name, with one folder per kernel type once getFolders has run.
   */
  private Map<String, PTPredefinedFolder> _folders = null;
  private ITreeContentProvider _contentProvider = null;
  /**
   * Only getLabelProvider assigns this field, always with a UserEntityLabelProvider, so the casts
   * in getImageDescriptor and getImage hold.
   */
  private PTFacetLabelProvider _labelProvider = null;
  private AdapterFactory _adapterFactory = null;

  /** 
   * {@inheritDoc}
   */
  public abstract String getFacetName();

  /** 
   * {@inheritDoc}
   */
  public EPackage getEPackage() {
    return KernelPackage.eINSTANCE;
  }

  /** 
   * {@inheritDoc}
   */
  public EFactory getEFactory() {
    return KernelFactory.eINSTANCE;
  }

  /** 
   * {@inheritDoc}
   */
  public Map<String, PTPredefinedFolder> getFolders() {
    // Built on the first call. Each folder wraps a new prototype of its type and takes its display
    // name from the kernel label bundle.
    if (_folders == null) {
      _folders = new HashMap<String, PTPredefinedFolder>();

      String displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaEntity);
      PTPredefinedFolder folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE
        .createMetaEntity(), displayName);
      _folders.put(folder.getName(), folder);

      displayName = KernelEObjectLabel.getString(KernelEObjectLabel._UserEntity);
      folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createUserEntity(), displayName);
      _folders.put(folder.getName(), folder);

      displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaDataAggregate);
      folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createMetaDataAggregate(),
        displayName);
      _folders.put(folder.getName(), folder);

      displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaEntityType);
      folder = new PTPredefinedFolder(this, KernelFactory.eINSTANCE.createMetaEntityType(),
        displayName);
      _folders.put(folder.getName(), folder);
    }
    return _folders;
  }

  /**
   * {@inheritDoc}
   */
  public ITreeContentProvider getContentProvider() {
    if (_contentProvider == null) {
      _contentProvider = new UserEntityContentProvider();
    }
    return _contentProvider;
  }

  /**
   * {@inheritDoc}
   */
  public PTFacetLabelProvider getLabelProvider() {
    if (_labelProvider == null) {
      _labelProvider = new UserEntityLabelProvider();
    }
    return _labelProvider;
  }

  /**
   * {@inheritDoc}
   */
  public IStatus getNameStatus(final String docName, final String type) {
    //check there isn't a space in document name 
    if ((docName != null) && (docName.indexOf(' ') >= 0)) {
      // Only the plain space character is rejected here, e.g. "MY ENT" fails. Tabs and other
      // characters are left to the workspace check, and a null name passes straight on to it.
      return new PTStatus(IStatus.ERROR, PacbaseEditorLabel._ENTITY_NO_SPACE_IN_NAME_ERROR);
    }

    IStatus status = new PTStatus(IStatus.OK, "");
    IWorkspace workspace = ResourcesPlugin.getWorkspace();
    // The workspace validation result is returned as is, whether OK or an error.
    status = workspace.validateName(docName, 1);
    if (!status.isOK()) {
      return status;
    }
    return status;
  }

  /**
   * {@inheritDoc}
   */
  public String normalize(final String docName) {
    // Names pass through unchanged, with no trimming or case change.
    return docName;
  }
  
  /** 
   * {@inheritDoc}
   */
  public AdapterFactory getAdapterFactory() {
    if (_adapterFactory == null) {
      // Created on the first request and shared by later callers.
      _adapterFactory = new KernelItemProviderAdapterFactory();
    }
    return _adapterFactory;
  }
  
  /**
   * {@inheritDoc}
   */
  public PTRadicalEntityWizard getWizard(final RadicalEntity radicalObject) {
    // The first matching instanceof decides the wizard; any other radical entity, or null, gets no
    // wizard.
    if (radicalObject instanceof MetaEntityType) {
      return new MetaEntityTypeWizard();
    } else if (radicalObject instanceof MetaEntity) {
      return new MetaEntityWizard();
    } else if (radicalObject instanceof UserEntity) {
      return new UserEntityWizard();
    } else if (radicalObject instanceof MetaDataAggregate) {
      return new MetaDataAggregateWizard();
    }
    return null;
  }
  
  /** 
   * {@inheritDoc}
   */
  public String getTypeDisplayName(final String type) {
    // Starts from the unknown label. Matching ignores case, so "userentity" and "UserEntity" both
    // give the user entity label; type must not be null.
    String displayName = PTModelLabel.getString(PTModelLabel._UNKNOWN);
    if (type.equalsIgnoreCase(MetaEntity.class.getSimpleName())) {
      displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaEntity);
    } else if (type.equalsIgnoreCase(UserEntity.class.getSimpleName())) {
        displayName = KernelEObjectLabel.getString(KernelEObjectLabel._UserEntity);
    } else if (type.equalsIgnoreCase(MetaDataAggregate.class.getSimpleName())) {
        displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaDataAggregate);
    } else if (type.equalsIgnoreCase(MetaEntityType.class.getSimpleName())) {
        displayName = KernelEObjectLabel.getString(KernelEObjectLabel._MetaEntityType);
    }
    return displayName;
  }

  /**
   * {@inheritDoc}
   */
  public RadicalEntityExtension getDefinitionExtension(final RadicalEntity radical, 
      final boolean createIfNotExist) {
    // No definition extension is supplied, whatever createIfNotExist says.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public String getProperty(final RadicalEntity radicalObject) {
    if (radicalObject instanceof UserEntity) {
      UserEntity userEntity = (UserEntity)radicalObject;
      // For a user entity whose meta entity proxy name is ABC, the result is "(" + _META_ENTITY +
      // ": ABC)". getMetaEntity() must not be null here, and any other type gets null.
      StringBuilder buffer = new StringBuilder("(");
      buffer.append(UserEntityMessage._META_ENTITY).append(": ");
      buffer.append(userEntity.getMetaEntity().getProxyName()).append(")");
      return buffer.toString();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isGenerable(final String type) {
    // No type in this facet is generable.
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public RadicalEntity getKnownObject(final RadicalEntity radical) {
    // No known-object lookup is done; null for any input.
    return null;
  }

  /**
   * Get object descriptor from its type.
   * 
   * @param eObjectType the EObject type
   * 
   * @return an object descriptor
   */
  public ImageDescriptor getImageDescriptor(final String eObjectType) {
    // Going through getLabelProvider means the provider and its prototype cache are created on the
    // first image request.
    return ((UserEntityLabelProvider)getLabelProvider()).getNativeImageDescriptor(eObjectType);
  }

  /**
   * Get object image from its type.
   * 
   * @param eObjectType the EObject type
   * 
   * @return an image
   */
  public Image getImage(final String eObjectType) {
    // Returns null for any type outside the four kernel types.
    return ((UserEntityLabelProvider)getLabelProvider()).getNativeImage(eObjectType);
  }

}
