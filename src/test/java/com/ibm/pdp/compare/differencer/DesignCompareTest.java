/*
 * These tests build data element designs in EMF, save each version as an XMI file under a
 * temporary folder, and load them back into separate resource sets. PTMatcher pairs the two or
 * three roots, and PTDifferencer turns that match model into a ChangeModel whose AttributeChanges
 * the tests inspect. The kernel label factory extension must be registered before matching, so
 * each compare test first calls registerKernelLabels. A separate test checks that ChangeDecorator
 * draws an overlay image in the corner it is asked for.
 */
package com.ibm.pdp.compare.differencer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.compare.matcher.PTMatcher;
import com.ibm.pdp.mdl.compare.PTCompareModelPlugin;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.edit.ChangeDecorator;
import com.ibm.pdp.mdl.compare.change.edit.ChangeImageDescriptor;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.label.KernelLabelFactory;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DesignCompareTest {

	/**
	 * JUnit gives each test a new folder. save() writes each version into its own subfolder, so
	 * versions that share a file name do not overwrite each other.
	 */
	@TempDir
	Path dir;

	/**
	 * Two versions of a data element design file, as the compare engine loads and compares them.
	 */
	@Test
	void theChangesOfADataElementStandInTheChangeModel() throws Exception {
		// This only contributes the extension point when the registry lacks it, so calling it at
		// the start of every test is harmless.
		registerKernelLabels();
		URI version1 = save(dataElement("Customer number", 8), "v1");
		URI version2 = save(dataElement("Customer id", 10), "v2");
		// Each load uses a new resource set, so left and right are distinct objects read from disk
		// rather than the elements built above.
		EObject left = load(version1);
		EObject right = load(version2);

		MatchModel matchModel = new PTMatcher().doMatch(left, right, new NullProgressMonitor());
		// The flag is false here, where there is no ancestor, and true in the three-way test.
		ChangeModel changeModel = new PTDifferencer().doDiff(matchModel, false, new NullProgressMonitor());

		List<AttributeChange> changes = attributeChanges(changeModel.getContents());
		// Only the label and the maximum length differ between the versions, so exactly two
		// attribute changes are expected; the list is printed if the count is wrong.
		assertEquals(2, changes.size(), changes.toString());
		AttributeChange label = find(changes, KernelPackage.Literals.RADICAL_ENTITY__LABEL.getName());
		// The label change refers to the two loaded roots themselves. The length change sits on
		// the nested StringType, so only its values are checked.
		assertSame(left, label.getLeftObject());
		assertSame(right, label.getRightObject());
		assertEquals("Customer number", label.getLeftObject().eGet(label.getAttribute()));
		assertEquals("Customer id", label.getRightObject().eGet(label.getAttribute()));
		AttributeChange length = find(changes, KernelPackage.Literals.STRING_TYPE__MAX_LENGTH.getName());
		assertEquals(8, length.getLeftObject().eGet(length.getAttribute()));
		assertEquals(10, length.getRightObject().eGet(length.getAttribute()));
		// nbAllChanges also gives 2, so no changes are counted beyond the two attribute changes.
		assertEquals(2, changeModel.nbAllChanges());
	}

	/**
	 * Against a common ancestor, a label changed on both sides differently is a conflict; a length
	 * changed on one side only is not.
	 */
	@Test
	void aFeatureChangedOnBothSidesIsAConflictInAThreeWayCompare() throws Exception {
		registerKernelLabels();
		EObject ancestor = load(save(dataElement("Customer", 8), "ancestor"));
		EObject left = load(save(dataElement("Customer number", 8), "left"));
		EObject right = load(save(dataElement("Customer id", 10), "right"));

		// The ancestor has label Customer and length 8. The left side changes only the label. The
		// right side changes the label to another value and the length to 10, so only the label is
		// changed on both sides.
		MatchModel matchModel = new PTMatcher().doMatch(left, right, ancestor, new NullProgressMonitor());
		ChangeModel changeModel = new PTDifferencer().doDiff(matchModel, true, new NullProgressMonitor());

		List<AttributeChange> changes = attributeChanges(changeModel.getContents());
		assertEquals(2, changes.size(), changes.toString());
		assertTrue(find(changes, KernelPackage.Literals.RADICAL_ENTITY__LABEL.getName()).isConflicting());
		assertFalse(find(changes, KernelPackage.Literals.STRING_TYPE__MAX_LENGTH.getName()).isConflicting());
	}

	/**
	 * One base image and overlay decorated in two corners give two images, each with the overlay
	 * in its own corner.
	 */
	@Test
	void anOverlayDecoratedInAnotherCornerIsDrawnThere() {
		Display display = Display.getDefault();
		// These masks make a direct 24-bit RGB palette. The 4 by 4 overlay filled with 0xFF bytes
		// is white, and the new 16 by 16 image keeps its zero bytes, so it is black.
		PaletteData palette = new PaletteData(0xFF0000, 0xFF00, 0xFF);
		ImageData white = new ImageData(4, 4, 24, palette);
		Arrays.fill(white.data, (byte) 0xFF);
		ImageDescriptor overlay = ImageDescriptor.createFromImageData(white);
		// The test only creates this subclass. Its getImageDescriptor answers any id, including
		// "lock_ovr", with the white overlay.
		new PTCompareModelPlugin() {
			@Override
			public ImageDescriptor getImageDescriptor(String id) {
				return overlay;
			}
		};
		Image black = new Image(display, new ImageData(16, 16, 24, palette));
		ChangeDecorator decorator = ChangeDecorator.getInstance();

		// The 4 by 4 overlay covers only one corner of the 16 by 16 base. Top left, pixel (0,0)
		// turns white while (15,15) stays black; bottom right is the reverse.
		Image topLeft = decorator.decorateImage(black, "lock_ovr", ChangeImageDescriptor._TOP_LEFT);
		Image bottomRight = decorator.decorateImage(black, "lock_ovr", ChangeImageDescriptor._BOTTOM_RIGHT);

		assertEquals(new RGB(255, 255, 255), rgb(topLeft, 0, 0));
		assertEquals(new RGB(0, 0, 0), rgb(topLeft, 15, 15));
		assertEquals(new RGB(0, 0, 0), rgb(bottomRight, 0, 0));
		assertEquals(new RGB(255, 255, 255), rgb(bottomRight, 15, 15));
		black.dispose();
	}

	static RGB rgb(Image image, int x, int y) {
		ImageData data = image.getImageData();
		// getPixel gives the raw pixel value, and the palette turns it into an RGB colour.
		return data.palette.getRGB(data.getPixel(x, y));
	}

	static void registerKernelLabels() throws Exception {
		// Outside a running platform the registry can be null. The check also stops the same
		// extension point from being contributed twice.
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.mdl.kernel.label.labelFactory") == null) {
			TestExtensionRegistry.contribute("com.ibm.pdp.mdl.kernel.label", "<plugin>"
					+ "<extension-point id=\"labelFactory\" name=\"labelFactory\"/>"
					+ "<extension point=\"com.ibm.pdp.mdl.kernel.label.labelFactory\">"
					+ "<labelFactory class=\"" + KernelLabelFactory.class.getName() + "\"/></extension></plugin>");
		}
	}

	/**
	 * Every version gets package "lib" and name "CUSTNO". Only the label and the maximum length
	 * come from the arguments, so they are the only attributes that can differ.
	 */
	static DataElement dataElement(String label, int maxLength) {
		KernelFactory factory = KernelFactory.eINSTANCE;
		DataElement element = factory.createDataElement();
		element.setPackage("lib");
		element.setName("CUSTNO");
		element.setLabel(label);
		DataElementDescription description = factory.createDataElementDescription();
		description.setName("CUSTNO");
		StringType type = factory.createStringType();
		type.setMaxLength(maxLength);
		description.setType(type);
		element.setDataDescription(description);
		return element;
	}

	URI save(DataElement element, String version) throws Exception {
		ResourceSet resourceSet = resourceSet();
		// The file is named by the element's identifier inside the version's subfolder.
		Resource resource = resourceSet.createResource(URI.createFileURI(dir.resolve(version).resolve(element.getIdentifier()).toString()));
		resource.getContents().add(element);
		resource.save(null);
		return resource.getURI();
	}

	static EObject load(URI uri) {
		return resourceSet().getResource(uri, true).getContents().get(0);
	}

	static ResourceSet resourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps any file extension to the XMI factory, so the identifier-based file
		// names save and load as XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	static List<AttributeChange> attributeChanges(List<ChangeElement> changes) {
		List<AttributeChange> found = new ArrayList<>();
		for (ChangeElement change : changes) {
			// getContents can hold other kinds of change element, and only the attribute changes
			// are kept.
			if (change instanceof AttributeChange) {
				found.add((AttributeChange) change);
			}
		}
		return found;
	}

	static AttributeChange find(List<AttributeChange> changes, String attributeName) {
		for (AttributeChange change : changes) {
			if (change.getAttribute().getName().equals(attributeName)) {
				return change;
			}
		}
		// fail always throws. Its generic return type only lets the call stand as the method's
		// return value.
		return fail("no change of " + attributeName + " in " + changes);
	}
}
