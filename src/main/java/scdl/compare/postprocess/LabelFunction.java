/*
 * Produces labels for diagram elements. An edge that shows at least one element other than a
 * requirement group takes the inherited edgeId, and every diagram label takes labelId. Other cases
 * use the NotationSwitch defaults, while proxies and non-diagram objects give null.
 */
package scdl.compare.postprocess;

import net.dalvavo.scdl.RequirementGroup;
import net.dalvavo.scdl.SCDLElement;
import net.dalvavo.scdl.notation.SCDLDiagramElement;
import net.dalvavo.scdl.notation.SCDLEdge;
import net.dalvavo.scdl.notation.SCDLLabel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Switch;

public class LabelFunction extends NotationIdFunction {
	private final Switch<String> labelSwitch = new LabelSwitch();

	public String labelOf(EObject object) {
		if (object instanceof SCDLDiagramElement && !object.eIsProxy())
			return labelSwitch.doSwitch(object);
		return null;
	}

	private class LabelSwitch extends NotationSwitch<String> {
		@Override
		public String edgeLabel(SCDLEdge edge) {
			// An edge with no elements skips the loop and falls back to the default.
			for (SCDLElement elem : edge.getElements()) {
				if (!(elem instanceof RequirementGroup)) {
					return LabelFunction.this.edgeId(edge);
				}
			}
			return super.edgeLabel(edge);
		}

		@Override
		public String labelText(SCDLLabel label) {
			return LabelFunction.this.labelId(label);
		}
	}

	public Object apply(Object object) {
		return this.labelOf((EObject) object);
	}
}
