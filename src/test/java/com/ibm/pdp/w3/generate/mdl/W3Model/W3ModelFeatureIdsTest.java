/*
 * Checks a generated EMF package by reflection: the int constants of its interface, the ids in the
 * metadata the package builds, and the objects its factory creates must agree. Constant names lose
 * their underscores and classifier and feature names are upper-cased, so each model element is
 * looked up by a derived key. For every concrete class, each attribute is set to a non-default
 * value through eSet, read back through the typed getter and eGet, then unset. A final count
 * catches constants that name no feature.
 */
package com.ibm.pdp.w3.generate.mdl.W3Model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.jupiter.api.Test;

public class W3ModelFeatureIdsTest {

	@Test
	void everyFeatureIdAgreesWithThePackageConstantsAndTheImplSwitches() throws Exception {
		// The package singleton and its interface.
		assertIdsAgree(W3ModelPackage.eINSTANCE, W3ModelPackage.class);
	}

	/**
	 * The ids of the package interface, of the metadata that createPackageContents builds and of
	 * the impl classes' reflective switches must be one set: each class and feature has the
	 * constant of its name, and a value set through eSet is read back through the typed getter.
	 */
	public static void assertIdsAgree(EPackage ePackage, Class<?> packageInterface) throws Exception {
		Map<String, Integer> constants = new HashMap<>();
		for (Field field : packageInterface.getFields()) {
			if (field.getType() == int.class) {
				// The name loses its underscores, so W3_PROGRAM__PROGR becomes the key
				// W3PROGRAMPROGR; getInt(null) reads the static value.
				constants.put(field.getName().replace("_", ""), field.getInt(null));
			}
		}
		// The constants not ending in FEATURECOUNT are one per classifier plus the feature
		// constants, so subtracting the classifier count leaves the number of feature constants,
		// compared at the end with the features counted below.
		int featureConstants = (int) constants.keySet().stream().filter(name -> !name.endsWith("FEATURECOUNT")).count() - ePackage.getEClassifiers().size();
		int features = 0;
		for (EClassifier classifier : ePackage.getEClassifiers()) {
			String key = classifier.getName().toUpperCase();
			// Data types and enums have their ids checked too; only classes go further.
			assertEquals(constants.get(key), classifier.getClassifierID(), classifier.getName());
			if (!(classifier instanceof EClass)) continue;
			EClass eClass = (EClass) classifier;
			assertEquals(constants.get(key + "FEATURECOUNT"), eClass.getFeatureCount(), classifier.getName());
			// Inherited features are included, since each class needs a constant of its own for
			// every feature it holds.
			for (EStructuralFeature feature : eClass.getEAllStructuralFeatures()) {
				String name = eClass.getName() + "." + feature.getName();
				Integer constant = constants.get(key + feature.getName().replace("_", "").toUpperCase());
				assertEquals(constant, eClass.getFeatureID(feature), name);
				features++;
			}
			// The factory cannot create an instance of an abstract class.
			if (eClass.isAbstract()) continue;
			EObject object = ePackage.getEFactoryInstance().create(eClass);
			for (EAttribute attribute : eClass.getEAllAttributes()) {
				String name = eClass.getName() + "." + attribute.getName();
				// a value other than the default: the attribute's name, or another literal of its enum
				Object value = attribute.getName() + "!";
				if (attribute.getEType() instanceof EEnum) {
					// get() fails if the enum has no literal other than the default.
					value = ((EEnum) attribute.getEType()).getELiterals().stream().map(EEnumLiteral::getInstance)
							.filter(literal -> !literal.equals(attribute.getDefaultValue())).findFirst().get();
				}
				object.eSet(attribute, value);
				// The getter name is the attribute name with its first char upper-cased: PROGR
				// gives getPROGR.
				String getter = "get" + Character.toUpperCase(attribute.getName().charAt(0)) + attribute.getName().substring(1);
				assertEquals(value, object.getClass().getMethod(getter).invoke(object), name);
				assertEquals(value, object.eGet(attribute), name);
				assertTrue(object.eIsSet(attribute), name);
				object.eUnset(attribute);
				// After eUnset, eIsSet must be false again.
				assertFalse(object.eIsSet(attribute), name);
			}
		}
		assertEquals(featureConstants, features, "feature constants without a feature");
	}
}
