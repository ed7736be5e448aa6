/*
 * Serves as the flat editor page set for entity extensions: the constructor adds kernel item
 * providers to the inherited adapter factory, createPages shows only the kernel common pages, and
 * resource-change and model notifications reach the superclass only once _editorData is set, with
 * notifications also needing an undisposed page container.
 */
package com.ibm.pdp.mdl.generic.editor;

import com.ibm.pdp.mdl.kernel.editor.AbstractKernelFlatEditor;
import com.ibm.pdp.mdl.kernel.provider.KernelItemProviderAdapterFactory;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.emf.common.notify.Notification;

public class EntityExtensionFlatEditor extends AbstractKernelFlatEditor {

  /** The Constant _EDITOR_ID. */
  public static final String _EDITOR_ID = EntityExtensionFlatEditor.class.getName() + "_ID"; //$NON-NLS-1$

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
   
  /**
   * Instantiates a new entity extension flat editor.
   */
  public EntityExtensionFlatEditor() {
    super();
    // Lets kernel model objects shown by this editor be adapted through the inherited
    // _adapterFactory.
    _adapterFactory.addAdapterFactory(new KernelItemProviderAdapterFactory());
  }

  @Override
  public void createPages() {
    addKernelCommonPages(null);
  }

  @Override
  public void resourceChanged(final IResourceChangeEvent event) {
    // Resource events arriving before _editorData is set are dropped instead of passed on.
    if (_editorData != null) {
      super.resourceChanged(event);
    }
  }

  @Override
  public void notifyChanged(final Notification notification) {
    // Notifications are also dropped after the page container is disposed, so nothing is applied
    // to a closed editor.
    if (_editorData != null && !getContainer().isDisposed()) {
      super.notifyChanged(notification);      
    }
  }
}
