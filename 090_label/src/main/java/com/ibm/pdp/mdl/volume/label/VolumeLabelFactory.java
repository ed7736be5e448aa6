/*
 * Supplies display labels and acceptance checks for model objects, references and attributes by
 * forwarding every label and accept call to one of three helper factories built in the
 * constructor. Object calls go to the EObject helper, reference calls to the EReference helper and
 * attribute calls to the EAttribute helper, so the label formats are decided there rather than
 * here. The only state held directly is a static policy set shared by all instances and created
 * lazily on first request. No call order is needed beyond construction.
 */
package com.ibm.pdp.mdl.volume.label;

import com.ibm.pdp.mdl.kernel.label.IPTLabelFactory;
import com.ibm.pdp.mdl.volume.label.eattribute.VolumeEAttributeLabelFactory;
import com.ibm.pdp.mdl.volume.label.eobject.VolumeEObjectLabelFactory;
import com.ibm.pdp.mdl.volume.label.ereference.VolumeEReferenceLabelFactory;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Volume label factory
 *
 */
public class VolumeLabelFactory
  implements IPTLabelFactory
{
	/**
	 * The copyright
	 */
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Label factory of eObjects
   */
  private VolumeEObjectLabelFactory   _eObjectFactory;

  /**
   * Label factory of eReferences
   */
  private VolumeEReferenceLabelFactory   _eReferenceFactory;
  
  /**
   * Label factory of eAttributes
   */
  private VolumeEAttributeLabelFactory _eAttributeFactory;

  /**
   * Set of policies
   */
  private static Set<String>             _policies;

  /**
   * Constructor
   */
  public VolumeLabelFactory() {
    // Each instance builds its own helpers; the helpers have no fields, so recreating them yields
    // the same labels.
    _eObjectFactory = new VolumeEObjectLabelFactory();
    _eReferenceFactory = new VolumeEReferenceLabelFactory();
    _eAttributeFactory = new VolumeEAttributeLabelFactory();
  }
  
  /**
   * {@inheritDoc}
   */
  synchronized public Set<String> getPolicies() {
    // The instance-level synchronized alone would not serialize callers working on different
    // instances, so the class lock guards the static set that all instances share.
    synchronized (VolumeLabelFactory.class) {
    // The first caller builds the set with the single policy kernel, and later callers reuse it.
    if (_policies == null) {
      _policies = new HashSet<String>();
      _policies.add("kernel"); //$NON-NLS-1$
    }
    // A copy is returned so that callers who add or remove entries cannot change the shared set
    // seen by every other instance.
    return new HashSet<String>(_policies);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getClassLabel(EObject eObject) {
    return _eObjectFactory.getClassLabel(eObject);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getShortLabel(EObject eObject) {
    return _eObjectFactory.getShortLabel(eObject);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getLabel(EObject eObject) {
    return _eObjectFactory.getLabel(eObject);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getReferenceLabel(String eReferenceLabel, String sourceEObjectLabel, String targetEObjectLabel, boolean isFromSource) {
    return _eReferenceFactory.getLabel(eReferenceLabel, sourceEObjectLabel, targetEObjectLabel, isFromSource);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getAttributeLabel(String eAttributeLabel, String eObjectLabel, boolean asProposal) {
    return _eAttributeFactory.getLabel(eAttributeLabel, eObjectLabel, asProposal);
  }
  
  @Override
  public boolean accept(EObject eObject) {
    return _eObjectFactory.accept(eObject);
  }
  
  @Override
  public boolean acceptReference(EReference eReference) {
    // Passes null for both object labels; the helper's check ignores them and accepts.
    return _eReferenceFactory.accept(eReference, null, null);
  }
  
  @Override
  public boolean acceptReference(EReference eReference, String sourceEObjectLabel, String targetEObjectLabel) {
    return _eReferenceFactory.accept(eReference, sourceEObjectLabel, targetEObjectLabel);
  }

  @Override
  public boolean acceptAttribute(EAttribute eAttribute) {
    // Passes a null source; the helper accepts whatever source it is given.
    return _eAttributeFactory.accept(eAttribute, null);
  }
  
  @Override
  public boolean acceptAttribute(EAttribute eAttribute, String source) {
    return _eAttributeFactory.accept(eAttribute, source);
  }

  /**
   * {@inheritDoc}
   */
  public String getReferenceLabel(String eReferenceLabel, String sourceEObjectLabel,
                                  String targetEObjectLabel, boolean isFromSource, Locale locale) {
    // The locale is ignored, so every locale gets the same reference label.
    return getReferenceLabel(eReferenceLabel, sourceEObjectLabel, targetEObjectLabel, isFromSource);
  }
  
}
