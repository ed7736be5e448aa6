/*
 * Static helpers read an Entity's EMF metamodel and sort its attributes and references by single
 * or many values and by a fixed list of private feature names. They can also keep only features
 * whose declaring package passes the facet test. That test, isFacetEnabled, rebuilds the shared
 * static ePackages set from the global EPackage registry on every call and then checks the package
 * name against the model manager and that set. Other registry scans find the concrete subclasses a
 * facet knows and the factories that create radical entities. The instance methods wrap each edit
 * in an EMF command and run it on the editor's editing domain command stack.
 */
package com.ibm.pdp.mdl.generic.editor.emf;

import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.generic.editor.GenericDesignFormEditor;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class EntityModelWrapper {
  public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
      + "5725-H03\n" //$NON-NLS-1$
      + "(C) Copyright Example Vendor. 2014. All rights reserved.\n" //$NON-NLS-1$
      + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  /**
   * Editor whose editing domain and command stack receive every command built by the instance
   * methods; it is set only by the constructor.
   */
  private GenericDesignFormEditor _editor = null;

  /**
   * Package names that count as facet-enabled; null until collectFacetEnabledPackages first runs,
   * then replaced by a fresh set on each run and shared by all callers.
   */
  private static Set<String> ePackages = null;

  /**
   * Concatenates the single-valued public attributes and then the single-valued radical entity
   * references; with a null entity the first getter returns null and addAll(null) throws
   * NullPointerException.
   */
  public static List<EStructuralFeature> getSimpleStructuralFeature(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {
    List<EStructuralFeature> structuralFeatures = new ArrayList<EStructuralFeature>();
    structuralFeatures.addAll(getSimplePublicAttributes(radicalEntity, entity, isFacetEnabled));
    structuralFeatures.addAll(getSimpleRadicalEntityReferences(radicalEntity, entity, isFacetEnabled));
    return structuralFeatures;
  }

  /**
   * Walks every attribute, inherited ones included, and keeps those that are single-valued and not
   * in the private name list; returns null for a null entity and an empty list if nothing matches.
   */
  public static List<EAttribute> getSimplePublicAttributes(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {

    if (entity == null) {
      return null;
    }
    List<EAttribute> attributes = new ArrayList<EAttribute>();
    for (EAttribute attribute : entity.eClass().getEAllAttributes()) {
      if (!attribute.isMany() && !isPrivateAttribute(attribute)) {
        if (isFacetEnabled) {
          // eContainer() is the class that declares the attribute, so an attribute inherited from
          // a kernel superclass is tested against the kernel package, not the entity's own
          // package.
          if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
            attributes.add(attribute);
          }
        }
        else {
          attributes.add(attribute);
        }
      }
    }
    return attributes;
  }

  /**
   * Same filtering as getSimplePublicAttributes, but keeps only many-valued attributes.
   */
  public static List<EAttribute> getMultiplePublicAttributes(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {

    if (entity == null) {
      return null;
    }
    List<EAttribute> attributes = new ArrayList<EAttribute>();
    for (EAttribute attribute : entity.eClass().getEAllAttributes()) {
      if (attribute.isMany() && !isPrivateAttribute(attribute)) {
        if (isFacetEnabled) {
          if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
            attributes.add(attribute);
          }
        }
        else {
          attributes.add(attribute);
        }
      }
    }
    return attributes;
  }

  /**
   * Unlike the public variant, the private name filter applies only when the entity itself is a
   * RadicalEntity. For example, a plain Entity keeps its single-valued "name" attribute, while a
   * RadicalEntity drops it.
   */
  public static List<EAttribute> getSimpleAllAttributes(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {

    if (entity == null) {
      return null;
    }
    List<EAttribute> attributes = new ArrayList<EAttribute>();
    for (EAttribute attribute : entity.eClass().getEAllAttributes()) {
      if (!attribute.isMany()) {
        if (!(entity instanceof RadicalEntity)) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
              attributes.add(attribute);
            }
          }
          else {
            attributes.add(attribute);
          }
        }
        else if (entity instanceof RadicalEntity && !isPrivateAttribute(attribute)) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
              attributes.add(attribute);
            }
          }
          else {
            attributes.add(attribute);
          }
        }
      }
    }
    return attributes;
  }

  /**
   * Many-valued counterpart of getSimpleAllAttributes, with the same rule that private names are
   * dropped only for RadicalEntity instances.
   */
  public static List<EAttribute> getMultipleAllAttributes(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {

    if (entity == null) {
      return null;
    }
    List<EAttribute> attributes = new ArrayList<EAttribute>();
    for (EAttribute attribute : entity.eClass().getEAllAttributes()) {
      if (attribute.isMany()) {
        if (!(entity instanceof RadicalEntity)) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
              attributes.add(attribute);
            }
          }
          else {
            attributes.add(attribute);
          }
        }
        else if (entity instanceof RadicalEntity && !isPrivateAttribute(attribute)) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) attribute.eContainer()).getEPackage())) {
              attributes.add(attribute);
            }
          }
          else {
            attributes.add(attribute);
          }
        }
      }
    }
    return attributes;
  }

  public static boolean isFacetEnabled(RadicalEntity radicalEntity, EPackage ePackage) {
    // The set is rebuilt here because ePackages stays null until it is first collected; rebuilding
    // also picks up changes to the registry and to the selected location, at the cost of a full
    // registry scan on each call.
    EntityModelWrapper.collectFacetEnabledPackages();
    String packageName = ePackage.getName();
    // Search in model manager packages
    if (PTModelManager.isFacetEnabled(packageName)) {
      return true;
    }
    // Search in metamodel packages
    if (ePackages.contains(packageName)) {
      return true;
    }
    return false;
  }

  /*
   * All the acceptable extensions by an xattribute for Radical Entity
   */
  public static List<String> getRadicalEntityExtensions(PTFacet facet, EReference reference) {
    // Each accepted extension is the lowercased name of a class from getSubClasses on the
    // reference's target type, so a concrete target yields exactly one name.
    List<String> acceptedExtensions = new ArrayList<String>();
    List<EClass> classes = getSubClasses(facet, reference.getEReferenceType());
    for (EClass eClass : classes) {
      acceptedExtensions.add(eClass.getName().toLowerCase());
    }
    return acceptedExtensions;
  }

  public static List<String> getRadicalEntityExtensions(PTFacet facet, Entity entity) {
    // Same as the reference variant, but starts from the entity's own class.
    List<String> acceptedExtensions = new ArrayList<String>();
    List<EClass> classes = getSubClasses(facet, entity.eClass());
    for (EClass eClass : classes) {
      acceptedExtensions.add(eClass.getName().toLowerCase());
    }
    return acceptedExtensions;
  }

  /**
   * A concrete class yields a list holding only itself, with no facet check. For an abstract
   * class, each registered package is scanned for concrete, named classes that have it among all
   * their supertypes, and a class is kept only if the facet has a contributor for its lowercased
   * name. The result follows registry iteration order.
   */
  public static List<EClass> getSubClasses(PTFacet facet, EClass eClass) {
    List<EClass> classes = new ArrayList<EClass>();
    if (!eClass.isAbstract()) {
      classes.add(eClass);
      return classes;
    } // For all EPackages in memory
    // Registry values may be package descriptors that are not yet loaded; the instanceof test
    // skips them, so classes in those packages are never found.
    for (Object object : EPackage.Registry.INSTANCE.values()) {
      if (object instanceof EPackage) {
        EPackage ePackage = (EPackage) object;
        EPackage eSuperPackage = ePackage.getESuperPackage();
        // For all EClassifiers
        for (EClassifier eClassifier : ePackage.getEClassifiers()) {
          if (eClassifier instanceof EClass) {
            EClass _eClass = (EClass) eClassifier;
            if (_eClass.getName() != null) {
              if (!_eClass.isAbstract()) {
                for (EClass eSuperClass : _eClass.getEAllSuperTypes()) {
                  if (eSuperClass == eClass) {
                    String extension = _eClass.getName().toLowerCase();
                    if (facet.getContributor(extension) != null) {
                      classes.add(_eClass);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return classes;
  }

  public static Set<EFactory> getEmfFactories() {
    // Collects the factory of every package that holds a concrete class with a supertype named
    // exactly "RadicalEntity". The match is on the simple name, so the set removes duplicates when
    // one package has several such classes.
    Set<EFactory> eFactories = new HashSet<EFactory>();
    // For all EPackages in memory
    for (Object object : EPackage.Registry.INSTANCE.values()) {
      if (object instanceof EPackage) {
        EPackage ePackage = (EPackage) object;
        EPackage eSuperPackage = ePackage.getESuperPackage();
        // For all EClassifiers
        for (EClassifier eClassifier : ePackage.getEClassifiers()) {
          if (eClassifier instanceof EClass) {
            EClass eClass = (EClass) eClassifier;
            if (!eClass.isAbstract()) {
              for (EClass eSuperClass : eClass.getEAllSuperTypes()) {
                if (RadicalEntity.class.getSimpleName().equals(eSuperClass.getName())) {
                  eFactories.add(ePackage.getEFactoryInstance());
                }
              }
            }
          }
        }
      }
    }
    return eFactories;
  }

  public static void collectFacetEnabledPackages() {
    // Replaces the static set before the scan, so names from an earlier run that no longer qualify
    // drop out.
    ePackages = new HashSet<String>();
    // For all EPackages in memory
    for (Object object : EPackage.Registry.INSTANCE.values()) {
      if (object instanceof EPackage) {
        EPackage ePackage = (EPackage) object;
        // For all EClassifiers
        for (EClassifier eClassifier : ePackage.getEClassifiers()) {
          if (eClassifier instanceof EClass) {
            EClass eClass = (EClass) eClassifier;
            for (EClass eSuperClass : eClass.getEAllSuperTypes()) {
              // A class qualifies through the Entity branch when one of its supertypes has the
              // Java instance class name of Entity. Only packages the model manager reports as
              // facet-enabled are added.
              if (eSuperClass != null && eSuperClass.getInstanceClassName() != null
                  && eSuperClass.getInstanceClassName().equals(Entity.class.getName())) {
                if (PTModelManager.isFacetEnabled(ePackage.getName())) {
                  // Add the enabled packages
                  ePackages.add(ePackage.getName());
                  // Add their dependencies
                  for (EClass superClass : eClass.getEAllSuperTypes()) {
                    // Adds the package of each supertype so that packages this class inherits from
                    // count as enabled too, and stops early if the class itself turns up in the
                    // list.
                    ePackages.add(superClass.getEPackage().getName());
                    if (superClass == eClass) {
                      break;
                    }
                  }
                }
              }
              else if (eClass.getName() != null && eSuperClass.getInstanceClassName() != null
                  && eSuperClass.getInstanceClassName().equals(RadicalEntity.class.getName())) {
                // For classes derived from RadicalEntity, the package is added when the selected
                // location has a folder named after the lowercased class name; with no selected
                // location nothing is added in this branch.
                if (PTLocation.getSelected() != null && PTLocation.getSelected().getFolder(eClass.getName().toLowerCase()) != null) {
                  // Add all the other packages that contain deployable
                  // artefacts
                  ePackages.add(eClass.getEPackage().getName());
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Keeps single-valued, non-private references whose target type reaches the kernel RadicalEntity
   * class through isRadicalEntityType; returns null for a null entity.
   */
  public static List<EReference> getSimpleRadicalEntityReferences(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {
    if (entity == null) {
      return null;
    }
    List<EReference> references = new ArrayList<EReference>();
    for (EReference reference : entity.eClass().getEAllReferences()) {
      if (!reference.isMany() && !isPrivateReference(reference)) {
        if (isRadicalEntityType(reference.getEReferenceType())) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) reference.eContainer()).getEPackage())) {
              references.add(reference);
            }
          }
          else {
            references.add(reference);
          }
        }
      }
    }
    return references;
  }

  /**
   * Same as getSimpleRadicalEntityReferences, but the target type must reach the kernel Entity
   * class instead.
   */
  public static List<EReference> getSimpleEntityReferences(RadicalEntity radicalEntity, Entity entity,
      boolean isFacetEnabled) {
    if (entity == null) {
      return null;
    }
    List<EReference> references = new ArrayList<EReference>();
    for (EReference reference : entity.eClass().getEAllReferences()) {
      if (!isPrivateReference(reference)) {
        if (!reference.isMany() && isEntityType(reference.getEReferenceType())) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) reference.eContainer()).getEPackage())) {
              references.add(reference);
            }
          }
          else {
            references.add(reference);
          }
        }
      }
    }
    return references;
  }

  /**
   * Keeps every many-valued, non-private reference whatever its target type, with the same
   * optional facet filter on the declaring package.
   */
  public static List<EReference> getMultipleReferences(RadicalEntity radicalEntity, Entity entity, boolean isFacetEnabled) {
    if (entity == null) {
      return null;
    }
    List<EReference> references = new ArrayList<EReference>();
    for (EReference reference : entity.eClass().getEAllReferences()) {
      if (!isPrivateReference(reference)) {
        if (reference.isMany()) {
          if (isFacetEnabled) {
            if (EntityModelWrapper.isFacetEnabled(radicalEntity, ((EClass) reference.eContainer()).getEPackage())) {
              references.add(reference);
            }
          }
          else {
            references.add(reference);
          }
        }
      }
    }
    return references;
  }

  /**
   * Returns null when the entity or feature is null, and otherwise always returns an array, so
   * callers can treat single and many-valued features the same way.
   */
  public static Object[] getInstances(Entity entity, EStructuralFeature eStructuralFeature) {

    if (entity == null || eStructuralFeature == null) {
      return null;
    }

    Object obj = null;
    if (eStructuralFeature instanceof EReference) {
      // eGet(feature) resolves proxies, so resolution happens only for references that declare it;
      // all other features are read raw with resolve set to false.
      if (((EReference) eStructuralFeature).isResolveProxies()) {
        obj = entity.eGet(eStructuralFeature);
      }
      else {
        obj = entity.eGet(eStructuralFeature, false);
      }
    }
    else {
      obj = entity.eGet(eStructuralFeature, false);
    }

    // A non-empty collection becomes its elements, while an empty collection or null becomes an
    // empty array, and any other single value becomes a one-element array.
    if (obj instanceof Collection) {
      if (!((Collection) obj).isEmpty()) {
        return ((Collection) obj).toArray();
      }
      else {
        return new Object[0];
      }
    }
    else {
      if (obj == null) {
        return new Object[0];
      }
      else {
        return new Object[] { obj };
      }
    }
  }

  /**
   * Compares by identity with the kernel RadicalEntity EClass, then recurses into direct
   * supertypes; the return inside the loop means only the first direct supertype is followed at
   * each level.
   */
  public static boolean isRadicalEntityType(EClass eClass) {
    if (eClass == KernelPackage.eINSTANCE.getRadicalEntity()) {
      return true;
    }
    List<EClass> superTypes = eClass.getESuperTypes();
    for (EClass superEClass : superTypes) {
      return isRadicalEntityType(superEClass);
    }
    return false;
  }

  /**
   * Same walk as isRadicalEntityType, but against the kernel Entity EClass, with the same
   * first-supertype-only recursion.
   */
  private static boolean isEntityType(EClass eClass) {
    if (eClass == KernelPackage.eINSTANCE.getEntity()) {
      return true;
    }
    List<EClass> superTypes = eClass.getESuperTypes();
    for (EClass superEClass : superTypes) {
      return isEntityType(superEClass);
    }
    return false;
  }

  private static boolean isPrivateAttribute(EAttribute attribute) {
    // Exact, case-sensitive match against six fixed names; the getters above use this to leave
    // those attributes out.
    String name = attribute.getName();
    if ("name".equals(name) || "userInfo".equals(name) || "project".equals(name) || "package".equals(name) || "modelVersion".equals(name)
        || "masterStateId".equals(name)) {
      return true;
    }
    return false;
  }

  private static boolean isPrivateReference(EReference reference) {
    // Exact match against three fixed reference names that all the reference getters leave out.
    String name = reference.getName();
    if ("descriptionTypes".equals(name) || "field".equals(name) || "metaEntity".equals(name)) {
      return true;
    }
    return false;
  }

  public EntityModelWrapper(GenericDesignFormEditor _editor) {
    // The editor must be non-null for the command methods, which reach the editing domain through
    // it on every call.
    this._editor = _editor;
  }

  /**
   * A null feature makes this a no-op. Otherwise the set runs through the command stack, so it is
   * recorded there and can be undone like other editor changes.
   */
  public void setCommand(EObject owner, EStructuralFeature feature, Object value) {
    if (feature != null) {
      Command command = new SetCommand(_editor.getEditingDomain(), owner, feature, value);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  public void addCommand(EObject owner, EStructuralFeature feature, Object value) {
    if (feature != null) {
      Command command = new AddCommand(_editor.getEditingDomain(), owner, feature, value);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Same as the two-argument add, but inserts the value at the given index of a many-valued
   * feature.
   */
  public void addCommand(EObject owner, EStructuralFeature feature, Object value, int index) {
    if (feature != null) {
      Command command = new AddCommand(_editor.getEditingDomain(), owner, feature, value, index);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Adds all elements of the collection as one command, so a single undo reverts the whole batch.
   */
  public void addCommand(EObject owner, EStructuralFeature feature, Collection<?> collection) {
    if (feature != null) {
      Command command = new AddCommand(_editor.getEditingDomain(), owner, feature, collection);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Inserts the whole collection starting at the given index, as one command.
   */
  public void addCommand(EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {
    if (feature != null) {
      Command command = new AddCommand(_editor.getEditingDomain(), owner, feature, collection, index);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * The selection is cast to IStructuredSelection when it is not empty, and all selected elements
   * are removed together. An empty selection passes a null collection to RemoveCommand.
   */
  public void removeCommand(EObject owner, EStructuralFeature feature, ISelection selection) {
    Collection<?> collection = null;
    if (!selection.isEmpty()) {
      collection = ((IStructuredSelection) selection).toList();
    }
    if (feature != null) {
      Command command = new RemoveCommand(_editor.getEditingDomain(), owner, feature, collection);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Only the first selected element is moved, and rank is its target index in the feature's list.
   * An empty selection passes a null value.
   */
  public void moveCommand(EObject owner, EStructuralFeature feature, ISelection selection, int rank) {
    Object value = null;
    if (!selection.isEmpty()) {
      value = ((IStructuredSelection) selection).getFirstElement();
    }
    if (feature != null) {
      Command command = new MoveCommand(_editor.getEditingDomain(), owner, feature, value, rank);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Replaces one existing value of a many-valued feature with a single replacement object.
   */
  public void replaceCommand(EObject owner, EStructuralFeature feature, Object value, Object replacement) {
    if (feature != null) {
      Command command = new ReplaceCommand(_editor.getEditingDomain(), owner, feature, value, replacement);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

  /**
   * Replaces one existing value with every element of the collection, in a single command.
   */
  public void replaceCommand(EObject owner, EStructuralFeature feature, Object value, Collection<?> collection) {
    if (feature != null) {
      Command command = new ReplaceCommand(_editor.getEditingDomain(), owner, feature, value, collection);
      _editor.getEditingDomain().getCommandStack().execute(command);
    }
  }

}
