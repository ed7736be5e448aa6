package $packageName$;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The micro-pattern DDL of the sample DDL pattern, written in the source as *!DDL.
 */
public class DLLMicroPatternHandler implements IMicroPatternHandler {

	public String getId() {
		return "DDL"; //$$NON-NLS-1$$
	}

	public String getNamespace() {
		return null;
	}

	public void init() {
	}

	public List<Object> getReferencedEntities(IMicroPattern microPattern) {
		return new ArrayList<Object>();
	}

	public void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// write here the code generated for the micro-pattern
	}
}
