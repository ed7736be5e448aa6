/*
 * Offers the generic editor as an extra choice for workspace files whose extension is the
 * lowercased name of a concrete RadicalEntity subclass outside the kernel, skeleton, cobol and
 * pacbase packages. The extensions come from one lazy scan of the global EPackage registry on the
 * first file-based overrideEditors call, cached in static sets shared by every instance. The added
 * descriptor is a fixed internal editor whose label comes from the workbench editor registry. The
 * default-editor overrides and the name-based editor list return their input unchanged.
 */
package com.ibm.pdp.mdl.generic.editor;

import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IEditorAssociationOverride;

public class GenericEditorEditorOverride implements IEditorAssociationOverride {

  public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014, 2015. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Describes the generic editor by its fixed id as internal, neither in-place nor external.
   */
  private static class SourceEditorDescriptor implements IEditorDescriptor {

    /**
     * Cached label, left null until the registry lookup finds the editor.
     */
    String _label;

    public SourceEditorDescriptor() {
	}

    public boolean isOpenInPlace() {
      return false;
    }

    public boolean isOpenExternal() {
      return false;
    }

    public boolean isInternal() {
      return true;
    }

    public String getLabel() {
      if (_label == null) {
        final IEditorRegistry manager = PlatformUI.getWorkbench().getEditorRegistry();
        IEditorDescriptor descriptor = manager.findEditor("com.ibm.pdp.mdl.generic.editor_ID");
        // The fallback message is returned without caching, so a later call retries the registry
        // lookup.
        if (descriptor == null) {
          return GenericEditorMessage._GENERIC_EDITOR_NAME;
        }
        _label = descriptor.getLabel();
      }
      return _label;
    }

    public ImageDescriptor getImageDescriptor() {
      return GenericModelEditorPlugin.getImageDescriptor("icons/editor.gif");
    }

    public String getId() {
      return "com.ibm.pdp.mdl.generic.editor_ID";
    }

    public IEditorMatchingStrategy getEditorMatchingStrategy() {
      return null;
    }
  }

  public IEditorDescriptor overrideDefaultEditor(IEditorInput editorInput, IContentType contentType,
      IEditorDescriptor editorDescriptor) {
    return editorDescriptor;
  }

  public IEditorDescriptor overrideDefaultEditor(String fileName, IContentType contentType,
      IEditorDescriptor editorDescriptor) {
    return editorDescriptor;
  }

  public IEditorDescriptor[] overrideEditors(IEditorInput editorInput, IContentType contentType,
      IEditorDescriptor[] editorDescriptors) {
    // Only workspace file inputs can gain the extra editor; any other input is returned unchanged.
    if (editorInput instanceof IFileEditorInput) {
      final IFileEditorInput fileEditorInput = (IFileEditorInput) editorInput;
      if (fileEditorInput.getFile() == null) {
        return editorDescriptors;
      }
      // Fills the extension sets on first use; later calls return at once.
      loadRppExtensions();
      String ext = fileEditorInput.getFile().getFileExtension();
      // A file with no extension gives null, which neither set contains, so the list stays
      // unchanged. If a class name occurs both in a listed package and elsewhere, its extension is
      // in both sets and this test fails.
      if (! rppExtensions.contains(ext) && rppOtherExtensions.contains(ext)) {
        // If the generic editor is already offered, the array is returned as is to avoid a
        // duplicate entry.
        for (IEditorDescriptor descriptor : editorDescriptors) {
          if ("com.ibm.pdp.mdl.generic.editor_ID".equals(descriptor.getId())) {
            return editorDescriptors;
          }
        }
        // Copies into an array one longer and puts the generic editor last: two descriptors become
        // three, with the new one at index 2.
        IEditorDescriptor[] descriptors = new IEditorDescriptor[editorDescriptors.length + 1];
        for (int i = 0; i < editorDescriptors.length; i++) {
          descriptors[i] = editorDescriptors[i];
        }
        descriptors[editorDescriptors.length] = new SourceEditorDescriptor();
        return descriptors;
      }
    }
    return editorDescriptors;
  }

  public IEditorDescriptor[] overrideEditors(String fileName, IContentType contentType,
      IEditorDescriptor[] editorDescriptors) {
    return editorDescriptors;
  }
 
  
  /**
   * Null until loadRppExtensions runs; rppExtensions being non-null marks the scan as done.
   */
  private static Set<String> rppExtensions = null;
  private static Set<String> rppOtherExtensions = null;
  
  /**
   * Load rpp extensions from registry
   */
  public synchronized void loadRppExtensions() {
    if (rppExtensions == null) {
      rppOtherExtensions = new HashSet<String>();
      rppExtensions = new HashSet<String>();
      // Registry values that are not EPackage instances are skipped, so their classes are never
      // counted.
      for (Object entryValue : EPackage.Registry.INSTANCE.values()) {
        if (entryValue instanceof EPackage) {
          EPackage ePackage = (EPackage) entryValue;
          ePackage.getESuperPackage();
          for (EClassifier eClassifier : ePackage.getEClassifiers()) {
            if (eClassifier instanceof EClass) {
              EClass _eClass = (EClass) eClassifier;
              // Only concrete, named classes in named packages can give an extension.
              if (_eClass.getName() != null && _eClass.getEPackage() != null && _eClass.getEPackage().getName() != null && !_eClass.isAbstract()) {
                // Each supertype is checked; any one whose instance class is RadicalEntity adds
                // the class name in lower case.
                for (EClass eSuperClass : _eClass.getEAllSuperTypes()) {
                  if (eSuperClass.getInstanceClassName() == null) continue;
                  String extension = _eClass.getName().toLowerCase();
                  if (eSuperClass.getInstanceClassName().equals(RadicalEntity.class.getName())) {
                    String ePackageName = _eClass.getEPackage().getName();
                    // For example, a class Program in package kernel puts program in
                    // rppExtensions, while a class Screen in another package puts screen in
                    // rppOtherExtensions.
                    if ("kernel".equals(ePackageName) || 
                        "skeleton".equals(ePackageName) ||
                        "cobol".equals(ePackageName) ||
                        "pacbase".equals(ePackageName)) {
                      rppExtensions.add(extension);
                    } else {
                      rppOtherExtensions.add(extension);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
