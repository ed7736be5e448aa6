package com.ibm.pdp.mdl.kernel.label;

import com.ibm.pdp.mdl.kernel.KernelPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Factory label
 *
 */
public class PTLabelFactory {
  /**
   * Class copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Extension point for the label factories
   */
  private static final String _LABEL_FACTORY_EXTENSION_POINT = "labelFactory";

  /**
   * The self instance
   */
  private static PTLabelFactory _instance = null;

  /**
   * The list of label factories identified through the _LABEL_FACTORY_EXTENSION_POINT
   */
  private List<IPTLabelFactory> _labelFactories;

  /**
   * The unique instance of policies eligible for registered factory
   */
  private Set<String> _policies;

  /**
   * The current policy
   */
  private String _policy;

  /**
   * The current factory
   */
  private IPTLabelFactory _labelFactory;

  /**
   * Constructor
   */
  private PTLabelFactory() {
    // The policy, the factory and the policy set start null and are resolved lazily on first use.
    _labelFactories = new ArrayList<IPTLabelFactory>();
    _policies = null;
    _policy = null;
    _labelFactory = null;
  }

  /**
   * Single instance
   *
   * @return single instance
   */
  private static PTLabelFactory getInstance() {
    // A lazy singleton, not synchronized. The extension registry is read on the first call to any
    // public static method.
    if (_instance == null) {
      _instance = new PTLabelFactory();
      _instance.loadExtensionPoints(_LABEL_FACTORY_EXTENSION_POINT);
    }
    return _instance;
  }

  /**
   * Returns the unique instance of eligible policies for loaded factories
   *
   * @return the policies
   */
  public static Set<String> getPolicies() {
    // The union of the policies of all registered factories is computed once and cached. Later
    // changes to a factory's policies are not seen.
    if (getInstance()._policies == null) {
      getInstance()._policies = new HashSet<String>();
      // _instance is already set by the getInstance call in the condition.
      for (IPTLabelFactory labelFactory : _instance._labelFactories) {
        getInstance()._policies.addAll(labelFactory.getPolicies());
      }
    }
    return new HashSet<String>(getInstance()._policies); // avoid any modification of field "_policies" outside!
  }

  /**
   * Returns the current policy
   *
   * @return the current policy
   */
  public static String getPolicy() {
    if (getInstance()._policy == null) {
      // The default policy is "kernel", the one KernelLabelFactory declares.
      getInstance()._policy = "kernel".toLowerCase();
    }
    return getInstance()._policy;
  }

  /**
   * Set the current policy
   *
   * @param policy the policy
   */
  public static void setPolicy(String policy) {
    // Both fields are cleared first. For an unknown policy they stay null, so getPolicy falls back
    // to "kernel" and the kernel factory is chosen on the next lookup. Otherwise the first factory
    // in registry order that declares the policy wins.
    getInstance()._policy = null;
    getInstance()._labelFactory = null;
    for (IPTLabelFactory labelFactory : getInstance()._labelFactories) {
      if (labelFactory.getPolicies().contains(policy)) {
        getInstance()._policy = policy;
        getInstance()._labelFactory = labelFactory;
        break;
      }
    }
  }

  /**
   * Returns the Label of the given EClass of the given EObject
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getClassLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public static String getClassLabel(EObject eObject) {
    // With no matching factory, the EClass name is the label. eObject must not be null.
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.getClassLabel(eObject);
    }
    return eObject.eClass().getName();
  }

  /**
   * Returns the Short Label of a given EObject using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getShortLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public static String getShortLabel(EObject eObject) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.getShortLabel(eObject);
    }
    return eObject.eClass().getName();
  }

  /**
   * Returns the Label of a given EObject using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public static String getLabel(EObject eObject) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.getLabel(eObject);
    }
    return eObject.eClass().getName();
  }

  /**
   * Returns the Label of the given source class, target class and reference name
   *
   * @param referenceName the reference name
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  public static String getReferenceLabel(String referenceName, boolean toLowerCase) {
    return getReferenceLabel(referenceName, null, null, toLowerCase, Locale.getDefault());
  }

  /**
   * Returns the Label of the given source class, target class and reference name
   *
   * @param referenceName the reference name
   * @param sourceClass   the source class
   * @param targetClass   the target class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  public static String getReferenceLabel(String referenceName, String sourceClass, String targetClass,
      boolean toLowerCase) {
    return getReferenceLabel(referenceName, sourceClass, targetClass, toLowerCase, Locale.getDefault());
  }

  /**
   * Returns the Label of the given source class, target class and reference name
   *
   * @param referenceName the reference name
   * @param sourceClass   the source class
   * @param targetClass   the target class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @param locale        the locale, the default one when null
   * @return the proper Label
   */
  public static String getReferenceLabel(String referenceName, String sourceClass, String targetClass,
      boolean toLowerCase, Locale locale) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      // A null locale is replaced by the default one before delegating.
      return factory.getReferenceLabel(referenceName, sourceClass, targetClass, toLowerCase, locale == null ? Locale
          .getDefault() : locale);
    }
    // With no factory, the raw reference name is returned unchanged, ignoring the case flag.
    return referenceName;
  }

  /**
   * Returns the Label of the given owner class and attribute name
   *
   * @param attributeName the attribute name
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  public static String getAttributeLabel(String attributeName, boolean toLowerCase) {
    return getAttributeLabel(attributeName, null, toLowerCase);
  }

  /**
   * Returns the Label of the given owner class and attribute name
   *
   * @param attributeName the attribute name
   * @param ownerClass    the owner class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  public static String getAttributeLabel(String attributeName, String ownerClass, boolean toLowerCase) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.getAttributeLabel(attributeName, ownerClass, toLowerCase);
    }
    // With no factory, the raw attribute name is returned unchanged.
    return attributeName;
  }

  /**
   * Returns true if the given EObject is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#accept(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return true if the given EObject is supported
   */
  public static boolean accept(EObject eObject) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.accept(eObject);
    }
    // With no factory, every object, reference and attribute is accepted.
    return true;
  }

  /**
   * Returns true if the given reference is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptReference(org.eclipse.emf.ecore.EReference)
   * @param eReference the given reference
   * @return true if the given reference is supported
   */
  public static boolean acceptReference(EReference eReference) {
    return acceptReference(eReference, null, null);
  }

  /**
   * Returns true if the given reference is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptReference(org.eclipse.emf.ecore.EReference, java.lang.String, java.lang.String)
   * @param eReference  the given reference
   * @param sourceClass the source class
   * @param targetClass the target class
   * @return true if the given reference is supported
   */
  public static boolean acceptReference(EReference eReference, String sourceClass, String targetClass) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.acceptReference(eReference, sourceClass, targetClass);
    }
    return true;
  }

  /**
   * Returns true if the given attribute is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptAttribute(org.eclipse.emf.ecore.EAttribute)
   * @param eAttribute the given attribute
   * @return true if the given attribute is supported
   */
  public static boolean acceptAttribute(EAttribute eAttribute) {
    return acceptAttribute(eAttribute, null);
  }

  /**
   * Returns true if the given attribute is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptAttribute(org.eclipse.emf.ecore.EAttribute, java.lang.String)
   * @param eAttribute the given attribute
   * @param ownerClass the owner class
   * @return true if the given attribute is supported
   */
  public static boolean acceptAttribute(EAttribute eAttribute, String ownerClass) {
    IPTLabelFactory factory = getInstance().getLabelFactory();
    if (factory != null) {
      return factory.acceptAttribute(eAttribute, ownerClass);
    }
    return true;
  }

  /**
   * Returns true if the given feature is the package, the name or the meta entity of a radical entity
   *
   * @param eFeature the given feature
   * @return true if the feature is locked
   */
  public static boolean isLockedFeature(EStructuralFeature eFeature) {
    // These are identity comparisons against the features of the kernel package singleton.
    if (eFeature == KernelPackage.eINSTANCE.getRadicalEntity_Package()
        || eFeature == KernelPackage.eINSTANCE.getRadicalEntity_Name()
        || eFeature == KernelPackage.eINSTANCE.getRadicalEntity_MetaEntity())
      return true;
    return false;
  }

  /**
   * Returns the proper label factory
   *
   * @return the label factory
   */
  private IPTLabelFactory getLabelFactory() {
    // The factory is resolved from the current policy and cached. If no factory declares that
    // policy, it stays null and the search is repeated on every call.
    if (_labelFactory == null) {
      for (IPTLabelFactory labelFactory : getInstance()._labelFactories) {
        if (labelFactory.getPolicies().contains(getPolicy())) {
          _labelFactory = labelFactory;
          break;
        }
      }
    }
    return _labelFactory;
  }

  /**
   * Load the extension points
   *
   * @param extensionPoint the extension point
   */
  private void loadExtensionPoints(String extensionPoint) {
    IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
    // Only extensions of point "labelFactory" in namespace "com.ibm.pdp.mdl.kernel.label" are
    // read. If the point is absent, the list stays empty and every method uses its fallback.
    IExtensionPoint extPoint = extRegistry.getExtensionPoint("com.ibm.pdp.mdl.kernel.label", extensionPoint);
    if (extPoint != null) {
      IExtension[] extensions = extPoint.getExtensions();
      for (int i = 0; i < extensions.length; i++) {
        IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
        for (int j = 0; j < configElements.length; j++) {
          IConfigurationElement configElement = configElements[j];
          if (configElement.getName().equals(extensionPoint)) {
            processConfigElement(configElement);
          }
        }
      }
    }
  }

  /**
   * Process a config element
   *
   * @param element config element
   */
  private void processConfigElement(IConfigurationElement element) {
    try {
      if (element.getName().equals(_LABEL_FACTORY_EXTENSION_POINT)) {
        // The "class" attribute is instantiated. A CoreException is logged and that factory is
        // skipped, but a class that does not implement IPTLabelFactory fails the cast with an
        // uncaught ClassCastException.
        _labelFactories.add((IPTLabelFactory) element.createExecutableExtension("class"));
      }
    } catch (CoreException e) {
      KernelLabelPlugin.logError(e);
    }
  }

}
