package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.util.PacEnumerationLabel;
import com.ibm.pdp.pacbase.designview.labelprovider.CommonLabelProvider;

/**
 * LabelProvider for the category CE lines: the label of its category nature.
 */
public class PacCELineCategoryLabelProvider extends CommonLabelProvider {

	public String getText(PacCELineCategory element) {
		return PacEnumerationLabel.getString(PacScreenCECategoryNatureValues.class, element.getCategoryNature());
	}
}
