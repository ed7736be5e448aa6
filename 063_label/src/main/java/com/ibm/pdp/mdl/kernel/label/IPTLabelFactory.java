package com.ibm.pdp.mdl.kernel.label;

import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * PTML label factory interface
 *
 */
public interface IPTLabelFactory {
  /**
   * Class copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /**
   * Returns the Policy associated to this label factory
   *
   * @return the Policy
   */
  Set<String> getPolicies();

  /**
   * Returns the Label of the given EClass of the given EObject
   *
   * @param eObject the given EObject
   * @return the proper Label
   */
  String getClassLabel(EObject eObject);

  /**
   * Returns the Short Label of the given EObject
   *
   * @param eObject the given EObject
   * @return the proper Label
   */
  String getShortLabel(EObject eObject);

  /**
   * Returns the Label of the given EObject
   *
   * @param eObject the given EObject
   * @return the proper Label
   */
  String getLabel(EObject eObject);

  /**
   * Returns the Label of the given source class, target class and reference name
   *
   * @param referenceName the reference name
   * @param sourceClass   the source class
   * @param targetClass   the target class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase);

  /**
   * Returns the Label of the given source class, target class and reference name
   *
   * @param referenceName the reference name
   * @param sourceClass   the source class
   * @param targetClass   the target class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @param locale        locale
   * @return the proper Label
   */
  public String getReferenceLabel(String referenceName, String sourceClass, String targetClass, boolean toLowerCase,
      Locale locale);

  /**
   * Returns the Label of the given owner class and attribute name
   *
   * @param attributeName the attribute name
   * @param ownerClass    the owner class
   * @param toLowerCase   a boolean to transform the label in lower case
   * @return the proper Label
   */
  String getAttributeLabel(String attributeName, String ownerClass, boolean toLowerCase);

  /**
   * Returns true if the given EObject is supported
   *
   * @param eObject the given EObject
   * @return true if the given EObject is supported
   */
  boolean accept(EObject eObject);

  /**
   * Returns true if the given reference is supported
   *
   * @param eReference the given reference
   * @return true if the given reference is supported
   */
  boolean acceptReference(EReference eReference);

  /**
   * Returns true if the given reference is supported
   *
   * @param eReference  the given reference
   * @param sourceClass the source class
   * @param targetClass the target class
   * @return true if the given reference is supported
   */
  boolean acceptReference(EReference eReference, String sourceClass, String targetClass);

  /**
   * Returns true if the given attribute is supported
   *
   * @param eAttribute the given attribute
   * @return true if the given attribute is supported
   */
  boolean acceptAttribute(EAttribute eAttribute);

  /**
   * Returns true if the given attribute is supported
   *
   * @param eAttribute the given attribute
   * @param ownerClass the owner class
   * @return true if the given attribute is supported
   */
  boolean acceptAttribute(EAttribute eAttribute, String ownerClass);
}
