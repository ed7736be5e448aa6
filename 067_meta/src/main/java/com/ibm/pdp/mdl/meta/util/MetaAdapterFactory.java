package com.ibm.pdp.mdl.meta.util;

import com.ibm.pdp.mdl.meta.Artifact;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Facet;
import com.ibm.pdp.mdl.meta.Keyword;
import com.ibm.pdp.mdl.meta.Location;
import com.ibm.pdp.mdl.meta.MetaPackage;
import com.ibm.pdp.mdl.meta.Reference;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * Factory implementation of Adapter.
 */
public class MetaAdapterFactory extends AdapterFactoryImpl {

  /**
   * Actual factory model package.
   */
  protected static MetaPackage modelPackage;

  /**
   * Switch that dispatches each model class to its create method.
   */
  protected MetaSwitch       modelSwitch = new MetaSwitch() {
        // Each case hands off to an overridable create method, so a subclass changes which adapter
        // a class gets without touching the switch.
        @Override
        public Object caseLocation(Location object) {
          return createLocationAdapter();
        }

        @Override
        public Object caseDocument(Document object) {
          return createDocumentAdapter();
        }

        @Override
        public Object caseArtifact(Artifact object) {
          return createArtifactAdapter();
        }

        @Override
        public Object caseReference(Reference object) {
          return createReferenceAdapter();
        }

        @Override
        public Object caseKeyword(Keyword object) {
          return createKeywordAdapter();
        }

        @Override
        public Object caseFacet(Facet object) {
          return createFacetAdapter();
        }

        @Override
        public Object defaultCase(EObject object) {
          // Objects matching none of the cases above reach this default.
          return createEObjectAdapter();
        }
      };

        /**
         * Creates the adapter factory.
         */
        public MetaAdapterFactory() {
                // The package is static and assigned only while still null, so every factory
                // instance shares the first value. Reading eINSTANCE runs MetaPackageImpl.init()
                // when the interface is first initialized.
                if (modelPackage == null) {
                        modelPackage = MetaPackage.eINSTANCE;
                }
        }

        /**
         * Return true if the object is the model package or an object of the model.
         */
        public boolean isFactoryForType(Object object) {
                // The package object itself counts as a supported type, not just instances of its
                // classes.
                if (object == modelPackage) {
                        return true;
                }
                if (object instanceof EObject) {
                        // Only objects whose class belongs to this exact package instance,
                        // compared by identity, are supported; objects from any other package give
                        // false.
                        if (((EObject)object).eClass().getEPackage() == modelPackage) {
                                return true;
                        } else {
                                return false;
                        }
                }
                return false;
        }

        /**
         * Returns an adapter for the target, using the model switch to invoke the appropriate method.
         */
        public Adapter createAdapter(Notifier target) {
                // The target must be an EObject, or the cast throws ClassCastException.
                return (Adapter)modelSwitch.doSwitch((EObject)target);
        }

  /**
   * Create an adapter for class Location.
   */
  public Adapter createLocationAdapter() {
    // Every create method here returns null, meaning no adapter; subclasses override the ones they
    // need.
    return null;
  }
  /**
   * Create an adapter for class Document.
   */
  public Adapter createDocumentAdapter() {
    return null;
  }
  /**
   * Create an adapter for class Artifact.
   */
  public Adapter createArtifactAdapter() {
    return null;
  }
  /**
   * Create an adapter for class Reference.
   */
  public Adapter createReferenceAdapter() {
    return null;
  }
  /**
   * Create an adapter for class Keyword.
   */
  public Adapter createKeywordAdapter() {
    return null;
  }
  /**
   * Create an adapter for class Facet.
   */
  public Adapter createFacetAdapter() {
    return null;
  }
  /**
   * Create an adapter for the default case.
   */
  public Adapter createEObjectAdapter() {
    return null;
  }
}
