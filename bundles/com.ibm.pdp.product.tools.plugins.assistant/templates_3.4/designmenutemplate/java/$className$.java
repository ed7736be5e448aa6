package $packageName$;

import com.ibm.pdp.maf.rpp.menu.IMAFDesignExplorerMenuActionContributor;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Contributes the menu "$menuName$" to the design explorer.
 */
public class $className$ implements IMAFDesignExplorerMenuActionContributor {

	public IAction getAction(final List<Object> radicalElements) {
		return new Action("$menuName$") { //$$NON-NLS-1$$
			public void run() {
				// act here on the selected design elements
			}
		};
	}
}
