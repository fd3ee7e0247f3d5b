/*
 * Labels safety concepts: only the project's top concept gets a label, "<" plus the top-concept
 * name plus ">". Other SCDL elements take the SCDLModelSwitch defaults, and proxies or non-SCDL
 * objects give null.
 */
package scdl.compare.postprocess;

import net.dalvavo.project.ProjectUtil;
import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.SCDLModelUtil;
import net.dalvavo.scdl.SafetyConcept;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Switch;

public class SafetyConceptLabelFunction extends AbstractIdFunction {
	private final Switch<String> labelSwitch = new ConceptLabelSwitch();

	public String labelOf(EObject object) {
		if (object instanceof SCDLElement && !object.eIsProxy())
			return labelSwitch.doSwitch(object);
		return null;
	}

	/**
	 * This is shared with ElementIdFunction. A concept with a parent returns null at once, before
	 * the project context is looked up.
	 */
	static String conceptText(SafetyConcept concept) {
		if (concept.getParent() != null)
			return null;
		if (SCDLModelUtil.getTopConcept(ProjectUtil.getContext(concept, concept)) == concept) {
			return "<" + SCDLModelUtil.TOP_CONCEPT_NAME + ">";
		}
		return null;
	}

	private class ConceptLabelSwitch extends SCDLModelSwitch<String> {
		@Override
		public String conceptLabel(SafetyConcept concept) {
			return SafetyConceptLabelFunction.conceptText(concept);
		}
	}

	public Object apply(Object object) {
		return labelOf((EObject) object);
	}
}
