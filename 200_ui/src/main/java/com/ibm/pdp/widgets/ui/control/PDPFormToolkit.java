/*
 * Form toolkit that creates the PDP controls and adapts each one as a whole. The PDP composite,
 * its inner SWT control and, for pickers, the button all get form colours and focus/keyboard
 * tracking. `paintBordersFor` installs one shared painter on a parent composite. On each paint,
 * the painter walks the composite's children, reaches into PDP composites, and draws flat borders
 * using the toolkit's border colour. Each `createPDP*` method constructs the control and then
 * adapts it, so a control is styled before it is returned.
 */
package com.ibm.pdp.widgets.ui.control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class PDPFormToolkit extends FormToolkit {
	BorderPainter pdpBorderPainter;
	public final static String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	public PDPFormToolkit(Display display) {
		super(display);
	}

	public PDPFormToolkit(FormColors colors) {
		super(colors);
	}

	// for pdpControls
	public void paintBordersFor(Composite parent) {
		// A single painter instance is shared by every parent passed here.
		if (pdpBorderPainter == null)
			pdpBorderPainter = new BorderPainter();
		parent.addPaintListener(pdpBorderPainter);
	}

	public PDPInteger createPDPInteger(Composite parent, int style) {
		PDPInteger result = new PDPInteger(parent, style);
		adapt(result);
		return result;
	}

	public PDPText createPDPText(Composite parent, int style) {
		PDPText result = new PDPText(parent, style);
		adapt(result);
		return result;
	}

	public PDPBoolean createPDPBoolean(Composite parent, int style) {
		PDPBoolean result = new PDPBoolean(parent, style);
		adapt(result);
		return result;
	}

	/**
	 * Creates a boolean control with the given label
	 * 
	 * @param parent
	 * @param style
	 * @param label
	 * @return the adapted control
	 */
	public PDPBoolean createPDPBoolean(Composite parent, int style, String label) {
		PDPBoolean result = new PDPBoolean(parent, style, label);
		adapt(result);
		return result;
	}

	public PDPExtendedCombo createPDPExtendedCombo(Composite parent, int style) {
		PDPExtendedCombo result = new PDPExtendedCombo(parent, style);
		adapt(result);
		return result;
	}

	public PDPCombo createPDPCombo(Composite parent, int style) {
		PDPCombo result = new PDPCombo(parent, style);
		adapt(result);
		return result;
	}

	public PDPDouble createPDPDouble(Composite parent, int style) {
		PDPDouble result = new PDPDouble(parent, style);
		adapt(result);
		return result;
	}

	@Override
	public void adapt(Control control, boolean trackFocus, boolean trackKeyboard) {
		// The picker case is tested first, so a picker also gets its button adapted. Other PDP
		// controls adapt the composite and the inner SWT control.
		if (control instanceof PDPAbstractPicker ) {
			PDPAbstractPicker pdpControl = (PDPAbstractPicker) control;
			super.adapt(pdpControl ,trackFocus ,trackKeyboard);
			super.adapt((Control) pdpControl.getSwtControl() ,trackFocus ,trackKeyboard);
			super.adapt((Button) pdpControl.getSwtButton(),trackFocus ,trackKeyboard);
		} else if (control instanceof PDPAbstractControl) {
			PDPAbstractControl pdpControl = (PDPAbstractControl) control;
			super.adapt(pdpControl,trackFocus ,trackKeyboard);
			super.adapt((Control) pdpControl.getSwtControl(),trackFocus ,trackKeyboard);
		} else
			super.adapt(control,trackFocus ,trackKeyboard);
	}

	@Override
	public void adapt(Composite composite) {
		if (composite instanceof PDPAbstractPicker ) {
			PDPAbstractPicker pdpControl = (PDPAbstractPicker) composite;
			super.adapt(pdpControl);
			// The single-argument form always turns on focus and keyboard tracking for the inner
			// controls.
			super.adapt((Control) pdpControl.getSwtControl(), true, true);
			super.adapt((Button) pdpControl.getSwtButton(), true, true);
		} else if (composite instanceof PDPAbstractControl) {
			PDPAbstractControl pdpControl = (PDPAbstractControl) composite;
			super.adapt(pdpControl);
			super.adapt((Control) pdpControl.getSwtControl(), true, true);
		} else
			super.adapt(composite);
	}

	private class BorderPainter implements PaintListener {
		public void paintControl(PaintEvent event) {
			// The cast holds because the painter is only installed through `paintBordersFor`,
			// which takes a `Composite`.
			Composite composite = (Composite) event.widget;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				Control child = children[i];
				// paint standard border
				if (child instanceof PDPAbstractControl) { // case of SWT composite with PDPControls
					// paint control border
					Control[] pdpChildren;
					boolean isPDPAbstractPicker = false;
					if (child instanceof PDPAbstractPicker) {
						isPDPAbstractPicker = true;
						// For a picker, the inner children sit one level deeper, so the border
						// uses the grandparent's bounds and surrounds the whole picker. For other
						// PDP controls, the parent composite's bounds are used. Either way, the
						// rectangle is in the painted composite's coordinates rather than the
						// inner control's own.
						pdpChildren = ((PDPAbstractPicker) child).getPDPControl().getChildren();
					} else
						pdpChildren = ((Composite) child).getChildren(); // start from children directly

					for (int j = 0; j < pdpChildren.length; j++) {
						// use the external parent bounds
						Rectangle bounds = isPDPAbstractPicker ? pdpChildren[j].getParent().getParent().getBounds()
							: pdpChildren[j].getParent().getBounds();
						paintFinalControl(pdpChildren[j], event.gc, bounds);
					}
				} else
					// SWT standard Controls
					paintFinalControl(child, event.gc, child.getBounds());
			}
		}
	}

	/**
	 * Paints the border of a single control, not shared with FormToolkit
	 * @param control
	 * @param gc
	 * @param bounds
	 */
	private void paintFinalControl(Control control, GC gc, Rectangle bounds) {
		// Returns early for invisible controls, disabled controls other than `CCombo`, hyperlinks,
		// and controls flagged `Boolean.FALSE`. Otherwise it picks the border kind from the
		// `"FormWidgetFactory.drawBorder"` data flag and the control type.
		boolean inactiveBorder = false;
		boolean textBorder = false;
		if (!control.isVisible())
			return;
		if (!control.getEnabled()) {
			if(!(control instanceof CCombo))
				return;
		}
		if (control instanceof Hyperlink)
			return;
		Object flag = control.getData("FormWidgetFactory.drawBorder"); //$NON-NLS-1$
		if (flag != null) {
			if (flag.equals(Boolean.FALSE))
				return;
			if (flag.equals("treeBorder")) //$NON-NLS-1$
				inactiveBorder = true;
			else
				if (flag.equals("textBorder")) //$NON-NLS-1$
					textBorder = true;
		}
		// With native `SWT.BORDER` styling, only controls flagged as tree or text borders are
		// painted, and never `Text`, `Table` or `Tree`, which already have native borders.
		if (getBorderStyle() == SWT.BORDER) {
			if (!inactiveBorder && !textBorder)
				return;
			// these are painted by native client area
			if (control instanceof Text || control instanceof org.eclipse.swt.widgets.Table
					|| control instanceof Tree)
				return;
		}
		// paint a 1 pixel frame in the control's
		// background color, then in the border color
		if (!inactiveBorder && (control instanceof Text || control instanceof CCombo || textBorder)) {
			gc.setForeground(control.getBackground());
			// A one-pixel frame just outside the bounds. For example, bounds (10, 10, 100, 20)
			// give a rectangle from (9, 9) to (110, 30), because `drawRectangle` spans width + 1
			// pixels.
			gc.drawRectangle(bounds.x - 1, bounds.y - 1, bounds.width + 1, bounds.height + 1);
			gc.setForeground(getColors().getBorderColor());
			gc.drawRectangle(bounds.x - 1, bounds.y - 1, bounds.width + 1, bounds.height + 1);
		} else
			if (inactiveBorder || control instanceof org.eclipse.swt.widgets.Table || control instanceof Tree) {
				// Tree-style and table/tree borders get only the border-colour frame, with no
				// background-coloured pass.
				gc.setForeground(getColors().getBorderColor());
				gc.drawRectangle(bounds.x - 1, bounds.y - 1, bounds.width + 1, bounds.height + 1);
			}
	}
}
