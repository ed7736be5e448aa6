package com.ibm.pdp.mdl.kernel.label;

import com.ibm.pdp.mdl.kernel.label.eattribute.KernelEAttributeLabelFactory;
import com.ibm.pdp.mdl.kernel.label.eobject.KernelEObjectLabelFactory;
import com.ibm.pdp.mdl.kernel.label.ereference.KernelEReferenceLabelFactory;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Kernel factory for labels: EObject, EReference and EAttribute
 *
 */
public class KernelLabelFactory implements IPTLabelFactory {
  /**
   * Class copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * The EObject label factory
   */
  private KernelEObjectLabelFactory _eObjectFactory = new KernelEObjectLabelFactory();

  /**
   * The EReference label factory
   */
  private KernelEReferenceLabelFactory _eReferenceFactory = new KernelEReferenceLabelFactory();

  /**
   * The EAttribute label factory
   */
  private KernelEAttributeLabelFactory _eAttributeFactory = new KernelEAttributeLabelFactory();

  /**
   * Unique instance of the policies
   */
  private static Set<String> _policies;

  /**
   * Returns the Policies associated to this label factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getPolicies()
   * @return the Policies
   */
  public synchronized Set<String> getPolicies() {
    // _policies is static and shared by every instance. It holds only "kernel", the policy
    // PTLabelFactory uses by default, so this factory is chosen when no other policy is set.
    if (_policies == null) {
      _policies = new HashSet<String>();
      _policies.add("kernel");
    }
    // Callers may modify the returned copy freely.
    return new HashSet<String>(_policies); // avoid any modification of field "_policies" outside!
  }

  /**
   * Returns the Label of a given EObject using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getClassLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public String getClassLabel(EObject eObject) {
    // Class, short and full EObject labels all come from the same EObject factory, so they stay
    // consistent for a given object.
    return _eObjectFactory.getClassLabel(eObject);
  }

  /**
   * Returns the Short Label of a given EObject using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getShortLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public String getShortLabel(EObject eObject) {
    return _eObjectFactory.getShortLabel(eObject);
  }

  /**
   * Returns the Label of a given EObject using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getLabel(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return the proper Label
   */
  public String getLabel(EObject eObject) {
    return _eObjectFactory.getLabel(eObject);
  }

  /**
   * Returns the Label of a given EReference using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getReferenceLabel(java.lang.String, java.lang.String, java.lang.String, boolean)
   * @param referenceName the reference name
   * @param sourceClass   the source class
   * @param targetClass   the target class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  public String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase) {
    // The reference label is always built for the default locale. The locale overload below routes
    // here, so any locale given to this factory is dropped.
    return _eReferenceFactory.getLabel(referenceName, sourceClass, targetClass, toLowerCase, Locale.getDefault());
  }

  /**
   * Returns the Label of a given EAttribute using the proper factory
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#getAttributeLabel(java.lang.String, java.lang.String, boolean)
   * @param attributeName the attribute name
   * @param ownerClass    the owner class
   * @param toLowerCase   a boolean to transform the label into lower case
   * @return the proper Label
   */
  public String getAttributeLabel(String attributeName, String ownerClass, boolean toLowerCase) {
    // Attribute labels take no locale; the attribute factory alone decides the language.
    return _eAttributeFactory.getLabel(attributeName, ownerClass, toLowerCase);
  }

  /**
   * Returns true if the given EObject is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#accept(org.eclipse.emf.ecore.EObject)
   * @param eObject the given EObject
   * @return true if the given EObject is supported
   */
  public boolean accept(EObject eObject) {
    return _eObjectFactory.accept(eObject);
  }

  /**
   * Returns true if the given reference is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptReference(org.eclipse.emf.ecore.EReference)
   * @param eReference the given reference
   * @return true if the given reference is supported
   */
  public boolean acceptReference(EReference eReference) {
    // Passing null source and target classes checks the reference without any class context. It is
    // the same call the three-argument overload makes with nulls.
    return _eReferenceFactory.accept(eReference, null, null);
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
  public boolean acceptReference(EReference eReference, String sourceClass, String targetClass) {
    return _eReferenceFactory.accept(eReference, sourceClass, targetClass);
  }

  /**
   * Returns true if the given attribute is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptAttribute(org.eclipse.emf.ecore.EAttribute)
   * @param eAttribute the given attribute
   * @return true if the given attribute is supported
   */
  public boolean acceptAttribute(EAttribute eAttribute) {
    // A null owner class checks the attribute without class context, as the two-argument overload
    // does when given null.
    return _eAttributeFactory.accept(eAttribute, null);
  }

  /**
   * Returns true if the given attribute is supported
   *
   * @see com.ibm.pdp.mdl.kernel.label.IPTLabelFactory#acceptAttribute(org.eclipse.emf.ecore.EAttribute, java.lang.String)
   * @param eAttribute the given attribute
   * @param ownerClass the owner class
   * @return true if the given attribute is supported
   */
  public boolean acceptAttribute(EAttribute eAttribute, String ownerClass) {
    return _eAttributeFactory.accept(eAttribute, ownerClass);
  }


  /**
   * Returns the Label of a given EReference; the given locale is not used
   */
  @Override
  public String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase, Locale locale) {
    // The locale is ignored: the result always equals the default-locale label for the same
    // reference, source, target and case flag.
    return getReferenceLabel(referenceName, sourceClass, targetClass, toLowerCase);

  }
}
