// Stand-in for the maker's SCDL model helpers: the top concept of a model.
package net.dalvavo.scdl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public final class SCDLModelUtil {
	public static final String TOP_CONCEPT_NAME = "TopConcept";

	private SCDLModelUtil() {
	}

	public static SafetyConcept getTopConcept(EObject context) {
		EObject root = EcoreUtil.getRootContainer(context);
		return root instanceof SafetyConcept ? (SafetyConcept) root : null;
	}
}
