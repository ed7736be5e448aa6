package com.ibm.pdp.pacbase.dialog.designview.labelprovider;

import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider.DialogModelLabelProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * Label provider for Abstract models view / all models
 */
public class ScreenModelLabelProvider extends DialogModelLabelProvider {

	/**
	 * Only column 1 has a text; unknown types fall back to the object's toString.
	 */
	@Override
	public String getColumnText(EObject emfObj, int columnIndex) {
		String result = null;
		if (emfObj != null) {
			// Every column other than 1, and a null object, yields null.
			if (columnIndex == 1) {
				result = super.getColumnText(emfObj, columnIndex);
				if (result != null)
					return result;

				// The parent gives no label for this type, so it is traced and the object's
				// toString is shown instead, leaving column 1 never null.
				if (Trace.traceOn)
					Trace.outPrintln("ScreenModelLabelProvider.getColumnText : unknown type "
							+ emfObj.getClass().getName() + " for node " + emfObj.toString());
				result = emfObj.toString();
			}
		}
		return result;
	}

}
