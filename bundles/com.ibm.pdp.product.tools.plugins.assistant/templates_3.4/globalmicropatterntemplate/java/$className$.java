package $packageName$;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.rpp.micropattern.AbstractGlobalMicroPatternHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The micro-pattern $className$, written in the COBOL source as *!$className$.
 */
public class $className$ extends AbstractGlobalMicroPatternHandler {

	public String getId() {
		return "$className$"; //$$NON-NLS-1$$
	}

	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		return new ArrayList<Object>();
	}

	/**
	 * @param element the design element being generated, or null
	 */
	public void process(IMicroPattern microPattern, IGenInfoBuilder informationBuilder, Object element) {
		// write here the code generated for the micro-pattern
	}
}
